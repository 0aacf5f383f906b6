/*
 * Binds entries of MyYuanDouBean into the same item_fragment_power row as MyPowerAdapter: content
 * as the title, create_time as the time, and the amount coloured by its amount_type.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MyYuanDouBean;

import java.util.List;

public class MyYuanDouAdapter extends BaseQuickAdapter<MyYuanDouBean.ListBean, BaseViewHolder> {
    private Context mContext;
    public MyYuanDouAdapter(Context mContext,List<MyYuanDouBean.ListBean>data) {
        super(R.layout.item_fragment_power, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyYuanDouBean.ListBean item) {
        helper.setText(R.id.tv_power_title, item.content)
                .setText(R.id.tv_power_time, item.create_time);

        // The amount text is set in both branches, so only the colour differs. "1" gives
        // color_FF5C80 and anything else gives color_theme. A null amount_type throws
        // NullPointerException here.
        if (item.amount_type.equals("1")){
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_FF5C80))
                   .setText(R.id.tv_power_info,item.amount);
        }else {
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_theme))
                   .setText(R.id.tv_power_info,item.amount);
        }
    }
}
