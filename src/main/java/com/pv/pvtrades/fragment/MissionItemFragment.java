/*
 * Lists one type of mission ticket for the current member, with pull-to-refresh, and lets a row's
 * button claim a ticket, exchange it or open its record screen. getInstance stores the type id in
 * the arguments. initAllMembersView reads it, sets the title, builds the adapter with it and then
 * loads. getList and doRecieveExchage each put memberId and one more value into a map, encrypt it
 * with GeneralUtil.encryptParams and send the result as the only "parameter" entry. A successful
 * claim or exchange reloads the list and posts RenWu on EventBus.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.MissionRecordActivity;
import com.pv.pvtrades.adapter.MissionItemAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.MissionItemEntity;
import com.pv.pvtrades.bean.TicketListBean;
import com.pv.pvtrades.events.RenWu;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.widget.SuperDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MissionItemFragment extends ToolBarFragment {

    RecyclerView rlvList;
    SmartRefreshLayout srlLayout;
    TextView tv_title;
    private MissionItemAdapter partAdapter;
    /**
     * The same list instance is handed to the adapter, so getList refills it in place and notifies
     * the adapter rather than replacing it.
     */
    private List<MissionItemEntity> beanList;
    /**
     * Defaults to empty so the equals check below still works when the fragment has no arguments.
     */
    private String id = "";

    @Override
    protected void initAllMembersView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInstance stores the id with putSerializable; getString reads back the same
            // String.
            id = bundle.getString("id");
        }
        // Only type "3" changes the title; other types keep the layout's title.
        if (id.equals("3")) {
            tv_title.setText(getString(R.string.other_chanliang));
        }
        // Must run before getList, whose success handler fills beanList and notifies partAdapter.
        initAdapter();
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        getList();
    }


    public void getList() {
        HashMap map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", id);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("parameter", parameter);
        // The refresh indicator is stopped on success, in completeDialog and on error, so
        // pull-to-refresh ends on every outcome.
        HttpUtils.ticketList(new SubscriberRes<TicketListBean>(rootView) {
            @Override
            public void onSuccess(TicketListBean content) {
                srlLayout.finishRefresh();
                // Clearing and then adding replaces the rows with the server's list.
                beanList.clear();
                beanList.addAll(content.list);
                partAdapter.notifyDataSetChanged();
            }


            @Override
            public void completeDialog() {
                srlLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srlLayout.finishRefresh();
            }
        }, temp);
    }

    /**
     * Both endpoints take the same encrypted map and subscriber; isRecieve chooses claim or
     * exchange.
     */
    public void doRecieveExchage(String id, final boolean isRecieve) {
        HashMap map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("id", id);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("parameter", parameter);
        SubscriberRes subscriberRes = new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object content) {
                toast(getString(R.string.chat_chenggong));
                // Reloading shows the rows' new button states, and RenWu lets other bus
                // subscribers react to the change.
                getList();
                EventBus.getDefault().post(new RenWu());
            }

            @Override
            public void completeDialog() {
                srlLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request also reloads, so the rows match the server's state.
                getList();
            }

        };
        if (isRecieve) {
            HttpUtils.ticketReceive(subscriberRes, temp);
        } else {
            HttpUtils.ticketExchange(subscriberRes, temp);
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_item_fragment;
    }

    public static MissionItemFragment getInstance(String id) {
        MissionItemFragment missionItemFragment = new MissionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        missionItemFragment.setArguments(bundle);
        return missionItemFragment;
    }

    private void initAdapter() {
        beanList = new ArrayList();
        partAdapter = new MissionItemAdapter(id, beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Light grey divider, 43 left padding, with a divider drawn after the last row as well.
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext()).setDividerColor(0xffeeeeee).setDividerPaddingLeft(43).setOrientation(1).setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MissionItemEntity item = (MissionItemEntity) adapter.getData().get(position);
                // Only the last character of button_type is tested: "1" or "11" claims, "13" ends
                // in 3 and exchanges, and "2" opens the record screen.
                if (item.getButton_type().endsWith("1")) {//领取
                    doRecieveExchage(item.getId(), true);
                } else if (item.getButton_type().endsWith("3")) {
                    doRecieveExchage(item.getId(), false);
                } else {
                    Intent intent = new Intent(getContext(), MissionRecordActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }
        });
    }

}
