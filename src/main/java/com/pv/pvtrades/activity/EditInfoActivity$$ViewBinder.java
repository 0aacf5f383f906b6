/*
 * Binds EditInfoActivity's eight value views (the avatar and seven text fields) and gives each of
 * the eight tappable rows its own debounced listener that calls onViewClicked, which switches on
 * the row id to open the picture picker, a dialog or an edit screen. The fields are what show()
 * writes; the rows, not the value views, receive the taps. unbind clears the fields only.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * Binds EditInfoActivity's value views and sends taps on each row to onViewClicked.
 */
public class EditInfoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.EditInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All eight lookups are required: a layout missing any of these ids makes bind throw
        // before the activity ever uses its fields.
        target.mIvHeadPic = finder.castView(finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'"), R.id.iv_headPic, "field 'mIvHeadPic'");
        target.mTvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvSign = finder.castView(finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'"), R.id.tv_sign, "field 'mTvSign'");
        target.mTvSex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'"), R.id.tv_sex, "field 'mTvSex'");
        target.mTvBirth = finder.castView(finder.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth'"), R.id.tv_birth, "field 'mTvBirth'");
        target.mTvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
        target.mTvSpread = finder.castView(finder.findRequiredView(source, R.id.tv_spread, "field 'mTvSpread'"), R.id.tv_spread, "field 'mTvSpread'");
        target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        // One local is reused for each row; the listeners differ only in the row they sit on.
        View view;
        // Avatar row: onViewClicked opens the picture picker for it.
        view = finder.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Nickname row: opens ChangeNameActivity with the current nickname.
        view = finder.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Signature row: opens ChangeSignActivity with the current signature.
        view = finder.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Gender row: opens the single-choice dialog.
        view = finder.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Birthday row: opens the date picker.
        view = finder.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Region row: opens the text-input dialog.
        view = finder.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The invite row stays tappable even after a code is bound; onViewClicked then does
        // nothing for it.
        view = finder.findRequiredView(source, R.id.ll_spread, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone row: opens ChangePhoneActivity.
        view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the eight fields are cleared; the row listeners stay set on their views.
     */
    @Override
    public void unbind(T target) {
        target.mIvHeadPic = null;
        target.mTvNickname = null;
        target.mTvSign = null;
        target.mTvSex = null;
        target.mTvBirth = null;
        target.mTvArea = null;
        target.mTvSpread = null;
        target.mTvPhone = null;
    }
}
