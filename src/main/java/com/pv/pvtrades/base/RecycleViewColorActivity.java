/*
 * Base activity on ToolBarColorActivity that shows a paged list in a RecyclerView.
 * initAllMembersView finds the list by id and gives it the subclass's layout manager and, if one
 * is returned, an item decoration. Presenter results come in through addDatas, which keeps the
 * list, creates a new adapter on every call, sends item and child clicks to this activity, and
 * then lets the subclass configure the empty view and load-more. provideLayoutManager,
 * provideAdapter and setLoadMore have to be implemented by subclasses.
 */
package com.pv.pvtrades.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

/**
 * @Description: ArrayView基类ToolBarActivity，加载 内部列表 类型数据
 */
public abstract class RecycleViewColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends ToolBarColorActivity<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    public A adapter;

    public List<M> data;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        layoutManager = provideLayoutManager();
        // A RecyclerView with id recycle_view is required in the layout, or findViewById yields
        // null and setLayoutManager throws.
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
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
        // The data field is set first so that provideAdapter can create the adapter from it.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        setLoadMore();

        // 如果数量大于等于总数，断开加载更多事件
        if (data.size() >= countTotal) {
            // For example 20 loaded items with countTotal 20 stop load-more right away; with
            // countTotal 45 paging stays on.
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
