/*
 * Base activity for a paged list shown in a RecyclerView. initAllMembersView looks up the list by
 * id and configures it with the layout manager and the optional item decoration that subclasses
 * supply. Each result from the presenter then arrives through addDatas, which stores the list,
 * builds a fresh adapter, routes item and child clicks to this activity, and lets the subclass set
 * up empty-view and load-more handling. Subclasses must supply provideLayoutManager,
 * provideAdapter and setLoadMore.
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
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends ToolBarActivity<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    public A adapter;

    public List<M> data;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        layoutManager = provideLayoutManager();
        // The layout must contain a RecyclerView with id recycle_view; otherwise findViewById
        // returns null and the next line throws.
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
        // data is stored before provideAdapter runs, so a subclass can build its adapter from the
        // data field.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        setLoadMore();

        // 如果数量大于等于总数，断开加载更多事件
        if (data.size() >= countTotal) {
            // Example: 20 items against a total of 20 ends load-more at once, while 20 against a
            // total of 45 leaves it enabled.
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
