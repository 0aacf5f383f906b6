/*
 * Binds record entries into item_fragment_power rows: content as the title, create_time as the
 * time, and the amount in a colour chosen by amount_type. MyYuanDouAdapter repeats this layout and
 * logic for its own bean type.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MyPowerBean;

import java.util.List;

public class MyPowerAdapter extends BaseQuickAdapter<MyPowerBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public MyPowerAdapter(Context mContext,List<MyPowerBean.ListBean> data) {
        super(R.layout.item_fragment_power, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPowerBean.ListBean item) {
        helper.setText(R.id.tv_power_title, item.content)
                .setText(R.id.tv_power_time, item.create_time);

        // An amount_type of "1" selects color_FF5C80, and any other value selects color_theme.
        // Because equals is called on amount_type itself, a null value throws
        // NullPointerException.
        if (item.amount_type.equals("1")){
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_FF5C80))
                   .setText(R.id.tv_power_info,item.amount);
        }else {
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_theme))
                   .setText(R.id.tv_power_info,item.amount);
        }
    }
}
