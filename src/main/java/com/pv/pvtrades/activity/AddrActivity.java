/*
 * Lists saved addresses and lets them be chosen, edited, deleted or added, then returns the chosen
 * one to the caller. The list is fetched on every onResume, and each result arrives in model,
 * which builds a new adapter over it. Row taps mark one row as chosen in the adapter's data, and
 * the back icon sends the first chosen row back as the result before finishing. A successful
 * delete shows a toast and fetches the list again.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.AddrAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.presenter.AddrPresenter;
import com.pv.pvtrades.view.AddrView;

import java.util.List;

public class AddrActivity extends ToolBarColorActivity<AddrPresenter> implements AddrView<List<AddrBean>>, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRecycleView;
    private AddrAdapter mAddrAdapter;
    TextView tv_head;
    TextView tv_edit;

    @Override
    protected String provideTitle() {
        return getString(R.string.adds_wdfhdizhi);
    }

    @Override
    protected void initAllMembersView() {
        ImmersionBar.with(this)
                .transparentBar()
                .navigationBarColor(R.color.colorBackground)
                .init();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(mLayoutManager);
        // The header and the action text both come from string resources. tv_edit is made visible
        // because it serves as the add-new-address button.
        tv_head.setText(getString(R.string.adds_wdfhdizhi));
        tv_edit.setText(getString(R.string.adds_tjxdizhi));
        tv_edit.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume too, so the list loads at start and reloads after the add
        // or edit screen returns.
        presenter.addrList(rootView);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.adds_tjxdizhi);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    public AddrPresenter createPresenter() {
        return new AddrPresenter(getContext());
    }

    @Override
    public void model(List<AddrBean> addrBeanList) {
        // Each load builds a fresh adapter over the new list. A row chosen before the reload stays
        // chosen only if the loaded bean carries is_choose.
        mAddrAdapter = new AddrAdapter(getContext(), addrBeanList);
        mAddrAdapter.bindToRecyclerView(mRecycleView);
        //设置空布局
        mAddrAdapter.setEmptyView(R.layout.activity_empty);
        //设置item点击监听
        mAddrAdapter.setOnItemChildClickListener(this);
        mAddrAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_edit://修改地址
                List<AddrBean> addr1 = mAddrAdapter.getData();
                Bundle bundle = new Bundle();
                // Only the row's addressId is passed on, under the key "addressId".
                bundle.putString("addressId", addr1.get(position).addressId);
                startActivity(EditAdsActivity.class, bundle);
                break;
            case R.id.iv_delete://删除地址
                List<AddrBean> addr2 = mAddrAdapter.getData();
                // The list is not changed here; successDel refetches it after the delete succeeds.
                presenter.Deladdress(rootView, addr2.get(position).addressId);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AddrBean> addr = mAddrAdapter.getData();
        // Clearing every flag first keeps at most one row chosen. For example, tapping row 2 after
        // row 0 leaves only row 2 marked.
        for (AddrBean bean : addr) {
            bean.is_choose = false;
        }
        addr.get(position).is_choose = true;
        mAddrAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回并带回所选地址
                // Only the first chosen row is returned. With none chosen, or no list loaded yet, no
                // result is set, and the caller gets RESULT_CANCELED.
                if (mAddrAdapter != null) {
                    List<AddrBean> data = mAddrAdapter.getData();
                    for (AddrBean bean : data) {
                        if (bean.is_choose) {
                            Intent intent = new Intent();
                            intent.putExtra("addrInfo", bean);
                            setResult(RESULT_OK, intent);
                            break;
                        }
                    }
                }
                // This runs whether or not a result was set.
                finish();
                break;
            case R.id.tv_edit://添加新地址
                startActivity(AddAdsActivity.class);
                break;
        }
    }

    @Override
    public void successDel() {
        toast(getString(R.string.adds_scchenggong));
        presenter.addrList(rootView);
    }
}
