/*
 * Array view with focus and like callbacks, each taking a string list and a position.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface VideoView<M> extends ArrayView<M> {
    void focus(List<String>strings,int pos);
    void like(List<String>strings,int pos);
}
