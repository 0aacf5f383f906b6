package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.RepReasonAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.RepReasonBean;
import com.pv.pvtrades.presenter.RepReasonPresenter;
import com.pv.pvtrades.view.base.ArrayView;

/**
 * First step of a report: lists the report reasons (labels with their reasons). Extra "videoId"
 * reports a video, extra "memberIds" a member; tapping a reason opens ReportVideoActivity through
 * RepReasonAdapter, which also closes this screen.
 */
public class ReportReasonActivity extends SwipeRefreshColorActivity<RepReasonPresenter, RepReasonAdapter, RepReasonBean> implements ArrayView<RepReasonBean> {
    private String videoId;
    private String memberIds;

    @Override
    protected void initAllMembersView() {
        // Read before the base class requests the list, since provideAdapter needs them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getString("videoId");
            memberIds = extras.getString("memberIds");
        }
        super.initAllMembersView();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RepReasonAdapter provideAdapter() {
        return new RepReasonAdapter(this, data, videoId, memberIds);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.report_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_reason;
    }

    @Override
    public RepReasonPresenter createPresenter() {
        return new RepReasonPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
