/*
 * Builds on the RecycleViewFragment binder: super binds the inherited views first, then the two
 * required TextViews that SubFragment.snb fills are bound.
 */
package com.pv.pvtrades.fragment;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;

public class SubFragment$$ViewBinder<T extends SubFragment> extends RecycleViewFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.sub_zongrenshu = finder.castView(finder.findRequiredView(source, R.id.sub_zongrenshu, "field 'sub_zongrenshu'"), R.id.sub_zongrenshu, "field 'sub_zongrenshu'");
        target.sub_jihuorenshu = finder.castView(finder.findRequiredView(source, R.id.sub_jihuorenshu, "field 'sub_jihuorenshu'"), R.id.sub_jihuorenshu, "field 'sub_jihuorenshu'");
    }

    @Override
    public void unbind(T target) {
        // Calling super first clears the inherited fields too; without it, the base views would
        // stay referenced after unbind.
        super.unbind(target);
        target.sub_zongrenshu = null;
        target.sub_jihuorenshu = null;
    }
}
