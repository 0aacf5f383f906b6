/*
 * Array view that also receives a list of strings together with a page size and a total.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface ProListView<T> extends ArrayView<T> {
    void model(List<String> list, int pageSize, int totle);
}
