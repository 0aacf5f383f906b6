/*
 * Connects the picture, message and button views of RealNameAuthStateActivity's layout to its
 * fields. findRequiredView fails with the given description if an id is missing.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class RealNameAuthStateActivity$$ViewBinder<T extends RealNameAuthStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_state_pic, "field 'ivStatePic'");
    target.ivStatePic = finder.castView(view, R.id.iv_state_pic, "field 'ivStatePic'");
    view = finder.findRequiredView(source, R.id.tv_state_text, "field 'tvStateText'");
    target.tvStateText = finder.castView(view, R.id.tv_state_text, "field 'tvStateText'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  /**
   * Clears the three fields that bind set; no listeners are attached here.
   */
  @Override public void unbind(T target) {
    target.ivStatePic = null;
    target.tvStateText = null;
    target.tvSubmit = null;
  }
}
