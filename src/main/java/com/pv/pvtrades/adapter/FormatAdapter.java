/*
 * Renders rows for adding specification entries, each with a delete button and a numbered label
 * taken from its position.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.FormatBean;

public class FormatAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {

    private Context context;

    public FormatAdapter(Context context) {
        super(R.layout.item_norm_add);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        // The label is the adapter position plus 2 plus a fixed constant, as decimal text, so each
        // row's number is one more than the row above.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 2 + 2131821705));
    }


}
