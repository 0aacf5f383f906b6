/*
 * Extends BaseBean and adds nothing of its own.
 */
package com.pv.pvtrades.bean;

public class TiXianBean extends BaseBean {
}
