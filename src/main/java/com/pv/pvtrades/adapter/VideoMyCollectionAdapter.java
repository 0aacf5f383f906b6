/*
 * Binds each collected video to an item_video_my row, sizing the cover to a third of the given
 * width with a 2:3 shape, loading it through GlideLoad and writing the play count beneath it.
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

public class VideoMyCollectionAdapter extends BaseQuickAdapter<VideoMyBean.VideoMy, BaseViewHolder> {
    private Context context;
    private int width;
    private int height;
    public VideoMyCollectionAdapter(Context context, List<VideoMyBean.VideoMy> data, int width, int height) {
        super(R.layout.item_video_my, data);
        this.context = context;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMyBean.VideoMy item) {
        ImageView cover_image = helper.getView(R.id.cover_image);
        // Three columns with 6 px taken off in total; for example, width 1080 gives (1080-6)/3 =
        // 358 px wide and 358*3/2 = 537 px tall.
        int t_width = (width - 6) / 3;
        // The cast needs the cover image to sit directly inside a FrameLayout in item_video_my, or
        // it throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cover_image.getLayoutParams();
        params.width = t_width;
        params.height = t_width * 3 / 2;
        cover_image.setLayoutParams(params);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), cover_image, 1);
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.play_count));
    }
}
