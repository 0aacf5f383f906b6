/*
 * Binds the picture, message text and submit views of CityPartnerStateActivity by id, failing with
 * the quoted field name if one is missing from the layout. No click listeners are set here because
 * the activity wires the submit view itself, and unbind nulls all three fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class CityPartnerStateActivity$$ViewBinder<T extends CityPartnerStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_city_pic, "field 'ivCityPic'");
    target.ivCityPic = finder.<ImageView>castView(view, R.id.iv_city_pic, "field 'ivCityPic'");
    view = finder.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText'");
    target.tvCityText = finder.<TextView>castView(view, R.id.tv_city_text, "field 'tvCityText'");
    view = finder.findRequiredView(source, R.id.tv_city_submit, "field 'tvCitySubmit'");
    target.tvCitySubmit = finder.<TextView>castView(view, R.id.tv_city_submit, "field 'tvCitySubmit'");
  }

  @Override public void unbind(T target) {
    target.ivCityPic = null;
    target.tvCityText = null;
    target.tvCitySubmit = null;
  }
}
