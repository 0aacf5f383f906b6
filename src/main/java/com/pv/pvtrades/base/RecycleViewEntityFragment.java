/*
 * Base fragment for a paged RecyclerView list driven by a ListEntityPresenter. recyclerView is not
 * looked up here: the companion ViewBinder fills it from recycle_view, and it must be bound before
 * initAllMembersView configures it with the subclass's layout manager and optional decoration.
 * Each presenter result arrives through addDatas, which keeps the list, creates a new adapter,
 * routes item and child clicks to this fragment and lets the subclass set up the empty view and
 * load-more. Subclasses implement provideLayoutManager, provideAdapter and setLoadMore.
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
public abstract class RecycleViewEntityFragment<P extends ListEntityPresenter, A extends BaseQuickAdapter, M>
        extends ToolBarFragment<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    public A adapter;

    public List<M> data;

    /**
     * 初始化成员视图
     */
    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        layoutManager = provideLayoutManager();
        // recyclerView is set by RecycleViewEntityFragment$$ViewBinder; if binding has not
        // happened yet, this call throws a NullPointerException.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration providedDItemDecoration = provideItemDecoration();
        if (providedDItemDecoration != null) {
            recyclerView.addItemDecoration(providedDItemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 提供布局管理器
     *
     * @return LayoutManager
     */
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
        // data is assigned before provideAdapter so the subclass can build the adapter from it.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        setLoadMore();

        // 如果数量大于等于总数，断开加载更多事件
        if (data.size() >= countTotal) {
            // Example: with 20 items and countTotal 20 load-more ends now; with countTotal 45 it
            // stays active.
            adapter.loadMoreEnd();
        }
    }

    /**
     * 需要进行设置的adapter
     *
     * @return adapter
     */
    protected abstract A provideAdapter();

    /**
     * 设置空页面，子类可重写
     */
    protected void setEmptyView() {
    }

    /**
     * 设置加载更多
     */
    protected abstract void setLoadMore();

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
