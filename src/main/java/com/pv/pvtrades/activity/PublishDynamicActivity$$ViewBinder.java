/*
 * Binds the publish screen's views to PublishDynamicActivity's fields and sends clicks on eight
 * views to its one onViewClicked(View) handler, which tells them apart by view id. bind has to run
 * against a source that already holds the publish layout, because findRequiredView fails on any id
 * it cannot find. unbind clears only the five stored fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class PublishDynamicActivity$$ViewBinder<T extends com.pv.pvtrades.activity.PublishDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method the view was needed for, so a lookup or cast
    // failure can say which binding broke.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_cover_choose, "field 'tv_cover_choose' and method 'onViewClicked'");
    target.tv_cover_choose = finder.castView(view, R.id.tv_cover_choose, "field 'tv_cover_choose'");
    // Each bound view gets its own DebouncingOnClickListener, but all of them forward the clicked
    // view itself, so the target's switch on getId() decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_location, "field 'mMivLocation' and method 'onViewClicked'");
    target.mMivLocation = finder.castView(view, R.id.miv_location, "field 'mMivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_see, "field 'mMivSee' and method 'onViewClicked'");
    target.mMivSee = finder.castView(view, R.id.miv_see, "field 'mMivSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, tv_topic, tv_at, miv_product and bt_ok get click listeners only and are not
    // kept in fields; of these, only bt_ok has a case in the target's onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_topic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_product, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five field references are cleared; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.tv_cover_choose = null;
    target.mIvCover = null;
    target.mMivLocation = null;
    target.mMivSee = null;
  }
}
