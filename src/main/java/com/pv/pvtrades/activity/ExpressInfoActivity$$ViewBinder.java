/*
 * Binds the express info screen's product image, name, status, info text and tracking list to
 * fields of an ExpressInfoActivity. Each view is looked up by id in the given source and cast into
 * its field. unbind sets all five fields back to null.
 */
package com.pv.pvtrades.activity;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ExpressInfoActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ExpressInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIvPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
    target.mTvProductName = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'"), R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
    // Required lookup: if the layout lacks this id, binding fails here instead of leaving a null
    // field.
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvStatus = null;
    target.mTvInfo = null;
    target.mRecycleView = null;
  }
}
