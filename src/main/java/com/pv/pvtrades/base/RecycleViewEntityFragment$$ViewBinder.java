/*
 * Fills a RecycleViewEntityFragment's recyclerView from the view with id recycle_view in the given
 * source, failing if that view is absent, and clears the field on unbind.
 */
package com.pv.pvtrades.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class RecycleViewEntityFragment$$ViewBinder<T extends RecycleViewEntityFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }

}
