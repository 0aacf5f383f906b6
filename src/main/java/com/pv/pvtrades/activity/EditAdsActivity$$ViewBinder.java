/*
 * Binds the address-editing screen's views into its activity: bind looks up each required view by
 * id, casts it into the matching field, and sends clicks on the area item and the edit button to
 * onViewClicked, while unbind clears the fields again.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class EditAdsActivity$$ViewBinder<T extends EditAdsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
        target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
        // The area item is both kept in a field and clickable, so one lookup serves the cast and
        // the listener.
        view = finder.findRequiredView(source, R.id.miv_area, "field 'mMivArea' and method 'onViewClicked'");
        target.mMivArea = finder.castView(view, R.id.miv_area, "field 'mMivArea'");
        // The debouncing listener drops a click that follows too soon after an earlier one, so a
        // quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.sw_default, "field 'mSwDefault'");
        target.mSwDefault = finder.castView(view, R.id.sw_default, "field 'mSwDefault'");
        // The edit button gets a listener but no field; onViewClicked tells it apart from the area
        // item by view id.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the five fields are cleared here; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mEtTel = null;
        target.mMivArea = null;
        target.mEtAddress = null;
        target.mSwDefault = null;
    }
}
