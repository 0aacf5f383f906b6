/*
 * Holds a boxed Integer res, a content string and an int styleId, all set together by the single
 * constructor.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 礼物参数实体类
 */
public class TvParamsBean implements Serializable {

    public Integer res;
    public String content;
    public int styleId;

    public TvParamsBean(Integer res, String content, int styleId) {
        this.res = res;
        this.styleId = styleId;
        this.content = content;
    }
}
