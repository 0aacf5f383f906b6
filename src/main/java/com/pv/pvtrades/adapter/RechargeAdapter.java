/*
 * Fills a grid of recharge options, each showing an amount and a price. The option whose is_select
 * flag is set gets a highlighted background and text color.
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
public class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public RechargeAdapter(Context context, List<Recharge> list) {
        super(R.layout.item_money, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // The custom-amount entry is recognised by its num equalling the other_zidingyi string and
        // is shown on its own. Every other num gets the menu_zhibo string appended. num must not
        // be null, since equals is called on it.
        if (item.num.equals(ResUtils.getString(R.string.other_zidingyi))) {
            helper.setText(R.id.tv_name, item.num);//钱
        } else {
            helper.setText(R.id.tv_name, item.num + ResUtils.getString(R.string.menu_zhibo));//钱
        }
        helper.setText(R.id.tv_money, (" " + item.price));//钱

        // Both branches set the background and both text colors, so a reused holder never keeps an
        // old highlight.
        if (item.is_select) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi1);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorWhite));
        }
    }
}
