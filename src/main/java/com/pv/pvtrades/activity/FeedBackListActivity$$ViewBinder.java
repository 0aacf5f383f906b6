/*
 * Finds the required view with id listView and stores it in FeedBackListActivity.listView; unbind
 * sets that field back to null.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class FeedBackListActivity$$ViewBinder<T extends FeedBackListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;

    }
}
