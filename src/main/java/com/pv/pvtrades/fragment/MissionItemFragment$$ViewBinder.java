/*
 * Binds MissionItemFragment's list, refresh layout and title text to the views rlv_list,
 * srl_layout and tv_title found in source, and nulls the same three fields on unbind. It extends
 * no parent binder, so these three fields are all it binds and clears.
 */
package com.pv.pvtrades.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MissionItemFragment$$ViewBinder<T extends MissionItemFragment> implements ButterKnife.ViewBinder<T> {
    public MissionItemFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each findRequiredView call reports the field name when its id is missing, and castView
        // checks the view against the declared type.
        target.rlvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'"), R.id.rlv_list, "field 'rlvList'");
        target.srlLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'"), R.id.srl_layout, "field 'srlLayout'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.rlvList = null;
        target.srlLayout = null;
        target.tv_title = null;
    }
}
