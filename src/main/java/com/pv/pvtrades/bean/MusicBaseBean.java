/*
 * Own code and message fields, like BaseBean but without extending it, plus MusicListBean data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MusicBaseBean implements Serializable{

    public int code;
    public String message;

    public MusicListBean data;

}
