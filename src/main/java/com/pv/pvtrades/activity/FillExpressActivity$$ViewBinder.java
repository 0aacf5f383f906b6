/*
 * Binds FillExpressActivity's six view fields from the layout and sends debounced btn_ok clicks to
 * onViewClicked. The activity reads these fields when it fills in the product details and when it
 * validates input, so binding must come first. unbind nulls the six fields and leaves the click
 * listener in place.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class FillExpressActivity$$ViewBinder<T extends FillExpressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a layout missing any of these ids makes bind throw with the
        // given field description.
        target.mIvPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
        target.mTvProductName = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'"), R.id.tv_product_name, "field 'mTvProductName'");
        target.mTvSpecs = finder.castView(finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'"), R.id.tv_specs, "field 'mTvSpecs'");
        target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mEtNum = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"), R.id.et_num, "field 'mEtNum'");
        target.mEtExpress = finder.castView(finder.findRequiredView(source, R.id.et_express, "field 'mEtExpress'"), R.id.et_express, "field 'mEtExpress'");
        // btn_ok has no field and is found only to attach the listener.
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvPic = null;
        target.mTvProductName = null;
        target.mTvSpecs = null;
        target.mTvNum = null;
        target.mEtNum = null;
        target.mEtExpress = null;

    }
}
