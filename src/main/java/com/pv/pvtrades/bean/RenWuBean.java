/*
 * Holds one step with its image, title and a text status; it doesn't implement Serializable.
 */
package com.pv.pvtrades.bean;

public class RenWuBean {
    public String step;
    public String img;
    public String title;
    public String status;//0去完成，1已完成，其余null
}
