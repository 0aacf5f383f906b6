/*
 * Renders third-level category tiles, each with a title and an image.
 */
package com.pv.pvtrades.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.utils.GeneralUtil;

import java.util.List;

public class ShopGroupItemAdapter extends BaseQuickAdapter<ProductCategoryBeen.SecondBean.ThirdBean, BaseViewHolder> {
    public ShopGroupItemAdapter(@Nullable List<ProductCategoryBeen.SecondBean.ThirdBean> data) {
        super(R.layout.activity_shop_category_right_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryBeen.SecondBean.ThirdBean item) {
        ImageView view = helper.getView(R.id.iv_img);

        helper.setText(R.id.tv_title, item.getTitle());
        // Uses Glide directly rather than GlideLoad, passing img_url through
        // GeneralUtil.getImagePath before loading it into iv_img.
        Glide.with(mContext).load(GeneralUtil.getImagePath(item.getImg_url())).into(view);
    }
}
