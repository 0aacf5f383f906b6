/*
 * Lists one member's own videos in a three-column grid, with SmartRefreshLayout pull-to-refresh
 * and adapter load-more at 100 items per page. The member id comes from the fragment arguments in
 * createPresenter and is passed to VideoMyPresenter. The first page is requested in
 * initAllMembersView. Pull-to-refresh resets page to 1, and each load-more adds one. refresh and
 * loadMore replace or append data and end load-more once the list reaches the reported total.
 * Deleting goes through a TipDialog confirmation and a direct OkGo post; a 200 response triggers a
 * refresh, and so does an EventBus "work" message.
 */
package com.pv.pvtrades.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.VideoPlayActivity;
import com.pv.pvtrades.adapter.VideoMySendAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.RecycleViewFragment;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.dialog.TipDialog;
import com.pv.pvtrades.presenter.VideoMyPresenter;
import com.pv.pvtrades.view.base.ArrayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的视频
public class WorkFragment extends RecycleViewFragment<VideoMyPresenter, VideoMySendAdapter, VideoListBean.VideoList> implements ArrayView<VideoListBean.VideoList>, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by the generated binder and cleared by its unbind, hence the null checks in refresh and
     * event.
     */
    SmartRefreshLayout mRefreshLayout;
    int x;
    int y;
    /**
     * Skips the auto-refresh on the first onResume, since initAllMembersView has already requested
     * page 1.
     */
    private boolean is_first = true;
    /**
     * Page sent with each request; also handed to VideoPlayActivity.
     */
    private int page = 1;
    private TipDialog tipDialog;
    /**
     * Row picked for deletion. It is set when its delete child is tapped and read when the dialog
     * is confirmed.
     */
    private VideoListBean.VideoList videoListChoice = null;

    /**
     * Filled in createPresenter from the fragment arguments.
     */
    private String mMemberId;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Registered here and unregistered in onDestroy, so event() receives messages only between
        // those two points.
        EventBus.getDefault().register(this);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        y = size.y;
        // Initial load is page 1 with DEFAULT_TYPE. Later loads use REFRESH_TYPE or
        // LOADING_MORE_TYPE.
        presenter.getList(rootView, page, 100, BasePresenter.DEFAULT_TYPE);//我发布的视频
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, so the next load-more asks for page
                // 2.
                page = 1;
                presenter.getList(rootView, page, 100, BasePresenter.REFRESH_TYPE);//我发布的视频
            }
        });
        tipDialog = new TipDialog(getActivity());
        tipDialog.setOnSubmitClickListener(new TipDialog.OnSubmitClickListener() {
            @Override
            public void onClick(View view) {
                // With no row chosen, confirming only closes the dialog. Otherwise the dialog
                // stays open until the delete request's onFinish dismisses it.
                if (videoListChoice != null) {
                    deleteVideo(videoListChoice.memberId, videoListChoice.videoId);
                } else {
                    tipDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only the flag flips. After that, every return triggers autoRefresh,
        // which runs the refresh listener for page 1.
        if (!is_first) {
            mRefreshLayout.autoRefresh();
        } else {
            is_first = false;
        }
    }

    @Override
    protected VideoMySendAdapter provideAdapter() {
        return new VideoMySendAdapter(getContext(), data, x, y);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.item_video_my_delete://删除
                videoListChoice = (VideoListBean.VideoList) adapter.getData().get(position);
                tipDialog.show();
                break;
        }
    }

    @Override
    protected void setLoadMore() {
        // Routes the adapter's load-more requests to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoListBean.VideoList> data = adapter.getData();
        Bundle Tabbundle = new Bundle();
        Tabbundle.putString("videoId", data.get(position).videoId);
        Tabbundle.putString("memberId", mMemberId);
        // Passes the adapter's whole current list, cast to Serializable, together with the tapped
        // position and current page.
        Tabbundle.putSerializable("videoList", (Serializable) data);
        Tabbundle.putInt("position", position);
        Tabbundle.putInt("page", page);
        Tabbundle.putInt("type", 1);
        startActivity(VideoPlayActivity.class, Tabbundle);
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoMyPresenter createPresenter() {
        // Requires arguments that carry memberId. The same value is reused for VideoPlayActivity
        // in onItemClick.
        mMemberId = getArguments().getString("memberId");
        return new VideoMyPresenter(mMemberId, 1);
    }

    @Override
    public void refresh(List<VideoListBean.VideoList> list, int total) {
        // Replaces the whole list. If total is 30 and 30 items arrive, load-more is ended at once.
        adapter.setNewData(list);
        if (list.size() >= total) {
            adapter.loadMoreEnd();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMore(List<VideoListBean.VideoList> list, int total) {
        // Appends the page, then ends load-more once the total is reached. For example, after
        // pages of 100 and 50 items, 150 ≥ total 150 stops it.
        adapter.addData(list);
        adapter.loadMoreComplete();
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, for example from 1 to 2 for the second page.
        page++;
        presenter.getList(rootView, page, 100, BasePresenter.LOADING_MORE_TYPE);//我发布的视频
    }

    @Subscribe
    public void event(String message) {
        // Any other String posted on the default bus is ignored.
        if ("work".equals(message)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment which never registered is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_work;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    //删除
    private void deleteVideo(String memberId, String videoId) {
        // Sends the member id from BaseApp's model, the video id and type 22 as form parameters.
        HttpParams params = new HttpParams();
        params.put("memberId", BaseApp.getModel().getIds(), new boolean[0]);
        params.put("videoId", videoId, new boolean[0]);//视频id
        params.put("type", 22, new boolean[0]);
        OkLogger.e("---------------删除视频接口：" + BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate");
        OkLogger.e("---------------删除视频内容：" + JSON.toJSONString(params));
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // A 200 code refreshes the grid from page 1. The server's message is
                        // toasted in either case.
                        if (baseBean.code == 200) {
                            mRefreshLayout.autoRefresh();
                        }
                        Toast.makeText(getActivity(), baseBean.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish closes the confirmation dialog whether the request succeeded or
                        // failed.
                        super.onFinish();
                        tipDialog.dismiss();
                    }
                });
    }

}
