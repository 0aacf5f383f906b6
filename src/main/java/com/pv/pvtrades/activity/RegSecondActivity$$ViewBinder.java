/*
 * Connects the registration screen's layout views to the activity's fields and sends taps on some
 * of them to one click handler. bind looks up each view id in the source, casts the view to the
 * field's declared type and stores it on the target. Views that also take clicks get a debouncing
 * listener that forwards the tapped view to onViewClicked, which tells them apart by id. unbind
 * clears every field that bind set, so the activity no longer holds the views. bind must run
 * before anything on the target reads these fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Generic over the activity type, so the same binder serves RegSecondActivity or a subclass. The
 * fields it writes have no access modifier, so this binder must stay in the same package as the
 * activity.
 */
public class RegSecondActivity$$ViewBinder<T extends RegSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener goes
        // on the same instance that is stored in the field.
        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from the source, so every id here must exist in the content view. For clickable views
        // the description names both the field and the handler.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables on a later main-thread pass. This keeps a fast double tap from running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this method passes the clicked view through unchanged, and the
                // activity's switch on view id picks the action.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step. castView fails with the
        // description if the view in the layout is not of the field's type.
        target.tvHead = finder.castView(finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'"), R.id.tv_head, "field 'tvHead'");
        target.ivCol = finder.castView(finder.findRequiredView(source, R.id.iv_col, "field 'ivCol'"), R.id.iv_col, "field 'ivCol'");
        target.tvEdit = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
        target.rlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'"), R.id.rl_toolbar, "field 'rlToolbar'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCaptcha = finder.castView(finder.findRequiredView(source, R.id.ll_captcha, "field 'llCaptcha'"), R.id.ll_captcha, "field 'llCaptcha'");
        // lineCaptcha is declared as a plain View, so its view is stored without a cast.
        target.lineCaptcha = finder.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
        target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        target.etConfirm = finder.castView(finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'"), R.id.et_confirm, "field 'etConfirm'");
        target.etTransaction = finder.castView(finder.findRequiredView(source, R.id.et_transaction, "field 'etTransaction'"), R.id.et_transaction, "field 'etTransaction'");
        target.etTransactionConfirm = finder.castView(finder.findRequiredView(source, R.id.et_transaction_confirm, "field 'etTransactionConfirm'"), R.id.et_transaction_confirm, "field 'etTransactionConfirm'");
        target.etInvite = finder.castView(finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'"), R.id.et_invite, "field 'etInvite'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_psd_eye, "field 'ivPsdEye' and method 'onViewClicked'");
        target.ivPsdEye = finder.castView(view, R.id.iv_psd_eye, "field 'ivPsdEye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_confirm_eye, "field 'ivConfirmEye' and method 'onViewClicked'");
        target.ivConfirmEye = finder.castView(view, R.id.iv_confirm_eye, "field 'ivConfirmEye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_transaction_eye, "field 'ivTransactionEye' and method 'onViewClicked'");
        target.ivTransactionEye = finder.castView(view, R.id.iv_transaction_eye, "field 'ivTransactionEye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tt_eye, "field 'ivTtEye' and method 'onViewClicked'");
        target.ivTtEye = finder.castView(view, R.id.iv_tt_eye, "field 'ivTtEye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.snackLayout = finder.castView(finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'"), R.id.snack_layout, "field 'snackLayout'");
        target.spCodeAreaCode = finder.castView(finder.findRequiredView(source, R.id.sp_code_area_code, "field 'spCodeAreaCode'"), R.id.sp_code_area_code, "field 'spCodeAreaCode'");
        target.tvAppversion = finder.castView(finder.findRequiredView(source, R.id.tv_appversion, "field 'tvAppversion'"), R.id.tv_appversion, "field 'tvAppversion'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order. A field added to bind must also be
        // cleared here, or the activity keeps a reference to the old view.
        target.ivBack = null;
        target.tvHead = null;
        target.ivCol = null;
        target.tvEdit = null;
        target.rlToolbar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.llCaptcha = null;
        target.lineCaptcha = null;
        target.etPassword = null;
        target.etConfirm = null;
        target.etTransaction = null;
        target.etTransactionConfirm = null;
        target.etInvite = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.ivPsdEye = null;
        target.ivConfirmEye = null;
        target.ivTransactionEye = null;
        target.ivTtEye = null;
        target.snackLayout = null;
        target.spCodeAreaCode = null;
        target.tvAppversion = null;
    }
}
