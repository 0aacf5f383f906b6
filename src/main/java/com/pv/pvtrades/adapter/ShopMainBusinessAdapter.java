/*
 * Binds each store entry of the shop home page to its row. It loads the store image with Glide and
 * fills the store name and a product-count line. A nested RecyclerView lists the store's goods_tui
 * products through ShopMainBusinessItemAdapter. Tapping the join view starts GoodShopActivity with
 * the store id.
 */
package com.pv.pvtrades.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodShopActivity;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

/**
 * 电商首页-商家
 */
public class ShopMainBusinessAdapter extends BaseQuickAdapter<ShopMainBean.BusinessBeen, BaseViewHolder> {

    public ShopMainBusinessAdapter(List<ShopMainBean.BusinessBeen> data) {
        super(R.layout.fragment_shop_main_businiss_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMainBean.BusinessBeen item) {

        Glide.with(mContext)
                .load(GeneralUtil.getImagePath(item.getStore_img()))
                .into((ImageView) helper.getView(R.id.civ_avatar));


        // A fresh nested adapter is built on every bind, so a recycled row shows the current
        // store's goods_tui list rather than the list of the store it last showed.
        ShopMainBusinessItemAdapter businessItemAdapter = new ShopMainBusinessItemAdapter(item.getGoods_tui());
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        rv_list.setAdapter(businessItemAdapter);

        // The count line is the localized label, a full-width colon, then goods_nums, so 12 goods
        // reads as label + "：12".
        helper.setText(R.id.business_name, item.getStore_name())
                .setText(R.id.business_product_num, ResUtils.getString(R.string.shopping_qbshangpin) + "：" + item.getGoods_nums());

        // The listener is replaced on each bind, and it captures the item bound now, so the id
        // sent always matches the visible row.
        helper.getView(R.id.tv_join_business).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodShopActivity.class);
            Bundle bundle = new Bundle();
            // The store id travels as an int extra under the key "storeId".
            bundle.putInt("storeId", item.getStoreId());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
