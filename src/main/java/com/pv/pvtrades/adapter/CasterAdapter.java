/*
 * Fills item_caster cards for live list entries with a name, a city, a formatted member count and
 * an image whose size comes from the width passed in.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.LiveListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class CasterAdapter extends BaseQuickAdapter<LiveListBean.Lists, BaseViewHolder> {

    private Context context;
    private int height,width;
    public CasterAdapter(Context context, List<LiveListBean.Lists> data,int width, int height) {
        super(R.layout.item_caster,data);
        this.context = context;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.Lists item) {
        ImageView headPic = (ImageView) helper.getView(R.id.iv_headPic);
        // Makes the image square at half the given width; for example, a width of 1080 gives 540
        // by 540. This runs on every bind, and the cast requires iv_headPic's parent to be a
        // RelativeLayout.
        int cur = this.width/2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headPic.getLayoutParams();
        params.width = cur;
        params.height = cur;
        headPic.setLayoutParams(params);
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_city,item.city);
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.member_num));
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path),(ImageView) helper.getView(R.id.iv_headPic),1);

    }

}
