/*
 * Binds ShopCategoryActivity's two RecyclerViews from the layout, failing at bind time if either
 * id is missing or is not a RecyclerView. It clears both fields again on unbind.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

public class ShopCategoryActivity$$ViewBinder<T extends ShopCategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvLeft = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_left, "field 'rvLeft'"), R.id.rv_left, "field 'rvLeft'");
        target.rvRight = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_right, "field 'rvRight'"), R.id.rv_right, "field 'rvRight'");
    }

    @Override
    public void unbind(T target) {
        target.rvLeft = null;
        target.rvRight = null;
    }
}
