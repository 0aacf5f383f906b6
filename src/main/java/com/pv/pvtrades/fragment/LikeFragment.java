/*
 * Shows a member's videos in a three-column grid with pull-to-refresh, paged load-more and a tap
 * that opens the player at that item. createPresenter reads memberId from the arguments, and
 * initAllMembersView registers for EventBus, records the screen size and requests page 1. The
 * refresh callback replaces the adapter's data and the loadMore callback appends to it. page is
 * shared by pull-to-refresh, load-more and the tap handler. Later resumes and a "like" message on
 * EventBus both trigger an automatic refresh.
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
import com.pv.pvtrades.activity.VideoPlayActivity;
import com.pv.pvtrades.adapter.LikeMyAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.RecycleViewFragment;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.presenter.VideoMyPresenter;
import com.pv.pvtrades.view.base.ArrayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LikeFragment extends RecycleViewFragment<VideoMyPresenter, LikeMyAdapter, VideoListBean.VideoList> implements ArrayView<VideoListBean.VideoList>,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by the view binder and nulled on unbind, which is why refresh and event check it for
     * null.
     */
    SmartRefreshLayout mRefreshLayout;
    private String mMemberId;
    /**
     * True only until the first onResume, so the resume that follows the initial page-1 request
     * does not fetch again; every later resume refreshes.
     */
    private boolean is_first = true;
    /**
     * One-based page index: reset to 1 by pull-to-refresh, raised by one on each load-more
     * request, and passed to the player on a tap.
     */
    private int page = 1;
    /**
     * Screen width and height in pixels, read by provideAdapter; they stay zero until
     * initAllMembersView has run.
     */
    int x;
    int y;


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_work;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        Display defaultDisplay =
                getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        x = point.x;
        y = point.y;
        //拿到数据
        presenter.getList(rootView, page, 100, BasePresenter.DEFAULT_TYPE);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here makes the next load-more ask for page 2 again.
                page = 1;
                presenter.getList(rootView, page, 100, BasePresenter.REFRESH_TYPE);
            }
        });


    }

    @Override
    protected LikeMyAdapter provideAdapter() {
        return new LikeMyAdapter(getContext(), data, x, y);
    }

    @Override
    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!is_first) {
            mRefreshLayout.autoRefresh();
        } else {
            is_first = false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter's current list, so position indexes exactly what is on screen.
        List<VideoListBean.VideoList> data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", data.get(position).videoId);
        bundle.putString("memberId", mMemberId);
        bundle.putSerializable("videoList", (Serializable) data);
        bundle.putInt("position", position);
        bundle.putInt("page", page);
        // Type 3 matches the type given to VideoMyPresenter in createPresenter; the full list,
        // position and page let the player continue from the tapped item.
        bundle.putInt("type", 3);
        startActivity(VideoPlayActivity.class, bundle);
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoMyPresenter createPresenter() {
        // The fragment must be created with arguments, since getArguments() is dereferenced here;
        // this also sets mMemberId for later taps.
        mMemberId = getArguments().getString("memberId");
        return new VideoMyPresenter(mMemberId, 3);
    }


    @Override
    public void refresh(List<VideoListBean.VideoList> beanList, int counts) {
        adapter.setNewData(beanList);
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMore(List<VideoListBean.VideoList> beanList, int counts) {
        adapter.addData(beanList);
        adapter.loadMoreComplete();
        // With counts 250 and 100 items per page, sizes 100 and 200 leave load-more on, and the
        // third page brings 250, which ends it.
        if (adapter.getData().size() >= counts) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getList(rootView, page, 100, BasePresenter.LOADING_MORE_TYPE);
    }

    /**
     * Any String posted on the default bus arrives here, but only "like" acts.
     */
    @Subscribe
    public void event(String msg) {
        if ("like".equals(msg)) {
            if (mRefreshLayout != null)
                mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in initAllMembersView, so it is checked before unregistering.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
