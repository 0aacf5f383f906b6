/*
 * Binds Cast1Activity's five views (two text fields and three photo slots) from a layout source
 * and routes clicks on the photo slots and the OK button to onViewClicked. bind looks up each view
 * by id, casts it into the activity's field, then attaches a listener; unbind nulls the fields
 * again.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class Cast1Activity$$ViewBinder<T extends Cast1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description as its message when the id is absent from the
    // layout, so a renamed id shows up at bind time rather than as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = finder.castView(view, R.id.iv_front, "field 'mIvFront'");
    // A debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap on a slot opens one photo popup, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_observe, "field 'mIvObserve' and method 'onViewClicked'");
    target.mIvObserve = finder.castView(view, R.id.iv_observe, "field 'mIvObserve'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sfz, "field 'mIvSfz' and method 'onViewClicked'");
    target.mIvSfz = finder.castView(view, R.id.iv_sfz, "field 'mIvSfz'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The OK button gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, so they can still call
   * onViewClicked on the target.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtNum = null;
    target.mIvFront = null;
    target.mIvObserve = null;
    target.mIvSfz = null;
  }
}
