/*
 * Shows the delivery tracking steps for one order. initAllMembersView reads the orderId extra,
 * gives the list a vertical layout manager and asks ExpressPresenter to load the delivery data.
 * The presenter then calls model() with a list of ExpInfoBean, which is shown through a
 * LogisticsAdapter.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.LogisticsAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ExpInfoBean;
import com.pv.pvtrades.presenter.ExpressPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class ExpressInfoActivity extends ToolBarColorActivity<ExpressPresenter> implements EntityView<List<ExpInfoBean>> {


    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvStatus;
    TextView mTvInfo;
    RecyclerView mRecycleView;
    private LogisticsAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ckwuliu);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent always carries extras; the order id is passed to the
        // presenter as it is.
        String data = bundle.getString("orderId");
        // The layout manager is set before any data arrives, so model() only has to attach an
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        presenter.deliver(rootView, data);
    }

    @Override
    public ExpressPresenter createPresenter() {
        return new ExpressPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(List<ExpInfoBean> record) {
        // Each call builds a new adapter, so a second result replaces the list instead of adding
        // to it.
        mAdapter = new LogisticsAdapter(getContext(), record);
        mRecycleView.setAdapter(mAdapter);
    }
}
