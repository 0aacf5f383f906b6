/*
 * Array view that also receives a list of strings through enter.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface EnterView<M> extends ArrayView<M> {
    void enter(List<String> strings);
}
