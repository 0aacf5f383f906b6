/*
 * Holds version, url and desc, all as text.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容：更新实体类
 */

public class UpdateBean implements Serializable {
    public String version;
    public String url;
    public String desc;
}
