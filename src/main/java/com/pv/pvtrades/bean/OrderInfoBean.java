/*
 * Describes one order in detail: buyer contact and address, product and spec, totals, courier
 * numbers, refund state and images, and a return address held in tui_address.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean  implements Serializable{


    /**
     * createtime : 2020-04-01 14:36
     * productId : 33
     * product_name : 零食
     * order_number : 12342
     * num : 1
     * specs_name : 8袋
     * orders_total : 125.43
     * freight : 50.00
     * refund_type : 1
     * refund_status : 0
     * inporage : 143525.jpg,364673647.jpg
     * courier_number : 1231312
     * company_name : 顺风
     * refund_number : 123123
     * refund_reason : 商品损坏
     * tui_address : {"trueName":"沈阳采购中心","area":"辽宁、沈阳","address":"辽阳采购中心门店：123"}
     * leave_word : 其他
     * area : 天津、天津、河北区
     * memberId : 216
     * refund_word : 4G看什么
     */
    public int pay_method;
    public String is_cancel;
    public String orderId;
    public String addressId;
    public String create_time;
    public String productId;
    public String product_name;
    public String num;
    public String specs_name;
    /**
     * A double, unlike the text totals in OMBean, so 125.43 is held as the nearest binary value;
     * format it to two places, e.g. String.format("%.2f", orders_total), before showing it.
     */
    public double orders_total;
    public double freight;
    public String trueName;
    public String tel;
    public String area;
    /**
     * Stays null unless something assigns it, so check for null before iterating.
     */
    public List<String> refund_images;
    public String address;
    public String memberId;
    public String order_number;
    public String order_status;
    public String refund_reason;
    public String refund_word;
    public String refund_end__time;
    public String refund_apply_time;
    public String leave_word;
    public String list_img;
    public int refund_status;
    public int refund_type;
    public String refund_company_name;
    public String refund_courier_number;
    public String company_name;
    public String courier_number;
    public String refund_number;
    /**
     * A non-static TuiAdd with its own trueName, tel, area and address, kept apart from the
     * order's top-level fields of the same names.
     */
    public TuiAdd tui_address;

    public class TuiAdd implements Serializable {
        public String trueName;
        public String tel;
        public String area;
        public String address;
    }

}
