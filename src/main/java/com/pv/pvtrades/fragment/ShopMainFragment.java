/*
 * Shows a shop front page with a search box, a category shortcut, an image banner, a category list
 * and a tabbed pager of product and business pages. initAllMembersView dereferences rvList and
 * tvSearch, so those views must already be bound when it runs; it installs an empty category
 * adapter. Each onResume asks the presenter for data, and the view callback model fills the banner
 * and categories and builds the pager. The pager adapter reads mMainTitles, so the tab count comes
 * from the string array that model loads.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ShopCategoryActivity;
import com.pv.pvtrades.activity.ShopMainProductActivity;
import com.pv.pvtrades.activity.ShopSearchActivity;
import com.pv.pvtrades.adapter.ShopMainCategoryAdapter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.presenter.ShopMainPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.ShopMainView;

import java.util.ArrayList;

public class ShopMainFragment extends ToolBarFragment<ShopMainPresenter> implements ShopMainView<ShopMainBean>, FragmentLifecycle {

  TextView tvSearch;
  TextView tvCategory;
  BGABanner bgaBanner;
  RecyclerView rvList;
  SlidingTabLayout tabs;
  ViewPager vgAttention;
  /**
   * Stays null until model runs, and getCount treats null as zero pages.
   */
  private String[] mMainTitles;

  private ShopMainCategoryAdapter mCategoryAdapter;


  @Override
  public ShopMainPresenter createPresenter() {
    return new ShopMainPresenter();
  }

  @Override
  protected void initAllMembersView(View rootView) {
    super.initAllMembersView(rootView);
    // Starting with an empty list gives the RecyclerView an adapter before any data exists; model
    // later swaps the data in with setNewData.
    mCategoryAdapter = new ShopMainCategoryAdapter(new ArrayList<>());
    rvList.setAdapter(mCategoryAdapter);

    tvSearch.setOnClickListener(view -> startActivity(ShopSearchActivity.class));


  }


  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_shop_main;
  }

  @Override
  protected String provideTitle() {
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so each return to the fragment requests the data again. model,
    // which installs a fresh pager adapter and new listeners each time it runs, can therefore run
    // more than once.
    presenter.getData(rootView);

  }

  @Override
  public void model(ShopMainBean shopMainBean) {
    // The banner's item view is cast to ImageView, and each BannerBeen's image path is resolved by
    // GeneralUtil.getImagePath before GlideLoad draws it into that view.
    bgaBanner.setAdapter((BGABanner.Adapter<ImageView, ShopMainBean.BannerBeen>) (banner, itemView, model, position) ->
            GlideLoad
                    .getInstance()
                    .glideLoad(getContext(), GeneralUtil.getImagePath(model.getImage_path()), itemView, 1));
    bgaBanner.setData(shopMainBean.getBanner(), null);
    mCategoryAdapter.setNewData(shopMainBean.getCategory());
    // A category of type 1 opens the full category screen. Any other type opens the product list
    // filtered by the item's id under the extra "category_one", so an item with type 2 and id 7
    // opens ShopMainProductActivity with category_one = 7.
    mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
      ShopMainBean.CategoryBeen item = (ShopMainBean.CategoryBeen) adapter.getData().get(position);
      if (item.getType() == 1) {
        startActivity(new Intent(getContext(), ShopCategoryActivity.class));
      } else {
        Intent intent = new Intent(getContext(), ShopMainProductActivity.class);
        intent.putExtra("category_one", item.getId());
        startActivity(intent);
      }
    });

    // The titles must be loaded before the adapter is set, because getCount and getPageTitle read
    // them.
    mMainTitles = getResources().getStringArray(R.array.shop_title);
    vgAttention.setAdapter(new MainFragmentStateAdapter(getChildFragmentManager()));
    // Keeps up to two pages on each side alive, so with two tabs neither page is destroyed while
    // swiping.
    vgAttention.setOffscreenPageLimit(2);

    // This must come after setAdapter, because the tab layout builds its tabs from the pager's
    // adapter and titles.
    tabs.setViewPager(vgAttention);
    tvCategory.setOnClickListener(view -> startActivity(new Intent(getContext(), ShopCategoryActivity.class)));
  }

  private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

    public MainFragmentStateAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return new ShopMainProductFragment();
        case 1:
          return new ShopMainBusinessFragment();
      }
      return new ShopMainProductFragment();
    }

    @Override
    public int getCount() {
      // The page count follows the title array length, so a title added without a matching case
      // above gets an extra product page.
      return mMainTitles != null ? mMainTitles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // There is no bounds check here; the positions come from the pager and stay below getCount.
      return mMainTitles[position];
    }
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public void onActivityDestroy() {

  }

  @Override
  public void onActivityPause() {

  }

  @Override
  public void onActivityResume() {

  }

  @Override
  public void onFragmentResume() {

  }

  @Override
  public void onFragmentPause() {

  }
}
