/*
 * Lists cash entries, showing each entry's content, time and a signed amount. The sign and color
 * of the amount come from cash_type, and the color is read through the stored context.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.CashListBean;

import java.util.List;

public class DetailListAdapter extends BaseQuickAdapter<CashListBean.CashList, BaseViewHolder> {

    private Context context;

    public DetailListAdapter(Context context, List<CashListBean.CashList> list){
        super(R.layout.item_detail, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListBean.CashList item) {
        helper.setText(R.id.tv_content, item.content);
        // Only cash types 1 and 2 write tv_detail: type 1 with amount 12.5 shows "+12.5" in the
        // green color, type 2 shows "-12.5" in the tag color. Any other type sets neither the text
        // nor the color of tv_detail.
        if(item.cash_type == 1){
            helper.setText(R.id.tv_detail, "+" + item.amount);
            helper.setTextColor(R.id.tv_detail, context.getResources().getColor(R.color.colorGreenLight));
        }else if(item.cash_type == 2){
            helper.setText(R.id.tv_detail, "-" + item.amount);
            helper.setTextColor(R.id.tv_detail, context.getResources().getColor(R.color.colorTag8));
        }
        helper.setText(R.id.tv_time, item.create_time);
    }
}
