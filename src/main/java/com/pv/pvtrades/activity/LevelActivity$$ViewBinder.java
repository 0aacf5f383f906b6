/*
 * Looks up the rlv_adr_list view in the source, casts it and stores it in LevelActivity's
 * rlvAdrList field; unbind clears that field. A layout without that id makes bind fail.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class LevelActivity$$ViewBinder<T extends LevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_adr_list, "field 'rlvAdrList'");
        target.rlvAdrList = finder.castView(view, R.id.rlv_adr_list, "field 'rlvAdrList'");
    }

    @Override
    public void unbind(T target) {
        target.rlvAdrList = null;
    }
}
