/*
 * Binds LikeFragment's refresh layout to the view with id refreshLayout once the parent binder has
 * bound its own views, and clears that field again in unbind after the parent's unbind.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeFragment$$ViewBinder<T extends LikeFragment> extends RecycleViewFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with this field name rather than returning null when the id is
        // absent, so mRefreshLayout is set once bind returns.
        target.mRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRefreshLayout = null;
    }
}
