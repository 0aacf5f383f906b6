/*
 * Lists shop products in a RecyclerView and adds a "see more" footer. initAllMembersView builds
 * the adapter, adds the footer, wires item clicks and asks the presenter for data right away;
 * model then replaces the adapter's list. An item click opens a goods detail screen keyed by
 * product id, and the footer opens the full product list.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.ShopMainProductActivity;
import com.pv.pvtrades.adapter.ShopMainProductAdapter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.presenter.ShopMainProductPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainProductFragment extends ToolBarFragment<ShopMainProductPresenter> implements EntityView<List<ShopMainBean.ProductBeen>> {
  RecyclerView rvShopList;
  /**
   * Created in initAllMembersView, so model must not run before that; otherwise it dereferences
   * null.
   */
  private ShopMainProductAdapter mProductAdapter;



  @Override
  public ShopMainProductPresenter createPresenter() {
    return new ShopMainProductPresenter();
  }

  @Override
  protected void initAllMembersView(View rootView) {
    super.initAllMembersView(rootView);
    mProductAdapter = new ShopMainProductAdapter(new ArrayList<>());
    // The footer is added once here and stays below the items when setNewData later replaces the
    // list.
    mProductAdapter.addFooterView(footView());
    rvShopList.setAdapter(mProductAdapter);
    mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes the adapter's data list; footer clicks go through the footer's own
        // listener, not through this one.
        ShopMainBean.ProductBeen deal = (ShopMainBean.ProductBeen) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
        Bundle bundle = new Bundle();
        // The product id is sent as a String built by concatenation, so a numeric id 42 arrives as
        // "42" under "productId".
        bundle.putString("productId", deal.getProductId() + "");
        intent.putExtras(bundle);
        startActivity(intent);

      }
    });
    // Data is requested once per view setup, not on each resume.
    presenter.getData();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_shop_main_rv;
  }

  @Override
  protected String provideTitle() {
    return null;
  }



  @Override
  public void model(List<ShopMainBean.ProductBeen> list) {
    mProductAdapter.setNewData(list);
    Log.e("ShopMainProductFragment","ShopMainProductFragment");
  }

  private View footView() {

   // Because the view is inflated without a parent, the root's XML layout params are not applied.
   View view=LayoutInflater.from(getContext()).inflate(R.layout.view_see_more,null);
    final LinearLayout ll_see_more = (LinearLayout) view.findViewById(R.id.ll_see_more);
    ll_see_more.setOnClickListener(view1 -> {
      Intent intent = new Intent(getContext(), ShopMainProductActivity.class);
      // Both extras are ints (storeId 0, from 1), so the receiving activity has to read them as
      // ints.
      intent.putExtra("storeId",0);
      intent.putExtra("from",1);
      startActivity(intent);
    });
    return view;
  }
}
