/*
 * Shows a paged list of members fetched from the server and lets the user pick one. getList sends
 * the member id and the current page, packed by GeneralUtil.encryptParams into one parameter. Its
 * callback replaces the list for page 1 or appends to it for later pages, then stores the server's
 * count. Pull-to-refresh resets page to 1, and the scroll listener asks for the next page while
 * fewer than count rows are loaded. The page, loading and count fields are shared by these paths.
 * A tapped row sends a User and the loaded list back to the caller and finishes.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.UserListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.UserListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserListActivity extends ToolBarColorActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    ListView listView;
    UserListAdapter adapter;
    /**
     * Changed in place by onSuccess and read by the scroll check, the row clicks and setResult.
     */
    List<UserListBean.ListBean> list=new ArrayList<>();
    public static final String RESULT_USER = "RESULT_USER";
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * The page most recently asked for; getList sends this value.
     */
    public int page = 1;
    /** The server's total, and whether a next page is on its way. */
    private int count;
    private boolean loading;

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // The layout may have no swipe_refresh_widget, and then pull-to-refresh is simply not set
        // up.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // With page at 1, onSuccess clears the list before adding the reply, so a
                    // refresh replaces the rows rather than duplicating them.
                    page = 1;
                    getList();
                    mSwipeRefreshWidget.setRefreshing(false);
                }
            });
        }
        adapter=new UserListAdapter(this,list);
        // listView must already be set by the view binder here, or this call throws.
        listView.setAdapter(adapter);
        // A ListView has no BRVAH load-more: reaching the last row asks for the next page.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // All five checks must hold: rows exist, the last row is on screen, the adapter
                // shows exactly the rows in list, fewer rows than count are loaded, and no request
                // is pending. Example: count 45 and 20 rows, with first 12 and visible 8, gives 12
                // + 8 = 20, so page 2 is requested. Once all 45 rows are loaded, 45 < 45 fails and
                // no further request goes out.
                if (total > 0 && first + visible == total && total == list.size() && total < count && !loading) {
                    onLoadMoreRequested();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Joining with "" turns a null memberId or nickName into the text "null" rather
                // than failing.
                User user=new User(list.get(position).memberId+"",list.get(position).nickName+"");
                setResult(user);
            }
        });
        getList();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, UserListActivity.class);
    }

    private void setResult(User user) {
        // This is Activity's own getIntent(), the intent that started this screen, not the static
        // factory above. The result is sent back on that same intent.
        Intent intent = getIntent();
        intent.putExtra(RESULT_USER, user);
        Bundle mBundle=new Bundle();
        // The whole loaded list goes back with the picked user under "userList". The cast holds
        // because list is an ArrayList.
        mBundle.putSerializable("userList",(Serializable) list);
        intent.putExtras(mBundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Setting loading first keeps further onScroll calls from requesting the same page again
        // before this reply arrives.
        loading = true;
        page++;
        getList();
    }
    public void getList() {
        // Keeps the page this request is for. If page moves on before the reply, for example a
        // refresh sets it to 1 while page 3 is loading, the page-3 reply no longer matches and is
        // dropped.
        final int requestedPage = page;
        HashMap map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("page",page);
        String params = GeneralUtil.encryptParams(map);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("parameter", params);
        HttpUtils.getUserList(new SubscriberRes<UserListBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls a failed later page back, so a failed page 3 leaves page at 2 and the next
                // scroll retries page 3. Page 1 and requests already overtaken by a newer page are
                // left alone. Clearing loading lets the scroll listener try again.
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                loading = false;
            }
            @Override
            public void onSuccess(UserListBean bean) {
                   // Page 1 replaces the list; later pages add to it.
                   if (requestedPage != page) {
                       // A reply for a page that is no longer current is dropped without touching
                       // the list or count.
                       return;
                   }
                   if (requestedPage == 1) {
                       list.clear();
                   }
                   list.addAll(bean.list);
                   // A null count becomes 0, which stops the scroll listener from loading more. A
                   // count that is not a number makes parseInt throw NumberFormatException.
                   count = bean.count == null ? 0 : Integer.parseInt(bean.count);
                   loading = false;
                   adapter.notifyDataSetChanged();

            }

            @Override
            public void completeDialog() {

            }
        },maps);

    }

}
