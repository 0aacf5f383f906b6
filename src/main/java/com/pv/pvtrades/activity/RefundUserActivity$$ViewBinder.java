/*
 * Binds the refund detail screen's views by id into the fields of a RefundUserActivity and routes
 * clicks on the return and apply buttons to its onViewClicked. bind looks up each required view in
 * source, casts it, and stores it in the matching field. For tv_tuihuo and tv_apply it also
 * attaches a debouncing click listener, so rapid repeat taps reach the target only once. unbind
 * later clears the same fourteen fields so the activity stops holding the views. Each description
 * string names the field or method in the error that findRequiredView raises when the layout lacks
 * that id, so renaming a field means editing both the assignment and its string.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class RefundUserActivity$$ViewBinder<T extends RefundUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the inflated layout makes findRequiredView throw, so the layout must
   * contain all fourteen ids listed here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.tv_tuihuo, "field 'mTvTuohuo' and method 'onViewClicked'");
    target.mTvTuohuo = finder.castView(view, R.id.tv_tuihuo, "field 'mTvTuohuo'");
    // Both buttons share the one onViewClicked, which tells them apart by view id; the listener
    // drops a repeated tap that comes before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evidence, "field 'mIvEvidence'");
    target.mIvEvidence = finder.castView(view, R.id.iv_evidence, "field 'mIvEvidence'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = finder.castView(view, R.id.tv_apply, "field 'mTvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views, which are
   * released along with the layout.
   */
  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvStatus = null;
    target.mTvReason = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvId = null;
    target.mTvTuohuo = null;
    target.mIvEvidence = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvApply = null;
  }
}
