/*
 * Drives a paged video feed: each row holds a PLVideoTextureView with a cover image, author,
 * title, music name, comment, share and like counts, distance and a like button. One holder at a
 * time is current (mCurViewHolder), set when a row attaches to the window, when a row gets a
 * partial rebind, or through setCurViewHolder. startCurVideoView, pauseCurVideoView and
 * stopCurVideoView act only on that holder, and each start also posts the video's id to the
 * server's Video/videoOperate path. Detaching a row stops its playback. Payloads "1", "2" and "4"
 * refresh only the like, comment or share display, and taps and likes go out through the listeners
 * given to the setters.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.interfaces.DoubleClickListener;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.utils.QNYutil;
import com.pv.pvtrades.widget.LoveView.LoveView;
import com.pv.pvtrades.widget.MarqueeTextView;

import java.util.HashMap;
import java.util.List;

public class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference and read on every bind; after changing an item the
     * caller must notify the adapter, and payload rebinds read the new values from here.
     */
    public List<VideoListBean.VideoList> mItemList;// 存放数据对象的集合

    public OnItemClickListener mOnItemClickListener;
    private DisplayImageOptions mDisplayImageOptions;  //DisplayImageOption是用于设置图片显示的类
    /**
     * Target of the play, pause and stop calls and of the size-change listener; it stays null
     * until a row attaches or setCurViewHolder runs, and the public controls do nothing while it
     * is null.
     */
    private ViewHolder mCurViewHolder;
    private OnItemChildClickListener mOnItemChildClickListener;
    private Context context;
    /**
     * Request parameters reused for every videoOperate post; playTimes creates them once and
     * clears them before each post.
     */
    private HttpParams mParams;
    /**
     * Receives like and unlike taps from iv_like and likes from double taps; while it is null,
     * those taps are not reported.
     */
    private VideoInfoAdapter.OnLikedListener mOnLikeListener;

    //构造函数以传递List
    public VideoInfoAdapter(Context context, List<VideoListBean.VideoList> list) {
        mItemList = list;
        this.context = context;
        mDisplayImageOptions = new DisplayImageOptions.Builder().
                showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Copies the fields playback needs onto the holder: startCurVideoView reads videoPath and
        // playTimes reads videoId once this row is current.
        VideoListBean.VideoList videoList = mItemList.get(position);
        holder.videoPath = videoList.video_path;
        holder.videoId = videoList.videoId;
        holder.coverPath = GeneralUtil.getImagePath(videoList.video_img);
        // The cover stays over the player until the player reports that rendering has started.
        GlideLoad.getInstance().glideLoad(context, holder.coverPath, holder.coverImage, 2);
        holder.tv_name.setText("@" + videoList.nickName);
        holder.tv_content.setText(videoList.video_title);
        // An empty music_name clears tv_music so a recycled view does not keep its old text.
        if (!TextUtils.isEmpty(videoList.music_name)) {
            holder.tv_music.setText(videoList.music_name);
        } else {
            holder.tv_music.setText("");
        }

        holder.tv_comment.setText(GeneralUtil.getNum(videoList.comment));
        holder.tv_forward.setText(GeneralUtil.getNum(videoList.share_count));
        holder.tv_like.setText(GeneralUtil.getNum(videoList.goods));
        // Distance is divided by 1000 and shown with "Km": anything under 200 shows "0.1Km", 450
        // shows "0.5Km" and 1234 shows "1.2Km". "%.1f" follows the default locale, so some locales
        // print a comma. A distance of zero or less hides tv_distance.
        if (videoList.distance > 0) {
            holder.tv_distance.setVisibility(View.VISIBLE);
            if (videoList.distance < 200) {
                holder.tv_distance.setText("0.1Km");
            } else {
                String format = String.format("%.1f", videoList.distance * 1.0f / 1000);
                holder.tv_distance.setText(format + "Km");
            }

        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }

        // 为itemView设置标签
        holder.holderRootView.setTag(position);
        // Looping is set on every bind so the video starts over by itself when it ends.
        holder.videoView.setLooping(true);

        // A full bind treats only is_good 1 as liked; every other value shows the button unliked.
        if (videoList.is_good == 1) {
            holder.iv_like.setLiked(true);
        } else {
            holder.iv_like.setLiked(false);
        }
        // A new listener replaces the old one on each bind and reports the position passed to this
        // bind, not the holder's current position.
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

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list falls back to the full bind. Otherwise only the first payload is
        // read, and it must be a String or the cast throws. The row also becomes the current
        // holder, so a partial refresh of another row moves where start, pause and stop act.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //进行局部刷新
            mCurViewHolder = holder;
            String payload = (String) payloads.get(0);
            // Payload "1" writes the raw goods count, not the GeneralUtil.getNum form the full
            // bind uses. It sets the button liked for is_good 1 and unliked for 2; any other
            // is_good leaves the button as it was.
            if ("1".equals(payload)) {
                VideoListBean.VideoList videoList = mItemList.get(position);
                holder.tv_like.setText("" + videoList.goods);
                if (videoList.is_good == 1) {
                    holder.iv_like.setLiked(true);
                } else if (videoList.is_good == 2) {
                    holder.iv_like.setLiked(false);
                }
            } else if ("2".equals(payload)) {
                VideoListBean.VideoList videoList = mItemList.get(position);
                holder.tv_comment.setText("" + videoList.comment);
            } else if ("4".equals(payload)) {
                VideoListBean.VideoList videoList = mItemList.get(position);
                holder.tv_forward.setText("" + videoList.share_count);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     * @param holder Holder of the view being attached
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The most recently attached row becomes current, so callers that need a particular row to
        // play can override it with setCurViewHolder.
        mCurViewHolder = holder;
        //每次滑动到新的位置都显示出封面图，隐藏暂停按钮
        holder.pausePlayImage.setVisibility(View.GONE);
        holder.coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a view created by this adapter has been detached from its window.
     *
     * <p>Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views offscreen while they
     * are not visible, attaching and detaching them as appropriate.</p>
     *
     * @param holder Holder of the view being detached
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Rows leaving the screen stop playing; startCurVideoView sets the video path again on
        // every start, so a stopped row can play again.
        holder.videoView.stopPlayback();
    }

    public void setCurViewHolder(ViewHolder holder) {
        mCurViewHolder = holder;
    }

    public void startCurVideoView() {
        // The isPlaying check keeps a start call from reloading a video that is already playing;
        // every start that passes it sends one request through playTimes.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying()) {

            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);//设置需要播放的视频
            mCurViewHolder.videoView.start();//播放视频
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
            playTimes();
        }
    }

    /**
     * Posts the current holder's videoId with type 5, packed by GeneralUtil.encryptParams into the
     * single "parameter" field. It reads mCurViewHolder without its own check, and its only
     * caller, startCurVideoView, has already tested it.
     */
    private void playTimes() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", mCurViewHolder.videoId);
        map.put("type", 5);
        String params = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", params);
        // The post is asynchronous and its result does not touch playback; a failure is only
        // logged.
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = JsonUtils.GsonToBean(response.body(), BaseBean.class).code;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body() + "2131821475");
                    }
                });

    }

    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            // Pause leaves the cover and the pause icon as they are; a single tap on loveView
            // later resumes with start() without setting the path again.
            mCurViewHolder.videoView.pause();
        }
    }

    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            // Stopping also shows the cover again, and it stays until the next start renders a
            // frame.
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    //设置条目点击事件监听器
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    //设置条目子组件点击事件的监听器
    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        this.mOnItemChildClickListener = clickListener;
    }

    // 设置点赞回调
    public void setOnLikedListener(VideoInfoAdapter.OnLikedListener clickListener) {
        this.mOnLikeListener = clickListener;
    }

    /**
     * The callback that will run when the size of the video changes.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {

        /**
         * Called when the width or height of the video changed.
         * @param width the width of the video
         * @param height the height of the video
         */
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i("123", "onVideoSizeChanged: width = " + width + ", height = " + height);
            // Frames wider than two thirds of their height use ASPECT_RATIO_FIT_PARENT, taller
            // ones ASPECT_RATIO_PAVED_PARENT. For example, 1280x720 gives 1920 > 720 and fits,
            // while 720x1280 gives 1080 < 1280 and is paved. The ratio goes to mCurViewHolder's
            // player, whichever player reported the size.
            if ((int) (width * 1.5) > height) {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            } else {
                mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
            }
        }
    };


    //自定义ViewHolder继承RecyclerView的ViewHolder,每个ViewHolder对应一个条目,其含义就是一个Item条目
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View holderRootView;//根布局视图
        PLVideoTextureView videoView;//播放器
        ImageView coverImage;//封面图的ImageView
        ImageButton pausePlayImage;//暂停、播放、加载视判断图标的ImageView
        View topView;
        LoveView loveView;
        LinearLayout ll_buy, ll_forward, ll_comment;
        TextView tv_forward, tv_comment, tv_like, tv_distance;
        MarqueeTextView tv_music;
        TextView tv_content, tv_name;
        LikeButton iv_like;
        ImageView iv_headPic;
        String videoPath;
        String coverPath;
        String videoId;

        /**
         * Player setup runs once per holder, here rather than in onBindViewHolder, so recycled
         * rows keep their options, listeners and buffering indicator.
         */
        public ViewHolder(View holderRootView) {
            //调用父类的构造函数，并将根布局视图传递给其得到ViewHolder对象
            super(holderRootView);
            this.holderRootView = holderRootView;

            videoView = (PLVideoTextureView) holderRootView.findViewById(R.id.video_texture_view);
            coverImage = (ImageView) holderRootView.findViewById(R.id.cover_image);
            pausePlayImage = (ImageButton) holderRootView.findViewById(R.id.image_pause_play);
            topView = holderRootView.findViewById(R.id.top_view);
            loveView = (LoveView) holderRootView.findViewById(R.id.view_love);
            ll_buy = (LinearLayout) holderRootView.findViewById(R.id.ll_buy);
            ll_forward = (LinearLayout) holderRootView.findViewById(R.id.ll_forward);
            tv_forward = (TextView) holderRootView.findViewById(R.id.tv_forward);
            ll_comment = (LinearLayout) holderRootView.findViewById(R.id.ll_comment);
            tv_comment = (TextView) holderRootView.findViewById(R.id.tv_comment);
            iv_like = (LikeButton) holderRootView.findViewById(R.id.iv_like);
            iv_headPic = (ImageView) holderRootView.findViewById(R.id.iv_headPic);

            tv_like = (TextView) holderRootView.findViewById(R.id.tv_like);
            tv_distance = (TextView) holderRootView.findViewById(R.id.tv_distance);
            tv_name = (TextView) holderRootView.findViewById(R.id.tv_name);
            tv_music = (MarqueeTextView) holderRootView.findViewById(R.id.tv_music);
            tv_content = (TextView) holderRootView.findViewById(R.id.tv_content);

            videoView.setAVOptions(QNYutil.createAVOptions());
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            View loadingView = holderRootView.findViewById(R.id.loading_view);
            videoView.setBufferingIndicator(loadingView);//加载视频时现实的圆圈
            // Only the rendering-start event is handled: it hides the cover so the first video
            // frame shows, and all other info codes are ignored.
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    switch (what) {
                        // 视频开始渲染，隐藏封面图
                        case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                            coverImage.setVisibility(View.GONE);
                            break;
                    }
                }
            });

            // Taps on loveView go through DoubleClickListener: a single tap toggles play and pause
            // and shows the pause icon while paused, and a double tap can only like.
            loveView.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.MyClickCallBack() {
                @Override
                public void oneClick() {
                    if (videoView.isPlaying()) {
                        videoView.pause();//暂停视频
                        pausePlayImage.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();//播放视频
                        pausePlayImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void doubleClick() {
                    // A double tap never unlikes and does not change iv_like itself; it only
                    // reports a like when the button is not liked yet, using the holder's layout
                    // position.
                    if (!iv_like.isLiked() && mOnLikeListener != null) {
                        mOnLikeListener.liked(iv_like, getLayoutPosition());
                    }
                }
            }));
            // The comment and forward areas share onClick, which passes the tapped view on to the
            // child-click listener.
            ll_comment.setOnClickListener(this);
            ll_forward.setOnClickListener(this);

            tv_music.setRepeatCount(-1);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemChildClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while an update is
                // pending, so the listener has to check it before indexing the list.
                mOnItemChildClickListener.onItemChildClick(VideoInfoAdapter.this, v, getAdapterPosition());
            }
        }
    } // end inner class ViewHolder

    public interface OnItemClickListener {
        void onItemClick(View view, int position);// 条目点击事件
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(VideoInfoAdapter adapter, View view, int position);// 条目子组件点击事件
    }

    /**
     * liked and unLiked calls from the button carry the bind-time position; a double-tap like
     * carries getLayoutPosition().
     */
    public interface OnLikedListener {
        void liked(LikeButton likeButton, int position);// 点赞

        void unLiked(LikeButton likeButton, int position);// 取消点赞
    }
}
