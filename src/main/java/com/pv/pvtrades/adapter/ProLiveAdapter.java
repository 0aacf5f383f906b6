/*
 * Binds the same product entries as ProListAdapter into item_live_good rows, with the image, name,
 * a price with a leading space and a fixed "1" in tv_history. No width adjustment is made, so each
 * row keeps the size its layout defines.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class ProLiveAdapter extends BaseQuickAdapter<ProListBean.ProList, BaseViewHolder> {
    private Context context;

    public ProLiveAdapter(Context context, List<ProListBean.ProList> data) {
        super(R.layout.item_live_good, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        // A tap on the image reaches the base adapter's child-click listener, identified by the
        // view id iv_headPic.
        helper.addOnClickListener(R.id.iv_headPic);
        helper.setText(R.id.tv_history, 1 + "");
        GlideLoad.getInstance().glideLoad(context,GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic),1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, " " + item.sell_price);
    }
}
