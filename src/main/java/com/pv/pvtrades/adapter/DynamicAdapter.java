/*
 * Binds each short-video feed entry to a row showing cover, avatar, name, title, counts, city and
 * time, and tracks one current row whose inline player the adapter controls. Rows register child
 * clicks for the host to handle, while each row's play button drives playback itself. The start,
 * stop, pause and restart methods and the size listener all act on the single shared current
 * holder, so a holder must be made current before it is started. A flag records whether the next
 * play-button press pauses or (re)starts.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class DynamicAdapter extends BaseQuickAdapter<AttListBean.AttList, DynamicAdapter.ViewHolder> {

    private List<AttListBean.AttList> data;
    /**
     * The one holder whose player all playback methods act on; null until a holder is set here or
     * its play button is pressed.
     */
    private ViewHolder mCurViewHolder;
    String videoPath;
    private Context context;
    /**
     * True after startCurVideoView, so the next play-button press pauses; pauseCurVideoView and
     * switching rows set it back to false.
     */
    private boolean is_pause = false;
    private boolean is_init = false;

    public DynamicAdapter(Context context, List<AttListBean.AttList> data) {
        super(R.layout.item_dynamic, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Lets the host choose the current row, for example before calling startCurVideoView or
     * stopCurVideoView from outside.
     */
    public void setCurViewHolder(ViewHolder viewHolder){
        this.mCurViewHolder = viewHolder;
    }

    /**
     * Fills every view of a row from the entry; it runs for new and recycled holders, so each
     * branch sets the view explicitly to clear state left by an earlier entry.
     */
    @Override
    protected void convert(ViewHolder helper, AttListBean.AttList item) {

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), helper.coverImage, 1);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), helper.headPic, 2);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_content, item.video_title);
        helper.setText(R.id.tv_comment,item.comment_count+"");
        helper.setText(R.id.tv_good,item.good_count+"");

        helper.setText(R.id.tv_good,item.good_count+"");
        // The location block is shown only when a city is present; setGone with false hides it
        // without keeping its space.
        if (!TextUtils.isEmpty(item.city)){
            helper.setVisible(R.id.ll_loc, true);
            helper.setText(R.id.tv_loc, item.city);
        }else {
            helper.setGone(R.id.ll_loc, false);
        }
        if (!TextUtils.isEmpty(item.create_time)){
            helper.setText(R.id.tv_time, item.create_time);
        }else {
            helper.setText(R.id.tv_time, "");
        }

        // is_good 1 and 2 pick one of two icons; any other value leaves the icon as the recycled
        // view had it.
        if (item.is_good == 1){
            helper.setImageResource(R.id.iv_good,R.mipmap.zhuboziliao_dianzan);
        }else if (item.is_good == 2){
            helper.setImageResource(R.id.iv_good,R.mipmap.zhuboziliao_xin2);
        }

        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_good);
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.video_texture_view);
        helper.addOnClickListener(R.id.fl_video);

        // Copies the path into the holder because startCurVideoView reads it from there; rows
        // without a path get no play button.
        helper.videoPath = item.video_path;
        if (TextUtils.isEmpty(helper.videoPath)){
            helper.setGone(R.id.image_pause_play, false);
        }else {
            helper.setVisible(R.id.image_pause_play, true);
        }
        // Stores the adapter position on the root view so it can be read back from the view later.
        int position = helper.getAdapterPosition();
        helper.holderRootView.setTag(position);
    }

    /**
     * Partial refresh: payload "1" redraws the like count and icon, "2" the comment count, and an
     * empty list falls back to a full convert. Only the first payload is read, and it must be a
     * String.
     */
    @Override
    protected void convertPayloads(ViewHolder helper, AttListBean.AttList item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            String changeType = (String) payloads.get(0);
            if ("1".equals(changeType)) {
                helper.setText(R.id.tv_good,item.good_count+"");
                if (item.is_good == 1){
                    helper.setImageResource(R.id.iv_good,R.mipmap.zhuboziliao_dianzan);
                }else if (item.is_good == 2){
                    helper.setImageResource(R.id.iv_good,R.mipmap.zhuboziliao_xin2);
                }
            }else if ("2".equals(changeType)){
                helper.setText(R.id.tv_comment,item.comment_count+"");
            }
        }
    }

    /**
     * Shared by every holder's player, but it always resizes the current holder's player, which is
     * the one being started.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i("123", "onVideoSizeChanged: width = " + width + ", height = " + height);
            // A frame counts as wide when 1.5 times its width exceeds its height: 1280x720 gives
            // 1920 > 720 and mode 1, while 720x1280 gives 1080, not above 1280, and mode 2.
            if ((int)(width*1.5) > height){
                mCurViewHolder.videoView.setDisplayAspectRatio(1);
            }else{
                mCurViewHolder.videoView.setDisplayAspectRatio(2);
            }
        }
    };

    public class ViewHolder extends BaseViewHolder{

        ImageView coverImage;
        ImageView playBtn;
        public PLVideoTextureView videoView;
        ImageView headPic;
        TextView nameText;
        TextView detailText;
        ImageButton stopPlayImage;
        ImageButton fullScreenImage;
        View holderRootView;
        String coverPath;
        String videoPath;

        /**
         * Sets the player up once per holder: options from QNYutil, display mode 1, the shared
         * size listener and looping, so a finished clip starts over.
         */
        public ViewHolder(final View parent) {
            super(parent);
            holderRootView = parent;
            coverImage = (ImageView) parent.findViewById(R.id.cover_image);
            playBtn = (ImageView) parent.findViewById(R.id.image_pause_play);
            videoView = (PLVideoTextureView) parent.findViewById(R.id.video_texture_view);
            headPic = (ImageView) parent.findViewById(R.id.iv_headPic);

            videoView.setAVOptions(QNYutil.createAVOptions());
            videoView.setDisplayAspectRatio(1);
            videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            videoView.setLooping(true);

            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // hide the cover once rendering has started
                    if (what == 3) {
                        coverImage.setVisibility(View.GONE);
                    }
                }
            });

            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pressing another row's button stops the old current player, clears the pause
                    // flag and makes this holder current, so the flag below applies to this row.
                    if (!is_init && mCurViewHolder != ViewHolder.this){
                        stopCurVideoView();
                        is_pause = false;
                        mCurViewHolder = ViewHolder.this;
                    }
                    // With the flag false the player is stopped and started again from the path;
                    // with it true the press pauses.
                    if (!is_pause){
                        stopCurVideoView();
                        DynamicAdapter.this.startCurVideoView();
                    }else{
                        pauseCurVideoView();
                    }
                }
            });
        }


    }

    /**
     * Restores display settings before stopping, then shows the cover again and puts back the play
     * icon; does nothing when no row is current.
     */
    public void stopCurVideoView(){
        if (mCurViewHolder != null){
            resetConfig();
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zhuboziliao_bofang);
        }
    }

    /**
     * Returns the player to no rotation, no mirroring and display mode 1, the same mode the holder
     * is built with.
     */
    private void resetConfig() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.setRotation(0);
            mCurViewHolder.videoView.setMirror(false);
            mCurViewHolder.videoView.setDisplayAspectRatio(1);
        }
    }

    public void pauseCurVideoView(){
        if (mCurViewHolder != null){
            mCurViewHolder.videoView.pause();
            // Clearing the flag makes the next button press call stopCurVideoView and
            // startCurVideoView, so playback begins again from the path.
            is_pause = false;
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zhuboziliao_bofang);
        }
    }

    public void startCurVideoView(){
        if (mCurViewHolder != null){
            // The path is set on every start, taken from the holder as convert last filled it.
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            if (!mCurViewHolder.videoView.isPlaying()){
                mCurViewHolder.videoView.start();
            }

            // The icon switches to the pause image and the flag to true so the next press pauses.
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zanting);
            is_pause = true;
        }
    }

    /**
     * Calls start without setting a path and leaves is_pause unchanged.
     */
    public void restartCurVideoView(){
        if (mCurViewHolder != null){
            mCurViewHolder.videoView.start();
            mCurViewHolder.playBtn.setImageResource(R.mipmap.zanting);
        }
    }

    /**
     * False when no row is current.
     */
    public boolean isCurVideoPlaying(){
        return mCurViewHolder != null && mCurViewHolder.videoView.isPlaying();
    }
}
