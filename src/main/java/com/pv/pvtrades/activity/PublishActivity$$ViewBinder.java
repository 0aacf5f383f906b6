/*
 * Binds PublishActivity's text editor, its cover image and its location, product and visibility
 * rows to fields. It also gives nine views click listeners that all call onViewClicked, which
 * branches on the view id. unbind clears the five bound fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text editor is bound as a field only and gets no click listener here.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // castView casts the found view to the field's type and fails with this description if the
    // layout view has a different type.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location, product and visibility rows are both fields and click targets, because result
    // handling later updates their text.
    view = finder.findRequiredView(source, R.id.miv_location, "field 'mMivLocation' and method 'onViewClicked'");
    target.mMivLocation = finder.castView(view, R.id.miv_location, "field 'mMivLocation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_product, "field 'mMivProduct' and method 'onViewClicked'");
    target.mMivProduct = finder.castView(view, R.id.miv_product, "field 'mMivProduct'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_see, "field 'mMivSee' and method 'onViewClicked'");
    target.mMivSee = finder.castView(view, R.id.miv_see, "field 'mMivSee'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, and the activity keeps no reference to them.
    view = finder.findRequiredView(source, R.id.tv_topic, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cover_choose, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_ok starts the activity's publish flow.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_select_haoyou, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mIvCover = null;
    target.mMivLocation = null;
    target.mMivProduct = null;
    target.mMivSee = null;
  }
}
