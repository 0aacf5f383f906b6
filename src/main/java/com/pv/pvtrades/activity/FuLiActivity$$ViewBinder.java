/*
 * Binds FuLiActivity's views to its fields by resource id and wires its click handlers. bind looks
 * up each required view in the source, casts it into the matching field on the target, and
 * attaches debouncing click listeners. Both payment-method rows call onViewClicked with the
 * clicked view, and tv_pay calls toPay. unbind clears the eight view fields, but the listeners
 * stay attached to the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class FuLiActivity$$ViewBinder<T extends FuLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the given description when the id is absent from the
    // layout, so every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onViewClicked'");
    target.mLlWx = finder.castView(view, R.id.ll_wx, "field 'mLlWx'");
    // A debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'mLlZfb' and method 'onViewClicked'");
    target.mLlZfb = finder.castView(view, R.id.ll_zfb, "field 'mLlZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rg = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
    target.tv_hint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
    target.rb1 = finder.castView(finder.findRequiredView(source, R.id.rb1, "field 'rb1'"), R.id.rb1, "field 'rb1'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    // tv_pay gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlWx = null;
    target.mLlZfb = null;
    target.rg = null;
    target.tv_hint = null;
    target.rb1 = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
  }
}
