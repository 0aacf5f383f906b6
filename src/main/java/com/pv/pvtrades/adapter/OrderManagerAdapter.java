/*
 * Binds each order into an item_order row and decides which status text and action buttons the row
 * shows. Fixed fields and click registration come first. A switch on order_status then sets
 * visibility, with a nested switch on refund_status for refund orders. Last, the is_cancel check
 * overrides whatever the switch produced. Taps on the registered buttons reach the base adapter's
 * child-click listener, where the caller tells them apart by view id.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

public class OrderManagerAdapter extends BaseQuickAdapter<OMBean.OMList, BaseViewHolder> {
    private Context context;

    public OrderManagerAdapter(Context context, List<OMBean.OMList> data) {
        super(R.layout.item_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OMBean.OMList item) {
        helper.setText(R.id.tv_id,item.orderId);  //订单号
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_good_img),1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_specs, item.specs_name);
        helper.setText(R.id.tv_num, "×" + item.num);
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_money, " " + item.orders_total);  //金额

        // tv_wait and tv_refused are shown or hidden below but raise no child-click callback from
        // this adapter.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_get_and_refund);
        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_finish);
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);

        // 0待付款 1已付款（待确认发货） 2订单已发货 3 商家已发货（待收货） 4已完成(待评分) 5 已评分（订单已完成） 6申请退款 7拒绝退款

        // is_cancel 是否取消状态 1正常 2申请取消成功  申请取消成功后这四个按钮全不要

        // A recycled row starts with no status text and no action shown, so nothing of the order
        // it showed before stays; each case below shows its own.
        helper.setText(R.id.tv_order_status, "");
        helper.setGone(R.id.tv_agree, false);
        helper.setGone(R.id.tv_refuse, false);
        helper.setGone(R.id.tv_get_and_refund, false);
        helper.setGone(R.id.tv_wait, false);
        helper.setGone(R.id.tv_refused, false);
        helper.setGone(R.id.tv_cancel, false);
        helper.setGone(R.id.tv_go, false);
        helper.setGone(R.id.tv_finish, false);
        helper.setGone(R.id.tv_look, false);

        switch (item.order_status) {
            // setGone(id, true) makes a view visible and setGone(id, false) sets it to GONE. Of
            // the four main buttons, status 2 shows tv_go and tv_cancel.
            case 2: //订单已发货
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_ddfahuo));
                helper.setGone(R.id.tv_agree, false);
                helper.setGone(R.id.tv_refuse, false);
                helper.setGone(R.id.tv_get_and_refund, false);
                helper.setGone(R.id.tv_wait, false);
                helper.setGone(R.id.tv_refused, false);
                helper.setGone(R.id.tv_cancel, true);
                helper.setGone(R.id.tv_go, true); //出现查看物流
                helper.setGone(R.id.tv_finish, false); //查看详情
                helper.setGone(R.id.tv_look, false);
                break;
            // Status 3 shows only tv_look among the four main buttons.
            case 3://商家已发货
                helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_mjyfahuo));
                helper.setGone(R.id.tv_agree, false);
                helper.setGone(R.id.tv_refuse, false);
                helper.setGone(R.id.tv_get_and_refund, false);
                helper.setGone(R.id.tv_wait, false);
                helper.setGone(R.id.tv_refused, false);
                helper.setGone(R.id.tv_cancel, false);
                helper.setGone(R.id.tv_go, false);
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_look, true);
                break;
            // Status 5 clears the status text and leaves tv_finish as the only visible main
            // button.
            case 5: //已评分，订单已完成
                helper.setText(R.id.tv_order_status, "");
                helper.setGone(R.id.tv_agree, false);
                helper.setGone(R.id.tv_refuse, false);
                helper.setGone(R.id.tv_get_and_refund, false);
                helper.setGone(R.id.tv_wait, false);
                helper.setGone(R.id.tv_refused, false);
                helper.setGone(R.id.tv_finish, true); //只出现查看详情
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_cancel, false);
                helper.setGone(R.id.tv_go, false);
                break;
            // All four main buttons are hidden first. Status text is set only for refund_type 1 or
            // 2, so any other refund_type leaves it empty.
            case 6:
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_look,false);
                helper.setGone(R.id.tv_cancel,false);
                helper.setGone(R.id.tv_go,false);
                if(item.refund_type==1){  //已退款
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_tuikuan));
                }else if(item.refund_type==2){  //退货退款
                    helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_thtuikuan));
                }

                // A refund_status of 0 or 4 changes nothing further, and 1 shows tv_agree and
                // tv_refuse.
                switch (item.refund_status){
                    case 0:
                        break;
                    case 1:  //点击审核同意或拒绝
                        helper.setGone(R.id.tv_agree, true);
                        helper.setGone(R.id.tv_refuse, true);
                        break;
                    case 2:  //待审批，即点击同意后
                        // This applies only to refund_type 2. A non-empty refund_courier_number
                        // shows tv_get_and_refund and tv_look and hides tv_wait, while an empty or
                        // null number shows tv_wait alone. refund_type 1 changes nothing in this
                        // case.
                        if(item.refund_type==2)  //退货退款
                        {
                            if (!TextUtils.isEmpty(item.refund_courier_number)){  //有物流单号
                                helper.setGone(R.id.tv_get_and_refund, true);
                                helper.setGone(R.id.tv_look, true);
                                helper.setGone(R.id.tv_wait, false); //等待买家发货
                            }else{
                                helper.setGone(R.id.tv_wait, true); //等待买家发货
                            }
                        }
                        break;
                    case 3:
                        // refund_status 3 hides every refund action and leaves tv_refused as the
                        // only one shown.
                        helper.setGone(R.id.tv_agree, false);
                        helper.setGone(R.id.tv_refuse, false);
                        helper.setGone(R.id.tv_get_and_refund, false);
                        helper.setGone(R.id.tv_look, false);
                        helper.setGone(R.id.tv_wait, false); //等待买家发货
                        helper.setGone(R.id.tv_refused, true); //拒绝  这就没按钮了
                        break;
                    case 4:
                        break;
                }
                break;
            // Statuses 0, 1 and 4 show no status text and no action. Any status not listed behaves
            // the same way.
            case 0:// 待付款
                break;
            case 1://已付款，待发货
                break;
            case 4:// 已完成，待评分
                break;
        }

        // This runs after the switch so that it overrides it. For example, an order with
        // order_status 3 and is_cancel 2 first has tv_look shown, then gets the cancelled text
        // with all four main buttons hidden. tv_agree, tv_refuse and the other refund views are
        // left as the switch set them.
        if(item.is_cancel==2){
            helper.setText(R.id.tv_order_status, ResUtils.getString(R.string.shopping_sjyquxiao));//商家已取消
            helper.setGone(R.id.tv_cancel, false);
            helper.setGone(R.id.tv_go, false);
            helper.setGone(R.id.tv_look, false);
            helper.setGone(R.id.tv_finish, false);
        }
    }
}
