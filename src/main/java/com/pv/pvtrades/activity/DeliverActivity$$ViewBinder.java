/*
 * Binds DeliverActivity's company label and tracking-number field, and sends clicks on the company
 * row and the confirm button to onViewClicked, which tells them apart by view id. Every id must be
 * present in the layout, since findRequiredView fails otherwise.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class DeliverActivity$$ViewBinder<T extends DeliverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mTvExpress = finder.castView(finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress'"), R.id.tv_express, "field 'mTvExpress'");
    target.mEtNum = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"), R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.ll_express, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the listeners stay on the views.
    target.mTvExpress = null;
    target.mEtNum = null;
  }
}
