/*
 * Shows the products from the store presenter, lets the user mark exactly one, and hands it back
 * to the calling screen. initAllMembersView sets up the list and requests the data. model builds
 * the adapter from the reply, and item taps move the single check mark. The tv_edit click puts the
 * checked item into the result under "pro" and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ProsListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.presenter.StorePresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class ChooseProActivity extends ToolBarColorActivity<StorePresenter> implements EntityView<ProListBean>, BaseQuickAdapter.OnItemClickListener {
    RecyclerView mRecycleView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_product;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        String userKefuId = BaseApp.getModel().getKefu();
        // A non-empty kefu id must be numeric, or parseInt throws NumberFormatException; an empty
        // or null id requests with 0 instead.
        if (!TextUtils.isEmpty(userKefuId)){
            presenter.store(rootView,Integer.parseInt(userKefuId),0);
        }else{
            presenter.store(rootView,0,0);
        }
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_xzchanpin);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.bind_wancheng);
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter(getContext());
    }

    private ProsListAdapter mAdapter;

    @Override
    public void model(ProListBean bean) {
        // Each reply creates a new adapter bound to the same RecyclerView, replacing any earlier
        // one.
        mAdapter = new ProsListAdapter(getContext(), bean.list);
        mAdapter.bindToRecyclerView(mRecycleView);
        // The empty layout shows when bean.list has no items.
        mAdapter.setEmptyView(R.layout.activity_empty);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ProListBean.ProList> listBeans = adapter.getData();
        // All marks are cleared before the tapped row is set, so at most one item is checked. For
        // example, tapping position 2 after position 0 leaves only 2 marked. The full refresh
        // redraws both changed rows.
        for (ProListBean.ProList bean : listBeans) {
            bean.is_check = false;
        }
        listBeans.get(position).is_check = true;
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked() {
        // Before any data has arrived, the screen closes without setting a result.
        if (mAdapter == null) {
            finish();
            return;
        }
        List<ProListBean.ProList> listBeans = mAdapter.getData();
        for (ProListBean.ProList bean : listBeans) {
            // Only the first checked item is returned. If none is checked, setResult is never
            // called and the caller receives RESULT_CANCELED.
            if (bean.is_check) {
                Intent mIntent = new Intent();
                mIntent.putExtra("pro", bean);
                setResult(RESULT_OK, mIntent);
                break;
            }
        }
        finish();
    }


}
