/*
 * Searches products by name and shows the results in the shared product adapter. Paging, refresh
 * and the data list come from SwipeRefreshColorActivity. Each edit of the search box stores the
 * trimmed text as the presenter's word and requests page 1, so results follow the typing. An empty
 * layout is shown when nothing matches. The back icon closes the screen.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShopMainProductAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.bean.ShopSearchBean;
import com.pv.pvtrades.presenter.ShopSearchListPresenter;
import com.pv.pvtrades.view.ShopSearchView;

import java.util.List;

public class ShopSearchActivity extends SwipeRefreshColorActivity<ShopSearchListPresenter,ShopMainProductAdapter,ShopMainBean.ProductBeen> implements ShopSearchView<ShopMainBean.ProductBeen> {

    EditText mEtSearch;
    private int type = 0;
    /**
     * Holds the adapter position of the last child-view click.
     */
    private int position = 0;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mEtSearch.setHint(getString(R.string.shopping_qsrmingcheng));
        //搜索框内容变化时重新搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change, with no delay. Typing "ab" sends one request for "a" and
            // another for "ab".
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Blank or whitespace-only text is ignored, so clearing the box leaves the last
                // results on screen.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The word is set before the request so that getList searches for the new text.
                // Later pages use the same word.
                presenter.setWord(content);
                page = 1;
                presenter.getList(rootView, page, count, BasePresenter.DEFAULT_TYPE);
            }
        });
    }

    @Override
    protected ShopMainProductAdapter provideAdapter() {
        return new ShopMainProductAdapter(data);
    }

    /**
     * The base class handles the child click first. After that, the position is recorded.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        adapter.getData();
        this.position = position;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    public ShopSearchListPresenter createPresenter() {
        // The presenter starts with an empty word. No search is made until the user types.
        return new ShopSearchListPresenter(getContext(),"");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void list(List<ShopSearchBean> list) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
