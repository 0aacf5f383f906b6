/*
 * Lets the user pick an address from a list of points of interest and returns it to the caller.
 * Each non-empty keyword typed into the search box goes to the presenter. The presenter answers
 * through addDatas for the first page and through loadMore for later pages. Tapping an item puts
 * its coordinates, city name and title into the result intent and finishes the activity. The
 * location callback copies each fix into the shared static coordinates in Const.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.PoiAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.presenter.PoiPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

/**
 * 定位详细地址
 */

public class PoiActivity extends ToolBarColorActivity<PoiPresenter> implements ArrayView<PoiItem>, BaseQuickAdapter.RequestLoadMoreListener, AMapLocationListener {

    EditText mEtSearch;
    ImageView mIvClear;
    RecyclerView mRecycleView;
    private PoiAdapter mAdapter;
    /**
     * Page number sent to the presenter. It starts at 1 and only grows, by one for each load-more
     * request.
     */
    private int page = 1;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mOption;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_poi;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initLocation();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or cleared box is ignored, so the list keeps the last results and no
                // query is sent with an empty keyword.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                presenter.setKeyWord(s.toString());
            }
        });
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_tjweizhi);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.bind_wancheng);
    }

    @Override
    public PoiPresenter createPresenter() {
        return new PoiPresenter(getContext());
    }



    @Override
    public void refresh(List<PoiItem> data, int total) {

    }

    @Override
    public void addDatas(List<PoiItem> datas, int total) {
        // Each call builds a new adapter that replaces any earlier one, so the first page for a
        // new keyword starts a fresh list and the load-more listener is attached again.
        mAdapter = new PoiAdapter(getContext(), datas);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        // Compares this page's row count with the reported total. For example, with 20 rows and a
        // total of 50, the adapter is marked as having no more data.
        if (datas.size() < total) {
            mAdapter.loadMoreEnd();
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PoiItem> itemList = mAdapter.getData();
                // The caller reads the extras latLon (a LatLonPoint), city and adr, so these keys
                // must match on both sides.
                Intent intent = new Intent();
                intent.putExtra("latLon", itemList.get(position).getLatLonPoint());
                intent.putExtra("city", itemList.get(position).getCityName());
                intent.putExtra("adr", itemList.get(position).getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void loadMore(List<PoiItem> data, int total) {
        // Appends the new rows to the existing adapter, so addDatas must already have created it.
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
        // The same check as in addDatas, made against the size of this page only and not the
        // accumulated list.
        if (data.size() < total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request, so the first load-more asks for page 2,
        // with 20 rows per page.
        page++;
        presenter.getList(rootView, page, 20, BasePresenter.LOADING_MORE_TYPE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    //初始化AMapLocationClientOption对象
    private void initLocation() {
        // Builds location options in battery-saving mode, with caching and a 1000 ms interval. The
        // object is only stored in mOption.
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationCacheEnable(true);//可选，设置是否使用缓存定位，默认为true
        mOption.setInterval(1000);//可选，设置定位间隔。默认为2秒
        mOption.setOnceLocationLatest(true);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Because these are static fields, the position stays readable anywhere in the process
        // after this activity ends.
        Const.LATITUDE = amapLocation.getLatitude();
        Const.LONGITUDE = amapLocation.getLongitude();

        // Stops updates after the first fix. The null check is there because this method never
        // sets the client field.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }
}
