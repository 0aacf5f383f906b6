/*
 * Shows a plain list of style names: BaseQuickAdapter inflates item_text_only for each
 * StyleListBean, and convert writes its style_name into tv_name and nothing else.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.StyleListBean;

import java.util.List;

public class StyleListAdapter extends BaseQuickAdapter<StyleListBean, BaseViewHolder> {

    private Context context;

    public StyleListAdapter(Context context, List<StyleListBean> data) {
        super(R.layout.item_text_only, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleListBean item) {
        helper.setText(R.id.tv_name, item.style_name);
    }
}
