/*
 * Connects the withdrawal fragment's four views to its fields by resource id, routes the button's
 * clicks to the fragment's myClick handler, and clears the same fields on unbind. Every lookup is
 * required, so a layout missing any of these ids makes bind fail instead of leaving a field null.
 */
package com.pv.pvtrades.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class TiXianFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.TiXianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tixian_et, "field 'tixian_et'");
    target.tixian_et = finder.castView(view, R.id.tixian_et, "field 'tixian_et'");
    view = finder.findRequiredView(source, R.id.tixian_tv, "field 'tixian_tv'");
    target.tixian_tv = finder.castView(view, R.id.tixian_tv, "field 'tixian_tv'");
    // The same view backs both a field and the click handler, and the description string names
    // both for the error message.
    view = finder.findRequiredView(source, R.id.tixian_bt, "field 'tixian_bt' and method 'myClick'");
    target.tixian_bt = finder.castView(view, R.id.tixian_bt, "field 'tixian_bt'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_tips, "field 'tixian_tips'");
    target.tixian_tips = finder.castView(view, R.id.tixian_tips, "field 'tixian_tips'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, but the click listener set
    // in bind stays on the button view.
    target.tixian_et = null;
    target.tixian_tv = null;
    target.tixian_bt = null;
    target.tixian_tips = null;
  }
}
