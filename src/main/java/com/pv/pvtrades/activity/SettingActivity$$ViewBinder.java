/*
 * Binds a settings screen's views to the SettingActivity passed in and sends every tap on them to
 * the one handler, onViewClicked. Two rows, the cache-clear row and the teenager row, are both
 * stored in fields on the activity and given a click listener. The other rows only get the
 * listener. Each listener is a DebouncingOnClickListener, so repeated taps in quick succession are
 * dropped and do not open a screen twice. Because every listener calls the same method,
 * onViewClicked must branch on view.getId().
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View clearView = (View) finder.findRequiredView(source, R.id.mit_clear, "field 'mMitClear' and method 'onViewClicked'");
        // castView checks that the found view is a MyItemView before the field is set, so a layout
        // that uses another widget type for this id fails here.
        target.mMitClear = (MyItemView) finder.castView(clearView, R.id.mit_clear, "field 'mMitClear'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The teenager row is bound in the same two steps as the clear row: store the field, then
        // wire the click listener.
        View teenagerView = (View) finder.findRequiredView(source, R.id.miv_teenager, "field 'mMitTeenager' and method 'onViewClicked'");
        target.mMitTeenager = (MyItemView) finder.castView(teenagerView, R.id.miv_teenager, "field 'mMitTeenager'");
        teenagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mit_language, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mit_pwd, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_about_us, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_pay_psd, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_advice, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_yinsi, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_zhizhao, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_xieyi, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.miv_black_name, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mMitClear = null;
        target.mMitTeenager = null;
    }
}
