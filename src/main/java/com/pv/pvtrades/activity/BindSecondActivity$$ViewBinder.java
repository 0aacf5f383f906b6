/*
 * Wires BindSecondActivity's views and click handling after its layout is inflated. bind looks up
 * each required view by id and casts it into the matching field. It then attaches debounced
 * listeners that all route to onViewClicked, which tells the views apart by id. unbind clears the
 * four view fields but leaves the listeners in place.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class BindSecondActivity$$ViewBinder<T extends BindSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'"), R.id.tv_tel, "field 'mTvTel'");
    target.mEtCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
    // This one lookup serves both the mTvGet field and its click listener, so the view is found
    // once and reused for both.
    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onViewClicked'");
    target.mTvGet = (TextView) finder.castView(view, R.id.tv_get, "field 'mTvGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the next row have no field; they are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTel = null;
    target.mEtCode = null;
    target.mTvGet = null;
  }
}
