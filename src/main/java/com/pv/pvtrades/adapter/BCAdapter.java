/*
 * Fills each item_broadcasting row with the entry's name and its image, which is loaded through
 * GlideLoad from the path that GeneralUtil.getImagePath resolves.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.LiveListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class BCAdapter extends BaseQuickAdapter<LiveListBean.Tui, BaseViewHolder> {

    /**
     * Kept because GlideLoad takes a Context with each load.
     */
    private Context context;
    public BCAdapter(Context context, List<LiveListBean.Tui> data) {
        super(R.layout.item_broadcasting,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.Tui item) {
        helper.setText(R.id.tv_name,item.name);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path),(ImageView) helper.getView(R.id.iv_headPic),2);
    }
}
