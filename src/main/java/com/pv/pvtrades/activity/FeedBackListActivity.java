/*
 * Shows the member's feedback history in a ListView, loaded from HttpUtils.getFeedList. The page
 * field drives each request: pull-to-refresh resets it to 1, and onLoadMoreRequested adds one.
 * getList encrypts the member id and page into a single "parameter" value. A successful response
 * replaces the rows in the shared list and stops the refresh spinner, while an error only stops
 * the spinner.
 */
package com.pv.pvtrades.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.FeedBackListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FeedListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackListActivity extends ToolBarColorActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    ListView listView;
    /**
     * Backing list shared with adapter; it is changed in place and never reassigned, so
     * notifyDataSetChanged shows its contents.
     */
    List<FeedListBean.ListBean> list = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshWidget;
    FeedBackListAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_fklishi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Page number starting at 1 and sent with every request.
     */
    public int page = 1;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // When the layout has no swipe_refresh_widget, pull-to-refresh is skipped but the first
        // load below still runs.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    getList();
                }

            });
        }
        adapter = new FeedBackListAdapter(this, list);
        listView.setAdapter(adapter);
        // The first load runs right away with page 1.
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    // 上拉加载
    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getList();
    }

    public void getList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        // The map is encrypted into one string and sent under the single key "parameter".
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);
        HttpUtils.getFeedList(new SubscriberRes<FeedListBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(false);
            }


            @Override
            public void onSuccess(FeedListBean pages) {
                if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(false);
                // The list is cleared before adding, so the rows show only the most recent
                // response.
                list.clear();
                list.addAll(pages.list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void completeDialog() {
            }

        }, stringObjectMap);
    }
}
