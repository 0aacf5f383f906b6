/*
 * Pairs a boxed Integer res, which can be null, with an is_choose flag that starts false.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容：弹幕颜色实体类
 */

public class TvColorsBean implements Serializable {
    public Integer res;
    public boolean is_choose=false;
}
