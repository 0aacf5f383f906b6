/*
 * Binds each product in a store's goods list, shown inside a store row of ShopMainBusinessAdapter.
 * It loads the product image from the path that GeneralUtil.getImagePath resolves, then sets the
 * name and sell price. No click listener is set on these items.
 */
package com.pv.pvtrades.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.utils.GeneralUtil;

import java.util.List;

/**
 * 电商首页-商家item
 */
public class ShopMainBusinessItemAdapter extends BaseQuickAdapter<ShopMainBean.BusinessBeen.BusinessProductBeen, BaseViewHolder> {

    public ShopMainBusinessItemAdapter(List<ShopMainBean.BusinessBeen.BusinessProductBeen> data) {
        super(R.layout.fragment_shop_main_businiss_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMainBean.BusinessBeen.BusinessProductBeen item) {

        // Glide loads into the row's image view, and the image is requested again every time the
        // holder is rebound.
        Glide.with(mContext)
                .load(GeneralUtil.getImagePath(item.getList_img()))
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_title, item.getProduct_name())
                .setText(R.id.tv_price, item.getSell_price());
    }
}
