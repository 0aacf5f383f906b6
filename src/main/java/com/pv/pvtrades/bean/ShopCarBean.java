/*
 * Extends BaseBean with a ProListBean payload in data.
 */
package com.pv.pvtrades.bean;

public class ShopCarBean extends BaseBean {

    public ProListBean data;
}
