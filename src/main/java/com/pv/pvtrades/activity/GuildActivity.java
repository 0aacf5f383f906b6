/*
 * Lists guilds with a search box and lets the user ask to join one. The SwipeRefreshColorActivity
 * base class holds the list data, page and count, and the GuildListPresenter supplies the rows.
 * This class adds the search, a join button on each row and an empty view. A search stores the
 * trimmed word on the presenter and reloads from page 1, and the join button's action depends on
 * the row's is_in value.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.GuildAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.GuildListBean;
import com.pv.pvtrades.presenter.GuildListPresenter;
import com.pv.pvtrades.view.EnterView;
import com.pv.pvtrades.web.WebViewActivity;

import java.util.List;

public class GuildActivity extends SwipeRefreshColorActivity<GuildListPresenter,GuildAdapter,GuildListBean.GuildList>implements EnterView<GuildListBean.GuildList> {

    ImageView mIvBack1;
    EditText mEtSearch;


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guild;
    }

    @Override
    protected GuildAdapter provideAdapter() {
        return new GuildAdapter(getContext(), data);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // super runs first, so the base class still handles the click before the join logic below.
        super.onItemChildClick(adapter, view, position);

            // Rows are read from the adapter at click time, so position matches the row that was
            // tapped.
            List<GuildListBean.GuildList> list = adapter.getData();
            String guildId = list.get(position).guildId;
            int is_in = list.get(position).is_in;
            int id = view.getId();
            // Only tv_enter acts; clicks on other child views do nothing more here.
            if (id==R.id.tv_enter){
                if (is_in==0){//没有加入公会
                    presenter.addGuild(rootView,guildId,1);
                }else if (is_in==1||is_in==3){
                  toast("已申请，请耐心等待");
                }else if (is_in==2){
                    presenter.addGuild(rootView,guildId,2);
                }
            }
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mIvBack1.setVisibility(View.GONE);
    }

    @Override
    protected String provideTitle() {
        return "所属公会";
    }

    @Override
    protected String provideButton() {
        return "公会说明";
    }

    @Override
    public GuildListPresenter createPresenter() {
        // The presenter starts with an empty search word; a search replaces it through setWord.
        return new GuildListPresenter(getContext(), "");
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is attached to the RecyclerView before setEmptyView takes a layout id,
        // because BaseQuickAdapter inflates that layout against its bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putString("title", "公会说明");
                // The page URL is the app model's base URL followed by "api.php/Detail/guild".
                bundle.putString("url", BaseApp.getModel().getBaseUrl()+"api.php/Detail/guild");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_ok:
                String s = mEtSearch.getText().toString().trim();
                // Blank or whitespace-only input stops here, after trim, before any request is
                // sent.
                if (TextUtils.isEmpty(s)){
                    toast("搜索昵称不能为空");
                    return;
                }
                presenter.setWord(s);
                // page is reset so search results start from the first page; after scrolling to
                // page 3, a new search still asks for page 1.
                page=1;
                presenter.getList(rootView,page,count,BasePresenter.DEFAULT_TYPE);
                break;
        }
    }

    @Override
    public void enter(List<String> info) {
    }

}
