/*
 * Binds product entries into item_shop_good cards with an image, a name and a price. It registers
 * the image for child clicks and resizes each card to half the screen width less 20 pixels, so two
 * cards together span the width less that margin.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.utils.DisplayInfoUtils;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class ProListAdapter extends BaseQuickAdapter<ProListBean.ProList, BaseViewHolder> {
    private Context context;

    public ProListAdapter(Context context, List<ProListBean.ProList> data) {
        super(R.layout.item_shop_good, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        helper.addOnClickListener(R.id.iv_headPic);
        // tv_history always shows "1", whatever the item holds.
        helper.setText(R.id.tv_history, 1 + "");
        GlideLoad.getInstance().glideLoad(context,GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic),1);
        helper.setText(R.id.tv_title, item.product_name);
        // The price is shown with a single leading space in front of sell_price.
        helper.setText(R.id.tv_price, " " + item.sell_price);

        LinearLayout snack_layout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams layoutParams = snack_layout.getLayoutParams();
        // The width uses integer division: a 1080 px screen gives (1080 - 20) / 2 = 530, and a
        // 1081 px screen also gives 530.
        layoutParams.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 20) / 2;
        snack_layout.setLayoutParams(layoutParams);
    }
}
