/*
 * Binds the grid of VideoMy items: each cover is sized to a third of the width passed in, with its
 * height 1.5 times its width. The cover is filled from video_img through GlideLoad, and tv_num
 * shows play_count formatted by GeneralUtil.getNum.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.VideoMyBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class VideoMyAdapter extends BaseQuickAdapter<VideoMyBean.VideoMy, BaseViewHolder> {

    private Context context;
    /**
     * Width given by the caller, used in the same pixel units the layout params take.
     */
    private int width;
    private int height;

    public VideoMyAdapter(Context context, List<VideoMyBean.VideoMy> list, int width, int height) {
        super(R.layout.item_video_my, list);
        this.context = context;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMyBean.VideoMy item) {
        ImageView coverImage = (ImageView) helper.getView(R.id.cover_image);
        // Example: width 1080 gives (1080 - 6) / 3 = 358 and a height of 358 * 3 / 2 = 537, since
        // the multiplication runs before the integer division.
        int mWidth = (width - 6) / 3;
        // The cast requires cover_image to sit inside a FrameLayout in item_video_my; any other
        // parent makes it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mWidth * 3 / 2;
        coverImage.setLayoutParams(layoutParams);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img),
                coverImage, 1);
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.play_count));
    }
}
