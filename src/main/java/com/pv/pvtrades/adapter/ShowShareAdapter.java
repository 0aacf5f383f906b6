/*
 * Fills share-target rows from ShareBean items through BaseQuickAdapter: item_show_share is
 * inflated per row, and convert sets the bean's resId as the icon image and its name as the label.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ShareBean;

import java.util.List;

public class ShowShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    private Context context;

    public ShowShareAdapter(Context context, List<ShareBean> data) {
        super(R.layout.item_show_share, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.icon, item.resId);
        helper.setText(R.id.name, item.name);
    }
}
