/*
 * Binds MyYuanDouFragment's view fields and click handlers to its inflated layout, after the
 * parent binder has done its own binding, and clears those fields again on unbind. Each lookup
 * uses findRequiredView, so a missing id fails the bind and reports the quoted field or method
 * name instead of leaving a null field. All four buttons route into the single target.myClick,
 * which tells them apart by view id.
 */
package com.pv.pvtrades.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;

public class MyYuanDouFragment$$ViewBinder<T extends MyYuanDouFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever the base fragment class declares is bound before
    // this screen's own views.
    super.bind(finder, target, source);
    View view;
    target.my_yuandou_banner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.my_yuandou_banner, "field 'my_yuandou_banner'"), R.id.my_yuandou_banner, "field 'my_yuandou_banner'");
    target.tvMyYuandou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_yuandou, "field 'tvMyYuandou'"), R.id.tv_my_yuandou, "field 'tvMyYuandou'");
    target.tvTodayYuandou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_yuandou, "field 'tvTodayYuandou'"), R.id.tv_today_yuandou, "field 'tvTodayYuandou'");
    target.rlvMyYuandou = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'rlvMyYuandou'"), R.id.recycle_view, "field 'rlvMyYuandou'");
    // Each button is wrapped in a DebouncingOnClickListener, which drops a second tap that arrives
    // before the first has been handled, so one quick double tap starts only one screen.
    view = (View) finder.findRequiredView(source, R.id.my_yuandou_chongzhi, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_yuandou_tixian, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_yuandou_mairu, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_yuandou_maichu, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * The parent's fields are cleared first, then the four views bound here are set to null so the
   * fragment keeps no view references once its view is gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.my_yuandou_banner = null;
    target.tvMyYuandou = null;
    target.tvTodayYuandou = null;
    target.rlvMyYuandou = null;
  }
}
