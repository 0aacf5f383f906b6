/*
 * Serializable pair of strings, image_path and name.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MyAtBean implements Serializable {

    public String image_path;
    public String name;
}
