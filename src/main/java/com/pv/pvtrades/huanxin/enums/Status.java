/*
 * The three states a Resource can report: success, error, or still loading.
 */
package com.pv.pvtrades.huanxin.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
