/*
 * Callbacks for a list of strings and a model of type T.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;

import java.util.List;

public interface DetailView<T> extends BaseView {
    void collect(List<String> strings);

    void model(T model);
}
