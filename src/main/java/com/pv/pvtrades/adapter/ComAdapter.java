/*
 * Binds comment entries into a list. Each row shows the commenter's name and avatar, the comment
 * text, a time line and the image from video_img. Image paths go through GeneralUtil.getImagePath
 * before GlideLoad loads them with the stored context. Taps on the avatar reach the adapter's
 * item-child click listener rather than the row click.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ComListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

public class ComAdapter extends BaseQuickAdapter<ComListBean.ComList, BaseViewHolder> {

    private Context context;

    public ComAdapter(Context context, List<ComListBean.ComList> list){
        super(R.layout.item_com, list );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComListBean.ComList item) {
        // Registering the avatar id here is what lets the caller's item-child click listener
        // receive avatar taps for this row.
        helper.addOnClickListener(R.id.iv_headPic);
        helper.setText(R.id.tv_name, item.nickName);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.
                getImagePath(item.image_head), (ImageView) helper
                .getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_comment, item.content);
        // The time text is create_time followed directly by the string resource, with no separator
        // added between them.
        helper.setText(R.id.tv_time, item.create_time + ResUtils.getString(R.string.voide_zlndzuopin));
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.
                getImagePath(item.video_img), (ImageView) helper
                .getView(R.id.iv_cover), 1);
    }
}
