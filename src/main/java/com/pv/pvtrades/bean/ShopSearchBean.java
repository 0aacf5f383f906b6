/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.pv.pvtrades.bean;

public class ShopSearchBean {
}
