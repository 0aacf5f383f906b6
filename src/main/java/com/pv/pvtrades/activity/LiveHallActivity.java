package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.CasterAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.bean.LiveListBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StyleListBean;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;
import com.pv.pvtrades.presenter.LiveListPresenter;
import com.pv.pvtrades.view.RoomInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Live hall: the rooms live now (Room/roomList), two to a row, paged; pull down to reload, pull up
 * for the next page. Tapping a room fetches its details and recommended product and opens it as
 * a viewer (TCAudienceActivity, extra "roomInfo"). The title bar's button is the member's own
 * way on air: it asks for the anchor status (Room/applyCheck) and goes where that status leads.
 */
public class LiveHallActivity extends ToolBarColorActivity<LiveListPresenter>
        implements RoomInfoView<LiveListBean>, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private CasterAdapter mAdapter;
    /** The last page shown. */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_live_hall;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.f_live_hall_title);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.video_go_live);
    }

    @Override
    public LiveListPresenter createPresenter() {
        return new LiveListPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        RecyclerView rooms = (RecyclerView) findViewById(R.id.rv_rooms);
        rooms.setLayoutManager(new GridLayoutManager(getContext(), 2));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mAdapter = new CasterAdapter(getContext(), new ArrayList<LiveListBean.Lists>(),
                metrics.widthPixels, metrics.heightPixels);
        rooms.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.is_kai(rootView);
            }
        });
        presenter.getList(rootView, 1, null, BasePresenter.DEFAULT_TYPE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getList(rootView, 1, mRefreshLayout, BasePresenter.REFRESH_TYPE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getList(rootView, page + 1, null, BasePresenter.LOADING_MORE_TYPE);
    }

    @Override
    public void model(LiveListBean bean) {
        page = 1;
        mAdapter.setNewData(new ArrayList<>(rooms(bean)));
    }

    @Override
    public void refresh(LiveListBean bean) {
        model(bean);
    }

    @Override
    public void more(LiveListBean bean) {
        List<LiveListBean.Lists> list = rooms(bean);
        // An empty page is the end of the list: the page number stays, so pulling up asks again.
        if (!list.isEmpty()) {
            page++;
            mAdapter.addData(list);
        }
    }

    /**
     * Every list request ends here, on success and on error, so a pull-up is finished here too.
     */
    @Override
    public void hideDyDialog() {
        super.hideDyDialog();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveListBean.Lists room = mAdapter.getData().get(position);
        presenter.roomInfo(rootView, room.roomId);
    }

    /** The tapped room's details: its recommended product is fetched next. */
    @Override
    public void success(RoomInfoBean bean) {
        presenter.recommendProduct(rootView, bean.roomId, bean);
    }

    @Override
    public void successRecommendProduct(RoomInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", bean);
        startActivity(TCAudienceActivity.class, bundle);
    }

    // The member's profile and the style filter are not on this screen.

    /**
     * An approved anchor (10) prepares a broadcast. The statuses Cast2 answers with its popup or a
     * redirect (2..6 real name or payment, 8 submitted, 9 a notice) go to Cast2, which shows it;
     * 1 is Cast2's way to this hall, so here it only tells its text. Any other status (0, not
     * applied) is one where Cast2 leaves its form open: the application starts at its first step.
     */
    @Override
    public void isKai(IsKaiBean bean) {
        switch (bean.getIs_kai()) {
            case 10:
                startActivity(CastPreviewActivity.class);
                break;
            case 1:
                toast(bean.getIs_kai_info());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                startActivity(Cast2Activity.class);
                break;
            default:
                startActivity(Cast1Activity.class);
                break;
        }
    }

    @Override
    public void myInfo(MyBean bean) {
    }

    @Override
    public void styleList(List<StyleListBean> list) {
    }

    private static List<LiveListBean.Lists> rooms(LiveListBean bean) {
        if (bean == null || bean.list == null) {
            return Collections.emptyList();
        }
        return bean.list;
    }
}
