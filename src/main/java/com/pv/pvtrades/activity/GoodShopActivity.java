/*
 * Shows one store's header (avatar, nickname and a count) above a two-column grid of its products,
 * and reloads the grid when the user picks one of four sort tabs. initAllMembersView clicks the
 * default tab, which highlights it and asks StorePresenter for sort 0, using storeId from the
 * intent extras. The presenter answers through model, which rebuilds the ProListAdapter on the
 * RecyclerView, fills the header and sends item-child clicks to GoodDetailActivity with the
 * product id. onViewClicked and highLight share the four tab TextViews, whose colors mark the
 * current sort.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ProListAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.presenter.StorePresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;
import com.pv.pvtrades.widget.CircleImageView;

import java.util.List;

public class GoodShopActivity extends ToolBarColorActivity<StorePresenter>implements EntityView<ProListBean> {
    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvNum;
    TextView mTvDefault;
    TextView mTvHot;
    TextView mTvNew;
    TextView mTvPrice;
    RecyclerView mRecyclerView;

    private ProListAdapter mAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //默认选中综合排序
        mTvDefault.performClick();

        // Span count 2 puts two products on each row.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_shop;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_spchuchuang);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter(getContext());
    }

    @Override
    public void model(ProListBean data) {
        // A new adapter is built for each result, so every sort change replaces the whole list
        // instead of appending to it. The child-click listener below is set again on each new
        // adapter.
        mAdapter = new ProListAdapter(getContext(),data.list);
        mAdapter.bindToRecyclerView(mRecyclerView);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.info.image_head),mIvHeadPic,2);
        mTvNickname.setText(data.info.nickName+getString(R.string.shopping_dspchuchuang));
        // Appending "" turns count into text; setText with a bare int would be read as a string
        // resource id.
        mTvNum.setText(data.count+"");

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter at click time, so position indexes the list
                // currently shown. This local data hides the method's data parameter.
                List<ProListBean.ProList> data = mAdapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("productId",data.get(position).productId);
                startActivity(GoodDetailActivity.class,bundle);
            }
        });

    }


    public void onViewClicked(View view) {
        // The activity must be started with an extras bundle; if the storeId key is absent, getInt
        // returns 0.
        int storeId = getIntent().getExtras().getInt("storeId");
        //0综合 1销量 2新品 3价格
        switch (view.getId()) {
            case R.id.tv_default:
                // The first argument gets the selected color and the other three get grey, so the
                // order of the last three does not matter.
                highLight(mTvDefault,mTvHot,mTvNew,mTvPrice);
                presenter.store(rootView,storeId,0);
                break;
            case R.id.tv_hot:
                highLight(mTvHot,mTvDefault,mTvNew,mTvPrice);
                presenter.store(rootView,storeId,1);
                break;
            case R.id.tv_new:
                highLight(mTvNew,mTvDefault,mTvHot,mTvPrice);
                presenter.store(rootView,storeId,2);
                break;
            case R.id.tv_price:
                highLight(mTvPrice,mTvDefault,mTvHot,mTvNew);
                presenter.store(rootView,storeId,3);
                break;
        }
    }

    /**
     * All four tabs must be passed on each call, so the tab chosen before loses its white color.
     */
    private void highLight(TextView view, TextView view2, TextView view3, TextView view4) {
        view.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        view2.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));
        view3.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));
        view4.setTextColor(getContext().getResources().getColor(R.color.colorGreyText));

    }
}
