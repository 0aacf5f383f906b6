/*
 * Holds styleId and style_name, both as text, unlike Style, where styleId is an int.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 直播模式实体类
 */
public class StyleListBean implements Serializable {
    /**
     * styleId : 2
     * style_name : 游戏
     */

    public String styleId;
    public String style_name;
}
