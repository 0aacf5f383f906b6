/*
 * Shows a vertical, one-page-at-a-time feed of short videos passed in through the intent, plays
 * the fully visible row when scrolling settles and requests the next page at the last row. Row
 * buttons call the presenter, whose results come back through focus and like; these patch the
 * adapter's item list and refresh single rows with a payload. Like changes are also posted on
 * EventBus, which this activity receives in event. The share sheet offers a Facebook link share, a
 * video download run by Aria with progress in a dialog, reporting, copying the id and collecting.
 * Lifecycle hooks stop, pause or restart playback through the adapter.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.like.LikeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShortVideoListAdapter;
import com.pv.pvtrades.adapter.ShowShareAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.presenter.VideoListPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.view.VideoView;
import com.pv.pvtrades.widget.ListBottomSheetDialogFragment;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements VideoView so the presenter can deliver page, like and follow results, and
 * OnLikedListener so the adapter reports like-button toggles with their row position.
 */
public class VideoPlayActivity extends ToolBarColorActivity<VideoListPresenter> implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, ShortVideoListAdapter.OnLikedListener {

    // bound by VideoPlayActivity$$ViewBinder
    RecyclerView mVideoList;

    /**
     * Progress dialog for the current download; it is set when a download starts and nulled when
     * it completes or fails.
     */
    private CircleProgressDialog mDialog;
    /**
     * Row of the last child click; like() and focus() use it for collect, forward and follow
     * results, so those results land on the row whose button was tapped last.
     */
    private int pos;
    private String mMemberId;
    private Bundle mBundle;
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();
    /**
     * Row of the last like toggle; like() uses it for every operation other than 4, 6 and 7.
     */
    private int position;

    private ShortVideoListAdapter mShortVideoListAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * -1 means nothing has played yet, so the first check in startCurVideoView cannot match a real
     * row.
     */
    private int mCurrentPosition = -1;
    /**
     * Set before the first playback is posted and cleared by the posted runnable; onFragmentResume
     * also sets it when no adapter exists yet.
     */
    private volatile boolean mShouldPlay;
    /**
     * -1 until a share item is tapped; showShare stores the first row's index as is and the second
     * row's index plus 10, and openTips reads it. Example: tapping the second row's first item
     * stores 10.
     */
    private int share_flag = -1;
    /**
     * Reused for every download request and cleared before each one, so only the current video's
     * parameter is sent.
     */
    private HttpParams mParams;
    /**
     * Start row, page number and list type; the defaults are replaced from the launch extras in
     * initAllMembersView.
     */
    int positionD = 0;
    int page = 1;
    int type = 3;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both registrations are undone in onDestroy; through the Aria registration, download
        // callbacks reach running, taskFail and taskComplete via
        // VideoPlayActivity$$DownloadListenerProxy.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mVideoList.setLayoutManager(layoutManager);
        mVideoList.setHasFixedSize(true);
        // The snap helper settles each fling on a single item, so at most one video is fully
        // visible when scrolling stops, which startCurVideoView relies on.
        PagerSnapHelper pageSnapHelper = new PagerSnapHelper();

        pageSnapHelper.attachToRecyclerView(mVideoList);
        initShareData();
        // The launch intent must carry extras, or the next lines fail; missing ints read as 0, and
        // the list stored under videoList becomes the adapter's first items.
        mBundle = getIntent().getExtras();
        positionD = mBundle.getInt("position");
        page = mBundle.getInt("page");
        mMemberId = mBundle.getString("memberId");
        type = mBundle.getInt("type");
        List<VideoListBean.VideoList> videoList = (List<VideoListBean.VideoList>) mBundle.getSerializable("videoList");
        mShortVideoListAdapter = new ShortVideoListAdapter(getContext(), videoList);

        mVideoList.setAdapter(mShortVideoListAdapter);
        mVideoList.addOnScrollListener(mOnScrollListener);
        mShouldPlay = true;
        // Playback is posted to the list's queue rather than started directly, so it runs after
        // this setup returns and after the scroll request.
        mVideoList.scrollToPosition(positionD);
        if (mShouldPlay) {
            mVideoList.post(new Runnable() {
                @Override
                public void run() {
                    startCurVideoView();
                    mShouldPlay = false;
                }
            });
        }
        mShortVideoListAdapter.setOnLikedListener(this);
        mShortVideoListAdapter.setOnItemChildClickListener(new ShortVideoListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ShortVideoListAdapter adapter, View view, int position) {
                // Each handler reads the tapped item from the adapter's list and records its row
                // in pos for later presenter results.
                VideoListBean.VideoList videoList = adapter.mItemList.get(position);
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_headPic:
                        // mBundle is cleared before reuse, so only memberId reaches the profile
                        // screen.
                        mBundle.clear();
                        mBundle.putString("memberId", videoList.memberId);
                        startActivity(UserInfoActivity.class, mBundle);
                        break;
                    case R.id.iv_status:
                        String mid = videoList.memberId;
                        // is_focus 1 sends code 12 and anything else sends 11; focus() later maps
                        // 12 to is_focus 2 and 11 to 1.
                        if (videoList.is_focus == 1) {
                            presenter.newsChange(rootView, mid, 12);
                        } else {
                            presenter.newsChange(rootView, mid, 11);
                        }
                        break;
                    case R.id.ll_comment:
                        // Opens the comment sheet for this video; comment counts come back as
                        // "refresh" events handled in event.
                        ListBottomSheetDialogFragment.newInstance(videoList.videoId).show(getSupportFragmentManager(), "dialogFragment");
                        break;
                    case R.id.ll_forward:
                        showShare(videoList);
                        break;
                }
            }
        });
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    private void loadData() {
        // page is advanced before the request, so with page 1 from the extras the first load asks
        // for page 2; results arrive in loadMore and are appended.
        page++;
        presenter.getLoveList(rootView, page, 100, 2, type, mMemberId);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Each time scrolling settles, the fully visible row is played; startCurVideoView
            // returns early if that row is already playing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
            // When scrolling settles on the last adapter item, the next page is requested.
            // Example: with 10 items, a lastVisibleItem of 9 triggers loadData.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mShortVideoListAdapter.getItemCount()) {
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (layoutManager instanceof LinearLayoutManager) {
                // Updated on every scroll event, so the idle check uses the latest last-visible
                // row.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }
    };

    private void startCurVideoView() {

        // Does nothing until the list and its layout manager exist.
        if (mVideoList == null || mVideoList.getLayoutManager() == null) {
            return;
        }

        // -1 means no row is fully visible, for example mid-snap, and then nothing is started.
        int position = ((LinearLayoutManager) mVideoList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (position < 0) {
            return;
        }

        // The same row as before is already playing, so it is not restarted.
        if (mCurrentPosition == position) {
            return;
        }

        // The previous video is stopped before the adapter switches to another holder.
        mShortVideoListAdapter.stopCurVideoView();

        // mCurrentPosition is updated before the view lookup, so it holds the new row even when
        // the lookup below finds nothing.
        mCurrentPosition = position;
        // Finds the row's view by a tag equal to its position; a row whose view is not attached
        // gets no playback.
        View itemView = mVideoList.findViewWithTag(mCurrentPosition);
        if (itemView == null) {
            return;
        }

        ShortVideoListAdapter.ViewHolder holder = (ShortVideoListAdapter.ViewHolder) mVideoList.getChildViewHolder(itemView);

        // The adapter plays whichever holder it was last given, so the holder is set before
        // startCurVideoView.
        mShortVideoListAdapter.setCurViewHolder(holder);

        mShortVideoListAdapter.startCurVideoView();
    }

    @Override
    public void liked(LikeButton likeButton, int position) {
        if (null != mShortVideoListAdapter) {
            // Sends operation 1 for the video and remembers the row, so like() can update it when
            // the presenter answers.
            String videoId = mShortVideoListAdapter.mItemList.get(position).videoId;
            presenter.videoOperate(rootView, videoId, 1);
            this.position = position;
        }
    }

    @Override
    public void unLiked(LikeButton likeButton, int position) {
        if (null != mShortVideoListAdapter) {
            String videoId = mShortVideoListAdapter.mItemList.get(position).videoId;
            // Same as liked, with operation 2.
            presenter.videoOperate(rootView, videoId, 2);
            this.position = position;
        }
    }

    @Override
    public void like(List<String> like, int video_operation) {
        // Operations 6 and 7 set is_collect on the row in pos to 1 and 2; showShare sends 7 when
        // is_collect is 1 and 6 when it is 2, so each answer flips the stored state. These cases
        // change the list only and do not refresh the row.
        if (video_operation == 6) {
            toast(getString(R.string.shopping_scchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;
        } else if (video_operation == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;
        } else if (video_operation == 4) {
            toast(getString(R.string.voide_zfchenggong));
            // A forward result adds one share to the row in pos and refreshes it with payload "4".
            mShortVideoListAdapter.mItemList.get(pos).share_count++;
            mShortVideoListAdapter.notifyItemChanged(pos, "4");
        } else {
            // Every other operation toggles the like on the row in position. Example: is_good 1
            // with goods 5 becomes is_good 2 with goods 4; is_good 2 with goods 4 becomes 1 with
            // 5.
            List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
            if (mItemList.get(position).is_good == 1) {
                mItemList.get(position).is_good = 2;
                mItemList.get(position).goods -= 1;
            } else {
                mItemList.get(position).is_good = 1;
                mItemList.get(position).goods += 1;
            }
            // This activity is registered on EventBus, so event() also receives the event, writes
            // the same values back and refreshes the row with payload "1".
            EventBus.getDefault().post(new RefreshEvent("zan", mItemList.get(position).videoId, mItemList.get(position).goods, mItemList.get(position).is_good));
        }
    }

    @Override
    public void focus(List<String> focus, int is_focus) {
        // Result of newsChange: 12 sets is_focus to 2, 11 sets it to 1, other codes change
        // nothing; the row in pos is refreshed with payload "3" in every case.
        List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
        //判断是否关注用户
        if (is_focus == 12) {
            mItemList.get(pos).is_focus = 2;
        } else if (is_focus == 11) {
            mItemList.get(pos).is_focus = 1;
        }
        mShortVideoListAdapter.notifyItemChanged(pos, "3");
    }

    @Subscribe
    public void event(RefreshEvent event) {
        String flag = event.getFlag();
        // Flags other than "zan" and "refresh" are ignored.
        switch (flag) {
            case "zan":
                List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
                // Only the first row with a matching videoId gets the status and count, then the
                // method returns.
                for (int i = 0; i < mItemList.size(); i++) {
                    if (mItemList.get(i).videoId.equals(event.getVideoId())) {
                        mItemList.get(i).is_good = event.getStatus();
                        mItemList.get(i).goods = event.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i, "1");
                        return;
                    }
                }
                break;
            case "refresh":
                List<VideoListBean.VideoList> mItemList1 = mShortVideoListAdapter.mItemList;
                // Every row with a matching videoId gets event.num added to its comment count and
                // a refresh with payload "2".
                for (int i = 0; i < mItemList1.size(); i++) {
                    if (mItemList1.get(i).videoId.equals(event.getVideoId())) {
                        mItemList1.get(i).comment += event.num;
                        mShortVideoListAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;
        }

    }

    @Override
    public void refresh(List<VideoListBean.VideoList> mItemList, int newsChange) {

    }

    @Override
    public void loadMore(List<VideoListBean.VideoList> videoLists, int newsChange) {
        // Appends a fetched page to the adapter's list; an empty page changes nothing, so the list
        // ends there. notifyDataSetChanged rebinds every row.
        if (videoLists.size() > 0) {
            mShortVideoListAdapter.mItemList.addAll(videoLists);
            mShortVideoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addDatas(List<VideoListBean.VideoList> videoLists, int newsChange) {

    }

    /**
     * Back-button click handler, attached by VideoPlayActivity$$ViewBinder.
     */
    public void onViewClicked() {
        finish();
    }

    private void showShare(final VideoListBean.VideoList video_list) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)//每个方向都对应一些预设的位移动画
                .cancelableOnTouchOutside(true)//点击外部是否可以隐藏
                .cancelableOnClickKeyBack(true)//按下返回键是否可以隐藏
                .contentInAnim(R.anim.dialog_bottom_in)//内容进场动画（若有，则会覆盖由 gravity() 产生'上下左右'的默认动画）
                .contentOutAnim(R.anim.dialog_bottom_out)//内容出场动画（若有，则会覆盖由 gravity() 产生的'上下左右'的默认动画）
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    private ShowShareAdapter adapter1;
                    private ShowShareAdapter adapter2;

                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // The two rows show list1 and list2 as built by initShareData, so item
                        // indexes here follow that order.
                        RecyclerView recyclerView = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView recyclerView2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
                        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView2.setLayoutManager(manager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recyclerView.setAdapter(adapter1);
                        recyclerView2.setAdapter(adapter2);

                        // Target file for a download: the cache directory, the cleaned title and
                        // ".mp4". Example: the title "a/b" gives DEFAULT_CACHE_DIR_PATH +
                        // "/a_b.mp4".
                        String videopath = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + videoFileName(video_list.video_title) + ".mp4";

                        if (null != adapter1) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The first row's index is stored as is; openTips reads
                                    // share_flag after a download.
                                    share_flag = position;
                                    switch (position) {
                                        case 0:
                                            // Copies the title into the description before
                                            // sharing; shareFacebook puts only the link and image
                                            // into the content.
                                            video_list.video_descr = video_list.video_title;
                                            shareFacebook(video_list);
                                            break;
                                    }
                                    // The sheet closes after every tap, including indexes with no
                                    // case.
                                    anyLayer.dismiss();
                                }
                            });
                        }

                        if (null != adapter2) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The offset of 10 keeps the second row's indexes apart from
                                    // the first row's in openTips; saving the video stores 10.
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 0:
                                            downloadVideo(video_list.videoId, videopath);
                                            break;
                                        case 1:
                                            mBundle.clear();
                                            // mBundle is cleared, so only videoId reaches the
                                            // report screen.
                                            mBundle.putString("videoId", video_list.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        case 2:
                                            // Passes the video id to GeneralUtil.getCopy.
                                            GeneralUtil.getCopy(getContext(), video_list.videoId);
                                            break;
                                        case 3:
                                            // Sends 7 when is_collect is 1 and 6 when it is 2; any
                                            // other value sends nothing.
                                            if (video_list.is_collect == 1) {
                                                presenter.videoOperate(rootView, video_list.videoId, 7);
                                            } else if (video_list.is_collect == 2) {
                                                presenter.videoOperate(rootView, video_list.videoId, 6);
                                            }
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {
                    }
                }).show();
    }

    /**
     * The lists are cleared first, so calling this again does not duplicate entries.
     */
    private void initShareData() {
        list1.clear();
        list2.clear();
        String[] title1 = {"facebook"};
        int[] resources1 = {R.mipmap.facebook_logo};
        // Titles and icons are parallel arrays read at the same index, so each title array must be
        // at least as long as its icon array. The order fixes the indexes showShare switches on.
        for (int i = 0; i < resources1.length; i++) {
            ShareBean dataBean = new ShareBean();
            dataBean.name = title1[i];
            dataBean.resId = resources1[i];
            list1.add(dataBean);
        }
        String[] title2 = {getString(R.string.menu_bcbendi), getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        int[] resources2 = {R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        for (int i = 0; i < resources2.length; i++) {
            ShareBean dataBean = new ShareBean();
            dataBean.name = title2[i];
            dataBean.resId = resources2[i];
            list2.add(dataBean);
        }
    }

    /**
     * Replaces both path separators with underscores, so the title cannot add directories to the
     * path; String.valueOf turns a null title into "null", giving "null.mp4".
     */
    private static String videoFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    private void downloadVideo(String videoId, final String path) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        // The video id goes out as one value from GeneralUtil.encryptParams under the key
        // "parameter".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("videoId", videoId);
        String parameter = GeneralUtil.encryptParams(hashMap);
        mParams.clear();
        mParams.put("parameter", parameter);

        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice, first for its code and then as a DownloadBean
                        // for the file URL; when the code is not 200, nothing is shown.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.code == 200) {
                            DownloadBean data = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                            DownloadBean.Download download_url = data.data;
                            File fileM = new File(path);
                            // A file that already exists at path is not downloaded again; openTips
                            // runs as if a download had finished.
                            if (fileM.exists()) {
                                openTips();
                            } else {
                                // The progress dialog cannot be cancelled and stays up until
                                // taskComplete or taskFail dismisses it.
                                mDialog = new CircleProgressDialog(getContext());
                                mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                mDialog.setCancelable(false);
                                mDialog.showDialog();
                                Aria.download(this)
                                        .load(download_url.video_path)     //读取下载地址
                                        .setFilePath(path) //设置文件保存的完整路径
                                        .start();   //启动下载
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is only logged; no dialog was opened, so there is
                        // nothing to close.
                        LogUtils.e(response.body() + "请求失败");
                    }

                });
    }

    // called by VideoPlayActivity$$DownloadListenerProxy
    protected void running(DownloadTask task) {
        // Only the percent is shown. Example: 42 gives the saving message followed by "，42%".
        int p = task.getPercent();
        String con = task.getConvertSpeed();
        long s = task.getSpeed();
        // The null check covers progress callbacks that arrive after the dialog was closed.
        if (mDialog != null)
            mDialog.changeText(getString(R.string.other_bcdbendi) + "，" + p + "%");
        Log.e("progress", "" + p);
    }

    void taskComplete(DownloadTask task) {
        try {
            // Asks the media scanner to index the saved file, then waits 500 ms on the calling
            // thread; any exception is printed and the method goes on.
            getContext().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                            + task.getFilePath())));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            // mDialog is nulled, so later progress or failure callbacks leave the closed dialog
            // alone.
            mDialog = null;
        }
        openTips();
    }

    void taskFail(DownloadTask task, Exception e) {
        // The dialog is closed and the retry message shown only while a dialog is open.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    private void openTips() {
        // Picks the message from share_flag: 10 and 11 show the save directory, the other listed
        // values open the QQ app or show a fixed message, and unlisted values, including -1 and 0,
        // show nothing.
        switch (share_flag) {
            case 10:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 11:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 2:
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 3:
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 4:
                toast("用户未安装微信");
                break;
            case 5:
                toast("用户未安装微信");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused or stopped; onResume may restart it.
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded by isRegistered, so it only runs while this activity is
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Undoes the Aria registration from initAllMembersView.
        Aria.download(this).unRegister();
    }

    @Override
    public void onFragmentPause() {
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onFragmentResume() {
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.startCurVideoView();
        } else {
            // With no adapter yet, this only records that playback is wanted.
            mShouldPlay = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback only when Const.CURRENT is 0.
        if (null != mShortVideoListAdapter && Const.CURRENT == 0) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityPause() {
        if (null != mShortVideoListAdapter) {
            // Unlike onPause, this pauses the current video instead of stopping it.
            mShortVideoListAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onActivityResume() {
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onActivityDestroy() {
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    private void shareFacebook(VideoListBean.VideoList video_list) {
        // Shares the video's share URL with its image as preview; Mode.AUTOMATIC leaves the
        // Facebook SDK to choose how the dialog is shown.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(video_list.video_share_url))
                .setImageUrl(Uri.parse(video_list.video_img))
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }


}
