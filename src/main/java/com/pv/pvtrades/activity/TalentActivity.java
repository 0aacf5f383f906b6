/*
 * Shows a ranking list of talents in a linear, swipe-refreshable list. Loading, paging and the
 * data list are handled by SwipeRefreshColorActivity with TalentListPresenter. Item taps do
 * nothing. When there are no rows, the shared empty layout is shown.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.TalentAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.TalentList;
import com.pv.pvtrades.presenter.TalentListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class TalentActivity extends SwipeRefreshColorActivity<TalentListPresenter, TalentAdapter, TalentList.Talent> implements ArrayView<TalentList.Talent> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TalentAdapter provideAdapter() {
        // The adapter wraps the base class's data list, so rows the base class loads into data are
        // the rows that get displayed.
        return new TalentAdapter(getContext(),data);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.other_zzcphangbang);
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_talentlist;
    }

    @Override
    public TalentListPresenter createPresenter() {
        return new TalentListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
