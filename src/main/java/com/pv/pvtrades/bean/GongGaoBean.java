/*
 * Three public strings, title, content and show; show is text, not a boolean.
 */
package com.pv.pvtrades.bean;

public class GongGaoBean {
    public String title;
    public String content;
    public String show;
}
