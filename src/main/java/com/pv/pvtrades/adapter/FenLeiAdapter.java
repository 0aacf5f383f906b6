/*
 * Shows each recharge option's price as a chip whose fill and text color follow its selection
 * flag.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.Recharge;

import java.util.List;

public class FenLeiAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public FenLeiAdapter(Context context, List<Recharge> data) {
        super(R.layout.item_fenlei, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        helper.setText(R.id.tv_name, item.price);

        // Both branches set background and color, so a recycled chip never keeps the other state's
        // style.
        if (item.is_select){
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_solid);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorWhite));
        }else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_stroke);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
        }
    }
}
