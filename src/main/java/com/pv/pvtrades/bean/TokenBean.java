/*
 * Holds several URLs and texts, banben_android as an int and banben_ios as text, the int is_qiang
 * and download_type values, and a MyBean in data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {
    public String url_android;
    public String android_content;
    public String url;
    public String talk_sign;
    public int  banben_android;
    public String  banben_ios;
    public int  is_qiang;
    public String versionDes;
    public int download_type;
    public MyBean data;
}
