/*
 * Shows a vertically paged feed of short videos and plays the item that fills the screen after
 * each snap. The presenter fetches pages of items, which arrive through refresh, addDatas or
 * loadMore and fill a ShortVideoListAdapter. Taps on an item's children open login, a profile, a
 * product, the comments or a bottom share sheet. Likes, follows and collects go to the presenter,
 * whose like and focus callbacks then patch the adapter's list. EventBus events from other screens
 * keep the like, comment and follow state of the shown items in step. Saving a video fetches a
 * download URL over HTTP and downloads it with Aria behind a progress dialog, and share_flag, set
 * by the share sheet, picks the tip shown afterwards.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.LiveHallActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.adapter.ShortVideoListAdapter;
import com.pv.pvtrades.adapter.ShowShareAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.FocUserEvent;
import com.pv.pvtrades.bean.FocusEvent;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.bean.UpdateVideoBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.factory.VideoItem;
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
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The adapter is only created on the first data delivery, so several handlers check it for null
 * before use.
 */
public class SVideoFragment extends ToolBarFragment<VideoListPresenter> implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, View.OnClickListener, ShortVideoListAdapter.OnItemChildClickListener, ShortVideoListAdapter.OnLikedListener {

    RecyclerView mVideoList;

    SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * Adapter position of the item whose video was last started; -1 means none, so the next start
     * treats any fully visible item as new.
     */
    private int mCurrentPosition = -1;

    private ShortVideoListAdapter mShortVideoListAdapter;

    /**
     * Page number sent to the presenter; it is reset to 1 on refresh and raised by one before each
     * load-more request.
     */
    private int page = 1;

    /**
     * Rows of the share sheet: list1 feeds the top row and list2 the bottom row, both filled by
     * initShareData.
     */
    List<ShareBean> list1 = new ArrayList<>();

    List<ShareBean> list2 = new ArrayList<>();

    /**
     * Last share-sheet choice: a top-row position as is, a bottom-row position plus 10. openTips
     * reads it after a save, so the save entry (bottom position 0) gives 10.
     */
    private int share_flag = -1;

    /**
     * Item whose like or unlike request is pending; the default branch of like() toggles this
     * item.
     */
    private int position;

    /**
     * Non-null only while a save is in progress; the download callbacks act only when it is set.
     */
    private CircleProgressDialog mDialog;

    /**
     * Request parameters reused for every save request and cleared before each use.
     */
    private HttpParams mParams;

    private ArrayList<VideoItem> mItemList;

    private Bundle mBundle;

    /**
     * Set when playback is wanted before the adapter exists or after a refresh; a posted runnable
     * starts the video and clears it.
     */
    private volatile boolean mShouldPlay;
    /**
     * Item whose child view was tapped last; the share, collect, follow and profile-follow updates
     * all index the adapter's list with it.
     */
    private int pos;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        view.findViewById(R.id.iv_cast).setOnClickListener(this);
        // A sticky UpdateVideoBean posted earlier is delivered during this registration through
        // myUpdate, which also requests a refresh.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        // The first page is requested before the list is configured; its data reaches addDatas or
        // refresh later.
        presenter.setLat(Const.LATITUDE);
        presenter.setLng(Const.LONGITUDE);
        presenter.getList(rootView,page, Const.VIDEO_COUNT,BasePresenter.DEFAULT_TYPE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mVideoList.setLayoutManager(linearLayoutManager);
        mVideoList.setHasFixedSize(true);
        // PagerSnapHelper makes each fling settle on one item, so one video fills the screen and
        // the fully visible position is the one to play.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mVideoList);
        //最好在这里设置下刷新时的颜色
        if (null != mSwipeRefreshWidget) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);

            //向下拉刷新的监听事件
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        mBundle = new Bundle();
        initShareData();

    }

    /**
     * Restarts from page 1 with REFRESH_TYPE; the null check covers calls that can come before the
     * presenter exists.
     */
    public void requestDataRefresh(){
        page =1;
        if (presenter!=null){
            presenter.setLat(Const.LATITUDE);
            presenter.setLng(Const.LONGITUDE);
            presenter.getList(rootView,page,Const.VIDEO_COUNT,BasePresenter.REFRESH_TYPE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the feed reloads from page 1; refresh then starts
        // playback, because getUserVisibleHint is true by then.
        if (isVisibleToUser){
            requestDataRefresh();
        }
    }

    /**
     * Because the subscription is sticky, an update posted before registration still triggers a
     * reload once the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myUpdate(UpdateVideoBean updateVideoBean) {
        requestDataRefresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_svideo;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video, while onStop goes further and stops it.
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from Aria and, if registered, from EventBus, so no further callbacks reach
        // the destroyed fragment.
        Aria.download(this).unRegister();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared across adapters: addDatas removes and re-adds it, so it is attached once.
     * lastVisibleItem is updated in onScrolled and read when scrolling stops.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // An idle state means the snap has finished, so the fully visible item is played.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }

            // Loads the next page when the settled item is the last one. With 10 items and last
            // visible position 9, 9 + 1 == 10, so loadData asks for the next page. lastVisibleItem
            // starts at 0 until the list scrolls.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mShortVideoListAdapter.getItemCount()) {
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 记录最后一个可见条目，用于判断是否加载更多
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }
    };

    @Override
    public void onFragmentPause() {
        // Stops the video rather than only pausing it, as onStop does.
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onFragmentResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();
        } else {
            // With no adapter yet, mShouldPlay makes the next addDatas start playback once the
            // items are laid out.
            mShouldPlay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only when Const.CURRENT is 2.
        if (mShortVideoListAdapter!=null && Const.CURRENT ==2){
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onActivityPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onActivityResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onActivityDestroy() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    private void loadData() {
        // Raised before the request, so the first load-more after a refresh asks for page 2.
        page = page + 1;
        if (presenter!=null){
            presenter.getList(rootView,page,Const.VIDEO_COUNT,BasePresenter.LOADING_MORE_TYPE);
        }
    }


    /**
     * Plays the last completely visible item, or returns when no item is fully visible (position
     * -1). Nothing changes if that item is already current. Otherwise the current video stops and
     * the item view is found by a tag equal to its position. When no view has that tag,
     * mCurrentPosition still moves, so that position is not retried until another one becomes
     * current.
     */
    private void startCurVideoView() {
        // The cast holds because initAllMembersView installs a LinearLayoutManager.
        int last = ((LinearLayoutManager) mVideoList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (last < 0) {
            return;
        }

        if (mCurrentPosition != last) {
            mShortVideoListAdapter.stopCurVideoView();
            mCurrentPosition = last;
            View view = mVideoList.findViewWithTag(mCurrentPosition);
            if (view != null) {
                ShortVideoListAdapter.ViewHolder holder = (ShortVideoListAdapter.ViewHolder) mVideoList.getChildViewHolder(view);
                mShortVideoListAdapter.setCurViewHolder(holder);
                mShortVideoListAdapter.startCurVideoView();
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View v) {
        // The cast icon opens the live hall.
        if (v.getId() == R.id.iv_cast){
            startActivity(LiveHallActivity.class);
        }
    }

    @Override
    public void onItemChildClick(ShortVideoListAdapter adapter, View view,int position) {
        switch (view.getId()){

        }


    }

    /**
     * Builds a new adapter around the delivered list each time it runs, replacing any earlier one.
     * It then wires the scroll, child-click and like listeners to that adapter.
     */
    @Override
    public void addDatas(List<VideoListBean.VideoList> lists, int whichOne) {
        mShortVideoListAdapter = new ShortVideoListAdapter(getContext(), lists);
        mVideoList.setAdapter(mShortVideoListAdapter);
        // Removing first keeps the listener from being added twice when addDatas runs again.
        mVideoList.removeOnScrollListener(mOnScrollListener);
        mVideoList.addOnScrollListener(mOnScrollListener);
        mShortVideoListAdapter.setOnItemChildClickListener(new ShortVideoListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ShortVideoListAdapter adapter, View view, int position) {
                // pos is recorded before the login check, so the later collect, follow and
                // profile-follow results know which item the tap was for.
                VideoListBean.VideoList videoList = adapter.mItemList.get(position);
                pos = position;
                // With no stored user ids, every child tap opens login instead of its action.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())){
                    startActivity(LoginActivity.class);
                }else {
                    switch (view.getId()){
                        case R.id.ll_forward:
                            //分享
                            showShare(videoList);
                            break;
                        case R.id.iv_headPic:
                            String memberId = videoList.memberId;
                            mBundle.clear();
                            mBundle.putString("memberId",memberId);
                            startActivity(UserInfoActivity.class,mBundle);
                            break;

                        case R.id.iv_status:
                            //关注或者取消关注
                            String followId = videoList.memberId;
                            // is_focus 1 means followed, so request 12 unfollows and 11 follows;
                            // focus() later applies the result to every item by the same member.
                            if (videoList.is_focus == 1){
                                //已关注
                                presenter.newsChange(rootView,followId,12);
                            }else {
                                presenter.newsChange(rootView,followId, 11);
                            }
                            break;

                        case R.id.ll_buy:
                            mBundle.clear();
                            mBundle.putString("productId",videoList.productId);
                            startActivity(GoodDetailActivity.class,mBundle);
                            break;

                        case R.id.ll_comment:
                            // Opens the comment sheet for this video as a child fragment.
                            ListBottomSheetDialogFragment.newInstance(videoList.videoId).show(getChildFragmentManager(), "dialogFragment");
                            break;
                    }
                }
            }
        });


        /*  点赞  */
        mShortVideoListAdapter.setOnLikedListener(this);
        // Honours a resume that came before the adapter existed. Posting waits for the
        // RecyclerView to lay out the new items, since findLastCompletelyVisibleItemPosition gives
        // -1 with no laid-out children.
        if (mShouldPlay) {
            mVideoList.post(new Runnable() {
                @Override
                public void run() {
                    startCurVideoView();
                    mShouldPlay = false;
                }
            });
        }
    }


    /**
     * Shows a bottom sheet with two horizontal rows built from list1 and list2; the click
     * listeners are set in onShowing, once the layer's views exist.
     */
    private void showShare(final VideoListBean.VideoList videoList) {
        AnyLayer.with(getContext()).contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    ShowShareAdapter adapter1, adapter2;
                    @Override
                    public void onShowing(final AnyLayer anyLayer) {
                        RecyclerView recyclerView = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView recyclerView1 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView1.setLayoutManager(linearLayoutManager1);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recyclerView.setAdapter(adapter1);
                        recyclerView1.setAdapter(adapter2);
                        // Save path in the cache directory, named after the last path segment of
                        // the title plus .mp4. A title of "clips/sunset" gives "sunset.mp4", and a
                        // null title becomes "null.mp4".
                        final String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH  + "/" + new File(String.valueOf(videoList.video_title)).getName() + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The top row stores its position unchanged. Only position 0,
                                    // Facebook, has an action, and the title is copied into
                                    // video_descr before sharing.
                                    share_flag = position;
                                    if (position == 0) {
                                        // facebook
                                        videoList.video_descr = videoList.video_title;
                                        shareFacebook(videoList);
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Bottom-row positions are offset by 10 so openTips can tell
                                    // them from the top row; the cases follow the order of list2
                                    // in initShareData.
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 0:
                                            // 保存本地
                                            downloadVideo(videoList.videoId,path);
                                            break;
                                        case 1:
                                            // 举报
                                            mBundle.clear();
                                            mBundle.putString("videoId",videoList.videoId);
                                            startActivity(ReportReasonActivity.class,mBundle);
                                            break;
                                        case 2:
                                            // 复制链接
                                            GeneralUtil.getCopy(getContext(),videoList.videoId);
                                            break;
                                        case 3:
                                            // 收藏
                                            if (videoList.is_collect == 1) {
                                                // 取消收藏
                                                presenter.videoOperate(rootView,videoList.videoId,7);
                                            } else if (videoList.is_collect == 2) {
                                                // 收藏
                                                presenter.videoOperate(rootView,videoList.videoId,6);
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

    private void initShareData() {
        // Clearing first keeps the rows from doubling if this runs again. The order of title2 and
        // icon2 must match positions 0 to 3 as handled in showShare.
        list1.clear();
        list2.clear();
        String[] title1 = new String[]{"facebook"};
        int[] icon1 = new int[]{R.mipmap.facebook_logo};
        for (int i = 0; i < icon1.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = title1[i];
            shareBean.resId = icon1[i];
            list1.add(shareBean);
        }
        String[] title2 = new String[]{getString(R.string.menu_bcbendi), getString(R.string.chat_jubao),
                getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        int[] icon2 = new int[]{R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao,
                R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        for (int i = 0; i < icon2.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = title2[i];
            shareBean.resId = icon2[i];
            list2.add(shareBean);
        }
    }

    @Override
    public void refresh(List<VideoListBean.VideoList> videoLists, int whichOne) {
        // With no adapter yet, the data goes through addDatas instead.
        if (mShortVideoListAdapter == null) {
            addDatas(videoLists, whichOne);
            mSwipeRefreshWidget.setRefreshing(false);
            return;
        }
        // The list is replaced in place, and the adapter is set again so every row rebinds.
        mShortVideoListAdapter.mItemList.clear();
        mShortVideoListAdapter.mItemList.addAll(videoLists);
        mVideoList.setAdapter(mShortVideoListAdapter);
        mSwipeRefreshWidget.setRefreshing(false);
        mShouldPlay = true;
        // Reset so startCurVideoView treats the snapped item as new, even when it has the same
        // position as before the refresh.
        mCurrentPosition = -1;
        // Behind another home page nothing plays: showing this page again refreshes it, and that
        // refresh plays.
        if (mShouldPlay && getUserVisibleHint()) {
            mVideoList.post(new Runnable() {
                @Override
                public void run() {
                    startCurVideoView();
                    mShouldPlay = false;
                }
            });
        }
    }

    @Override
    public void loadMore(List<VideoListBean.VideoList> videoLists, int whichOne) {
        // Appends the next page to the adapter's list and redraws every row; the adapter exists
        // once a first page has arrived.
        mShortVideoListAdapter.mItemList.addAll(videoLists);
        mShortVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void liked(LikeButton view, int position) {
        // Without a login, LoginActivity opens. Otherwise operation 1 is sent for the video and
        // its position is kept for like().
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())){
            startActivity(LoginActivity.class);
        }else {
            if (mShortVideoListAdapter != null) {
                VideoListBean.VideoList video = this.mShortVideoListAdapter.mItemList.get(position);
                presenter.videoOperate(rootView, video.videoId, 1);
                this.position = position;
            }
        }
    }

    @Override
    public void unLiked(LikeButton view, int position) {
        // Same as liked, but with operation 2 for unlike.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())){
            startActivity(LoginActivity.class);
        }else {
            if (mShortVideoListAdapter != null) {
                VideoListBean.VideoList video = this.mShortVideoListAdapter.mItemList.get(position);
                presenter.videoOperate(rootView, video.videoId, 2);
                this.position = position;
            }
        }
    }

    /**
     * Applies a videoOperate result by request code. 6 and 7 set is_collect to 1 or 2 on item pos,
     * and 4 adds a share to item pos. Any other code toggles the like on item position: is_good 1
     * with goods 5 becomes is_good 2 with goods 4.
     */
    @Override
    public void like(List<String> temKeyList, int requestCode) {
        if (requestCode == 6) {
            toast(getString(R.string.shopping_scchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;
        } else if (requestCode == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;
        } else if (requestCode == 4) {
            toast(getString(R.string.voide_zfchenggong));
            mShortVideoListAdapter.mItemList.get(pos).share_count = mShortVideoListAdapter.mItemList.get(pos).share_count + 1;
            mShortVideoListAdapter.notifyItemChanged(pos,"4");
            // Posts "dynamic" so other subscribers learn of the new share.
            EventBus.getDefault().post("dynamic");
        } else {
            /*  点赞  */
            List<VideoListBean.VideoList> list = mShortVideoListAdapter.mItemList;
            if (list.get(position).is_good == 1) {
                list.get(position).is_good = 2;
                list.get(position).goods--;
            } else {
                list.get(position).is_good = 1;
                list.get(position).goods++;
            }
            EventBus.getDefault().post("like");
            // This "zan" event also reaches this fragment's own event handler, which writes the
            // same values to the first matching item and redraws it.
            EventBus.getDefault().post(new RefreshEvent("zan", list.get(position).videoId, list.get(position).goods,
                    list.get(position).is_good));
        }
    }

    /**
     * Applies a follow result to every item by the member of item pos, since one member can appear
     * several times: 12 sets is_focus to 2 and 11 sets it to 1. Each match posts "toAttention" and
     * redraws the row with payload "3".
     */
    @Override
    public void focus(List<String> temKeyList, int requestCode) {
        List<VideoListBean.VideoList> list = mShortVideoListAdapter.mItemList;
        String memberId = list.get(pos).memberId;

        for (int i = 0; i < list.size(); i++) {
            if (memberId.equals(list.get(i).memberId)) {
                if (requestCode == 12) {
                    list.get(i).is_focus = 2;
                } else if (requestCode == 11) {
                    list.get(i).is_focus = 1;
                }
                EventBus.getDefault().post("toAttention");
                mShortVideoListAdapter.notifyItemChanged(i, "3");
            }
        }
    }

    /**
     * Asks the server for the video with the given videoId, sent as an encrypted "parameter"
     * value, and saves it to path.
     */
    private void downloadVideo(String videoId,final String path){
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap map = new HashMap();
        map.clear();
        map.put("videoId",videoId);
        String keys = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter",keys);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater").params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(),BaseBean.class);
                        // Only a 200 code goes on; any other code ends with nothing shown.
                        if (baseBean.code == 200){
                            DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(),DownloadBean.class);
                            DownloadBean.Download download = downloadBean.data;
                            // An existing file is not downloaded again; the saved tip shows at
                            // once.
                            boolean isExit = new File(path).exists();
                            if (isExit){
                                openTips();
                            }else {
                                // The non-cancelable dialog set here is what running, taskFail and
                                // taskComplete update; they do nothing while mDialog is null.
                                Aria.download(SVideoFragment.this).load(download.video_path).setFilePath(path).start();
                                mDialog = new CircleProgressDialog(getContext());
                                mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                mDialog.setCancelable(false);
                                mDialog.showDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body()+"请求失败");
                    }
                });
    }

    protected void running(DownloadTask task) {
        if(mDialog != null){
            // Shows the save progress, with the task's percent (for example 42) appended after the
            // saving text.
            mDialog.changeText(getString(R.string.other_bcdbendi)+"，"+task.getPercent()+"%");
        }
    }

    void taskFail(DownloadTask task, Exception e) {
        if(mDialog != null){
            // Dropping the reference makes later progress calls do nothing; the user is then told
            // to retry.
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    /**
     * Like taskFail, only the page whose dialog is up takes the completion: the media-scan
     * broadcast makes the saved file visible to gallery apps, then the save tip shows.
     */
    void taskComplete(DownloadTask task) {
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath())));
            openTips();
        }
    }

    /**
     * Keeps item counters in step with other screens, selected by flag. "refresh" adds num to
     * comment on every item with the video id. "zan" sets the like state and count on the first
     * match and then returns. "gz" compares the event's video id field with each item's memberId
     * and sets the follow state, 12 giving 2 and 11 giving 1. Nothing happens before the adapter
     * exists.
     */
    @Subscribe
    public void event(RefreshEvent refreshEvent) {
        if (mShortVideoListAdapter == null) {
            return;
        }
        List<VideoListBean.VideoList> list = mShortVideoListAdapter.mItemList;
        String flag = refreshEvent.getFlag();
        switch (flag) {
            case "refresh":
                //评论列表数据处理刷新
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        list.get(i).comment += refreshEvent.num;
                        mShortVideoListAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;
            case "zan":
                for (int i = 0; i < list.size(); i++) {
                    //点赞
                    if (list.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        list.get(i).is_good = refreshEvent.getStatus();
                        list.get(i).goods = refreshEvent.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i, "1");
                        return;
                    }
                }
                break;
            case "gz":
                for (int i = 0; i < list.size(); i++) {
                    //关注
                    if (refreshEvent.getVideoId().equals(list.get(i).memberId)) {
                        if (refreshEvent.getStatus() == 12) {
                            list.get(i).is_focus = 2;
                        } else if (refreshEvent.getStatus() == 11) {
                            list.get(i).is_focus = 1;
                        }
                        EventBus.getDefault().post("toAttention");
                        mShortVideoListAdapter.notifyItemChanged(i, "3");
                    }
                }
                break;
        }
    }

    /**
     * Shows the tip for the last share-sheet choice held in share_flag. A save from the bottom row
     * sets 10, so its message names DEFAULT_CACHE_DIR_PATH. Values without a case show nothing.
     */
    private void openTips(){
        switch (share_flag) {
            case 0:
                toast(getString(R.string.other_jqqidai));
                break;
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 2:
            case 3:
                //跳转QQ
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 4:
            case 5:
                toast("用户未安装微信");
                break;
            case 6:
                toast(getString(R.string.other_jqqidai));
                break;
            case 10:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 11:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 13:
                toast(getString(R.string.other_jqqidai));
                break;
        }
    }

    @Subscribe
    public  void focusOrNot(FocusEvent focusEvent){
        // On a "toHome" FocusEvent, sets is_focus to 2 on every item by that member and redraws
        // those rows.
        if (focusEvent.getFlag().equals("toHome")){
            List<VideoListBean.VideoList> videoLists = mShortVideoListAdapter.mItemList;
            for (int i = 0; i < videoLists.size(); i++) {
                if (focusEvent.getMemberId().equals(videoLists.get(i).memberId)){
                    mShortVideoListAdapter.mItemList.get(i).is_focus = 2;
                    mShortVideoListAdapter.notifyItemChanged(i,"3");
                }
            }
        }
    }

    /*用户详情页关注状态变化后通知*/
    @Subscribe
    public void focusUser(FocUserEvent focUserEvent){
        // On "userTo", copies the follow state from the event onto item pos, the item whose avatar
        // opened the profile.
        if (focUserEvent.getFlag().equals("userTo")){
            mShortVideoListAdapter.mItemList.get(pos).is_focus = focUserEvent.getFocus();
            mShortVideoListAdapter.notifyItemChanged(pos,"3");
        }
    }
    /**
     * Shares the video's share URL with its cover image; AUTOMATIC mode lets the Facebook SDK
     * choose between the native app and the web dialog.
     */
    private void shareFacebook(VideoListBean.VideoList videoList) {
        ShareLinkContent content = new ShareLinkContent.Builder().
                setContentUrl(Uri.parse(videoList.video_share_url))
                .setImageUrl(Uri.parse(videoList.video_img)).build();
        ShareDialog dialog = new ShareDialog(this);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

}
