/*
 * Shows a vertical short-video feed that snaps to one item at a time, autoplays the item in view
 * and pages in more items from VideoListPresenter. The presenter's replies arrive through
 * addDatas, refresh and loadMore. These keep ShortVideoListAdapter and its mItemList as the shared
 * data that every other handler reads and edits by index. Item taps, likes and the share sheet
 * send presenter or HTTP requests; the replies in like and focus patch the item at pos or position
 * and post EventBus events, while the subscribers apply the same kinds of change made elsewhere.
 * Lifecycle and visibility callbacks start, pause or stop the adapter's current video, and
 * download progress and results come back through the listener proxy into running, taskComplete
 * and taskFail.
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
import com.lzy.okgo.request.PostRequest;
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
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.FocUserEvent;
import com.pv.pvtrades.bean.FocusEvent;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.bean.UpdateVideoBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.events.BlackidsEvent;
import com.pv.pvtrades.events.Login;
import com.pv.pvtrades.factory.VideoItem;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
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

public class GVideoFragment extends ToolBarFragment<VideoListPresenter> implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, View.OnClickListener, ShortVideoListAdapter.OnLikedListener {
    /**
     * Package-visible so the view binder can assign them; both are null again after unbind.
     */
    RecyclerView mVideoList;
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * list1 feeds the top row of the share sheet and list2 the bottom row; initShareData fills
     * both.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();
    /**
     * Vertical LinearLayoutManager set in initAllMembersView; onScrolled reads the last visible
     * position from it.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Reused for every activity start that takes extras, so each use clears it first.
     */
    private Bundle mBundle;
    /**
     * Records that playback was requested before it could start; the Runnable posted by addDatas
     * or refresh plays and then clears it.
     */
    private volatile boolean mShouldPlay;
    /**
     * Remembers the share entry last tapped: list1 positions are stored as they are and list2
     * positions plus 10, so list2 position 1 is stored as 11. openTips reads it, and -1 means
     * nothing has been tapped.
     */
    private int share_flag = -1;
    /**
     * Adapter index of the item now playing; -1 means none, so the next startCurVideoView call
     * always picks an item.
     */
    private int mCurrentPosition = -1;
    /**
     * Feed page to request next; requestDataRefresh and pushBlock reset it to 1, and loadData
     * advances it.
     */
    private int page = 1;
    private ShortVideoListAdapter mShortVideoListAdapter;
    private ArrayList<VideoItem> mItemList;
    private File mVideoFile;
    private HttpParams mParams;
    /**
     * Progress dialog for the running download; null whenever none is showing, which running and
     * taskFail check.
     */
    private CircleProgressDialog mDialog;
    /**
     * Index of the item whose child view was clicked last; the collect and share replies in like,
     * and also focus and focusUser, update that item.
     */
    private int pos;

    /**
     * On a Login event it pauses the current video and requests page 1 again, the same steps the
     * swipe refresh runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(Login event) {
        onActivityPause();
        requestDataRefresh();

    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        view.findViewById(R.id.iv_cast).setOnClickListener(this);
        // Registering here means EventBus and the download library deliver to this fragment only
        // once its view exists; onDestroy undoes both.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        // Requests page 1 right away with type 0; the reply comes back through one of the
        // VideoView callbacks.
        presenter.geGList(rootView, page, 0);
        // Together with the PagerSnapHelper below, this makes swipes settle on one item at a time,
        // so the last completely visible item is the one on screen.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mVideoList.setHasFixedSize(true);
        mVideoList.setLayoutManager(layoutManager);
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper(); // 使列表滑动一页一页的显示
        mPagerSnapHelper.attachToRecyclerView(mVideoList);
        // The swipe refresh pauses the playing video before asking for page 1 again.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onActivityPause();
                    requestDataRefresh();
                }
            });
        }
        // initShareData reads string resources, so it runs here while the fragment is attached.
        this.initShareData();
        mBundle = new Bundle();
    }

    /**
     * Sticky subscription: an UpdateVideoBean posted before this fragment registered is still
     * delivered when it registers, which triggers a reload of page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myUpdate(UpdateVideoBean myBean) {
        requestDataRefresh();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_svideo;
    }

    /**
     * Restarts paging at page 1 and requests it with type 1; no request is sent while presenter is
     * null.
     */
    public void requestDataRefresh() {
        page = 1;
        if (presenter != null) {
            presenter.geGList(rootView, page, 1);
        }
    }

    /**
     * Each time the fragment becomes visible it reloads page 1, so switching back to this page
     * shows a fresh feed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestDataRefresh();
        }

    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(getActivity());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Stops the current video rather than pausing it when the fragment itself pauses; onStop does
     * the same, while onActivityPause only pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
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
        Aria.download(this).unRegister();
        // The isRegistered check covers a fragment destroyed before initAllMembersView registered
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    /**
     * If the feed has not arrived yet there is nothing to start, so mShouldPlay records the
     * request and addDatas plays the video once the adapter exists.
     */
    @Override
    public void onFragmentResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();
        } else {
            mShouldPlay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes here only when Const.CURRENT equals 1.
        if (mShortVideoListAdapter != null && Const.CURRENT == 1) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * Pauses instead of stopping, so onActivityResume can start the same video again.
     */
    @Override
    public void onActivityPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.pauseCurVideoView();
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

    /**
     * Drives autoplay and paging: when scrolling stops it plays the item that settled into view,
     * and when the last visible item is the adapter's last item it loads the next page.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated in onScrolled; it stays 0 until the list scrolls for the first time.
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
            // With 10 items, coming to rest on index 9 gives 9 + 1 == 10 and loadData requests the
            // next page; coming to rest on index 8 does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem + 1 == mShortVideoListAdapter.getItemCount()) {
                loadData();
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

        }
    };


    /**
     * Advances page before requesting with type 2. The page number stays advanced even when the
     * reply is empty, so the next bottom scroll asks for the page after it: an empty page 3 is
     * followed by a request for page 4.
     */
    private void loadData() {
        page++;
        if (presenter != null) {
            presenter.geGList(rootView, page, 2);
        }
    }

    /**
     * 播放最后一个完整可见的条目（仅当其与当前播放位置不同时）
     */

    private void startCurVideoView() {
        if (mVideoList != null) {
            // The cast assumes the list still uses a LinearLayoutManager.
            LinearLayoutManager llm = (LinearLayoutManager) mVideoList.getLayoutManager();
            int lastCompletelyVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition();
            // -1 means no item is completely visible, for example mid-swipe, and then nothing
            // changes.
            if (lastCompletelyVisibleItemPosition >= 0) {
                // 当前界面需要显示的Item和正在显示的不一样时才去刷新，避免重新创建ViewHolder
                if (mCurrentPosition != lastCompletelyVisibleItemPosition) {
                    // Stops the holder the adapter is currently playing before pointing the
                    // adapter at the new one.
                    mShortVideoListAdapter.stopCurVideoView();
                    mCurrentPosition = lastCompletelyVisibleItemPosition;
                    // Finds the attached item view whose tag equals the boxed index. Starting from
                    // -1, if index 0 becomes fully visible, the view tagged 0 is played. If no
                    // view carries that tag, mCurrentPosition is still updated, so nothing plays
                    // until a different index becomes the last fully visible one.
                    View itemView = mVideoList.findViewWithTag(mCurrentPosition);
                    if (itemView != null) {
                        ShortVideoListAdapter.ViewHolder holder = (ShortVideoListAdapter.ViewHolder) mVideoList.getChildViewHolder(itemView);
                        mShortVideoListAdapter.setCurViewHolder(holder);
                        mShortVideoListAdapter.startCurVideoView();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_cast:
                startActivity(LiveHallActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void addDatas(final List<VideoListBean.VideoList> videoLists, int type) {
        // Builds a new adapter over videoLists on every call, which replaces any earlier adapter
        // together with its listeners.
        mShortVideoListAdapter = new ShortVideoListAdapter(getContext(), videoLists);
        mVideoList.setAdapter(mShortVideoListAdapter);
        // Removing the listener before adding it keeps exactly one copy when addDatas runs again.
        mVideoList.removeOnScrollListener(mOnScrollListener);
        mVideoList.addOnScrollListener(mOnScrollListener);
        // Posted to the list's queue instead of run inline, because the new items are not yet laid
        // out when setAdapter returns.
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
                // pos is stored before the login check so that later replies (focus, collect,
                // share count) know which item the click was for.
                final VideoListBean.VideoList video = adapter.mItemList.get(position);
                pos = position;
                String toke = BaseApp.getModel().getIds();
                // Every child click needs a logged-in user; an empty id sends the user to
                // LoginActivity whatever was tapped.
                if (TextUtils.isEmpty(toke)) {
                    startActivity(LoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.ll_comment:
                            // Opens the comment sheet for this video as a child fragment.
                            ListBottomSheetDialogFragment m = ListBottomSheetDialogFragment.newInstance(video.videoId);
                            m.show(getChildFragmentManager(), "dialogFragment");
                            break;
                        case R.id.ll_buy:
                            mBundle.clear();
                            mBundle.putString("productId", video.productId);
                            startActivity(GoodDetailActivity.class, mBundle);

                            break;
                        case R.id.ll_forward:
                            showShare(video);
                            break;
                        case R.id.iv_headPic:
                            // Tapping your own avatar does nothing.
                            if (BaseApp.getModel().getIds().equals(video.memberId)) {
                                return;
                            }
                            mBundle.clear();
                            mBundle.putString("memberId", video.memberId);
                            startActivity(UserInfoActivity.class, mBundle);
                            break;

                        case R.id.iv_status:
                            String ids = video.memberId;
                            // is_focus 1 sends 12 and any other value sends 11; focus then sets
                            // is_focus to 2 for 12 and to 1 for 11 on every item by that member.
                            if (video.is_focus == 1) {
                                presenter.newsChange(rootView, ids, 12);
                            } else {
                                presenter.newsChange(rootView, ids, 11);
                            }

                            break;

                    }
                }

            }
        });


    }

    /**
     * Index of the item last liked or unliked; the final branch of like reads it. It is kept apart
     * from pos, which child clicks set, and the two can differ.
     */
    private int position;

    /**
     * Shows the share sheet at the bottom of the screen through AnyLayer; the two rows and their
     * click handlers are rebuilt in onShowing on every show and bound to this video.
     */
    private void showShare(final VideoListBean.VideoList video) {

        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {

                    ShowShareAdapter adapter1;
                    ShowShareAdapter adapter2;

                    @Override
                    public void onShowing(final AnyLayer anyLayer) {
                        final RecyclerView mShowShareList = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        final RecyclerView mShowShareList2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL); //设置RecyclerView 布局
                        mShowShareList.setLayoutManager(layoutManager);
                        mShowShareList2.setLayoutManager(layoutManager2);
                        // Both adapters read list1 and list2 directly, so row positions follow the
                        // order in initShareData.
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        mShowShareList.setAdapter(adapter1);
                        mShowShareList2.setAdapter(adapter2);
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + video.video_title + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = position;
                                    switch (position) {

                                        case 0:
                                            video.video_descr = video.video_title;
                                            shareFacebook(video);
                                            break;

                                    }
                                    // Every tap closes the sheet, including positions that have no
                                    // case.
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The offset of 10 lets openTips tell the rows apart: list2
                                    // position 0 becomes 10, while list1 position 0 stays 0.
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 0:
                                            mBundle.clear();
                                            mBundle.putString("videoId", video.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;

                                        case 1:
                                            GeneralUtil.getCopy(getContext(), video.videoId);
                                            break;

                                        case 2:
                                            // is_collect 1 sends operation 7 and 2 sends 6; like
                                            // then sets is_collect to 2 or 1 on the item at pos,
                                            // which the forward click set. Any other value sends
                                            // nothing.
                                            if (video.is_collect == 1) {
                                                presenter.videoOperate(rootView, video.videoId, 7);

                                            } else if (video.is_collect == 2) {
                                                presenter.videoOperate(rootView, video.videoId, 6);
                                            }

                                            break;
                                        // Position 3 blocks the uploader and does its own login
                                        // check.
                                        case 3:
                                            if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            } else {
                                                // Blocking the uploader of your own video returns
                                                // before the dismiss call below, so the sheet stays
                                                // open.
                                                if (BaseApp.getModel().getIds().equals(video.memberId)) {
                                                    return;
                                                }
                                                pushBlock(video.memberId, video.memberId);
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
                })
                .show();

    }

    /**
     * Entry order must match the switches in showShare. list1 position 0 shares to Facebook. list2
     * positions 0 to 3 open ReportReasonActivity, copy the video id, toggle collect and block the
     * uploader. Both lists are cleared first so repeated calls do not duplicate entries.
     */
    private void initShareData() {
        list1.clear();
        list2.clear();
        String[] shareString = {"facebook"};
        int[] share_img = {R.mipmap.facebook_logo
        };
        // The loops run over the image arrays, so each name array must be at least as long as its
        // image array.
        for (int i = 0; i < share_img.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = shareString[i];
            shareBean.resId = share_img[i];
            list1.add(shareBean);
        }
        String[] shareString2 = {getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang), getString(R.string.chat_lahei)};
        int[] share_img2 = {R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang, R.mipmap.blacklist_ico
        };
        for (int i = 0; i < share_img2.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = shareString2[i];
            shareBean.resId = share_img2[i];
            list2.add(shareBean);
        }
    }


    /**
     * Falls back to addDatas while no adapter exists yet, otherwise it reuses mShortVideoListAdapter.
     * Setting the adapter again rebinds every holder. Setting mCurrentPosition to -1 makes the posted
     * startCurVideoView restart playback even when the same index is shown.
     */
    @Override
    public void refresh(List<VideoListBean.VideoList> videoLists, int type) {
        if (mShortVideoListAdapter == null) {
            addDatas(videoLists, type);
            // The refresh spinner is stopped on this path as well.
            mSwipeRefreshWidget.setRefreshing(false);
            return;
        }
        // Refills the adapter's own list in place, so code that reads
        // mShortVideoListAdapter.mItemList by index sees the new items.
        mShortVideoListAdapter.mItemList.clear();
        mShortVideoListAdapter.mItemList.addAll(videoLists);
        mVideoList.setAdapter(mShortVideoListAdapter);
        mSwipeRefreshWidget.setRefreshing(false);
        mShouldPlay = true;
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
    public void loadMore(List<VideoListBean.VideoList> new_list, int type) {
        // An empty page leaves the list as it is; otherwise the items are appended and the whole
        // list rebinds. It assumes the adapter already exists.
        if (new_list.size() > 0) {
            mShortVideoListAdapter.mItemList.addAll(new_list);
            mShortVideoListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void liked(LikeButton likeButton, int mPositon) {
        String token = BaseApp.getModel().getIds();
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
        } else {
            Log.e("喜欢", "1");
            if (mShortVideoListAdapter != null) {
                final List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
                String videoId2 = mItemList.get(mPositon).videoId;
                presenter.videoOperate(rootView, videoId2, 1);
                position = mPositon;
            }
        }

    }

    @Override
    public void unLiked(LikeButton likeButton, int mPositon) {
        String token = BaseApp.getModel().getIds();
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
        } else {
            Log.e("不喜欢", "2");
            if (mShortVideoListAdapter != null) {
                final List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
                String videoId2 = mItemList.get(mPositon).videoId;
                presenter.videoOperate(rootView, videoId2, 2);
                position = mPositon;
            }
        }
    }

    /**
     * Handles videoOperate replies by type. 6 and 7 set is_collect on the item at pos. 4 raises
     * its share_count, redraws it with payload "4" and posts "dynamic". Any other type flips
     * is_good on the item at position and moves goods with it, so is_good 1 with goods 5 becomes
     * is_good 2 with goods 4.
     */
    @Override
    public void like(List<String> likeLists, int type) {
        if (type == 6) {
            toast(getString(R.string.shopping_scchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;// 1收藏，2未收藏
        } else if (type == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;// 1收藏，2未收藏
        } else if (type == 4) {
            toast(getString(R.string.voide_zfchenggong));
            mShortVideoListAdapter.mItemList.get(pos).share_count++;
            mShortVideoListAdapter.notifyItemChanged(pos, "4");
            EventBus.getDefault().post("dynamic");
        } else {
            final List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
            if (mItemList.get(position).is_good == 1) {
                mItemList.get(position).is_good = 2;//1喜欢，2不喜欢
                mItemList.get(position).goods--;
            } else {
                mItemList.get(position).is_good = 1;
                mItemList.get(position).goods++;
            }
            EventBus.getDefault().post("like");
            // This RefreshEvent also reaches this fragment's own event handler on the posting
            // thread, whose "zan" case writes the same is_good and goods back and redraws the
            // first item with that videoId; that is the only redraw this branch gets.
            EventBus.getDefault().post(new RefreshEvent("zan", mItemList.get(position).videoId, mItemList.get(position).goods, mItemList.get(position).is_good));
        }

    }

    /**
     * Reply to newsChange: takes the member of the item at pos and updates every item by that
     * member, redrawing each with payload "3". "toAttention" is posted once for each matching
     * item, so three videos by one member post it three times; a flag other than 11 or 12 changes
     * nothing but still posts and redraws.
     */
    @Override
    public void focus(List<String> likeLists, int flag) {
        final List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
        final String memberId = mItemList.get(pos).memberId;
        for (int i = 0; i < mItemList.size(); i++) {
            if (memberId.equals(mItemList.get(i).memberId)) {
                if (flag == 12) {
                    mItemList.get(i).is_focus = 2;//1关注，2未关注"
                } else if (flag == 11) {
                    mItemList.get(i).is_focus = 1;//1关注，2未关注"
                }
                EventBus.getDefault().post("toAttention");
                mShortVideoListAdapter.notifyItemChanged(i, "3");
            }
        }
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posted the event; it assumes the
     * adapter exists.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        final List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
        String flag = event.getFlag();
        switch (flag) {
            // Stops at the first item whose videoId matches.
            case "zan"://         点赞
                List<VideoListBean.VideoList> mItemList1 = mShortVideoListAdapter.mItemList;
                for (int i = 0; i < mItemList1.size(); i++) {
                    if (mItemList1.get(i).videoId.equals(event.getVideoId())) {
                        mItemList1.get(i).is_good = event.getStatus();//1喜欢，2取消喜欢
                        mItemList1.get(i).goods = event.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i, "1");
                        return;
                    }
                }

                break;
            // In this case the event's videoId carries a member id and is compared with memberId;
            // statuses 12 and 11 map as they do in focus.
            case "gz"://         关注
                for (int i = 0; i < mItemList.size(); i++) {
                    if (event.getVideoId().equals(mItemList.get(i).memberId)) {
                        if (event.getStatus() == 12) {
                            mItemList.get(i).is_focus = 2;//1关注，2未关注"
                        } else if (event.getStatus() == 11) {
                            mItemList.get(i).is_focus = 1;//1关注，2未关注"
                        }
                        EventBus.getDefault().post("toAttention");
                        mShortVideoListAdapter.notifyItemChanged(i, "3");
                    }
                }

                break;
            case "refresh"://         评论数
                // Adds event.num to the comment count of every matching item, so 3 comments with
                // num 1 become 4.
                for (int i = 0; i < mItemList.size(); i++) {
                    if (mItemList.get(i).videoId.equals(event.getVideoId())) {
                        mItemList.get(i).comment = mItemList.get(i).comment + event.num;
                        mShortVideoListAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;

        }
    }

    /**
     * Asks the server for the video's download address, then either reports an existing file at
     * path through openTips or downloads the video to path behind a progress dialog. Progress and
     * the result arrive through running, taskComplete and taskFail.
     */
    private void downloadVideo(String videoId, final String path) {
        // mParams is created once and cleared before each request so that parameters from an
        // earlier call are not sent again.
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);
        // videoId is encrypted into a single "parameter" field instead of being sent as a plain
        // key.
        String data = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", data);
        PostRequest<String> postRequest = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater")
                .params(mParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseBean for the status code, then as
                // DownloadBean for the data.
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                // Only code 200 continues; any other code does nothing further.
                if (baseBean.code == 200) {
                    DownloadBean.Download data = JsonUtils.GsonToBean(response.body(), DownloadBean.class).data;
                    mVideoFile = new File(path);
                    if (mVideoFile.exists()) {//文件存在
                        openTips();
                    } else {//文件不存在
                        // Not cancelable, so it stays up until taskComplete or taskFail dismisses
                        // it.
                        mDialog = new CircleProgressDialog(getContext());
                        mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                        mDialog.setCancelable(false);
                        mDialog.showDialog();
                        Aria.download(this)
                                .load(data.video_path)
                                .setFilePath(path)
                                .start();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    /**
     * Shows the download percent in the dialog, so 42 appears as the message text followed by
     * "，42%".
     */
    protected void running(DownloadTask task) {
        int p = task.getPercent();
        task.getConvertSpeed();
        task.getSpeed();
        if (mDialog != null) {
            mDialog.changeText(getString(R.string.other_bcdbendi) + "，" + p + "%");
        }
        Log.e("progress", p + "");
    }

    void taskComplete(DownloadTask task) {
        Log.e("下载地址", task.getFilePath());
        try {
            //通知相册更新
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + task.getFilePath())));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        openTips();
    }

    /**
     * The failure toast appears only while a progress dialog is showing; nulling the dialog makes
     * later running calls leave it alone.
     */
    void taskFail(DownloadTask task, Exception e) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    /**
     * Picks a message from share_flag, the share entry tapped last; values without a case, such as
     * -1, 2 or 12, show nothing. Cases 10 and 11 append Const.QNYun.DEFAULT_CACHE_DIR_PATH to the
     * saved message.
     */
    private void openTips() {
        switch (share_flag) {
            case 0:
                toast(getString(R.string.other_jqqidai));
                break;
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;

            case 3:
                // Launches the package named below when GeneralUtil reports its client is
                // installed, and shows a toast otherwise.
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    Intent intentQQLogin = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(intentQQLogin);
                } else {
                    toast("请安装QQ客户端");
                }

                break;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlackidsEvent blackidsEvent) {

    }

    /**
     * For the flag "toHome" it sets is_focus to 2 on every item by the event's member and redraws
     * each with payload "3"; other flags are ignored.
     */
    @Subscribe
    public void focusOrNot(FocusEvent focusEvent) {
        if (focusEvent.getFlag().equals("toHome")) {
            List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
            for (int i = 0; i < mItemList.size(); i++) {
                if (focusEvent.getMemberId().equals(mItemList.get(i).memberId)) {
                    mShortVideoListAdapter.mItemList.get(i).is_focus = 2;
                    mShortVideoListAdapter.notifyItemChanged(i, "3");
                }
            }
        }

    }

    /**
     * For the flag "userTo" it copies the event's focus value onto the item at pos only, the one
     * whose child view was clicked last.
     */
    @Subscribe
    public void focusUser(FocUserEvent focUserEvent) {
        if (focUserEvent.getFlag().equals("userTo")) {
            mShortVideoListAdapter.mItemList.get(pos).is_focus = focUserEvent.getFocus();//1关注，2未关注
            mShortVideoListAdapter.notifyItemChanged(pos, "3");
        }

    }

    /**
     * Builds a link share from video_share_url, with video_img as the image, and lets ShareDialog
     * pick its display mode automatically; this fragment hosts the dialog.
     */
    private void shareFacebook(VideoListBean.VideoList video) {
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(video.video_share_url))
                .setImageUrl(Uri.parse(video.video_img))
                .build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

    }

    /**
     * Sends a block request carrying the current user's id, type "17" and myid as memberIds,
     * encrypted into one "parameter" field. Success shows a toast. Both success and error reset
     * page to 1 and request the feed again with type 1, so the list reloads either way.
     */
    private void pushBlock(String blackid, String myid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", "17");
        map.put("memberIds", myid);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> mapGiving = new HashMap<>();
        mapGiving.put("parameter", s);
        HttpUtils.lahei(new SubscriberRes<Object>(null) {

            @Override
            public void onSuccess(Object object) {
                toast(getString(R.string.chat_lhchenggong));
                page = 1;
                if (presenter != null) {
                    presenter.geGList(rootView, page, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page = 1;
                if (presenter != null) {
                    presenter.geGList(rootView, page, 1);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, mapGiving);

    }
}
