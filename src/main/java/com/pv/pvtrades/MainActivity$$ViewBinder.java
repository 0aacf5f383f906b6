/*
 * Wires MainActivity's bottom bar: each id in TABS is looked up, cast into the naviItems array at
 * the same index and given one shared debounced listener, which the publish button also gets, so
 * every tap ends in onViewClicked.
 */
package com.pv.pvtrades;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.widget.NaviItem;

/**
 * Binds MainActivity's four tab items in tab order and routes them and the publish button to
 * onViewClicked.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Order sets the tab index: naviItems[0] to naviItems[3] must match showTab's indexes 0 to 3,
     * and MainActivity's index 4 reuses item 2.
     */
    private static final int[] TABS = {R.id.navi_home, R.id.navi_guanzhu, R.id.navi_message, R.id.navi_my};

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One listener serves all five views; onViewClicked tells them apart by view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.naviItems = new NaviItem[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            view = finder.findRequiredView(source, TABS[i], "field 'naviItems' and method 'onViewClicked'");
            target.naviItems[i] = finder.<NaviItem>castView(view, TABS[i], "field 'naviItems'");
            view.setOnClickListener(listener);
        }
        view = finder.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind(T target) {
        target.naviItems = null;
    }
}
