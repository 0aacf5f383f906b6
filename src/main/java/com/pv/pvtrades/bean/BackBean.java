/*
 * Serializable holder with a single string field, back_image.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class BackBean implements Serializable {

    public String back_image;
}
