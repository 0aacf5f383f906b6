/*
 * Array view receiving string lists through focus, cancel and like; only focus also receives a
 * position.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface GzView<M> extends ArrayView<M> {

    void focus(List<String> strings, int position);

    void cancel(List<String> strings);

    void like(List<String> strings);
}
