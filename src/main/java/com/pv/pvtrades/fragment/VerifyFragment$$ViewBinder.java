/*
 * Wires VerifyFragment's views. Each id is looked up as a required view and cast into its field.
 * tv_get_code and bt_ok both forward clicks to onViewClicked through a debouncing listener. unbind
 * clears only the three view fields; bt_ok is never stored in a field.
 */
package com.pv.pvtrades.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * 找回密码
 */

public class VerifyFragment$$ViewBinder<T extends VerifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
        target.mEtVerCode = (EditText) finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
        target.mEtNewPwd = (EditText) finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
        // bt_ok is looked up only to attach its click handler. Its description names just the
        // method, because no field receives it.
        view = (View) finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtVerCode = null;
        target.mTvGetCode = null;
        target.mEtNewPwd = null;
    }
}
