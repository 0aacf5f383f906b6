/*
 * Shows a vertical, one-item-at-a-time video feed with pull-to-refresh and page-by-page loading
 * through VideoListPresenter, whose view callbacks addDatas, refresh and loadMore fill a
 * ShortVideoListAdapter. When scrolling settles, the fully visible row becomes the playing video,
 * and lifecycle callbacks pause, stop or restart it. Taps on likes, follows, collects, comments,
 * products and the share popup go to the presenter or other screens; the fields pos and position
 * carry the tapped row forward so that like and focus can patch that item in place and post
 * EventBus updates. EventBus events from other screens update counts and follow states in the
 * loaded list. Saving a video first asks the server for a download path, then downloads it with
 * Aria into the cache directory behind a progress dialog and reports through openTips.
 */
package com.pv.pvtrades.activity;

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

import butterknife.Bind;

import com.arialyy.annotations.Download;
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
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarActivity;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MoreVideoActivity extends ToolBarActivity<VideoListPresenter> implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, View.OnClickListener, ShortVideoListAdapter.OnLikedListener {
    @Bind(R.id.recycle_view)
    RecyclerView mVideoList;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Rows of the share popup, filled by initShareData; the order of list2 must match the position
     * switch in showShare.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Requests playback once rows exist: onFragmentResume sets it when no adapter exists yet, and
     * refresh sets it too. The runnable posted by addDatas or refresh starts the video and clears
     * the flag.
     */
    private volatile boolean mShouldPlay;
    private ShortVideoListAdapter mShortVideoListAdapter;
    /**
     * Adapter position of the row now playing; -1 means none, so the next startCurVideoView cannot
     * take its early return.
     */
    private int mCurrentPosition = -1;
    /**
     * Page number of the last request: starts at 1, loadData increments it before asking,
     * requestDataRefresh resets it to 1.
     */
    private int page = 1;
    private CircleProgressDialog mDialog;
    private File mVideoFile;
    /**
     * Shared by the activity launches on this screen; each use clears it first so keys from an
     * earlier launch are not carried over.
     */
    private Bundle mBundle;
    private HttpParams mParams;
    /**
     * Last share-popup entry tapped: the first row stores its position, the second row its
     * position plus 10. Saving a video (second row, position 0) therefore stores 10, which
     * openTips reads when the download ends or the file already exists.
     */
    private int share_flag = -1;
    /**
     * Row of the last like or unlike request; the toggle branch of like() reads it.
     */
    private int position;
    /**
     * Row of the last child-view tap; like() for flags 6, 7 and 4, focus() and focusUser() use it
     * to find the item their result belongs to.
     */
    private int pos;
    private ArrayList<VideoItem> mItemList;

    //滑动到底部自动加载更多
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Kept current by onScrolled so that onScrollStateChanged can tell when the end of the
        // list is on screen.
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Playback only switches when scrolling has stopped, so rows that pass by during a
            // fling are not started.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                //开始播放当前展示的View
                startCurVideoView();

            }
            // Example: with 10 items loaded and item 9 the last visible, 9 + 1 == 10, so the next
            // page is requested. The adapter is non-null here because this listener is only added
            // in addDatas, after the adapter is created.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mShortVideoListAdapter.getItemCount()) {
                //加载更多功能的代码
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPosition exists only on LinearLayoutManager, so other managers
            // leave lastVisibleItem unchanged.
            if (layoutManager instanceof LinearLayoutManager){
                //通过LayoutManager找到当前显示的最后的item的position
                lastVisibleItem = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            }
        }
    };

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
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
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.iv_cast).setOnClickListener(this);
        //EventBus订阅
        EventBus.getDefault().register(this);
        // Aria calls running, taskFail and taskComplete only while this object is registered;
        // onDestroy unregisters it.
        Aria.download(this).register();
        // First page with the default type; page is 1 here.
        presenter.getList(rootView,page,Const.VIDEO_COUNT,BasePresenter.DEFAULT_TYPE);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mVideoList.setHasFixedSize(true);
        mVideoList.setLayoutManager(layoutManager);
        // Snapping makes each fling settle on a single item, so one row at a time is completely
        // visible for startCurVideoView to pick.
        new PagerSnapHelper().attachToRecyclerView(mVideoList);

        if (null != mSwipeRefreshWidget) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pauses the current video before the list is reloaded under it.
                    onActivityPause();
                    requestDataRefresh();
                }
            });
        }
        initShareData();

        mBundle = new Bundle();
    }

    /**
     * 收到视频更新事件后刷新视频列表
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void myUpdate(UpdateVideoBean bean) {
            // Before the first list arrives, the initial load already fetches fresh data.
            if (mShortVideoListAdapter != null) {
                requestDataRefresh();
            }
    }

    /**
     * 下拉刷新时请求数据
     */
    public void requestDataRefresh() {
        page = 1;

        // presenter may be null when this is reached through a sticky event or pull-to-refresh
        // outside the normal setup.
        if (presenter != null) {
            presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.REFRESH_TYPE);
        }


    }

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

        if (EventBus.getDefault().isRegistered(this)) {
            //反注册EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onFragmentResume() {
        // Without an adapter there is nothing to start yet, so the request is kept in mShouldPlay
        // and honored by addDatas.
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();

        } else {
            mShouldPlay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on resume only when Const.CURRENT is 0; otherwise the video stays
        // stopped after onPause.
        if (mShortVideoListAdapter != null && Const.CURRENT == 0) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityPause() {
        // Pauses rather than stops, unlike onPause, onStop and onActivityDestroy, which call
        // stopCurVideoView.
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

    private void loadData() {
        // Incremented before the request, so the presenter is asked for the page after the last
        // one requested.
        page++;
        if (presenter != null) {
            presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.LOADING_MORE_TYPE);
        }
    }

    //开始播放当前展示的View
    private void startCurVideoView() {

        if (mVideoList != null) {
            // Returns -1 when no row is completely visible, as can happen while a row is only
            // partly snapped; the cast relies on the LinearLayoutManager set in
            // initAllMembersView.
            int position = ((LinearLayoutManager) mVideoList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            if (position >= 0) {

                // Settling again on the playing row must not restart its video.
                if (mCurrentPosition == position) return;
                //释放上一个view
                mShortVideoListAdapter.stopCurVideoView();
                mCurrentPosition = position;

                // The row is found by a view tag equal to the position, and findViewWithTag
                // compares with equals, so the tag must be that Integer. If no view matches,
                // mCurrentPosition has still changed, so a later idle on the same row returns
                // early without playing.
                View view = mVideoList.findViewWithTag(mCurrentPosition);
                if (view != null) {

                    ShortVideoListAdapter.ViewHolder holder = (ShortVideoListAdapter
                            .ViewHolder) mVideoList.getChildViewHolder(view);

                    // The holder is handed over first so that startCurVideoView on the adapter
                    // acts on this row.
                    mShortVideoListAdapter.setCurViewHolder(holder);

                    mShortVideoListAdapter.startCurVideoView();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cast://去演播厅
                startActivity(LiveHallActivity.class);
                break;

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addDatas(List<VideoListBean.VideoList> mList, int flag) {
        // Each call builds a new adapter over mList and attaches it in place of any earlier one;
        // playback, like and click handling are then wired to it.
        mShortVideoListAdapter = new ShortVideoListAdapter(getContext(), mList);
        mVideoList.setAdapter(mShortVideoListAdapter);
        // 添加监听
        mVideoList.addOnScrollListener(mOnScrollListener);
        if (mShouldPlay) {
            // Posting defers the start until after layout, when visible positions can be read.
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
                // Item at the tapped position in the adapter's own list.
                VideoListBean.VideoList item = adapter.mItemList.get(position);
                // Saved so the presenter's result callbacks can find this row again.
                pos = position;
                // No stored ids means no signed-in user, so every child tap goes to login instead.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.ll_forward:
                            showShare(item);
                            break;
                        case R.id.ll_comment:
                            ListBottomSheetDialogFragment.newInstance(item.videoId).show(getSupportFragmentManager(), "dialogFragment");
                            break;
                        case R.id.ll_buy:
                            mBundle.clear();
                            mBundle.putString("productId", item.productId);
                            startActivity(GoodDetailActivity.class, mBundle);
                            break;
                        case R.id.iv_headPic:
                            // Tapping one's own avatar does nothing.
                            if (BaseApp.getModel().getIds().equals(item.memberId)) {
                                return;
                            } else {
                                mBundle.clear();
                                mBundle.putString("memberId", item.memberId);
                                startActivity(UserInfoActivity.class, mBundle);
                            }
                            break;
                        case R.id.iv_status:
                            String followed_id = item.memberId;
                            // is_focus 1 sends code 12 and any other value sends 11; focus() turns
                            // a reply with 12 into is_focus 2 and one with 11 into is_focus 1, so
                            // each tap flips the state once the reply arrives.
                            if (item.is_focus == 1) {
                                presenter.newsChange(rootView, followed_id, 12);
                            } else {
                                presenter.newsChange(rootView, followed_id, 11);
                            }
                            break;
                    }

                }
            }
        });
    }

    private void showShare(VideoListBean.VideoList item) {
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
                        RecyclerView mRecycle1 = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView mRecycle2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
                        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRecycle1.setLayoutManager(manager);
                        mRecycle2.setLayoutManager(manager1);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        mRecycle1.setAdapter(adapter1);
                        mRecycle2.setAdapter(adapter2);
                        // 获取保存地址
                        final String SAVE_PATH = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + item.video_title + ".mp4";
                        // The popup wiring below runs in onShowing; share_flag records the entry
                        // before the popup closes, and both rows dismiss it after any tap.
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag=position;
                                    // Position 0 is the single entry of the first row.
                                    if (position == 0) {
                                        item.video_descr = item.video_title;
                                        shareFacebook(item);
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The offset of 10 keeps second-row flags apart from first-row
                                    // positions in openTips.
                                    share_flag=position+10;
                                    switch (position) {
                                        case 0:
                                            downloadVideo(item.videoId, SAVE_PATH);
                                            break;
                                        case 1:
                                            mBundle.clear();
                                            mBundle.putString("videoId", item.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        case 2:
                                            GeneralUtil.getCopy(getContext(), item.videoId);
                                            break;
                                        case 3:
                                            // is_collect 1 sends operation 7 and 2 sends 6; like()
                                            // then sets is_collect to 2 after 7 and to 1 after 6.
                                            // Any other value sends nothing.
                                            if (item.is_collect == 1) {
                                                presenter.videoOperate(rootView, item.videoId, 7);
                                            } else if (item.is_collect == 2) {
                                                presenter.videoOperate(rootView, item.videoId, 6);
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
     * Builds both rows from parallel arrays, where names[i] pairs with resId[i]; the loops are
     * bounded by the resId arrays, so each names array must be at least as long.
     */
    private void initShareData() {
        list1.clear();
        list2.clear();
        String[] names1 = {"facebook"};
        int[] resId1 = {R.mipmap.facebook_logo};
        for (int i = 0; i < resId1.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names1[i];
            bean.resId = resId1[i];
            list1.add(bean);
        }
        // Order matters: positions 0 to 3 are handled in showShare as save, report, copy and
        // collect.
        String[] names2 = {getString(R.string.menu_bcbendi), getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        int[] resId2 = new int[]{R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao,
                R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        for (int i = 0; i < resId2.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names2[i];
            bean.resId = resId2[i];
            list2.add(bean);
        }
    }

    @Override
    public void refresh(List<VideoListBean.VideoList> mlist, int flag) {
        // The list is replaced in place so the existing adapter and its listeners stay in use.
        mShortVideoListAdapter.mItemList.clear();
        mShortVideoListAdapter.mItemList.addAll(mlist);
        // Attaching the same adapter again makes the RecyclerView drop its rows and bind them anew
        // from the new list.
        mVideoList.setAdapter(mShortVideoListAdapter);
        mSwipeRefreshWidget.setRefreshing(false);
        mShouldPlay = true;
        // Cleared so the early return in startCurVideoView cannot skip the row that now sits at
        // the old playing position.
        mCurrentPosition = -1;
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

    @Override
    public void loadMore(List<VideoListBean.VideoList> list, int flag) {
        // An empty page adds nothing, but page keeps the value loadData gave it.
        if (list.size() > 0) {
            mShortVideoListAdapter.mItemList.addAll(list);
            mShortVideoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void liked(LikeButton likeButton, int position) {
        // Without a signed-in user the like is sent to login instead of the presenter.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            Log.e("喜欢", "1");
            if (mShortVideoListAdapter != null) {
                String id = mShortVideoListAdapter.mItemList.get(position).videoId;
                // Operation 1 likes; unLiked sends 2. The row is saved so the toggle branch of
                // like() can update it.
                presenter.videoOperate(rootView, id, 1);
                this.position = position;
            }
        }
    }

    @Override
    public void unLiked(LikeButton likeButton, int position) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            Log.e("不喜欢", "2");
            if (mShortVideoListAdapter != null) {
                String id = mShortVideoListAdapter.mItemList.get(position).videoId;
                presenter.videoOperate(rootView, id, 2);
                this.position = position;
            }
        }
    }

    @Override
    public void like(List<String> lists, int flag) {
        // Flags 6 and 7 answer the collect action and 4 answers a share; these three use pos. Any
        // other flag is treated as a like or unlike of the row in position.
        if (flag == 6) {
            toast(getString(R.string.shopping_scchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;
        } else if (flag == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;
        } else if (flag == 4) {
            toast(getString(R.string.voide_zfchenggong));
            mShortVideoListAdapter.mItemList.get(pos).share_count +=1;
            // The string payload asks the adapter for a partial rebind of the row instead of a
            // full one.
            mShortVideoListAdapter.notifyItemChanged(pos, "4");

            EventBus.getDefault().post("dynamic");
        } else {
            List<VideoListBean.VideoList> mList = mShortVideoListAdapter.mItemList;
            // Toggles locally: is_good 1 with goods 5 becomes is_good 2 with goods 4; any other
            // is_good becomes 1 and goods rises by one.
            if (mList.get(position).is_good == 1) {
                mList.get(position).is_good = 2;
                mList.get(position).goods-=1;
            } else {
                mList.get(position).is_good = 1;
                mList.get(position).goods+=1;
            }
            EventBus.getDefault().post("like");
            // event(RefreshEvent) in this same object also subscribes, so this 'zan' event reaches
            // it too. It rewrites the first item with this videoId with the same values and
            // rebinds that row with payload "1".
            EventBus.getDefault().post(new RefreshEvent("zan", mList.get(position).videoId, mList.get(position).goods, mList.get(position).is_good));
        }
    }

    @Override
    public void focus(List<String> lists, int flag) {
        // Every loaded item by the member of the row at pos gets the new follow state, since one
        // member can own several videos; 'toAttention' is posted once per matching item.
        List<VideoListBean.VideoList> mList = mShortVideoListAdapter.mItemList;
        String oldFollowId = mList.get(pos).memberId;
        for (int j = 0; j < mList.size(); j++) {
            if (oldFollowId.equals(mList.get(j).memberId)) {
                if (flag == 12) {
                    mList.get(j).is_focus = 2;
                } else if (flag == 11) {
                    mList.get(j).is_focus = 1;
                }
                EventBus.getDefault().post("toAttention");
                mShortVideoListAdapter.notifyItemChanged(j, "3");
            }
        }
    }

    /**
     * Syncs changes made elsewhere into the loaded list: 'gz' sets follow state, 'refresh' adjusts
     * comment counts, 'zan' copies the like state and count.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        List<VideoListBean.VideoList> mList = mShortVideoListAdapter.mItemList;
        switch (event.getFlag()) {
            case "gz":
                for (int i = 0; i < mList.size(); i++) {
                    // For 'gz', the id the event carries in its video id field is matched against
                    // each item's memberId.
                    if (event.getVideoId().equals(mList.get(i).memberId)) {
                        if (event.getStatus() == 12) {
                            mList.get(i).is_focus = 2;
                        } else if (event.getStatus() == 11) {
                            mList.get(i).is_focus = 1;
                        }
                        EventBus.getDefault().post("toAttention");
                        mShortVideoListAdapter.notifyItemChanged(i, "3");
                    }
                }
                break;
            case "refresh":
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).videoId.equals(event.getVideoId())) {
                        // The event's num is added to the stored comment count, not assigned.
                        mList.get(i).comment  += event.num;
                        mShortVideoListAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;
            case "zan":
                List<VideoListBean.VideoList> list = mShortVideoListAdapter.mItemList;
                for (int i = 0; i < list.size(); i++) {
                    // Only the first item with this videoId is updated; the loop stops there.
                    if (list.get(i).videoId.equals(event.getVideoId())) {
                        list.get(i).is_good = event.getStatus();
                        list.get(i).goods = event.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i, "1");
                        break;
                    }
                }
                break;
        }
    }

    private void downloadVideo(String videoId, String savePath) {
        // A title that leaves the cache directory ends the save here with the failure tip before
        // any request.
        if (!isInCacheDir(new File(savePath))) {
            toast(getString(R.string.voide_xzccqchongshi));
            return;
        }
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String,String> map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);

        // The map is passed to GeneralUtil.encryptParams, and its result is sent as the single
        // form field "parameter".
        String parameter = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", parameter);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater")
                .params(mParams).execute(new StringCallback() {

                                             @Override
                                             public void onSuccess(Response<String> response) {
                                                 // The body is parsed once as BaseBean to read the
                                                 // code, then again as DownloadBean for its data.
                                                 BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                                 // Only code 200 continues. Any other response shows
                                                 // the failure tip.
                                                 if (baseBean.code == 200) {
                                                     DownloadBean.Download downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class).data;
                                                     mVideoFile = new File(savePath);
                                                     boolean exists = mVideoFile.exists();

                                                     // An existing file skips the download and goes
                                                     // straight to the result tip.
                                                     if (exists) {
                                                         openTips();

                                                     } else {
                                                         mDialog = new CircleProgressDialog(getContext());
                                                         mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                                         // Non-cancelable, so it stays until taskComplete or
                                                         // taskFail dismisses it.
                                                         mDialog.setCancelable(false);
                                                         mDialog.showDialog();
                                                         // Aria downloads from the server-given video_path
                                                         // into savePath; progress and the result arrive in
                                                         // running, taskComplete and taskFail.
                                                         Aria.download(this).load(downloadBean.video_path).setFilePath(savePath).start();
                                                     }
                                                 } else {
                                                     toast(getString(R.string.voide_xzccqchongshi));
                                                 }
                                             }


                                             @Override
                                             public void onError(Response<String> response) {
                                                 super.onError(response);
                                                 LogUtils.e(response.body() + "请求失败");
                                                 toast(getString(R.string.voide_xzccqchongshi));
                                             }
                                         }

                );
    }

    /**
     * Compares canonical paths, which resolve '..' segments and symbolic links, with a separator
     * appended to the base. With base /a/cache the prefix is /a/cache/, so /a/cache/v.mp4 passes
     * while /a/cacheX/v.mp4 and /a/cache/../v.mp4 fail.
     */
    private boolean isInCacheDir(File file) {
        try {
            String base = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // Percent of the download, shown in the progress dialog text.
        int p = task.getPercent();
        String convertSpeed = task.getConvertSpeed();
        long speed = task.getSpeed();
        // The dialog exists only after downloadVideo started a download.
        if (mDialog != null) {
            mDialog.changeText(getString(R.string.other_bcdbendi)+"，" + p + "%");
        }
        Log.e("progress", p + "");

    }


    /**
     * 任务完成
     *
     * @param task
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        Log.e("下载地址",task.getFilePath());

        //下载完成刷新相册
        try {
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath())));
            // Blocks the calling thread for half a second before the dialog closes.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (mDialog != null) {
            mDialog.dismiss();
            // Cleared so running and taskFail stop touching a dismissed dialog.
            mDialog = null;
        }
        openTips();
    }


    /**
     * 任务失败
     *
     * @param task
     */
    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        // The failure tip shows only if a progress dialog was open, so a second failure callback
        // adds no second tip.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    /**
     * 分享成功提示
     */
    private void openTips() {
        // Chooses the tip from share_flag; a save from the popup stores 10 and lands on the case
        // that names the cache directory.
        switch (share_flag) {
            case 0:
                toast(getString(R.string.other_jqqidai));
                break;
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 2:
            case 3:
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 4:
                toast("用户未安装微信");
                break;
            case 5:
                toast("用户未安装微信");
                break;
            case 6:
                toast(getString(R.string.other_jqqidai));
                break;
            case 10:
                toast(getString(R.string.other_ybcdbendi)+Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 11:
                toast(getString(R.string.other_ybcdbendi)+Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 13:
                toast(getString(R.string.other_jqqidai));
                break;
        }
    }

    @Subscribe
    public void focusOrNot(FocusEvent event) {
        // Only 'toHome' events apply: each loaded item by that member gets is_focus 2 and its row
        // is rebound.
        if (event.getFlag().equals("toHome")) {
            List<VideoListBean.VideoList> mList = mShortVideoListAdapter.mItemList;
            for (int j = 0; j < mList.size(); j++) {
                if (event.getMemberId().equals(mList.get(j).memberId)) {
                    mShortVideoListAdapter.mItemList.get(j).is_focus = 2;
                    mShortVideoListAdapter.notifyItemChanged(j, "3");
                }
            }
        }
    }


    @Subscribe
    public void focusUser(FocUserEvent event) {
        if (event.getFlag().equals("userTo")) {
            // Applies the new follow value to the row at pos, the last row tapped here.
            mShortVideoListAdapter.mItemList.get(pos).is_focus = event.getFocus();
            mShortVideoListAdapter.notifyItemChanged(pos, "3");
        }
    }

    private void shareFacebook(VideoListBean.VideoList item) {
        //分享Facebook好友
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(item.video_share_url))
                .setImageUrl(Uri.parse(item.video_img))
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        // AUTOMATIC lets the Facebook SDK pick how the share dialog is shown.
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
}
