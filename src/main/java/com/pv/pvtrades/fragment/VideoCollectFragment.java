/*
 * Shows collected videos from a VideoCollectPresenter in a three-column grid inside the
 * swipe-refresh base fragment. The screen width and height are read in initAllMembersView and
 * handed to VideoMyAdapter, so the adapter gets the real size only if that method runs before
 * provideAdapter; otherwise both values are 0. Tapping a cell opens VideoInfoActivity with the
 * video id and the member id from BaseApp's model, using scale animations.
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
import com.pv.pvtrades.activity.VideoInfoActivity;
import com.pv.pvtrades.adapter.VideoMyAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.VideoMyBean;
import com.pv.pvtrades.presenter.VideoCollectPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public class VideoCollectFragment extends SwipeRefreshFragment<VideoCollectPresenter, VideoMyAdapter, VideoMyBean.VideoMy> implements ArrayView<VideoMyBean.VideoMy> {

    /**
     * Display width and height in pixels, set in initAllMembersView.
     */
    int x;
    int y;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three cells per row.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        y = size.y;
    }

    @Override
    protected VideoMyAdapter provideAdapter() {
        return new VideoMyAdapter(getContext(), data, x, y);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoMyBean.VideoMy> data = adapter.getData();
        Bundle Tabbundle = new Bundle();
        Tabbundle.putString("videoId", data.get(position).videoId);
        Tabbundle.putString("memberId", BaseApp.getModel().getIds());
        startActivity(VideoInfoActivity.class, Tabbundle);
        // Must come right after startActivity so that scale_in and scale_out apply to this
        // transition.
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoCollectPresenter createPresenter() {
        return new VideoCollectPresenter();
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binds first, because BaseQuickAdapter needs the RecyclerView to inflate the empty
        // layout.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_works;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
