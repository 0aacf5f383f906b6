/*
 * Binds product image paths into a grid of thumbnails, each with a delete icon. It starts with no
 * data, so the caller must supply the list afterwards before any row appears.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

/*
 * 商品分享图片
 * */
public class ProPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ProPicAdapter(Context context) {
        super(R.layout.item_product_img);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Taps on the delete icon go to the item-child click listener with this row's position,
        // not to the item click listener.
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item), imageView, 4);
    }
}
