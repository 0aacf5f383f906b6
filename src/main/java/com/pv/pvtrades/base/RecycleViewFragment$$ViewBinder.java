/*
 * Assigns a RecycleViewFragment's recyclerView from the view with id recycle_view in the source,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.pv.pvtrades.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }

}
