/*
 * Shows a product's detail images in item_product_img rows, with the row's delete icon always
 * hidden. Each image path goes through GeneralUtil.getImagePath before GlideLoad loads it into
 * iv_pic.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class PicDetailAdapter extends BaseQuickAdapter<GoodDetailBean.Images, BaseViewHolder> {
    private Context context;

    public PicDetailAdapter(Context context, List<GoodDetailBean.Images> data) {
        super(R.layout.item_product_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Images item) {
        // The delete icon is hidden on every bind, so this adapter never offers deletion even
        // though the row layout contains the control.
        helper.setGone(R.id.iv_delete, false);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path), imageView, 3);
    }
}
