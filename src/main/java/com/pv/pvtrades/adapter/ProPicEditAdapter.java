/*
 * Binds a grid of product image thumbnails, each with a delete icon, like ProPicAdapter. Unlike
 * it, this adapter takes its starting list of image paths in the constructor, so rows appear at
 * once.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/*
 * 商品分享图片
 * */
public class ProPicEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ProPicEditAdapter(Context context,List<String> list) {
        super(R.layout.item_product_img,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Delete taps go to the item-child click listener along with this row's position.
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item), imageView, 4);
    }
}
