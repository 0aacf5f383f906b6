/*
 * A single-method callback that hands back one result of type E.
 */
package com.pv.pvtrades.interfaces;

public interface SimpleCallback<E> {
    void onResult(E result);
}
