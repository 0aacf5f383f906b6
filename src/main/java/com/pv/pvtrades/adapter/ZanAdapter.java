/*
 * Lists like entries in item_zan rows: the liker's nickname and avatar, a time text, and the liked
 * video's cover, with both images loaded through GlideLoad.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ZanListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class ZanAdapter extends BaseQuickAdapter<ZanListBean.ZanList, BaseViewHolder> {
    private Context context;

    public ZanAdapter(Context context, List<ZanListBean.ZanList> data) {
        super(R.layout.item_zan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanListBean.ZanList item) {
        // Avatar taps go to the host's item-child click listener instead of the row's item click.
        helper.addOnClickListener(R.id.iv_headPic);
        helper.setText(R.id.tv_name, item.nickName);
        // The avatar uses GlideLoad mode 2 while the cover below uses mode 1.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_time, item.create_time + "2131822132");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), (ImageView) helper.getView(R.id.iv_cover), 1);
    }
}
