/*
 * Serializable pair of strings, style_name and styleId.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class Musics implements Serializable {
    public String style_name;
    public String styleId;
}
