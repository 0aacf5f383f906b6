/*
 * Binds the listView of a HeiMingDanListActivity layout into its field and clears it on unbind;
 * bind must run before initAllMembersView sets the adapter on it.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class HeiMingDanListActivity$$ViewBinder<T extends HeiMingDanListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
    }
}
