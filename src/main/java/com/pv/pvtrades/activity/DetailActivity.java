/*
 * Shows a monthly cash list with income and spending totals, filtered by year, month and a type
 * picked from a grid. The year, month and type live in CashListPresenter through its setters, and
 * changing any of them triggers autoRefresh, whose listener resets page to 1 and reloads. Results
 * come back through the CashView callbacks: addDatas builds the adapter on the first load, refresh
 * replaces its rows, loadMore appends, and model fills the totals line. Paging is driven by the
 * adapter's load-more listener, which raises page and stops once the shown rows reach the total.
 */
package com.pv.pvtrades.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.itheima.wheelpicker.WheelPicker;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.DetailListAdapter;
import com.pv.pvtrades.adapter.FenLeiAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.CashListBean;
import com.pv.pvtrades.bean.Recharge;
import com.pv.pvtrades.presenter.CashListPresenter;
import com.pv.pvtrades.view.CashView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DetailActivity extends ToolBarColorActivity<CashListPresenter> implements CashView<CashListBean>, BaseQuickAdapter.RequestLoadMoreListener {
    TextView mTvTime;
    TextView mTvDetail;
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshLayout;

    private Calendar mCalendar;
    private int mYear;
    private int mMonth;
    /**
     * Index of the type last tapped in the grid, sent to the presenter as the type on confirm.
     * Index 0, the first grid entry, matches the type set at start-up.
     */
    private int cur_pos;
    /**
     * Wheel contents for the date picker, filled once in initData.
     */
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> months = new ArrayList<>();
    private DetailListAdapter mAdapter;
    List<Recharge> recharges = new ArrayList<>();
    private List<Recharge> mData;
    private FenLeiAdapter mFenLeiAdapter;
    /**
     * One-based page number. It is reset to 1 on refresh and raised before each load-more request.
     */
    private int page = 1;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_mingxi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        mRecycleView.setLayoutManager(manager);
        initData();
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so mMonth below 9 means a displayed month below 10 that
        // needs a leading zero. For example, MONTH 8 shows as 09 and MONTH 9 as 10.
        if (mMonth < 9) {
            mTvTime.setText(mYear + "-" + "0" + (mMonth + 1));
        } else {
            mTvTime.setText(mYear + "-" + (mMonth + 1));
        }
        // The presenter gets the one-based month, matching what the date picker sends later.
        presenter.setMonth(mMonth + 1);
        presenter.setYear(mYear);
        presenter.setType(0);
        // The last argument of getCashList is 0 for this first load, 1 for pull-to-refresh and 2
        // for load-more.
        presenter.getCashList(rootView, page, 0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getCashList(rootView, page, 1);
            }
        });

    }

    private void initData() {
        for (int i = 0; i < 50; i++) {
            // Fifty consecutive years from a fixed first year; the picker can only choose inside
            // this range.
            years.add(2019 + i);
        }
        for (int i = 1; i < 13; i++) {
            months.add(i);
        }

        // Grid entries use only the price field, as a label. Their order defines the type index
        // sent to the presenter.
        Recharge recharge1 = new Recharge();
        recharge1.price = getString(R.string.shopping_quanbu);
        recharges.add(recharge1);

        Recharge recharge2 = new Recharge();
        recharge2.price = getString(R.string.voide_chongzhi);
        recharges.add(recharge2);

        Recharge recharge3 = new Recharge();
        recharge3.price = getString(R.string.voide_ptzengsong);
        recharges.add(recharge3);

        Recharge recharge4 = new Recharge();
        recharge4.price = getString(R.string.voide_tgfenrun);
        recharges.add(recharge4);

        Recharge recharge5 = new Recharge();
        recharge5.price = getString(R.string.voide_scliwu);
        recharges.add(recharge5);
        mFenLeiAdapter = new FenLeiAdapter(getContext(), recharges);
        // The click handler toggles is_select on this list, which is the adapter's own data.
        mData = mFenLeiAdapter.getData();
    }

    @Override
    public CashListPresenter createPresenter() {
        return new CashListPresenter();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_choose:
                showType();
                break;
            case R.id.iv_month:
                showTime();
                break;
        }
    }

    private void showType() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_items)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView yearPicker = anyLayer.getView(R.id.recycle_view);
                        yearPicker.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        yearPicker.setAdapter(mFenLeiAdapter);
                        mFenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single selection: every entry is cleared before the tapped one
                                // is marked, and the adapter then redraws all rows.
                                for (int i = 0; i < mData.size(); i++) {
                                    mData.get(i).is_select = false;
                                }
                                mData.get(position).is_select = true;
                                cur_pos = position;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        presenter.setType(cur_pos);
                        // autoRefresh runs the listener set in initAllMembersView, so the list
                        // reloads from page 1 with the new type.
                        mRefreshLayout.autoRefresh();
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    private void showTime() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_choose_date)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        WheelPicker yearPicker = anyLayer.getView(R.id.wp_year);
                        WheelPicker monthPicker = anyLayer.getView(R.id.wp_month);
                        yearPicker.setData(years);
                        monthPicker.setData(months);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        WheelPicker yearPicker = anyLayer.getView(R.id.wp_year);
                        // The wheel holds Integer values, so the cast unboxes the chosen year. The
                        // month below is one-based, so values under 10 get a leading zero; for
                        // example, 3 shows as 03.
                        int cur_year = (int) yearPicker.getData().get(yearPicker.getCurrentItemPosition());
                        WheelPicker monthPicker = anyLayer.getView(R.id.wp_month);
                        int cur_month = (int) monthPicker.getData().get(monthPicker.getCurrentItemPosition());
                        if (cur_month < 10) {
                            mTvTime.setText(cur_year + "-" + "0" + cur_month);
                        } else {
                            mTvTime.setText(cur_year + "-" + cur_month);
                        }
                        presenter.setMonth(cur_month);
                        presenter.setYear(cur_year);
                        mRefreshLayout.autoRefresh();
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void model(CashListBean entity) {
        // Only the totals come from here; the rows arrive through addDatas, refresh and loadMore.
        mTvDetail.setText("共收益" + entity.cash_in + "直播 支出" + entity.cash_out + "直播");
    }

    @Override
    public void addDatas(List<CashListBean.CashList> list, int total) {
        // A new adapter is built each time this runs, carrying the empty view and the load-more
        // listener. refresh and loadMore rely on it already existing.
        mAdapter = new DetailListAdapter(getContext(), list);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        // If the first page already holds every row, for example 8 rows of a total of 8, load-more
        // is closed at once.
        if (list.size() >= total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(List<CashListBean.CashList> list, int total) {
        // Replacing rows does not rebuild the adapter. finishRefresh stops the pull indicator,
        // including one started by autoRefresh.
        mAdapter.setNewData(list);
        if (list.size() >= total) {
            mAdapter.loadMoreEnd();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMore(List<CashListBean.CashList> list, int total) {
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
        // Compares all rows shown, not just this page. For example, with a total of 25 and 20 rows
        // shown, appending 5 reaches 25 and paging ends.
        if (mAdapter.getData().size() >= total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request, so the first load-more asks for page 2.
        page++;
        presenter.getCashList(rootView, page, 2);
    }
}
