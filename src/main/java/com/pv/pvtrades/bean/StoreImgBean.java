package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容 店铺Banner实体类
 */

public class StoreImgBean implements Serializable {

    /**
     * store_img : 12e54c
     */

    public String store_img;
}
