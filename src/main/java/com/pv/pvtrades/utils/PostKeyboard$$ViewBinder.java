/*
 * Binds the keyboard layout's four views to PostKeyboard's fields through ButterKnife and routes
 * clicks on the emoji icon to onViewClicked. unbind clears the same four fields.
 */
package com.pv.pvtrades.utils;

import android.view.View;

import com.pv.pvtrades.R;

public class PostKeyboard$$ViewBinder<T extends com.pv.pvtrades.utils.PostKeyboard> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.iv_emotion, "field 'ivEmotion' and method 'onViewClicked'");
    target.ivEmotion = finder.castView(view, R.id.iv_emotion, "field 'ivEmotion'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.iv_choose_img, "field 'ivChooseImg'");
    target.ivChooseImg = finder.castView(view, R.id.iv_choose_img, "field 'ivChooseImg'");
    view = finder.findRequiredView(source, R.id.ly_kvml, "field 'lyKvml'");
    target.lyKvml = finder.castView(view, R.id.ly_kvml, "field 'lyKvml'");
  }

  @Override public void unbind(T target) {
    target.ivEmotion = null;
    target.etInput = null;
    target.ivChooseImg = null;
    target.lyKvml = null;
  }
}
