/*
 * Binds the parent fragment's views first, then the required refreshLayout into WorkFragment's
 * SmartRefreshLayout field. unbind clears that field after the parent's fields are cleared.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment$$ViewBinder<T extends WorkFragment> extends RecycleViewFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRefreshLayout = null;
    }
}
