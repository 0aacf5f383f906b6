/*
 * Binds AddrActivity's list, title text and add action to views in source, and sends clicks on the
 * add action and the back icon to onViewClicked, which branches on view id. unbind nulls the three
 * fields, but the listeners remain on the views.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class AddrActivity$$ViewBinder<T extends AddrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = (TextView) finder.castView(view, R.id.tv_head, "field 'tv_head'");
    // tv_edit is both a field and a click target, so one required lookup serves both the cast and
    // the listener. If the id is missing, the whole bind fails.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecycleView = null;
    target.tv_head = null;
    target.tv_edit = null;
  }
}
