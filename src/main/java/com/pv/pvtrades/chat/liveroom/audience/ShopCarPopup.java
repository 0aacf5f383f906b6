/*
 * Built with a store id, the sheet requests that store's products once its content is created, and
 * fills the title and grid only after a reply arrives that parses with code 200. The id goes into
 * a map, and the map goes through GeneralUtil.encryptParams into a single "parameter" form field.
 * A failed request or a non-200 code is only logged, so the title and grid stay as the layout
 * leaves them. The adapter holds the list from the reply, and a click reads the product id back
 * from that list by position.
 */
package com.pv.pvtrades.chat.liveroom.audience;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.adapter.ProListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.bean.ShopCarBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet of the live room's "buy" button: the products of the store linked to the room,
 * from Product/goodsList (encrypted storeId), in a two-column grid. Tapping a product's picture
 * opens its detail screen.
 */
public class ShopCarPopup extends BottomPopupView {

    private final int mStoreId;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;

    public ShopCarPopup(Context context, int storeId) {
        super(context);
        mStoreId = storeId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_shop_car;
    }

    /** At most two thirds of the screen's height. */
    @Override
    protected int getMaxHeight() {
        // Multiplying before dividing keeps the integer result: on a 1920 px tall screen, 1920 * 2
        // = 3840 and 3840 / 3 = 1280 px, whereas 2 / 3 alone would be 0.
        return getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.shop_car_title);
        mRecyclerView = findViewById(R.id.shop_car_list);
        // The layout manager is set now, before any reply, because the adapter is attached only
        // later in showProducts.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The request is asynchronous, so both views are looked up before it starts, and onSuccess
        // can use them.
        loadProducts();
    }

    private void loadProducts() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        HttpParams params = new HttpParams();
        params.put("parameter", GeneralUtil.encryptParams(map));
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Product/goodsList")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed first as BaseBean only to read its code; a body that
                        // does not parse gives null and is handled like a failure.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean == null || baseBean.code != 200) {
                            LogUtils.e(response.body() + "请求失败");
                            return;
                        }
                        // Only reached with code 200; the same body is parsed again as ShopCarBean
                        // to get the product data.
                        ShopCarBean bean = JsonUtils.GsonToBean(response.body(), ShopCarBean.class);
                        showProducts(bean.data);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
    }

    private void showProducts(ProListBean data) {
        // The count from the reply fills the placeholder of liveroom_shop_count; for example, a
        // count of 5 is formatted into that string.
        mTvTitle.setText(getContext().getString(R.string.liveroom_shop_count, data.count));
        final ProListAdapter adapter = new ProListAdapter(getContext(), data.list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                // The position indexes adapter.getData(), the list the adapter shows, so the id
                // belongs to the item that was clicked.
                intent.putExtra("productId", adapter.getData().get(position).productId);
                getContext().startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
}
