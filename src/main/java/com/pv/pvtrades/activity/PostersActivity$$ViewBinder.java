/*
 * Binds PostersActivity's poster image field and save text field to their layout views, failing
 * with the quoted description if either id is missing. unbind clears both fields, and no listeners
 * are attached here.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class PostersActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PostersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pimg, "field 'iv_pimg'");
    target.iv_pimg = finder.castView(view, R.id.iv_pimg, "field 'iv_pimg'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
  }

  @Override
  public void unbind(T target) {
    target.iv_pimg = null;
    target.tv_save = null;
  }
}
