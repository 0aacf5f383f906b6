/*
 * Finds RenWuActivity's task RecyclerView by id, failing at bind time if the layout lacks it or it
 * is another type, and nulls the field on unbind.
 */
package com.pv.pvtrades.activity;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

/**
 * Binds RenWuActivity's task list.
 */
public class RenWuActivity$$ViewBinder<T extends com.pv.pvtrades.activity.RenWuActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'"), R.id.recycle_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
