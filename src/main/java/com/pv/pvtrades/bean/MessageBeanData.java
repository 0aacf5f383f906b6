/*
 * Plain message record; type is a boxed Integer, so it can be null.
 */
package com.pv.pvtrades.bean;

public class MessageBeanData {

    public String name;
    public String message;
    public String ctime;
    public String uid;
    public Integer type;
    public String image;
    public String id;
}
