/*
 * Binds the listView field of a UserListActivity to the view with id listView, and fails if that
 * view is missing. On unbind it clears the field again.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class UserListActivity$$ViewBinder<T extends com.pv.pvtrades.activity.UserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The cast fails if the view under R.id.listView is not a ListView.
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
