/*
 * Binds a feed of posted videos; each row carries a cover, author, title, counts, location, time,
 * a buy entry and an inline player. At most one holder is current at a time. A row's play button
 * makes that row current and stops the previously playing row, and the stop, pause, start, restart
 * and query methods act only on the current holder. Payload refreshes update just the like or
 * comment figures. One size listener, shared by every holder, picks the aspect mode for the
 * current video.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.QNYutil;

import java.util.List;

public class AtAdapter extends BaseQuickAdapter<AttListBean.AttList, AtAdapter.ViewHolder> {
    String videoPath;
    /**
     * Becomes true when startCurVideoView runs, and false when pauseCurVideoView runs or another
     * row takes over. The play button reads it to choose between pausing and starting.
     */
    private boolean is_pause = false;
    /**
     * Read by the play button; while it is false, every tap makes the tapped row the current one.
     */
    private boolean is_init = false;

    public AtAdapter(Context context, List<AttListBean.AttList> data) {
        super(R.layout.item_attention, data);
        this.context = context;
        this.data = data;
    }

    private Context context;
    private List<AttListBean.AttList> data;

    /**
     * Lets the host make a row current directly; the control methods below then act on that row.
     */
    public void setCurViewHolder(ViewHolder viewHolder) {
        mCurViewHolder = viewHolder;
    }

    @Override
    protected void convert(final ViewHolder helper, AttListBean.AttList item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), helper.coverImage,1);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), helper.headPic,2);
        helper.setText(R.id.tv_name, item.nickName);

        // member_type 2 colours the name with colorTag3 and any other value uses white, so a
        // recycled row never keeps an old colour.
        if (item.member_type == 2){
            helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.colorTag3));
        }else {
            helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.colorWhite));
        }

        helper.setText(R.id.tv_content, item.video_title);
        helper.setText(R.id.tv_comment, item.comment_count + "");
        helper.setText(R.id.tv_good, item.good_count + "");
        helper.setText(R.id.tv_good, item.good_count + "");

        // Both branches set the location row explicitly because holders are recycled. An empty
        // city removes ll_loc from the layout through setGone with false.
        if (!TextUtils.isEmpty(item.city)) {
            helper.setVisible(R.id.ll_loc, true);
            helper.setText(R.id.tv_loc, item.city);
        } else {
            helper.setGone(R.id.ll_loc, false);
        }
        if (!TextUtils.isEmpty(item.create_time)) {
            helper.setText(R.id.tv_time, item.create_time);
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // The buy entry shows only when productId is not the string "0" and is_sell is 1. A null
        // productId also counts as not "0".
        if (!"0".equals(item.productId) && item.is_sell == 1) {
            helper.ll_buy.setVisibility(View.VISIBLE);
        }else {
            helper.ll_buy.setVisibility(View.GONE);
        }

        // is_good values 1 and 2 select the two like icons; any other value leaves the icon that
        // the recycled view already had.
        if (item.is_good == 1) {
            helper.setImageResource(R.id.iv_good, R.mipmap.zhuboziliao_dianzan);
        } else if (item.is_good == 2){
            helper.setImageResource(R.id.iv_good, R.mipmap.zhuboziliao_xin2);
        }

        // These ids are reported to the item child click listener, so the hosting screen handles
        // taps on more, like, comment, share, head picture and buy.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_good);
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.iv_headPic);
        helper.addOnClickListener(R.id.ll_buy);

        // The holder keeps the path so that startCurVideoView can load it once this row is
        // current. When there is no path, the play button is removed from the layout.
        helper.videoPath = item.video_path;
        if (TextUtils.isEmpty(helper.videoPath)) {
            helper.setGone(R.id.image_pause_play,false);
        }else {
            helper.setVisible(R.id.image_pause_play,true);
        }
        // Tags the root view with the adapter position, so code that holds only the view can map
        // it back to its item.
        int pos = helper.getAdapterPosition();
        helper.holderRootView.setTag(pos);
    }

    @Override
    protected void convertPayloads(ViewHolder helper, AttListBean.AttList item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a String. "1" refreshes the like count and icon, "2" refreshes the comment
        // count, and any other value changes nothing.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            String p = (String) payloads.get(0);
            if ("1".equals(p)) {
                helper.setText(R.id.tv_good, item.good_count + "");
                if (item.is_good == 1) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.zhuboziliao_dianzan);
                } else if (item.is_good == 2){
                    helper.setImageResource(R.id.iv_good, R.mipmap.zhuboziliao_xin2);
                }
            }else if ("2".equals(p)){
                helper.setText(R.id.tv_comment, item.comment_count + "");
            }
        }

    }

    /**
     * Resets rotation, mirroring and aspect on the current holder, stops playback, and restores
     * the cover and the play icon. The cover then stays until the next start renders its first
     * frame.
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            resetConfig();
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zhuboziliao_bofang);
        }
    }

    private void resetConfig() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.setRotation(0);
            mCurViewHolder.videoView.setMirror(false);
            mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        }
    }

    /**
     * Shared by every holder but always adjusts mCurViewHolder. If the height is at least 1.5
     * times the width the video is paved, otherwise it fits. For 720x1280, 720*1.5 = 1080 is not
     * above 1280, so it is paved. For 720x960, 1080 exceeds 960, so it fits.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            int visibleHeight = (int) (width * 1.5);
            if (visibleHeight > height) {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            } else {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
            }

        }
    };

    /**
     * Sets is_pause to false, so the next play button tap goes through stopCurVideoView and
     * startCurVideoView.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
            is_pause = false;
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zhuboziliao_bofang);
        }
    }

    /**
     * Sets the current holder's path on every call and starts playback only if it is not already
     * playing. It then shows the pause icon and sets is_pause to true.
     */
    public void startCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            if (!mCurViewHolder.videoView.isPlaying()) {
                mCurViewHolder.videoView.start();
            }
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zanting);
            is_pause = true;
        }
    }

    /**
     * Resumes the current video without setting its path again and without changing is_pause.
     */
    public void restartCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.start();
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zanting);
        }
    }

    /**
     * Returns false when no row is current.
     */
    public boolean isCurVideoPlaying() {
        return mCurViewHolder != null && mCurViewHolder.videoView.isPlaying();
    }

    /**
     * The one row that the control methods act on; it stays null until a play tap or
     * setCurViewHolder sets it.
     */
    private ViewHolder mCurViewHolder;

    /**
     * Row holder that configures its own player once, at creation: the player options, fit aspect,
     * the shared size listener, looping, cover hiding and the play button handler.
     */
    public class ViewHolder extends BaseViewHolder {
        View holderRootView;
        String videoPath;
        String coverPath;
        ImageView coverImage;
        ImageView playBtn;
        LinearLayout ll_buy;
        ImageButton stopPlayImage;
        ImageButton fullScreenImage;
        TextView detailText;
        TextView nameText;
        public PLVideoTextureView videoView;
        ImageView headPic;

        public ViewHolder(View view) {
            super(view);
            holderRootView = view;
            coverImage = (ImageView) view.findViewById(R.id.cover_image);
            playBtn = (ImageView) view.findViewById(R.id.image_pause_play);
            videoView = (PLVideoTextureView) view.findViewById(R.id.video_texture_view);
            ll_buy = view.findViewById(R.id.ll_buy);
            headPic = view.findViewById(R.id.iv_headPic);
            videoView.setAVOptions(QNYutil.createAVOptions());
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            videoView.setLooping(true);
            // The cover is hidden only when the first video frame starts rendering, so it stays
            // visible while the stream loads.
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                        coverImage.setVisibility(View.GONE);
                    }
                }
            });
            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While is_init is false, a tap on a different row stops the old current video
                    // and clears is_pause, and then this row becomes current. The check below
                    // therefore starts the new row.
                    if (!is_init) {//判断是否是第一次播放，是则更改播放view
                        if (mCurViewHolder != AtAdapter.ViewHolder.this) {
                            stopCurVideoView();
                            is_pause = false;
                        }
                        mCurViewHolder = AtAdapter.ViewHolder.this;
                    }
                    // When is_pause is false, the current video is stopped and started again from
                    // its path; when it is true, the video is paused.
                    if (!is_pause) {//不是播放状态则开始播放
                        stopCurVideoView();
                        startCurVideoView();
                    } else {//是播放状态的时候点击则暂停
                        pauseCurVideoView();
                    }
                }
            });
        }
    }
}
