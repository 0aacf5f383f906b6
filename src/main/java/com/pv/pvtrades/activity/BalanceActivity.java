/*
 * Asks CashListPresenter for page 1 on open (last argument 0), for page 1 again on a pull (1) and
 * for the next page when the list nears its end (2). The income and expense totals arrive in
 * model. Record pages arrive in addDatas, refresh and loadMore, each with the server's total
 * count, and paging stops once that many rows are shown.
 */
package com.pv.pvtrades.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.DetailListAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.CashListBean;
import com.pv.pvtrades.presenter.CashListPresenter;
import com.pv.pvtrades.view.CashView;

import java.util.List;

/**
 * Store balance: shows the balance passed as extra "wallet" and the store's income and expense
 * records (Store/cashlist), with pull-to-refresh and paging.
 */
public class BalanceActivity extends ToolBarColorActivity<CashListPresenter> implements CashView<CashListBean>, BaseQuickAdapter.RequestLoadMoreListener {
    TextView mTvWallet;
    TextView mTvCashTotal;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;

    private DetailListAdapter mAdapter;
    /**
     * 1-based number of the last page requested: reset to 1 by a pull and raised before each
     * load-more request.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.balance_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CashListPresenter createPresenter() {
        return new CashListPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The opener must pass extra wallet as a String; it goes into the balance text as it is.
        mTvWallet.setText(getString(R.string.balance_wallet, (String) getIntent().getExtras().getSerializable("wallet")));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getSCashList(rootView, page, 1);
            }
        });
        presenter.getSCashList(rootView, page, 0);
    }

    @Override
    public void model(CashListBean bean) {
        mTvCashTotal.setText(getString(R.string.balance_total, bean.cash_in, bean.cash_out));
    }

    @Override
    public void addDatas(List<CashListBean.CashList> list, int total) {
        // Each call builds a new adapter, replacing whatever list was shown, and registers this
        // screen for load-more on it.
        mAdapter = new DetailListAdapter(getContext(), list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A first page that already holds every record, e.g. 4 rows of a total of 4, ends paging
        // at once.
        if (list.size() >= total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(List<CashListBean.CashList> list, int total) {
        mSwipeRefresh.setRefreshing(false);
        // A pull that is answered before any first page was shown falls back to building the
        // adapter.
        if (mAdapter == null) {
            addDatas(list, total);
        } else {
            mAdapter.setNewData(list);
            if (list.size() >= total) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void loadMore(List<CashListBean.CashList> list, int total) {
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
        // Counts all rows shown, not only this page: 10 plus 10 rows against a total of 20 ends
        // paging.
        if (mAdapter.getData().size() >= total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the call asks for the page after the last one shown.
        page++;
        presenter.getSCashList(rootView, page, 2);
    }
}
