/*
 * Shows report attachment images as thumbnails from a list of strings.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/*
 * 举报图片
 * */
public class RepImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public RepImgAdapter(Context context, List<String> list) {
        super(R.layout.item_rep_img, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        // Unlike the product image adapters, this passes the string to GlideLoad as-is, without
        // GeneralUtil.getImagePath. The list must therefore already hold paths that GlideLoad can
        // load.
        GlideLoad.getInstance().glideLoad(context, item, imageView, 1);
    }
}
