/*
 * Renders existing specification entries for editing, filling name, price and stock and numbering
 * each row by position as FormatAdapter does.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.FormatBean;

import java.util.List;

public class FormatEditAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {

    private Context context;

    public FormatEditAdapter(Context context, List<FormatBean> data) {
        super(R.layout.item_norm_add, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 2 + 2131821705));
        helper.setText(R.id.et_format, item.specs_name);
        // Price and stock are written through string concatenation, so numbers appear in their
        // default decimal form.
        helper.setText(R.id.et_price, item.sell_price+"");
        helper.setText(R.id.et_num, item.store_count+"");
    }


}
