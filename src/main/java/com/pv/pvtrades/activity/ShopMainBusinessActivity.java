/*
 * Shows a paged list of business entries with pull-to-refresh and load-more. initAllMembersView
 * sets up the adapter, dividers and listeners, then requests page 1. Refresh resets page to 1 and
 * load-more increments it, and both call the same presenter.getList. model uses the shared page
 * counter to decide whether to replace or append, then either completes or ends load-more.
 */
package com.pv.pvtrades.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShopMainBusinessAdapter;
import com.pv.pvtrades.base.ToolBarActivity;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.presenter.ShopMainBusinessPresenter;
import com.pv.pvtrades.view.base.EntityView;
import com.pv.pvtrades.widget.SuperDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopMainBusinessActivity extends ToolBarActivity<ShopMainBusinessPresenter>
        implements EntityView<List<ShopMainBean.BusinessBeen>> {
    RecyclerView rvShopList;
    SwipeRefreshLayout srl;
    private ShopMainBusinessAdapter mAdapter;
    /**
     * Page being requested, starting at 1. model reads it to choose between replace and append, so
     * it must be set before each getList call.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int size = 10;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_main_business;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_shliebiao);
    }


    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mAdapter = new ShopMainBusinessAdapter(new ArrayList<ShopMainBean.BusinessBeen>());
        rvShopList.setAdapter(mAdapter);
        // Two decorations are added, so each row gets both the default vertical divider and the
        // colored one.
        rvShopList.addItemDecoration(new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL));
        rvShopList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.line_color_2))));

        // Resetting to 1 makes model replace the adapter data instead of appending to it.
        srl.setOnRefreshListener(() -> {
            page = 1;
            presenter.getList(rootView, srl, page, size);
        });

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            // The counter is incremented before the request so that model sees a page above 1 and
            // appends; after pages 1 and 2, the next scroll asks for page 3.
            page++;
            presenter.getList(rootView, srl, page, size);
        }, rvShopList);

        presenter.getList(rootView, srl, page, size);
    }

    @Override
    public void model(List<ShopMainBean.BusinessBeen> list) {
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Any non-empty page keeps load-more active, and an empty one ends it. A short page, for
        // example 3 items when size is 10, still completes, so one more request that returns empty
        // is made before loading ends.
        if (list.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
