/*
 * Base fragment for a paged list shown in a RecyclerView and fed by a ListPresenter. The companion
 * ViewBinder assigns recyclerView from recycle_view before initAllMembersView applies the
 * subclass's layout manager and optional item decoration. Results arrive through addDatas, which
 * stores the list, makes a fresh adapter, routes clicks to this fragment and calls setEmptyView
 * and setLoadMore. Subclasses provide the layout manager, adapter and load-more setup.
 */
package com.pv.pvtrades.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

/**
 * @Description: ArrayView基类ToolBarFragment，加载 内部列表 类型数据
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends ToolBarFragment<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    public A adapter;

    public List<M> data;

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        layoutManager = provideLayoutManager();
        // recyclerView is set only by RecycleViewFragment$$ViewBinder, so binding must come before
        // this call or it throws.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration providedDItemDecoration = provideItemDecoration();
        if (providedDItemDecoration != null) {
            recyclerView.addItemDecoration(providedDItemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * 添加RecyclerView的Item间隔
     *
     * @return ItemDecoration
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addDatas(List<M> data, int countTotal) {
        this.data = data;
        // The list is stored first so that provideAdapter can read the data field.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        setLoadMore();

        // 如果数量大于等于总数，断开加载更多事件
        if (data.size() >= countTotal) {
            // For example, 20 items out of a total of 20 ends load-more, while 20 out of 45 keeps
            // it on.
            adapter.loadMoreEnd();
        }
    }

    protected abstract A provideAdapter();

    protected void setEmptyView() {
    }

    protected abstract void setLoadMore();

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
