/*
 * Binds each product into the item_shop_good layout, loading its list image through GlideLoad and
 * filling in its title and its price. Each row's container is resized to about half the screen
 * width. The image view is registered as a child click target, so taps on it reach the owning
 * screen through BaseQuickAdapter's child-click callback.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GoodMyBean;
import com.pv.pvtrades.utils.DisplayInfoUtils;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class GoodMyAdapter extends BaseQuickAdapter<GoodMyBean.GoodMy, BaseViewHolder> {

    private Context context;
    private int w, h;

    public GoodMyAdapter(Context context, List<GoodMyBean.GoodMy> data, int w, int h) {
        super(R.layout.item_shop_good, data);
        this.context = context;
        this.h = h;
        this.w = w;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMyBean.GoodMy item) {
        helper.addOnClickListener(R.id.iv_headPic);
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, " " + item.sell_price);
        //设置宽度
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams mParams = linearLayout.getLayoutParams();
        // Two cells sit side by side with a 20 px gutter; on a 1080 px wide screen, (1080 - 20) /
        // 2 = 530 px per cell. The width is set on every bind, so recycled rows also pick it up.
        mParams.width = (DisplayInfoUtils.getInstance().getWidthPixels()-20)/2;
        linearLayout.setLayoutParams(mParams);
    }
}
