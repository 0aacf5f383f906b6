/*
 * Binds a plain list of report reason strings, one text row each, with no click handling of its
 * own.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;

import java.util.List;

/*
 * 举报理由个人资料列表
 * */
public class RepUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public RepUserAdapter(Context context, List<String> list) {
        super(R.layout.item_report_user, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
