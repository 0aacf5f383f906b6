/*
 * Binds the thirteen views of ForgetFirstActivity's layout into its same-named fields, from ivBack
 * and the toolbar views through etPhone, etCodeCode, btnGetCode, etPass, etPassConfirm and
 * tvRegister. Only iv_back gets a click handler here, a debounced call to onViewClicked.
 * btnGetCode and tvRegister are stored as fields with no listener from this binder. unbind nulls
 * the same thirteen fields.
 */
package com.pv.pvtrades.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ForgetFirstActivity$$ViewBinder<T extends ForgetFirstActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // iv_back is looked up once and used both as the ivBack field and as the click source.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Every remaining view is required, so a layout lacking any of these ids makes bind throw
        // with the given field description.
        target.tvHead = finder.castView(finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'"), R.id.tv_head, "field 'tvHead'");
        target.ivCol = finder.castView(finder.findRequiredView(source, R.id.iv_col, "field 'ivCol'"), R.id.iv_col, "field 'ivCol'");
        target.tvEdit = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
        target.rlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'"), R.id.rl_toolbar, "field 'rlToolbar'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etCodeCode = finder.castView(finder.findRequiredView(source, R.id.et_code_code, "field 'etCodeCode'"), R.id.et_code_code, "field 'etCodeCode'");
        target.btnGetCode = finder.castView(finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'"), R.id.btn_get_code, "field 'btnGetCode'");
        target.etPass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'etPass'"), R.id.et_pass, "field 'etPass'");
        target.etPassConfirm = finder.castView(finder.findRequiredView(source, R.id.et_pass_confirm, "field 'etPassConfirm'"), R.id.et_pass_confirm, "field 'etPassConfirm'");
        target.tvRegister = finder.castView(finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
    }

    @Override
    public void unbind(T target) {
        // Clears all thirteen references so that no view references are left on the target.
        target.ivBack = null;
        target.tvHead = null;
        target.ivCol = null;
        target.tvEdit = null;
        target.rlToolbar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.etPhone = null;
        target.etCodeCode = null;
        target.btnGetCode = null;
        target.etPass = null;
        target.etPassConfirm = null;
        target.tvRegister = null;

    }
}
