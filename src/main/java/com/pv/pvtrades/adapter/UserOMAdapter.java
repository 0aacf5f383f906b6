/*
 * Binds a user's order rows: store, product image, title, specs, a "×" count, a freight label with
 * the freight value and the order total. It then picks the status text and which action views show
 * from order_status and, for status 6, from refund_status. Taps on the seven registered action
 * views reach the BaseQuickAdapter child-click listener by view id, so visibility decides which
 * actions a row offers. statusTextColors keeps the layout's own status colour so the grey used for
 * status 5 does not stay on recycled rows.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

public class UserOMAdapter extends BaseQuickAdapter<OMBean.OMList, BaseViewHolder> {
    private Context context;
    /**
     * Read lazily from the first row ever bound, before any colour change, because the view only
     * exists once a row is bound; every later bind resets the status view to it.
     */
    private ColorStateList statusTextColors;

    public UserOMAdapter(Context context, List<OMBean.OMList> data) {
        super(R.layout.item_user_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OMBean.OMList item) {
        helper.setText(R.id.tv_shop, item.store_name);
        GlideLoad.getInstance().glideLoad(context,
                GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_good_img),
                1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_specs, item.specs_name);
        // A num of 3 shows as "×3".
        helper.setText(R.id.tv_num, "×" + item.num);
        // The freight label string, a full-width colon, then the freight value.
        helper.setText(R.id.tv_fee, ResUtils.getString(R.string.shopping_yunfei) + "：" + item.freight);
        helper.setText(R.id.tv_money, " " + item.orders_total);
        // Listeners are registered on every bind; the switch below only changes visibility, so a
        // hidden view simply cannot be tapped.
        helper.addOnClickListener(R.id.tv_evaluate);
        helper.addOnClickListener(R.id.tv_thtk);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.tv_tuikuan);
        helper.addOnClickListener(R.id.tv_tuihuo);
        helper.addOnClickListener(R.id.tv_apply);

        TextView statusView = (TextView) helper.getView(R.id.tv_order_status);
        if (statusTextColors == null) {
            statusTextColors = statusView.getTextColors();
        }
        // Reset before the switch; without it a recycled row that showed status 5 would keep the
        // grey text.
        statusView.setTextColor(statusTextColors);
        // setGone(id, true) makes the view VISIBLE and false makes it GONE. An order_status
        // outside 2 to 6 sets neither text nor visibility, so the row keeps what the layout or its
        // previous binding left.
        switch (item.order_status) {
            case 2:
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_mjyfukuan));
                helper.setGone(R.id.tv_apply, false);
                helper.setGone(R.id.tv_tuihuo, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, false);

                break;
            // Status 3 shows tv_look and tv_confirm and hides apply, tuihuo, tuikuan and evaluate.
            case 3:
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_mjyfahuo));
                helper.setGone(R.id.tv_apply, false);
                helper.setGone(R.id.tv_tuihuo, false);
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, true);
                helper.setGone(R.id.tv_confirm, true);
                helper.setGone(R.id.tv_evaluate, false);
                break;
            // Status 4 shows only tv_evaluate out of the views it sets.
            case 4:
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_mjyshouhuo));
                helper.setGone(R.id.tv_apply, false);
                helper.setGone(R.id.tv_tuihuo, false);
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, true);
                break;
            // Status 5 hides all seven action views and greys the status text; the reset before
            // the switch undoes the grey for the next row bound to this view.
            case 5:
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_jychenggong));
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.colorGreyText));
                helper.setGone(R.id.tv_apply, false);
                helper.setGone(R.id.tv_tuihuo, false);
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, false);
                break;
            // Status 6 hides look, confirm and evaluate first; the rest depends on refund_status.
            case 6:
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, false);
                // refund_status 0 and 1 then change only the status text; 2, 3 and 4 also switch
                // tv_apply and tv_tuihuo; any other value leaves the row unchanged.
                if (item.refund_status == 0) {
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_wshenqing));
                } else if (item.refund_status == 1) {
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_ddsjchuli));
                } else if (item.refund_status == 2) {
                    // Refund status 2 shows tv_tuihuo and hides tv_apply, 3 does the reverse, and
                    // 4 hides both.
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_sjtytuikuan));
                    helper.setGone(R.id.tv_apply, false);
                    helper.setGone(R.id.tv_tuihuo, true);
                } else if (item.refund_status == 3) {
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_sjjjtuikuan));
                    helper.setGone(R.id.tv_apply, true);
                    helper.setGone(R.id.tv_tuihuo, false);
                } else if (item.refund_status == 4) {
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_ywancheng));
                    helper.setGone(R.id.tv_apply, false);
                    helper.setGone(R.id.tv_tuihuo, false);
                }

                break;
        }
    }
}
