/*
 * Binds the category entries of the shop home page. The entry type chooses the icon source: type 0
 * loads a remote image and type 1 uses a bundled mipmap. The title text is set in every case.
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

public class ShopMainCategoryAdapter extends BaseQuickAdapter<ShopMainBean.CategoryBeen, BaseViewHolder> {

    public ShopMainCategoryAdapter(List<ShopMainBean.CategoryBeen> data) {
        super(R.layout.fragment_shop_main_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMainBean.CategoryBeen item) {

        // Other type values leave the image view untouched, so a recycled view keeps the last
        // image it showed.
        if (item.getType() == 0) {
            Glide.with(mContext)
                    .load(GeneralUtil.getImagePath(item.getImg_url()))
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else if (item.getType() == 1) {
            // The type 1 entry shows a fixed local icon and ignores img_url.
            helper.setImageResource(R.id.iv_image, R.mipmap.mall_menu_08);
        }
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
