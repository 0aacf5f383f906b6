/*
 * Binds short-video items to full-page holders that each hold a video texture view, a cover image,
 * counters, a like button and a countdown ring. mCurViewHolder is the shared state:
 * onViewAttachedToWindow, the payload bind and setCurViewHolder write it, while startCurVideoView,
 * pauseCurVideoView, stopCurVideoView, toStopYinC and the size-change listener act on it. Playback
 * begins either on attach, when the item's isZhan counter reaches 2, or through startCurVideoView,
 * which also posts a play-count request and resumes the ring from the shared Const.Progress. When
 * the ring reaches 100 it claims energy over the network, and taps and likes go out through three
 * listener interfaces set after construction.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.fragment.HomeFragment;
import com.pv.pvtrades.interfaces.DoubleClickListener;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.utils.QNYutil;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.widget.CircleTextProgressbar;
import com.pv.pvtrades.widget.LoveView.LoveView;
import com.pv.pvtrades.widget.MarqueeTextView;

import java.util.HashMap;
import java.util.List;

public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, so getItemCount and every bind read its current
     * contents; the caller must notify the adapter after changing it.
     */
    public List<VideoListBean.VideoList> mItemList;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Holder that the playback controls act on; whichever of attach, payload bind or
     * setCurViewHolder ran last decides it. It is null until one of them runs, and start, pause
     * and stop then do nothing.
     */
    private ViewHolder mCurViewHolder;
    private OnItemChildClickListener mOnItemChildClickListener;
    private DisplayImageOptions mDisplayImageOptions;
    private Context context;
    private OnLikedListener mOnLikeListener;

    /**
     * Reused by each playTimes call, which clears it before putting the single encrypted
     * parameter.
     */
    private HttpParams mParams;

    /**
     * Stores the list and context and builds display options with memory cache, disk cache and
     * EXIF handling enabled.
     */
    public ShortVideoListAdapter(Context context, List<VideoListBean.VideoList> itemList) {
        mItemList = itemList;
        this.context = context;
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_short_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Path, id and cover are copied into the holder so later playback calls read them from the
        // holder rather than from the list.
        VideoListBean.VideoList item = mItemList.get(position);
        holder.videoPath = item.video_path;
        holder.videoId = item.videoId;
        holder.coverPath = GeneralUtil.getImagePath(item.video_img);
        // Records the most recently bound position. onViewAttachedToWindow falls back to it when
        // the attached holder has no adapter position.
        dPosition = position;
        GlideLoad.getInstance().glideLoad(context, holder.coverPath, holder.coverImage, 2);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head),
                holder.iv_headPic, 2);
        // The cover is shown on each bind so a recycled holder hides the previous video until the
        // info listener sees render start (what == 3) and hides it again.
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.tv_name.setText(item.nickName);
        // member_type 2 gets colorTag3; every other value gets white, which also resets recycled
        // holders.
        if (item.member_type == 2) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTag3));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        holder.tv_content.setText(item.video_title);
        if (!TextUtils.isEmpty(item.music_name)) {
            holder.tv_music.setText(item.music_name);
        } else {
            holder.tv_music.setText("");
        }
        // Full binds format counts through GeneralUtil.getNum, while payload binds write the raw
        // numbers.
        holder.tv_comment.setText(GeneralUtil.getNum(item.comment));
        holder.tv_forward.setText(GeneralUtil.getNum(item.share_count));
        holder.tv_like.setText(GeneralUtil.getNum(item.goods));
        // Distance is divided by 1000 for Km. Below 200 it shows a fixed "0.1Km"; 1234 shows
        // "1.2Km" through String.format's default locale. At 0 or below, the view is hidden.
        if (item.distance > 0) {
            holder.tv_distance.setVisibility(View.VISIBLE);
            if (item.distance < 200) {
                holder.tv_distance.setText("0.1Km");
            } else {
                String dis = String.format("%.1f", item.distance * 1.0f / 1000);
                holder.tv_distance.setText(dis + "Km");
            }
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }
        // The buy row shows only when productId is not "0" and is_sell is exactly "1"; a null
        // is_sell hides it, since "1".equals(null) is false.
        if ("0".equals(item.productId) || !"1".equals(item.is_sell)) {
            holder.ll_buy.setVisibility(View.GONE);
        } else {
            holder.ll_buy.setVisibility(View.VISIBLE);
        }
        holder.holderRootView.setTag(position);
        holder.videoView.setLooping(true);
        if (item.is_good == 1) {
            holder.iv_like.setLiked(true);
        } else {
            holder.iv_like.setLiked(false);
        }
        // memberId is compared with the logged-in member id from BaseApp and must be non-null
        // here. On one's own video the follow button is hidden; otherwise is_focus 1 picks the
        // followed image and any other value the add image.
        if (item.memberId.equals(BaseApp.getModel().getIds())) {
            holder.iv_status.setVisibility(View.GONE);
        } else {
            holder.iv_status.setVisibility(View.VISIBLE);
            if (item.is_focus == 1) {
                holder.iv_status.setImageResource(R.mipmap.shouye_tianjiachenggong);
            } else {
                holder.iv_status.setImageResource(R.mipmap.shouye_tianjia2);
            }
        }
        // The listener captures the bind-time position, so callbacks report that index until the
        // holder is bound again; with no OnLikedListener registered nothing is forwarded.
        holder.iv_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (mOnLikeListener != null) {
                    mOnLikeListener.liked(likeButton, position);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (mOnLikeListener != null) {
                    mOnLikeListener.unLiked(likeButton, position);
                }
            }
        });
    }

    /**
     * 局部刷新
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list falls back to the full bind. Otherwise only the first payload is
        // read and must be a String: "1" refreshes likes, "2" comments, "3" follow state and "4"
        // shares, and any other value changes nothing. This path also makes the holder current.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            mCurViewHolder = holder;
            String spece = (String) payloads.get(0);
            if ("1".equals(spece)) { //赞
                VideoListBean.VideoList item = mItemList.get(position);
                holder.tv_like.setText("" + item.goods);
                // is_good 1 marks liked and 2 unliked; other values leave the button as it was,
                // unlike the full bind, which unlikes on anything but 1.
                if (item.is_good == 1) {
                    holder.iv_like.setLiked(true);
                } else if (item.is_good == 2) {
                    holder.iv_like.setLiked(false);
                }
            } else if ("2".equals(spece)) { //评论
                VideoListBean.VideoList item = mItemList.get(position);
                holder.tv_comment.setText("" + item.comment);
            } else if ("3".equals(spece)) { //关注
                VideoListBean.VideoList item = mItemList.get(position);
                if (item.is_focus == 1) {
                    holder.iv_status.setImageResource(R.mipmap.shouye_tianjiachenggong);
                } else {
                    holder.iv_status.setImageResource(R.mipmap.shouye_tianjia2);
                }
            } else if ("4".equals(spece)) { //分享
                VideoListBean.VideoList item = mItemList.get(position);
                holder.tv_forward.setText("" + item.share_count);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The attached holder becomes current and its pause icon is hidden, whether or not
        // playback starts below.
        mCurViewHolder = holder;
        holder.pausePlayImage.setVisibility(View.GONE);
        // A holder without an adapter position keeps dPosition from the last bind.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            dPosition = pos;
        }
        // Clamps an out-of-range position to the last item; with 3 items and dPosition 5 it
        // becomes 2. With an empty list it is set to 0 and the method returns before touching the
        // list.
        if (dPosition >= mItemList.size()) {
            dPosition = mItemList.size() - 1;
            if (dPosition < 0) {
                dPosition = 0;
                return;
            }
        }
        // isZhan counts attaches of this item, and playback starts here only on the attach that
        // makes it exactly 2, so later attaches leave starting to startCurVideoView.
        mItemList.get(dPosition).isZhan += 1;
        if (mItemList.get(dPosition).isZhan == 2) {
            if (!TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
                // 播放前调用 start
                mCurViewHolder.videoView.start();
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Any holder leaving the window stops its video, so off-screen pages don't keep playing.
        holder.videoView.stopPlayback();
    }

    public void setCurViewHolder(ViewHolder viewHolder) {
        this.mCurViewHolder = viewHolder;
    }

    /**
     * Inner, non-static class, so its listeners reach the adapter's context, listeners and timing
     * state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public String videoId;
        PLVideoTextureView videoView;
        ImageView coverImage;
        ImageButton pausePlayImage;
        View topView;
        /**
         * ivHeadPic and iv_headPic are looked up by the same id, R.id.iv_headPic, so they are one
         * view: the bind loads the image through one field and the constructor attaches the click
         * listener through the other.
         */
        ImageView ivHeadPic, iv_headPic, iv_status;
        LoveView loveView;
        LinearLayout ll_buy, ll_forward, ll_comment;
        LikeButton iv_like;
        TextView tv_like, tv_comment, tv_forward, tv_distance, tv_name, tv_content;
        MarqueeTextView tv_music;
        View holderRootView;
        String videoPath;
        String coverPath;
        CircleTextProgressbar circle_bar;
        FrameLayout ll_energy;

        public ViewHolder(View itemView) {
            super(itemView);
            holderRootView = itemView;
            videoView = (PLVideoTextureView) itemView.findViewById(R.id.video_texture_view);
            coverImage = (ImageView) itemView.findViewById(R.id.cover_image);
            pausePlayImage = (ImageButton) itemView.findViewById(R.id.image_pause_play);
            topView = itemView.findViewById(R.id.top_view);
            ivHeadPic = (ImageView) itemView.findViewById(R.id.iv_headPic);
            loveView = (LoveView) itemView.findViewById(R.id.view_love);
            ll_buy = (LinearLayout) itemView.findViewById(R.id.ll_buy);
            ll_forward = (LinearLayout) itemView.findViewById(R.id.ll_forward);
            tv_forward = (TextView) itemView.findViewById(R.id.tv_forward);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            iv_like = (LikeButton) itemView.findViewById(R.id.iv_like);
            iv_headPic = (ImageView) itemView.findViewById(R.id.iv_headPic);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_music = (MarqueeTextView) itemView.findViewById(R.id.tv_music);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            circle_bar = (CircleTextProgressbar) itemView.findViewById(R.id.circle_bar);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            ll_energy = (FrameLayout) itemView.findViewById(R.id.ll_energy);
            videoView.setAVOptions(QNYutil.createAVOptions());
            // Starts in paved mode; the size-change listener may switch to fit once the video's
            // dimensions are known.
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);

            // The listener is shared and adjusts mCurViewHolder's view, not necessarily this
            // holder's.
            videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // 3: 视频开始渲染
                    if (what == 3) {
                        coverImage.setVisibility(View.GONE);
                    }
                }
            });
            // One tap toggles pause and the pause icon; a double tap only likes, never unlikes,
            // and reports getLayoutPosition, the position as currently laid out.
            loveView.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.MyClickCallBack() {
                @Override
                public void oneClick() {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pausePlayImage.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        pausePlayImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void doubleClick() {
                    if (!iv_like.isLiked()) {
                        // Requires setOnLikedListener to have been called before the first double
                        // tap, since the listener is called directly here.
                        mOnLikeListener.liked(iv_like, getLayoutPosition());
                    }
                }
            }));
            ivHeadPic.setOnClickListener(this);
            ll_comment.setOnClickListener(this);
            ll_forward.setOnClickListener(this);
            ll_buy.setOnClickListener(this);
            // All five child views route to onClick, which forwards them to the child-click
            // listener.
            iv_status.setOnClickListener(this);

            tv_music.setRepeatCount(-1);

            // The bar resumes from the shared Const.Progress, so countdown progress carries over
            // between videos. Only startCurVideoView starts it, on the page on screen.
            circle_bar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
            circle_bar.setTimeMillis(Const.TimeMillis);
            circle_bar.setProgress(Const.Progress);
            circle_bar.setOutLineColor(ContextCompat.getColor(context, R.color.color_filter));
            circle_bar.setProgressColor(ContextCompat.getColor(context, R.color.color_filter));
            // At 100 the shared progress resets, energy is claimed and then timeInterval is
            // stamped. Below 100 the progress is saved for the next holder.
            circle_bar.setCountdownProgressListener(1, (index, progress) -> {
                if (progress == 100) {
                    Const.Progress = 0;
                    give_energy(ll_energy, circle_bar);
                    timeInterval = System.currentTimeMillis();
                } else {
                    Const.Progress = progress;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mOnItemChildClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being
                // updated, so listeners must check it.
                mOnItemChildClickListener.onItemChildClick(ShortVideoListAdapter.this, v, getAdapterPosition());
            }
        }


    }

    /**
     * Picks the display mode from the video's size: fit when width times 1.5, truncated to int,
     * exceeds the height, paved otherwise. For 1280x720, 1920 > 720 gives fit; for 720x1280, 1080
     * > 1280 fails and gives paved; 720x1080 ties at 1080 and also gives paved.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        public void onVideoSizeChanged(int width, int height) {
            //区分横屏和竖屏
            if ((int) (width * 1.5) > height) {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            } else {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
            }
        }
    };

    /**
     * Time of the last energy claim, stamped after give_energy returns; 0 until then, so the first
     * claim always passes the check in give_energy.
     */
    private long timeInterval = 0l;

    /**
     * Publishes the current page's videoId to HomeFragment.videoId and restarts its ring. If the
     * video isn't playing and has a path, it sets the path and starts it, hides the pause icon,
     * posts one play-count request through playTimes, then sets the path and starts again. Two
     * Runnables posted 10 ms apart repeat that while the view still reports not playing.
     */
    public void startCurVideoView() {
        if (mCurViewHolder != null) {
            HomeFragment.videoId = mCurViewHolder.videoId;
        }
        if (mCurViewHolder != null && mCurViewHolder.circle_bar != null) {
            // reStart is followed by setProgress so the ring continues from the shared progress.
            mCurViewHolder.circle_bar.reStart();
            mCurViewHolder.circle_bar.setProgress(Const.Progress);
        }
        // Nothing below runs when the view is already playing, so repeated calls on a playing page
        // post no extra play count.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying() && !StringUtil.isEmpty(mCurViewHolder.videoPath)) {
            // 播放前调用 start
            if (!TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
                // 播放前调用 start
                mCurViewHolder.videoView.start();
            }
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
            isKai = true;
            playTimes();
            if (!TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
                // 播放前调用 start
                mCurViewHolder.videoView.start();
            }
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Runnables read mCurViewHolder when they run, so if another holder became
                    // current within the 10 ms they act on that one.
                    if (!mCurViewHolder.videoView.isPlaying()) {
                        if (!TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
                            // 播放前调用 start
                            mCurViewHolder.videoView.start();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!mCurViewHolder.videoView.isPlaying() && !TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                                    mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
                                    // 播放前调用 start
                                    mCurViewHolder.videoView.start();
                                }
                            }
                        }, 10);
                    }
                }
            }, 10);
        }
    }

    /**
     * Reports a play for the current video: the map of videoId and type 5 is encrypted by
     * GeneralUtil.encryptParams into the single "parameter" form field and posted to
     * Video/videoOperate on the configured base URL. It reads mCurViewHolder, so it must run only
     * while that is non-null.
     */
    private void playTimes() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", mCurViewHolder.videoId);
        map.put("type", 5);
        String result = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", result);

        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> resp) {
                        int code = JsonUtils.GsonToBean(resp.body(), BaseBean.class).code;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged with the response body and the app's error
                        // text; no retry is made.
                        LogUtils.e(response.body() + context.getString(R.string.errorString));
                    }

                });
    }

    Boolean isKai = false;

    /**
     * Clears any cover animation and hides the cover of the current holder; mCurViewHolder must be
     * non-null.
     */
    public void toStopYinC() {
        mCurViewHolder.coverImage.clearAnimation();
        mCurViewHolder.coverImage.setVisibility(View.GONE);
    }

    /**
     * Pausing keeps the video position; the ring stops, and Const.Progress keeps its last reported
     * value so the next startCurVideoView resumes from it.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
            mCurViewHolder.circle_bar.stop();
        }
    }

    /**
     * Unlike pause, this stops playback and shows the cover again, so a later startCurVideoView
     * sets the path anew.
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
            mCurViewHolder.circle_bar.stop();
        }
    }

    /**
     * Position fallback for onViewAttachedToWindow, written by every full bind and by attaches
     * that have a position.
     */
    int dPosition = 0;

    /**
     * Logs each info event; on what 10002, toStopYinC runs 1 ms later through a new Handler,
     * hiding the current cover.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {

        @Override
        public void onInfo(int what, int extra) {
            Log.e("直播", "OnInfo, what = " + what + ", extra = " + extra);
            // 10002: 音频开始渲染
            if (what == 10002) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toStopYinC();
                    }
                }, 1);
            }
        }
    };

    /**
     * 倒计时结束后领取能量
     *
     * @param pView
     * @param pProgressbar
     */
    private void give_energy(FrameLayout pView, CircleTextProgressbar pProgressbar) {
        // When the ring completes again within 2 ms of timeInterval, the ring is only restarted
        // and no request is sent. With timeInterval T, a call at T + 1 skips the request; one at T
        // + 3 sends it.
        if (System.currentTimeMillis() - timeInterval <= 2) {
            pProgressbar.reStart();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // Sends the member id from BaseApp to HttpUtils.giveEnergy; on success the ring restarts
        // and Const.ENERGY_MESSAGE is shown over pView. On failure this code neither restarts the
        // ring nor shows a message, leaving that to SubscriberRes.
        HttpUtils.giveEnergy(new SubscriberRes<Object>(pProgressbar) {
            @Override
            public void onSuccess(Object result) {
                pProgressbar.reStart();
                pProgressbar.showEnergy(pView, Const.ENERGY_MESSAGE);
            }
        }, map);
    }

    private void addEnergy() {

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The child listener receives this adapter, the clicked view and the adapter position for taps
     * on the head picture, comment, forward, buy and follow views.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Like-button taps report the bind-time position, while double taps on the video report the
     * layout position.
     */
    public void setOnLikedListener(OnLikedListener listener) {
        mOnLikeListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * callback method to be invoked when an item has been clicked.
         *
         * @param view     The clicked view.
         * @param position The position of the view in the adapter.
         */
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {

        void onItemChildClick(ShortVideoListAdapter adapter, View view, int position);
    }

    //点赞回调
    public interface OnLikedListener {
        void liked(LikeButton likeButton, int position);

        void unLiked(LikeButton likeButton, int position);
    }
}
