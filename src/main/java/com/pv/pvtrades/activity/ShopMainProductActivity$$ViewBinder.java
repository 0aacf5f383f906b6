/*
 * Connects the product-list activity to its layout. bind looks up each required view in source by
 * id and stores it in the matching activity field. The four sort tabs are wired to the activity's
 * onClick through debouncing listeners, so one handler serves all four and the switch on view id
 * tells them apart. unbind nulls every field that bind set. bind must run before
 * initAllMembersView, because that method uses recycleView and srl straight away.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ShopMainProductActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ShopMainProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method that need this id, for use in the
        // error when the view is missing.
        view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
        target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
        // DebouncingOnClickListener ignores a second tap that comes in before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
        target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
        target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView and the swipe layout get no listener here. The activity adds its own in
        // initAllMembersView.
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    }

    @Override
    public void unbind(T target) {
        target.tvDefault = null;
        target.tvHot = null;
        target.tvNew = null;
        target.tvPrice = null;
        target.recycleView = null;
        target.srl = null;
    }
}
