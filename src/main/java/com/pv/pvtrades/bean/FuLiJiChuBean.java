/*
 * Serializable pair of string fields, card_price and oil_price.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class FuLiJiChuBean implements Serializable {
    public String card_price;
    public String oil_price;
}
