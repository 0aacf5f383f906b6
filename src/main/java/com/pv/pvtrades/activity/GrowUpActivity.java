/*
 * Shows a vertical list of GrowListBean.GrowList rows with a total from the app model above it.
 * The adapter is built over data, a list held by the SwipeRefreshColorActivity base class. This
 * class only supplies that base with the layout, the layout manager, the adapter, the title and
 * the GrowListPresenter.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.GrowListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.GrowListBean;
import com.pv.pvtrades.presenter.GrowListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class GrowUpActivity extends SwipeRefreshColorActivity<GrowListPresenter,GrowListAdapter,GrowListBean.GrowList> implements ArrayView<GrowListBean.GrowList> {
    TextView tv_all;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_growup;
    }

    @Override
    protected GrowListAdapter provideAdapter() {
        // data belongs to the base class, so the adapter shows whatever the base class puts in
        // that list.
        return new GrowListAdapter(getContext(),data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The total is read only here, when the view is set up, and is not updated again by this
        // class.
        String moneys = BaseApp.getModel().getMoneys();
        tv_all.setText(moneys);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_wdchengzhangzhi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GrowListPresenter createPresenter() {
        return new GrowListPresenter();
    }
}
