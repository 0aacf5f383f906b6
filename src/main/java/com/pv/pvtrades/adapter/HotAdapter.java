/*
 * Renders selectable amount chips in item_hot, showing each HotBean's price. Selection state lives
 * in each bean's is_select flag and is read on every bind, which swaps the chip between a solid
 * and a stroked background with matching text colors.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {

    private Context context;

    public HotAdapter(Context context, List<HotBean> data) {
        super(R.layout.item_hot, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        //金额单位
        if (item.price.equals(context.getResources().getString(R.string.other_zidingyi))) {
            helper.setText(R.id.tv_name, item.price);
        } else {
            helper.setText(R.id.tv_name, " " + item.price);
        }
        // Both branches set background and color explicitly, so a recycled chip never keeps the
        // previous item's selected look.
        if (item.is_select) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_solid);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_stroke);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
        }
    }
}
