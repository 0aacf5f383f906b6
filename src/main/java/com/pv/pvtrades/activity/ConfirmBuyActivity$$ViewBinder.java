/*
 * Wires the purchase confirmation screen's views into the activity's fields and sends clicks from
 * three views to one handler. bind finds each required view by id in the source, casts it to the
 * field's type and assigns it. unbind later nulls the same fields. Every click listener calls
 * target.onViewClicked, which tells the views apart by their ids. bind has to run before the
 * activity reads any of these fields.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class ConfirmBuyActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ConfirmBuyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string given with each lookup names the field, so the error raised for a
        // missing or wrongly typed view points to the field.
        target.mTvReceiver = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'");
        target.mTvAddress = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
        target.mTvName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvSpec = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_spec, "field 'mTvSpec'"), R.id.tv_spec, "field 'mTvSpec'");
        target.mTvPrice = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvNum = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        // tv_express is both stored in a field and given a click listener, so it is looked up once
        // into a local and reused; its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress' and method 'onViewClicked'");
        target.mTvExpress = (TextView) finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
        // DebouncingOnClickListener drops a tap that comes in while an earlier one is still being
        // handled, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mEtDes = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'"), R.id.et_des, "field 'mEtDes'");
        target.iv_img = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
        target.mTvTotalPrice = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
        // ll_add_info and btn_buy only get listeners and are stored in no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_add_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields that bind assigned are cleared; the click listeners stay on the views.
        target.mTvReceiver = null;
        target.mTvAddress = null;
        target.mTvName = null;
        target.mTvSpec = null;
        target.mTvPrice = null;
        target.mTvNum = null;
        target.mTvExpress = null;
        target.mEtDes = null;
        target.iv_img = null;
        target.mTvTotalPrice = null;
    }
}
