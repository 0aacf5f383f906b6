/*
 * Looks up each view MoreActivity needs in the given source, stores seven of them in the
 * activity's fields and sends clicks from thirteen views to the activity's single onViewClicked
 * handler, which tells them apart by view id. Every lookup goes through findRequiredView, so a
 * layout lacking any of these ids makes bind throw rather than leave a field null; the quoted text
 * only names the field or method in that error message. unbind clears the seven fields but leaves
 * the click listeners on the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that gets a listener, so the listener is always set on the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.miv_shop, "field 'mMivShop' and method 'onViewClicked'");
    // The shop item is both a stored field and a click source: the same found view is cast and
    // stored, then given the listener. castView throws if that view is not a MyItemView.
    target.mMivShop = (MyItemView) finder.castView(view, R.id.miv_shop, "field 'mMivShop'");
    // DebouncingOnClickListener ignores a further click, on this or any other debouncing view,
    // that arrives before the current click has been handled, so a quick double tap starts one
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are only stored and get no listener here; MoreActivity fills the text views
    // from its intent data.
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvMyPower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_power, "field 'tvMyPower'"), R.id.tv_my_power, "field 'tvMyPower'");
    target.tvBasePower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_base_power, "field 'tvBasePower'"), R.id.tv_base_power, "field 'tvBasePower'");
    target.tvAddPower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_power, "field 'tvAddPower'"), R.id.tv_add_power, "field 'tvAddPower'");
    target.tvMyYuandou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_yuandou, "field 'tvMyYuandou'"), R.id.tv_my_yuandou, "field 'tvMyYuandou'");
    target.tvTodayYuandou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_yuandou, "field 'tvTodayYuandou'"), R.id.tv_today_yuandou, "field 'tvTodayYuandou'");
    // From here on each view is only a click source, so the description names the method alone and
    // nothing is stored on the target.
    view = finder.findRequiredView(source, R.id.miv_promotion, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_city_partner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_task, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_renwu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_power, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_yuandou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_fuli, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_jiaoyisuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the fields that bind assigned, so the activity stops holding these views; views
    // bound only for clicks have no field to clear.
    target.mMivShop = null;
    target.ivBack = null;
    target.tvMyPower = null;
    target.tvBasePower = null;
    target.tvAddPower = null;
    target.tvMyYuandou = null;
    target.tvTodayYuandou = null;
  }
}
