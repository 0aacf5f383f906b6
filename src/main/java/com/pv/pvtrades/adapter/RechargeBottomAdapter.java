/*
 * Shows the same recharge-option grid as RechargeAdapter, but with a different item layout.
 * Options that are not selected use black text instead of white.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.Recharge;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

/*
 * 充值页面数据
 * */
public class RechargeBottomAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public RechargeBottomAdapter(Context context, List<Recharge> list) {
        super(R.layout.item_money_bottom, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // num must not be null. An entry equal to the other_zidingyi string is the custom amount
        // and is shown without a suffix.
        if (item.num.equals(ResUtils.getString(R.string.other_zidingyi))) {
            helper.setText(R.id.tv_name, item.num);//钱
        } else {
            helper.setText(R.id.tv_name, item.num + "2131821378");//钱
        }
        helper.setText(R.id.tv_money, (" " + item.price));//钱

        // Selected options get the weibi1 background and colorTag3 text; the rest use weibi with
        // black text. Both branches set every value, so reused holders are reset.
        if (item.is_select) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi1);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorBlack));
        }
    }
}
