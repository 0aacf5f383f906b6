/*
 * Wires the views of the cast preview screen into its target activity. bind looks up each view by
 * id in the source and casts it into the matching target field. For clickable views it also
 * attaches a debouncing listener that forwards every click to the target's single onViewClicked
 * handler, which branches on the view id. unbind clears the same six fields that bind assigned;
 * the click listeners stay on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class CastPreviewActivity$$ViewBinder<T extends com.pv.pvtrades.activity.CastPreviewActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if the id is absent from the layout, so every id listed here must
     * exist in the inflated view tree. The quoted text only names the field or method in that
     * error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
        // One lookup serves both the field and the click listener, so the error text names both.
        View view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        // DebouncingOnClickListener drops a click that arrives before the previously accepted
        // click has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_loc = finder.castView(finder.findRequiredView(source, R.id.tv_loc, "field 'tv_loc'"), R.id.tv_loc, "field 'tv_loc'");
        target.tv_icon = finder.castView(finder.findRequiredView(source, R.id.tv_icon, "field 'tv_icon'"), R.id.tv_icon, "field 'tv_icon'");
        view = finder.findRequiredView(source, R.id.ll_room_info, "field 'll_room_info' and method 'onViewClicked'");
        target.ll_room_info = finder.castView(view, R.id.ll_room_info, "field 'll_room_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ll_fun_btn = finder.castView(finder.findRequiredView(source, R.id.ll_fun_btn, "field 'll_fun_btn'"), R.id.ll_fun_btn, "field 'll_fun_btn'");
        // From here on the views are only click sources; no field receives them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_reverse, "method 'onViewClicked'");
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
        view = finder.findRequiredView(source, R.id.ll_icon, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_loc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_beauty, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only fields are reset; the listeners set in bind remain attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mIvPic = null;
        target.tv_loc = null;
        target.tv_icon = null;
        target.ll_room_info = null;
        target.ll_fun_btn = null;
    }
}
