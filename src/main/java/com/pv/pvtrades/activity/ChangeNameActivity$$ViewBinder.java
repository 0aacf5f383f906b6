/*
 * Binds the nickname field, the clear icon and the edit button to the target activity, routing
 * clicks on the last two to target.onViewClicked through debouncing listeners; unbind clears all
 * three fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ChangeNameActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ChangeNameActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEtNickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'"), R.id.et_nickname, "field 'mEtNickname'");
        // findRequiredView throws when the id is missing from the layout; one lookup feeds both
        // the field and its click listener.
        View view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clears fields only; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mEtNickname = null;
        target.mIvClear = null;
        target.mTvEdit = null;
    }
}
