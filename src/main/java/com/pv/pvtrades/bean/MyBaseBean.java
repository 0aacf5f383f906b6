/*
 * Holds one response envelope: an int code, a text message and one MyBean payload in data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容：用户实体类
 */

public class MyBaseBean  implements Serializable{
    public int code;
    public MyBean data;
    public String message;
}
