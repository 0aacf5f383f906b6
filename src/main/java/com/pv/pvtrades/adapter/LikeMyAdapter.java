/*
 * Shows video covers in cells sized from a width given to the constructor, each with a fixed icon
 * and a count built from the video's goods value.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class LikeMyAdapter extends BaseQuickAdapter<VideoListBean.VideoList, BaseViewHolder> {

    private Context context;
    private int height;
    private int width;

    public LikeMyAdapter(Context context, List<VideoListBean.VideoList> data, int width,
                         int height) {
        super(R.layout.item_video_my, data);
        this.context = context;
        // height is stored, but cell sizes below come from width alone.
        this.height = height;
        this.width = width;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.VideoList item) {
        ImageView image = helper.getView(R.id.cover_image);

        // Cell width is (width − 6) / 3 and height is 1.5 times that, both in integer math; for
        // width 1080, (1080 − 6) / 3 = 358 and 358 * 3 / 2 = 537.
        int imageItemWidth = (width - 6) / 3;
        // The cast requires the cover image's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) image.getLayoutParams();
        params1.width = imageItemWidth;
        params1.height = imageItemWidth*3/2;
        image.setLayoutParams(params1);

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), image, 2);
        helper.setImageResource(R.id.iv_img, R.mipmap.xinkong);
        // The goods value goes through GeneralUtil.getNum before it is shown.
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.goods));
    }
}
