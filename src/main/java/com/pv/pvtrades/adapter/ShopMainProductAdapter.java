/*
 * Binds each product card on the shop home page. It sets the image, a hot label shown only when
 * isHot is 1, the name, a sales-count tag and the price. Both the buy button and the whole card
 * open GoodDetailActivity for that product. The id is passed as a string extra.
 */
package com.pv.pvtrades.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

/**
 * 电商首页-商品
 */
public class ShopMainProductAdapter extends BaseQuickAdapter<ShopMainBean.ProductBeen, BaseViewHolder> {

    public ShopMainProductAdapter(List<ShopMainBean.ProductBeen> data) {
        super(R.layout.fragment_shop_main_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMainBean.ProductBeen item) {

        Glide.with(mContext)
                .load(GeneralUtil.getImagePath(item.getList_img()))
                .into((ImageView) helper.getView(R.id.iv_image));
        // Only isHot equal to 1 shows the label, so 0 or any other value hides it.
        helper.setVisible(R.id.iv_label, item.getIsHot() == 1)
                .setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_tag, ResUtils.getString(R.string.shopping_rexiao) + item.getSell_count() + ResUtils.getString(R.string.shopping_jian))
                .setText(R.id.tv_price, item.getSell_price());

        helper.getView(R.id.tv_buy).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            Bundle bundle = new Bundle();
            // Appending "" turns the id into a string, so 1024 becomes "1024", and the detail page
            // gets it under "productId".
            bundle.putString("productId", item.getProductId() + "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        // The card listener builds the same intent as the buy button, so both entry points open
        // the same detail page.
        helper.getView(R.id.rl_all).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productId", item.getProductId() + "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
