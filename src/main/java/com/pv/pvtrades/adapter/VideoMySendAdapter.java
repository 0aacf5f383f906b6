/*
 * Binds the user's sent videos to item_video_my rows with the same cover sizing and play count as
 * the collection grid. It also shows a delete control only on videos whose memberId matches the id
 * from BaseApp.getModel().
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class VideoMySendAdapter extends BaseQuickAdapter<VideoListBean.VideoList, BaseViewHolder> {
    private Context context;
    private int width;
    private int height;
    public VideoMySendAdapter(Context context, List<VideoListBean.VideoList> data, int width, int height) {
        super(R.layout.item_video_my, data);
        this.context = context;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.VideoList item) {
        ImageView cover_image = helper.getView(R.id.cover_image);
        // Same sizing as the collection grid: width 1080 gives 358 x 537 px.
        int t_width = (width - 6) / 3;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cover_image.getLayoutParams();
        params.width = t_width;
        params.height = t_width * 3 / 2;
        cover_image.setLayoutParams(params);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), cover_image, 1);
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.play_count));
        // memberId must be non-null because equals is called on it; on a mismatch the delete view
        // is set GONE, so it takes no space.
        if (item.memberId.equals(BaseApp.getModel().getIds())) {
            helper.setVisible(R.id.item_video_my_delete, true);
        } else {
            helper.setGone(R.id.item_video_my_delete, false);
        }
        // Registered on every row, so taps on a visible delete control reach the host's item-child
        // click listener; a GONE view receives no taps.
        helper.addOnClickListener(R.id.item_video_my_delete);
    }
}
