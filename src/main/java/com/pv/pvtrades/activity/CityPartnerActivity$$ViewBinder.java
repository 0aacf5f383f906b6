/*
 * Connects CityPartnerActivity's view fields to the layout and routes its clicks to onViewClicked.
 * bind looks up each id in source with findRequiredView, which fails with the quoted field
 * description if the view is absent, then casts it to the field's type. Only the front photo, back
 * photo and confirm views get listeners, so those are the only ids the activity's switch receives.
 * unbind clears every field so the activity no longer holds the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

import fj.edittextcount.lib.FJEditTextCount;

/**
 * Typed on T, so it also binds subclasses of CityPartnerActivity.
 */
public class CityPartnerActivity$$ViewBinder<T extends CityPartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_city_name, "field 'etCityName'");
    target.etCityName = finder.<EditText>castView(view, R.id.et_city_name, "field 'etCityName'");
    view = finder.findRequiredView(source, R.id.et_city_phone, "field 'etCityPhone'");
    target.etCityPhone = finder.<TextView>castView(view, R.id.et_city_phone, "field 'etCityPhone'");
    view = finder.findRequiredView(source, R.id.et_city_id, "field 'etCityId'");
    target.etCityId = finder.<EditText>castView(view, R.id.et_city_id, "field 'etCityId'");
    view = finder.findRequiredView(source, R.id.iv_city_front, "field 'ivCityFront' and method 'onViewClicked'");
    target.ivCityFront = finder.<ImageView>castView(view, R.id.iv_city_front, "field 'ivCityFront'");
    // Debounced, so a tap that arrives before the previous one is processed is dropped; this keeps
    // a fast double tap from opening the photo sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_city_observe, "field 'ivCityObserve' and method 'onViewClicked'");
    target.ivCityObserve = finder.<ImageView>castView(view, R.id.iv_city_observe, "field 'ivCityObserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fjEdit, "field 'fjEdit'");
    target.fjEdit = finder.<FJEditTextCount>castView(view, R.id.fjEdit, "field 'fjEdit'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = finder.<TextView>castView(view, R.id.bt_ok, "field 'btOk'");
    // The same debouncing guards the confirm button against a double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etCityName = null;
    target.etCityPhone = null;
    target.etCityId = null;
    target.ivCityFront = null;
    target.ivCityObserve = null;
    target.fjEdit = null;
    target.btOk = null;
  }
}
