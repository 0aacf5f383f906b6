package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.SearchAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.SearchListBean;
import com.pv.pvtrades.presenter.SearchListPresenter;
import com.pv.pvtrades.view.GzView;

import java.util.List;

/**
 * Member search from the home tab. Each edit of the search box searches the trimmed text from page
 * 1; paging and refresh come from SwipeRefreshColorActivity. A row or its avatar opens the member's
 * profile, and the follow button follows or unfollows the member.
 */
public class SearchActivity extends SwipeRefreshColorActivity<SearchListPresenter, SearchAdapter, SearchListBean.SearchList> implements GzView<SearchListBean.SearchList> {
    EditText mEtSearch;

    /**
     * Row whose follow button was tapped last; cancel() updates it.
     */
    private int position = -1;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // Blank text sends nothing and keeps the last results.
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                presenter.setWord(word);
                page = 1;
                presenter.getList(rootView, page, count, BasePresenter.DEFAULT_TYPE);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchAdapter provideAdapter() {
        return new SearchAdapter(getContext(), data);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.search_user_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchListPresenter createPresenter() {
        // No search is made until the user types.
        return new SearchListPresenter(getContext(), "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openUser(((SearchListBean.SearchList) adapter.getData().get(position)).memberId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        SearchListBean.SearchList item = (SearchListBean.SearchList) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_headPic:
                openUser(item.memberId);
                break;
            case R.id.tv_attention:
                this.position = position;
                // is_focus 1 is followed: type 12 unfollows, type 11 follows.
                presenter.newsChange(rootView, item.memberId, item.is_focus == 1 ? 12 : 11);
                break;
        }
    }

    private void openUser(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        startActivity(UserInfoActivity.class, bundle);
    }

    /**
     * The follow change went through: the tapped row flips between followed (1) and not (2).
     */
    @Override
    public void cancel(List<String> strings) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        SearchListBean.SearchList item = adapter.getData().get(position);
        item.is_focus = item.is_focus == 1 ? 2 : 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void focus(List<String> strings, int position) {
    }

    @Override
    public void like(List<String> strings) {
    }
}
