/*
 * Assigns ReturnAddActivity's four EditText fields from the layout and hooks tv_edit to
 * onViewClicked through a debouncing listener, which ignores further taps until the main thread
 * has handled the current one. findRequiredView throws when a view is missing, and castView throws
 * when the view is not the field's type.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds ReturnAddActivity's four address fields and sends save (tv_edit) taps to onViewClicked.
 */
public class ReturnAddActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ReturnAddActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
        target.mEtTel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'"), R.id.et_tel, "field 'mEtTel'");
        target.mEtArea = finder.castView(finder.findRequiredView(source, R.id.et_area, "field 'mEtArea'"), R.id.et_area, "field 'mEtArea'");
        target.mEtAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'"), R.id.et_address, "field 'mEtAddress'");
        View view;
        // tv_edit gets only a listener; no field holds it, so unbind clears just the four text
        // fields.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mEtTel = null;
        target.mEtArea = null;
        target.mEtAddress = null;
    }
}
