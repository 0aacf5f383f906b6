/*
 * Shows the user's power totals in three text views above a swipe-refresh list of records, with
 * loading and paging left to SwipeRefreshFragment and MyPowerPresenter. The header values come not
 * from the presenter but from a sticky MyPowerEvent on EventBus. Views are bound with ButterKnife
 * before the fragment registers, so a sticky event delivered at registration finds the text views
 * set. onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.MyPowerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.MyPowerBean;
import com.pv.pvtrades.bean.MyPowerEvent;
import com.pv.pvtrades.presenter.MyPowerPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPowerFragment extends SwipeRefreshFragment<MyPowerPresenter, MyPowerAdapter, MyPowerBean.ListBean> implements ArrayView<MyPowerBean.ListBean> {


    @Bind(R.id.tv_my_powers)
    TextView tvMyPowers;
    @Bind(R.id.tv_base_powers)
    TextView tvBasePowers;
    @Bind(R.id.tv_add_powers)
    TextView tvAddPowers;

    public MyPowerFragment() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_power;
    }

    @Override
    protected String provideTitle() {
        // Returns null, so no title is provided to the base fragment.
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyPowerAdapter provideAdapter() {
        // data is the list held by the base fragment, shared with the adapter.
        return new MyPowerAdapter(getContext(), data);
    }

    @Override
    public MyPowerPresenter createPresenter() {
        return new MyPowerPresenter();
    }

    @Override
    public void addDatas(List<MyPowerBean.ListBean> datas, int noMoreData) {
        super.addDatas(datas, noMoreData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The adapter is bound to the RecyclerView before the empty layout is set, because the empty
     * view is inflated against that view.
     */
    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * Because the subscription is sticky, the last posted MyPowerEvent is delivered as soon as the
     * fragment registers, even if it was posted earlier. MAIN mode lets the method set text
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myPower(MyPowerEvent MyPowerEvent) {
        String growth = MyPowerEvent.getGrowth();

        String add_growth = MyPowerEvent.getAdd_growth();

        tvBasePowers.setText(growth);
        tvAddPowers.setText(add_growth);
        // This is string joining, not a sum: growth "10" and add_growth "5" display as "10+5".
        tvMyPowers.setText(growth + "+" + add_growth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering here stops events from reaching the text views after ButterKnife has
        // nulled them.
        EventBus.getDefault().unregister(this);

    }
}
