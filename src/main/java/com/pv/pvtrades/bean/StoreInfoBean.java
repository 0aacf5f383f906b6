package com.pv.pvtrades.bean;

import java.io.Serializable;

public class StoreInfoBean  implements Serializable {


    /**
     * area : 河南、洛阳市、洛龙区
     * store_img : 12e54c
     * storeId : 12e54c
     * express : 邮1234
     * send_area : 洛阳市
     * store_name : hhhhh
     * wallet : -30.52
     * memberId : 131
     * company_name : 邮
     */

    public String area;
    public String store_img;
    public String tel;
    /**
     * storeId stays a String because the sample "12e54c" is not a plain number.
     */
    public String storeId;
    public String express;
    public String trueName;
    public String send_area;
    public String store_name;
    /**
     * wallet can be negative, as the sample "-30.52" shows.
     */
    public String wallet;
    public String memberId;
    public String company_name;
    public String address;

}
