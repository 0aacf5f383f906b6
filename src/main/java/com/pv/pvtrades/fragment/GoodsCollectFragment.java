/*
 * Shows the member's collected goods as a three-column grid with swipe refresh. The presenter
 * supplies GoodMy items. The adapter lays out each cell from the screen size read when the views
 * are set up. Tapping a cell opens the product detail screen with that item's productId, and an
 * empty result shows a dedicated empty layout.
 */
package com.pv.pvtrades.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.adapter.GoodMyAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.GoodMyBean;
import com.pv.pvtrades.presenter.GoodCollectPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public class GoodsCollectFragment extends SwipeRefreshFragment<GoodCollectPresenter, GoodMyAdapter, GoodMyBean.GoodMy> implements ArrayView<GoodMyBean.GoodMy> {
    @Override
    protected int provideContentViewId() {
        return com.pv.pvtrades.R.layout.fragment_works;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }


    /**
     * Screen width and height in pixels, copied from the display in initAllMembersView and passed
     * to the adapter. They stay 0 until that method has run.
     */
    int x, y;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        //获取屏幕宽度
        Display dp = getActivity().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        dp.getSize(p);
        x = p.x;
        y = p.y;
    }

    @Override
    protected GoodMyAdapter provideAdapter() {
        return new GoodMyAdapter(getContext(), data,x,y);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's own list, so the position matches the row that was actually drawn.
        List<GoodMyBean.GoodMy> data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putString("productId", data.get(position).productId);
        startActivity(GoodDetailActivity.class, bundle);
    }

    @Override
    public GoodCollectPresenter createPresenter() {
        return new GoodCollectPresenter();
    }
    @Override
    protected String provideTitle() {
        return null;
    }
    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The layout-id form of setEmptyView inflates into the RecyclerView the adapter is bound
        // to, so binding has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(com.pv.pvtrades.R.layout.activity_empty);
    }
}
