/*
 * Connects the activity's layout views to its fields and routes clicks on the image slots, the
 * add-spec row, cancel, OK and the category row to onViewClicked. bind must run after the layout
 * is in place and before the activity reads the fields. unbind clears the fields again.
 */
package com.pv.pvtrades.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * ButterKnife binder typed on ProductInfoActivity; it writes straight into the activity's
 * package-visible view fields.
 */
public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is missing from the layout. The
   * slot images and cover are both stored in fields and given click handlers.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = finder.castView(view, R.id.iv_1, "field 'mIv1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which guards against double submits on OK and double pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = finder.castView(view, R.id.iv_2, "field 'mIv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv3' and method 'onViewClicked'");
    target.mIv3 = finder.castView(view, R.id.iv_3, "field 'mIv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'mIv4' and method 'onViewClicked'");
    target.mIv4 = finder.castView(view, R.id.iv_4, "field 'mIv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_5, "field 'mIv5' and method 'onViewClicked'");
    target.mIv5 = finder.castView(view, R.id.iv_5, "field 'mIv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feng, "field 'mIvFeng' and method 'onViewClicked'");
    target.mIvFeng = finder.castView(view, R.id.iv_feng, "field 'mIvFeng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields, lists and the category label are only assigned; they get no listeners here.
    target.mEtTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    target.mEtFormat = finder.castView(finder.findRequiredView(source, R.id.et_format, "field 'mEtFormat'"), R.id.et_format, "field 'mEtFormat'");
    target.mEtPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
    target.mEtNum = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"), R.id.et_num, "field 'mEtNum'");
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mEtFee = finder.castView(finder.findRequiredView(source, R.id.et_fee, "field 'mEtFee'"), R.id.et_fee, "field 'mEtFee'");
    target.mRecycleView2 = finder.castView(finder.findRequiredView(source, R.id.recycle_view2, "field 'mRecycleView2'"), R.id.recycle_view2, "field 'mRecycleView2'");
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    // These four views are only given click handlers and are not kept in fields; onViewClicked
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only nulls the fields; the click listeners stay on the views, which are dropped with the
   * layout.
   */
  @Override public void unbind(T target) {
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mIvFeng = null;
    target.mEtTitle = null;
    target.mEtFormat = null;
    target.mEtPrice = null;
    target.mEtNum = null;
    target.mRecycleView = null;
    target.mEtFee = null;
    target.mRecycleView2 = null;
    target.tvCategory = null;
  }
}
