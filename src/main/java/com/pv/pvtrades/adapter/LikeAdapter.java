/*
 * Shows liked goods as cards with an image, a title and a price, sizing each card to half of the
 * screen width minus a fixed margin.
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

public class LikeAdapter extends BaseQuickAdapter<GoodDetailBean.Like, BaseViewHolder> {
    private Context context;

    public LikeAdapter(Context context, List<GoodDetailBean.Like> data) {
        super(R.layout.item_shop_good, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Like item) {
        // Every card's tv_history is set to the same text, "1".
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView)
                helper.getView(R.id.iv_headPic),1);
        helper.setText(R.id.tv_title, item.product_name);
        // A leading space is added before the price value.
        helper.setText(R.id.tv_price, " " + item.sell_price);
        LinearLayout snack_layout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams param = snack_layout.getLayoutParams();
        // Card width is (screen width − 60) / 2 pixels in integer math; on a 1080-pixel-wide
        // screen, (1080 − 60) / 2 = 510.
        param.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 60) / 2;
        snack_layout.setLayoutParams(param);
    }
}
