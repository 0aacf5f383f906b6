/*
 * Lists one store's products in a sortable, pull-to-refresh, paged RecyclerView. Store and
 * category ids come from intent extras once, in initAllMembersView. Every load goes through
 * getNewData, which passes the current sort order and page to the presenter. The presenter answers
 * through model, which replaces the rows on page 1 and appends them on later pages. The four sort
 * tabs change order and restart from page 1. The field list mirrors the adapter's rows and is what
 * the load-more check counts.
 */
package com.pv.pvtrades.activity;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShopMainProductAdapter;
import com.pv.pvtrades.base.ToolBarActivity;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.presenter.ShopMainProductPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainProductActivity extends ToolBarActivity<ShopMainProductPresenter> implements EntityView<List<ShopMainBean.ProductBeen>> {
    TextView tvDefault;
    TextView tvHot;
    TextView tvNew;
    TextView tvPrice;
    private ShopMainProductAdapter mProductAdapter;
    int storeId;
    /**
     * Sort code sent to the presenter: 1 default, 2 hot, 3 new, 4 price. onClick sets it, and 1
     * matches the default tab.
     */
    private int order = 1;
    private int category_one;
    private int category_three;
    /**
     * One-based page index. Reset to 1 by pull-to-refresh and by tab clicks, and raised only by
     * load-more.
     */
    private int page = 1;
    /**
     * Used only by the full-page check in the load-more listener. It is not sent to the presenter.
     */
    private int size = 10;
    RecyclerView recycleView;
    SwipeRefreshLayout srl;
    /**
     * Shadow copy of the adapter rows, kept in step by model, so that the load-more check can
     * count what has been loaded.
     */
    List<ShopMainBean.ProductBeen> list = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_sychanpin);
    }

    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getInt without a default gives 0 when the key is absent. The two category ids below
        // default to 0 explicitly.
        storeId = getIntent().getExtras().getInt("storeId");
        category_one = getIntent().getExtras().getInt("category_one", 0);
        category_three = getIntent().getExtras().getInt("category_three", 0);
        mProductAdapter = new ShopMainProductAdapter(new ArrayList<>());
        recycleView.setAdapter(mProductAdapter);
        // A refresh restarts from page 1, so model will replace the rows rather than append them.
        srl.setOnRefreshListener(() -> {
            page = 1;
            getNewData();
        });
        mProductAdapter.setEnableLoadMore(true);
        mProductAdapter.setOnLoadMoreListener(() -> {
            // Asks for the next page only when every page so far came back full. For example, with
            // page 2 and size 10, 20 rows load page 3, while 17 rows mean the last page was short,
            // so nothing is requested.
            if (list.size() == page * size) {
                page++;
                getNewData();
            } else {
                mProductAdapter.loadMoreEnd();
            }
        }, recycleView);
        setStatusBar();
        getNewData();
    }

    private void setStatusBar() {
        //修改状态栏
        int version = Build.VERSION.SDK_INT;
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The translucent status bar flag is added only on Lollipop and later. setAttributes is
        // called only when the bit is not already set.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            if (0 == (winParams.flags & bits)) {
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }
    @Override
    public void model(List<ShopMainBean.ProductBeen> mainBean) {
        // Page 1 clears and reloads both the shadow list and the adapter, so a refresh or a new
        // sort order drops old rows. Later pages append to both.
        if (page == 1) {
            list.clear();
            mProductAdapter.setNewData(mainBean);
            list.addAll(mainBean);
        } else {
            list.addAll(mainBean);
            mProductAdapter.addData(mainBean);
        }
        // An empty page marks loading as finished, so the adapter stops offering load-more. Any
        // rows reset it to the ready state.
        if (mainBean.size() > 0) {
            mProductAdapter.loadMoreComplete();
        } else {
            mProductAdapter.loadMoreEnd();
        }
    }

    private void getNewData() {
        // The swipe spinner is shown only for first-page loads. Load-more pages use the adapter's
        // footer instead.
        if (page == 1) {
            srl.setRefreshing(true);
        }
            presenter.store(rootView, srl, order, page, category_one, category_three);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_main_product_list;
    }

    /**
     * Handles the four sort tabs: it sets the order code, highlights the tapped tab, and reloads
     * from page 1. The reload also runs for any other id that reaches this method, keeping the
     * current order.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_default:
                order = 1;
                highLight(tvDefault, tvHot, tvNew, tvPrice);
                break;
            case R.id.tv_hot:
                order = 2;
                highLight(tvHot, tvDefault, tvNew, tvPrice);
                break;
            case R.id.tv_new:
                order = 3;
                highLight(tvNew, tvDefault, tvHot, tvPrice);
                break;
            case R.id.tv_price:
                order = 4;
                highLight(tvPrice, tvDefault, tvHot, tvNew);
                break;
        }
        page = 1;
        getNewData();
    }

    /**
     * The first view gets color_filter and the other three get colorWhite. Callers therefore pass
     * the selected tab first.
     */
    private void highLight(TextView store, TextView visit, TextView hot, TextView today) {
        store.setTextColor(getContext().getResources().getColor(R.color.color_filter));
        visit.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        hot.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        today.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
    }
}
