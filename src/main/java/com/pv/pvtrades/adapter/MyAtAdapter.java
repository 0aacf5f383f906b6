/*
 * Binds each MyAtBean into an item_ta_attention row, showing its name and a head picture. The
 * stored path is resolved by GeneralUtil.getImagePath and then loaded by GlideLoad.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MyAtBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class MyAtAdapter extends BaseQuickAdapter<MyAtBean, BaseViewHolder> {
    private Context context;
    public MyAtAdapter(Context context, List<MyAtBean> data) {
        super(R.layout.item_ta_attention, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAtBean item) {
        // The raw image_path is never handed to the loader directly; it always goes through
        // GeneralUtil.getImagePath first.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path), (ImageView) helper.getView(R.id.iv_headPic),2);
        helper.setText(R.id.tv_name, item.name);
    }
}
