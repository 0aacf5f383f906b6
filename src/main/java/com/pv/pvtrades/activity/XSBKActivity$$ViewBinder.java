/*
 * Connects XSBKActivity to its layout through ButterKnife: bind finds the required RecyclerView by
 * id in the source and casts it into the activity's field, and unbind sets that field back to
 * null.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class XSBKActivity$$ViewBinder<T extends XSBKActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no xsbk_recyclerview, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.xsbk_recyclerview, "field 'xsbk_recyclerview'");
        target.xsbk_recyclerview = (RecyclerView) finder.castView(view, R.id.xsbk_recyclerview, "field 'xsbk_recyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.xsbk_recyclerview = null;
    }
}
