/*
 * Lists the fans of a member, loaded by a MyGzPresenter created with mode 1 and the memberId from
 * the intent extras. Apart from keying rows by memberId instead of memberIds, it works like
 * MyAttentionActivity. A follow-button tap records position and type and calls
 * presenter.newsChange, and cancel uses those two fields to set the row's new is_focus, refresh
 * the list and post a "gz" RefreshEvent. An avatar tap opens UserInfoActivity with that member's
 * id.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.AtListAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.AtListBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.presenter.MyGzPresenter;
import com.pv.pvtrades.view.GzView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends SwipeRefreshColorActivity<MyGzPresenter,AtListAdapter,AtListBean.AtList> implements GzView<AtListBean.AtList> {

    public RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Row of the pending follow change; set on tap and read in cancel.
     */
    private int position;
    /**
     * 12 when unfollowing a row with is_focus 1, and 11 when following a row with is_focus 2.
     */
    private int type;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AtListAdapter provideAdapter() {
        // Shares the base class's data list with the adapter.
        return new AtListAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        List<AtListBean.AtList> data = adapter.getData();
        this.position=position;
        switch (view.getId()) {
            case R.id.bt_attention:
                // pick the change type from the current follow state
                if (data.get(position).is_focus==1){
                    type=12;
                }else if (data.get(position).is_focus==2){
                    // Example: is_focus 2 sends type 11, after which cancel sets is_focus to 1.
                    type=11;
                }
                // Uses memberId, the field that identifies the fan in this list.
                presenter.newsChange(rootView,data.get(position).memberId,type);

                break;
            case R.id.iv_headPic:
                Bundle bundle=new Bundle();
                bundle.putString("memberId",data.get(position).memberId);
                startActivity(UserInfoActivity.class,bundle);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.voide_fensi);
    }

    @Override
    public MyGzPresenter createPresenter() {
        // Requires extras on the launching intent, since getExtras() is used without a check.
        String memberId=getIntent().getExtras().getString("memberId");
        // Mode 1 marks this as the fans list of the shared presenter.
        return new MyGzPresenter(1,memberId);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void like(List<String> list) {

    }

    @Override
    public void cancel(List<String> list) {
        // Turns the stored type into the new state: 11 becomes is_focus 1 and 12 becomes is_focus
        // 2.
        if (type==11){
            adapter.getData().get(position).is_focus=1;
        }else if(type==12){
            adapter.getData().get(position).is_focus=2;
        }
        adapter.notifyDataSetChanged();
        // Tells subscribers which member, row and change type were affected.
        EventBus.getDefault().post(new RefreshEvent("gz",adapter.getData().get(position).memberId,position,type));
    }

    @Override
    public void focus(List<String> list, int type) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound before setEmptyView(int), which inflates into the bound
        // RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }




}
