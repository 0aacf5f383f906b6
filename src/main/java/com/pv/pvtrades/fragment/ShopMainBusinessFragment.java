/*
 * Shows a list of main business entries under a toolbar. initAllMembersView attaches an adapter
 * that starts empty and has a "see more" footer, then asks the presenter for data. The presenter
 * sends the result to model, which replaces the list. The footer opens ShopMainBusinessActivity.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ShopMainBusinessActivity;
import com.pv.pvtrades.adapter.ShopMainBusinessAdapter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.presenter.ShopMainBusinessPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainBusinessFragment extends ToolBarFragment<ShopMainBusinessPresenter> implements EntityView<List<ShopMainBean.BusinessBeen>> {

    /**
     * Bound by the view binder; it must be set before initAllMembersView uses it.
     */
    RecyclerView rvShopList;

    private ShopMainBusinessAdapter mBusinessAdapter;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv;
    }

    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts with an empty list so the footer is visible before the data arrives.
        mBusinessAdapter = new ShopMainBusinessAdapter(new ArrayList<>());
        mBusinessAdapter.addFooterView(footView());
        rvShopList.setAdapter(mBusinessAdapter);
        // Asked for only after the adapter is attached, so model always has an adapter to fill.
        presenter.getData();
    }

    @Override
    public void model(List<ShopMainBean.BusinessBeen> businessBeen) {
        // Replaces the whole list with the new data; the footer stays after it.
        mBusinessAdapter.setNewData(businessBeen);
    }

    private View footView() {
        // Inflated with a null parent, so the root layout parameters from the XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_see_more, null);
        LinearLayout llSeeMore = view.findViewById(R.id.ll_see_more);
        llSeeMore.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), ShopMainBusinessActivity.class));
        });
        return view;
    }
}
