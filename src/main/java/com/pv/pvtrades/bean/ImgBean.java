/*
 * Serializable holder for one string field, image_path.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class ImgBean implements Serializable {

    public String image_path;
}
