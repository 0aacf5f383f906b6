/*
 * Shows withdrawal records in item_detail rows: the amount, the creation time, and a status label
 * whose text and color come from the numeric status.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.WithdrawListBean;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListBean.WithdrawList, BaseViewHolder> {
    private Context context;

    public WithdrawListAdapter(Context context, List<WithdrawListBean.WithdrawList> data) {
        super(R.layout.item_detail, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawListBean.WithdrawList item) {
        holder.setText(R.id.tv_content, item.amount);
        // Status 1 and status 3 use the light green color and status 2 uses colorTag8; any other
        // value sets neither text nor color, so a recycled row keeps what it showed before.
        if (item.status==1){
            holder.setText(R.id.tv_detail, ResUtils.getString(R.string.shopping_dchuli));
            holder.setTextColor(R.id.tv_detail,context.getResources().getColor(R.color.colorGreenLight));
        }else if (item.status==2){
            holder.setText(R.id.tv_detail,ResUtils.getString(R.string.shopping_yjujue));
            holder.setTextColor(R.id.tv_detail,context.getResources().getColor(R.color.colorTag8));
        }else if (item.status==3){
            holder.setText(R.id.tv_detail,ResUtils.getString(R.string.shopping_ydaozhang));
            holder.setTextColor(R.id.tv_detail,context.getResources().getColor(R.color.colorGreenLight));
        }
        holder.setText(R.id.tv_time, item.create_time);
    }
}
