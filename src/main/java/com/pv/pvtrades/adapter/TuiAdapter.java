/*
 * Binds Tui items from a good's detail into item_shop_good cells: a fixed "1" in tv_history, the
 * list image via GlideLoad, the product name and the sell price after a space. It then forces the
 * cell width so three cells fit across the screen.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.utils.DisplayInfoUtils;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class TuiAdapter extends BaseQuickAdapter<GoodDetailBean.Tui, BaseViewHolder> {

    private Context context;

    public TuiAdapter(Context context, List<GoodDetailBean.Tui> list) {
        super(R.layout.item_shop_good, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Tui item) {
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context,
                GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic),
                1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, " " + item.sell_price);
        LinearLayout snack_layout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams layoutParams = snack_layout.getLayoutParams();

        // Width is recomputed on every bind from the screen width in pixels minus 60, split in
        // three: a 1080-pixel-wide screen gives (1080 - 60) / 3 = 340 pixels per cell, with
        // integer division dropping any remainder.
        layoutParams.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 60) / 3;
        snack_layout.setLayoutParams(layoutParams);
    }
}
