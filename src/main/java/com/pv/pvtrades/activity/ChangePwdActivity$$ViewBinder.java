/*
 * Butter Knife view binder that finds the segment tab bar by id, stores it in ChangePwdActivity's
 * mTl and clears it again in unbind; it sets no click listeners.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'mTl'");
    target.mTl = finder.castView(view, R.id.tl, "field 'mTl'");
  }

  @Override
  public void unbind(T target) {
    target.mTl = null;
  }
}
