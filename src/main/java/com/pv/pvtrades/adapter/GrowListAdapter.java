/*
 * Renders each GrowList entry into item_growup, showing its content as the title, its num followed
 * by a string resource as the amount, and its creation time.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GrowListBean;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

public class GrowListAdapter extends BaseQuickAdapter<GrowListBean.GrowList, BaseViewHolder> {

    private Context context;

    public GrowListAdapter(Context context, List<GrowListBean.GrowList> data) {
        super(R.layout.item_growup, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowListBean.GrowList item) {
        helper.setText(R.id.tv_title, item.content);
        // num is joined directly to the other_chengzhangzhi text with no separator, so num 5 shows
        // "5" followed by that resource's text.
        helper.setText(R.id.tv_content, item.num + ResUtils.getString(R.string.other_chengzhangzhi));
        helper.setText(R.id.tv_time, item.create_time);
    }
}
