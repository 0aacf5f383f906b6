/*
 * Binds MyPowerFragment's three power TextViews by id, after the parent binder has bound the base
 * fragment's views, and sets them back to null in unbind. findRequiredView throws when an id is
 * missing from the inflated layout, and the field description is included in the error message.
 */
package com.pv.pvtrades.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.RecycleViewFragment$$ViewBinder;

public class MyPowerFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.MyPowerFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the views that the recycler-view base fragment needs.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_my_powers, "field 'tvMyPowers'");
    target.tvMyPowers = finder.castView(view, R.id.tv_my_powers, "field 'tvMyPowers'");
    view = finder.findRequiredView(source, R.id.tv_base_powers, "field 'tvBasePowers'");
    target.tvBasePowers = finder.castView(view, R.id.tv_base_powers, "field 'tvBasePowers'");
    view = finder.findRequiredView(source, R.id.tv_add_powers, "field 'tvAddPowers'");
    target.tvAddPowers = finder.castView(view, R.id.tv_add_powers, "field 'tvAddPowers'");
  }

  /**
   * After the parent unbinds, the three fields are nulled so the fragment does not hold on to
   * destroyed views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvMyPowers = null;
    target.tvBasePowers = null;
    target.tvAddPowers = null;
  }
}
