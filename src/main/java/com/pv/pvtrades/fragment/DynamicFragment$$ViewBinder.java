/*
 * Binds the fragment's SmartRefreshLayout from R.id.refreshLayout on top of the base list
 * bindings, and clears it again on unbind. The superclass runs first in both bind and unbind.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> extends RecycleViewFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Dropping the reference lets the view hierarchy be released after unbind.
        target.mRefreshLayout = null;
    }
}
