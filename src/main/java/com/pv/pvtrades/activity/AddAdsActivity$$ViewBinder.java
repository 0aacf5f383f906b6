/*
 * Wires AddAdsActivity's input views and click targets to the views found in source. bind looks up
 * each id as a required view, casts it into the activity's name, phone, address and default-switch
 * fields, and routes clicks on the save text and the area item to the one onViewClicked, which
 * tells them apart by view id. unbind clears the four fields, but the click listeners stay on the
 * views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class AddAdsActivity$$ViewBinder<T extends AddAdsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = (EditText) finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = (EditText) finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.sw_default, "field 'mSwDefault'");
    target.mSwDefault = (Switch) finder.castView(view, R.id.sw_default, "field 'mSwDefault'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, which guards save against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtAddress = null;
    target.mSwDefault = null;
  }
}
