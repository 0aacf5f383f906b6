package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * Reply of the Alipay identity check request: the verify page url, certify_id and biz_code.
 */
public class ZFBMessageBean implements Serializable {
    public String url;
    public String certify_id;
    public String biz_code;
}
