/*
 * Shows a vertical, page-snapping feed of short videos, plays one item at a time and handles the
 * actions on each item. VideoListPresenter fetches pages and answers through three methods:
 * addDatas builds the adapter, refresh replaces the items and loadMore appends them. Its like and
 * focus answers change single items. When scrolling stops, startCurVideoView plays the fully
 * visible item, and the lifecycle hooks pause, stop or restart the adapter's current video. The
 * fields pos and position remember which item an answer refers to. EventBus events from other
 * screens update matching items, and Aria downloads report back through the generated listener
 * proxy.
 */
package com.pv.pvtrades.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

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
import com.pv.pvtrades.events.BlackidsEvent;
import com.pv.pvtrades.events.JiangLi;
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

/**
 * Implements VideoView so the presenter can deliver list and action results here.
 * FragmentLifecycle lets a parent pause and resume it like a page. OnLikedListener lets the
 * adapter's like buttons call liked and unLiked.
 */
public class RVideoFragment extends ToolBarFragment<VideoListPresenter> implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, View.OnClickListener, ShortVideoListAdapter.OnLikedListener {
    /**
     * Assigned by the generated view binder during bind and set to null on unbind, so both fields
     * are usable only while the view exists.
     */
    RecyclerView mVideoList;
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Package names checked with isContainPackName; the WhatsApp one also limits the share intent
     * to that app.
     */
    public   static String  PACKNAME_FACEBOOK = "com.facebook.katana";
    public  static String  PACKNAME_WHATSAPP = "com.whatsapp";
    private ArrayList<VideoItem> mItemList;

    /**
     * Records that playback was asked for before it could start. onFragmentResume sets it when no
     * adapter exists yet, and refresh sets it too. The posted task that calls startCurVideoView
     * clears it.
     */
    private volatile boolean mShouldPlay;

    private ShortVideoListAdapter mShortVideoListAdapter;

    public RecyclerView.LayoutManager layoutManager;
    /**
     * Index of the item whose video was last started; -1 means none. The first startCurVideoView
     * call therefore always differs from it and starts whichever item is fully visible, including
     * index 0.
     */
    private int mCurrentPosition = -1;
    private CircleProgressDialog mDialog;
    private File mVideoFile;
    /**
     * One-based page number of the last list request. requestDataRefresh and pushBlock reset it to
     * 1, and loadData advances it before asking for the next page.
     */
    private int page = 1;
    /**
     * Index of the item last liked or unliked. The default branch of like() reads it when the
     * server answer arrives.
     */
    private int position;
    /**
     * Index of the item whose child view was last clicked. The collect, share and follow answers
     * and focusUser all update the item at this index, so it must still point at the same item
     * when the answer arrives.
     */
    private int pos;

    /**
     * Runs on the main thread after a Login event: it pauses the playing video, then reloads page
     * 1 so the list is fetched again after the login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(Login message){
        onActivityPause();
        requestDataRefresh();
    }
    /**
     * Called with the inflated layout. It registers for EventBus and Aria callbacks and asks the
     * presenter for page 1 with DEFAULT_TYPE. It then prepares the list, the swipe refresh and the
     * share menu data.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        view.findViewById(R.id.iv_cast).setOnClickListener(this);
        // Pairs with the isRegistered check and unregister in onDestroy. Because myUpdate is a
        // sticky subscriber, an UpdateVideoBean posted as sticky before this point is delivered at
        // once and triggers a refresh.
        EventBus.getDefault().register(this);
       // Lets Aria route download callbacks for this fragment to running, taskFail and
       // taskComplete through RVideoFragment$$DownloadListenerProxy; onDestroy unregisters it.
       Aria.download(this).register();
        presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.DEFAULT_TYPE);

        // Must stay a LinearLayoutManager, because startCurVideoView casts to it to find the fully
        // visible position.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mVideoList.setHasFixedSize(true);
        mVideoList.setLayoutManager(layoutManager);

        // PagerSnapHelper settles the list on one item per fling, so when scrolling stops a single
        // item is fully visible and becomes the one to play.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVideoList);

        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pauses the current video before the reload so it does not keep playing while
                    // the items are replaced.
                    onActivityPause();
                    requestDataRefresh();
                }
            });
        }
        initShareData();
        // Shared extras bundle for every startActivity call below; each use clears it before
        // adding its key.
        mBundle = new Bundle();
    }
    /**
     * Sticky subscriber: it gets live posts and also the last sticky UpdateVideoBean at
     * registration time, and reloads page 1 in both cases.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void  myUpdate(UpdateVideoBean bean){
        requestDataRefresh();
    }
    /**
     * Restarts paging at page 1 with REFRESH_TYPE, and refresh() then replaces the items with the
     * answer. Nothing is sent while the presenter is null.
     */
    public void requestDataRefresh() {
        page = 1;
        if(presenter != null){
            presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.REFRESH_TYPE);
        }
    }

    /**
     * Each time the page becomes visible it reloads page 1. refresh() then starts playback only
     * while getUserVisibleHint is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            requestDataRefresh();
        }

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_svideo;
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(this.getActivity());
    }

    /**
     * onPause and onStop both stop the current video, so leaving the screen by either path ends
     * playback rather than only pausing it.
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
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);

        }
    }

    /**
     * FragmentLifecycle hook; it stops the current video rather than pausing it.
     */
    @Override
    public void onFragmentPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    /**
     * Until the first page arrives there is no adapter to start. In that case mShouldPlay is set,
     * and addDatas starts playback once the list is built.
     */
    @Override
    public void onFragmentResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();
        } else {
            mShouldPlay = true;
        }
    }

    /**
     * Unlike onFragmentResume, this start is gated on the shared Const.CURRENT value being 0. With
     * any other value the video stays stopped after the host resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mShortVideoListAdapter != null && Const.CURRENT == 0) {
            mShortVideoListAdapter.startCurVideoView();
        }
    }

    /**
     * Back finishes the whole host activity instead of popping this fragment.
     */
    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * The activity hooks pause and start, so onActivityResume continues the same video;
     * onActivityDestroy stops it instead.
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
     * Drives playback and paging from scrolling. onScrolled keeps the last visible index. When
     * scrolling stops, the snapped item is started, and if that index is the adapter's last, the
     * next page is requested. Example: with 10 items and lastVisibleItem 9, 9 + 1 == 10 calls
     * loadData. The listener is attached only in addDatas, after the adapter exists.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mShortVideoListAdapter.getItemCount()) {
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            /***
             * 当前可见的的item位置
             */
            if (null != layoutManager && layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }
    };

    /**
     * Advances page before asking and does not roll it back, so an empty or failed page still
     * moves the counter. If page 3 comes back empty, the next scroll to the end asks for page 4.
     */
    private void loadData() {
        page++;
        if(presenter != null){
            presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.LOADING_MORE_TYPE);
        }
    }

    /**
     * Plays the item that is fully visible after snapping. findLastCompletelyVisibleItemPosition
     * returns -1 when no item is fully on screen, and then nothing changes. The switch happens
     * only when the index differs from mCurrentPosition, so settling back on the playing item
     * leaves it running. The item view is found by an Integer tag equal to its position. If no
     * view carries that tag, the old video is already stopped and mCurrentPosition already
     * updated, so nothing plays until the index changes again.
     */
    private void startCurVideoView() {
        if (mVideoList != null) {
            RecyclerView.LayoutManager layoutManager = mVideoList.getLayoutManager();
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            if (lastCompletelyVisibleItemPosition >= 0) {
                if (mCurrentPosition != lastCompletelyVisibleItemPosition) {
                    mShortVideoListAdapter.stopCurVideoView();
                    mCurrentPosition = lastCompletelyVisibleItemPosition;
                    View requiredView = mVideoList.findViewWithTag(mCurrentPosition);
                    if (requiredView != null) {
                        ShortVideoListAdapter.ViewHolder curViewHolder = (ShortVideoListAdapter.ViewHolder) mVideoList.getChildViewHolder(requiredView);
                        mShortVideoListAdapter.setCurViewHolder(curViewHolder);
                        mShortVideoListAdapter.startCurVideoView();
                    }
                }
            }
        }
    }

    /**
     * Only the cast icon registered in initAllMembersView is handled; it opens LiveHallActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cast:
                startActivity(LiveHallActivity.class);
                break;
        }
    }

    /**
     * Shows a bottom sheet with two horizontal rows built from list1 and list2. Each click stores
     * share_flag: the position in the first row, or 10 plus the position in the second. openTips
     * reads it later. The action then runs and the sheet closes. Example: the case that calls
     * GeneralUtil.getCopy is second-row position 1, so share_flag becomes 11.
     */
    private void showShare( final VideoListBean.VideoList video) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)//外部点击取消
                .cancelableOnClickKeyBack(true)//按键取消
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    ShowShareAdapter adapter1,adapter2;
                    @Override
                    public void onShowing(final AnyLayer anyLayer) {
                        RecyclerView  mRv1 = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView  mRv2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
                        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRv1.setLayoutManager(manager);
                        mRv2.setLayoutManager(manager2);
                        adapter1 = new ShowShareAdapter(getContext(),list1);
                        adapter2 = new ShowShareAdapter(getContext(),list2);
                        mRv1.setAdapter(adapter1);
                        mRv2.setAdapter(adapter2);
                        final String mSrc = Const.QNYun.DEFAULT_CACHE_DIR_PATH+"/"+video.video_title+".mp4";
                        if(adapter1 != null){
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = position;
                                    switch (position){
                                        case 0:
                                            // The title is written into the adapter's own item
                                            // before sharing, so the item keeps the changed
                                            // description after the sheet closes.
                                            video.video_descr = video.video_title;
                                            shareFacebook(video);
                                            break;
                                        case 1:
                                            shareWhatsapp(video);
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if(adapter2 != null){
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = 10+position;
                                    switch (position){
                                        case 0:
                                            mBundle.clear();
                                            mBundle.putString("videoId",video.videoId);
                                            startActivity(ReportReasonActivity.class,mBundle);

                                            break;
                                        case 1:
                                            GeneralUtil.getCopy(getContext(),video.videoId);
                                            break;
                                        case 2:
                                            // Sends 7 when the item is collected (is_collect 1)
                                            // and 6 when it is not (is_collect 2); like() flips
                                            // is_collect at pos when the answer comes. Any other
                                            // is_collect value sends nothing.
                                            if(video.is_collect == 1){
                                                presenter.videoOperate(rootView,video.videoId,7);
                                            }else if(video.is_collect==2){
                                                presenter.videoOperate(rootView,video.videoId,6);
                                            }
                                            break;
                                        case 3:
                                            // Blocking needs a logged-in user. Blocking one's own
                                            // video returns before dismiss, so the sheet stays
                                            // open.
                                            if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            } else {
                                                if(BaseApp.getModel().getIds().equals(video.memberId)){
                                                    return;
                                                }
                                                pushBlock(BaseApp.getModel().getIds(), video.memberId);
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
     * Menu entries for the two share rows. initShareData rebuilds them, and their order fixes the
     * positions that the click handlers in showShare switch on.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();
    private void initShareData() {
        list1.clear();
        list2.clear();
        // Parallel arrays: the loop runs over resIds, so names needs at least as many entries, and
        // the i-th name pairs with the i-th icon.
        String[] names = {"facebook", "whatsapp"};
        int []resIds = {R.mipmap.facebook_logo,R.mipmap.kefu_telegram};
        for (int i = 0; i < resIds.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names[i];
            bean.resId = resIds[i];
            list1.add(bean);
        }
        String[] names1 = {getString(R.string.chat_jubao),getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang), getString(R.string.chat_lahei)};
        int []resIds1 = {R.mipmap.fenxiang_jubao,R.mipmap.fenxiang_fuzhilianjie,R.mipmap.fenxiang_shoucang,R.mipmap.blacklist_ico};
        for (int i = 0; i < resIds1.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names1[i];
            bean.resId = resIds1[i];
            list2.add(bean);
        }
    }

    /**
     * Needs a logged-in user. It sends operation 1 for the tapped item and stores its index in
     * position, so like() can update that item when the answer arrives.
     */
    @Override
    public void liked(LikeButton likeButton, int position) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            if (mShortVideoListAdapter != null) {
                String videoId = mShortVideoListAdapter.mItemList.get(position).videoId;
                presenter.videoOperate(rootView, videoId, 1);
                this.position = position;
            }
        }

    }

    /**
     * Same as liked, but sends operation 2.
     */
    @Override
    public void unLiked(LikeButton likeButton, int position) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            if (mShortVideoListAdapter != null) {
                String videoId = mShortVideoListAdapter.mItemList.get(position).videoId;
                presenter.videoOperate(rootView,videoId , 2);
                this.position = position;
            }
        }
    }

    /**
     * Applies the answer to an item operation by flag. Flags 6 and 7 set is_collect on the item at
     * pos, and flag 4 counts a share there. Any other flag is a like or unlike for the item at
     * position. The like branch flips the stored state instead of reading the flag: is_good 1 with
     * goods 5 becomes is_good 2 with goods 4.
     */
    @Override
    public void like(List<String> s, int flag) {
        if (flag == 6){
            toast(getString(R.string.shopping_scchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;
        }else if (flag == 7){
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;
        }else if (flag == 4){
            toast(getString(R.string.voide_zfchenggong));
            mShortVideoListAdapter.mItemList.get(pos).share_count++;
            mShortVideoListAdapter.notifyItemChanged(pos,"4");
            EventBus.getDefault().post("dynamic");
        }else {
            List<VideoListBean.VideoList>mItems = mShortVideoListAdapter.mItemList;
            if(mItems.get(position).is_good == 1){
                mItems.get(position).is_good = 2;
                mItems.get(position).goods--;
            }else {
                mItems.get(position).is_good = 1;
                mItems.get(position).goods++;
            }
            EventBus.getDefault().post("like");
            // This fragment is itself subscribed to RefreshEvent, so the post also runs event()
            // here. That writes the same values back and notifies the item with payload 1, while
            // other subscribers receive the new count and state.
            EventBus.getDefault().post(new RefreshEvent("zan",mItems.get(position).videoId,mItems.get(position).goods,mItems.get(position).is_good));
            // A reward entry in the answer list posts JiangLi; a null or empty list skips it.
            if(s != null &&s.size()>0){
                if (s.contains("reward")){
                    EventBus.getDefault().post(new JiangLi());
                }
            }
        }

    }
    /**
     * Applies a follow answer to every item whose member matches the item at pos, since one member
     * can own several videos. Flag 12 sets is_focus 2 and flag 11 sets 1. Example: if items 0 and
     * 3 share that member, both change and toAttention is posted twice.
     */
    @Override
    public void focus(List<String> s, int flag) {
        List<VideoListBean.VideoList>mItems = mShortVideoListAdapter.mItemList;
        String memberId = mItems.get(pos).memberId;
        for (int i = 0; i < mItems.size(); i++) {
            if(memberId.equals(mItems.get(i).memberId)){
                if(flag == 12){//取消关注
                    mItems.get(i).is_focus = 2;
                }else if(flag == 11){//关注
                    mItems.get(i).is_focus = 1;
                }
                EventBus.getDefault().post("toAttention");
                mShortVideoListAdapter.notifyItemChanged(i,"3");
            }
        }
    }

    /**
     * Syncs changes made on other screens, matched by id, and notifies each changed item with a
     * partial-update payload. zan copies state and count into the first item with the video id,
     * then stops. refresh adds event.num to the comment count of every matching item. For gz, the
     * event's video id field holds a member id, which is compared to each item's memberId; status
     * 12 and 11 set is_focus as in focus().
     */
    @Subscribe
    public void event(RefreshEvent event){
        List<VideoListBean.VideoList>items = mShortVideoListAdapter.mItemList;
        switch (event.getFlag()){
            case "zan"://点赞
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i).videoId.equals(event.getVideoId())){
                        items.get(i).is_good = event.getStatus();
                        items.get(i).goods = event.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i,"1");
                        break;
                    }
                }
                break;
            case "refresh":
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i).videoId.equals(event.getVideoId())){
                        items.get(i).comment += event.num;
                        mShortVideoListAdapter.notifyItemChanged(i,"2");
                    }
                }

                break;
            case "gz":

                for (int i = 0; i < items.size(); i++) {
                    if(event.getVideoId().equals(items.get(i).memberId)){
                        if(event.getStatus() ==12){//取消关注
                            items.get(i).is_focus = 2;
                        }else if(event.getStatus() ==11){//关注
                            items.get(i).is_focus = 1;
                        }
                        EventBus.getDefault().post("toAttention");
                        mShortVideoListAdapter.notifyItemChanged(i,"3");
                    }
                }
                break;
        }

    }
    /**
     * Reused request parameters, cleared before each request so no earlier value is sent.
     */
    private HttpParams mParams;
    /**
     * Asks the server for a download address for the video; GeneralUtil encrypts the id into a
     * single parameter field. On code 200, an existing file at path goes straight to openTips.
     * Otherwise a progress dialog opens and Aria downloads video_path to path. Other codes do
     * nothing, and network errors are only logged.
     */
    private void downloadVideo(String videoId, final String path) {
        if(mParams == null){
            mParams = new HttpParams();
        }
        HashMap<String,String>params = new HashMap<>();
        params.clear();
        params.put("videoId",videoId);
        String m1 = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter",m1);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/getvideowater")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(),BaseBean.class);
                        if(baseBean.code == 200){
                            DownloadBean.Download download = JsonUtils.GsonToBean(response.body(),DownloadBean.class).data;
                            mVideoFile = new File(path);
                            if(mVideoFile.exists()){
                                openTips();
                            }else {
                                mDialog = new CircleProgressDialog(RVideoFragment.this.getContext());
                                mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                // Not cancelable, so the dialog stays until taskFail or
                                // taskComplete dismisses it.
                                mDialog.setCancelable(false);
                                mDialog.showDialog();
                                Aria.download(this)
                                        .load(download.video_path) //读取下载地址
                                        .setFilePath(path) //设置文件保存的完整路径
                                        .start();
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
    /**
     * Aria progress callback: shows the percentage in the progress dialog when one is open.
     */
    protected void running(DownloadTask task) {
        int p = task.getPercent();
        task.getConvertSpeed();
        task.getSpeed();
        if(mDialog != null){
            mDialog.changeText(getString(R.string.other_bcdbendi)+"，"+p+"%");
        }
        Log.e("progress", p + "");

    }
    /**
     * Closes the dialog and shows the failure toast only when a dialog is open, so a failure after
     * it was closed stays silent.
     */
    void taskFail(DownloadTask task, Exception e) {
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }
    /**
     * Broadcasts a media scan for the saved file, waits 500 ms, then closes the dialog and calls
     * openTips. An exception in the scan step is printed and ignored, so the dialog still closes.
     */
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        Log.e("下载地址", task.getFilePath());
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath()));
            getContext().sendBroadcast(intent);
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }



        openTips();
    }

    /**
     * Set by the share sheet clicks and read by openTips. It is -1 until the first click, and any
     * value without a case in openTips shows nothing.
     */
    private int share_flag = -1;
    private void openTips() {
        // For second-row values 10 and 11, the toast adds the cache directory path.
        switch (share_flag){
            case 0:
                toast(getString(R.string.other_jqqidai));
                break;
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 2:
            case 3:
                boolean availableQQ = GeneralUtil.isQQClientAvailable(getContext());
                if (availableQQ){
                    Intent statementIntent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(statementIntent);
                }else {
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

    /**
     * For toHome, sets is_focus 2 on every item whose memberId equals the event's member id, and
     * notifies each one.
     */
    @Subscribe
    public void focusOrNot(FocusEvent event){
        if(event.getFlag().equals("toHome")){
            List<VideoListBean.VideoList>items = mShortVideoListAdapter.mItemList;
            for (int i = 0; i < items.size(); i++) {
                if(event.getMemberId().equals(items.get(i).memberId)){
                    mShortVideoListAdapter.mItemList.get(i).is_focus = 2;
                    mShortVideoListAdapter.notifyItemChanged(i,"3");
                }
            }
        }

    }
    /**
     * For userTo, copies the event's focus value to the item at pos, the last item whose child
     * view was clicked.
     */
    @Subscribe
    public void focusUser(FocUserEvent event){
        if(event.getFlag().equals("userTo")){
            mShortVideoListAdapter.mItemList.get(pos).is_focus = event.getFocus();
            mShortVideoListAdapter.notifyItemChanged(pos,"3");
        }

    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private Bundle mBundle;
    /**
     * Sends the share URL as plain text to the WhatsApp package only. If that package is not
     * installed, a toast says so and no app chooser appears.
     */
    private  void  shareWhatsapp(VideoListBean.VideoList info){
        if(isContainPackName(getActivity(),PACKNAME_WHATSAPP)){
            String sharUrl = info.video_share_url;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, sharUrl);//视频url
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setPackage(PACKNAME_WHATSAPP);
            startActivity(shareIntent);
        }else{
            Toast.makeText(getActivity(), getString(R.string.weianzhuang)+"Whatsapp !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares the video link with its cover image through the Facebook SDK ShareDialog; AUTOMATIC
     * lets the SDK choose how to show it.
     */
    private void shareFacebook(VideoListBean.VideoList video) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(video.video_share_url))
                .setImageUrl(Uri.parse(video.video_img)).build();
        ShareDialog dialog = new ShareDialog(this);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
/**
*  要检测的apk安装包名称
*  context
* */
public static synchronized boolean isContainPackName(Context context, String Packagename) {

    // getPackageInfo throws NameNotFoundException for a package that is not installed, which is
    // caught and turned into false; a found package returns true.
    try {
        PackageInfo packInfo = context.getPackageManager().getPackageInfo(Packagename, PackageManager.GET_ACTIVITIES);
        if (packInfo!=null) {
            return true;
        }
    } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
        }
  /**
   * Sends a block request (type 17) for the member given as the second argument, on behalf of the
   * current user from the model. Success shows a toast, and both success and error reload page 1
   * so the list is fetched again.
   */
  private void pushBlock(String memberId,String dynamicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("type", "17");
        params.put("memberIds",dynamicId);
        String m1 = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", m1);
        HttpUtils.lahei(new SubscriberRes<Object>(null) {

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page= 1;
                if(presenter != null){
                    presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.REFRESH_TYPE);
                }
            }

            @Override
            public void onSuccess(Object bean) {
                toast(getString(R.string.chat_lhchenggong));
                page= 1;
                if(presenter != null){
                    presenter.getList(rootView, page, Const.VIDEO_COUNT, BasePresenter.REFRESH_TYPE);
                }
            }
        }, map1);
    }
    @Override
    public void refresh(List<VideoListBean.VideoList> o, int flag) {
        // The first page's own answer builds the list; a refresh answered before it has none to reset.
        if (mShortVideoListAdapter == null) {
            mSwipeRefreshWidget.setRefreshing(false);
            return;
        }
        //刷新页面,重置adapter
        mShortVideoListAdapter.mItemList.clear();
        mShortVideoListAdapter.mItemList.addAll(o);
        // Setting the adapter again makes RecyclerView rebind every item view from the new
        // contents, instead of relying on a change notification.
        mVideoList.setAdapter(mShortVideoListAdapter);

        mSwipeRefreshWidget.setRefreshing(false);
        mShouldPlay = true;
        // Resets the position so the first item starts playing even if its index equals the
        // previously playing one. Behind another home page nothing plays: showing this page again
        // refreshes it, and that refresh plays.
        mCurrentPosition = -1;
        if (mShouldPlay && getUserVisibleHint()) {
            // Posted so startCurVideoView runs after the new items are laid out and tagged; the
            // flag is cleared there, not here.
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
    public void loadMore(List<VideoListBean.VideoList> o, int flag) {
        // An empty page leaves the list untouched, though loadData has already advanced page.
        if (o.size()>0) {
            mShortVideoListAdapter.mItemList.addAll(o);
            mShortVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the adapter over the first page and attaches the scroll listener, so scroll-driven
     * playback and paging begin only once this has run. A pending mShouldPlay from
     * onFragmentResume is honored after layout. Item child clicks set pos first, even when the
     * user is not logged in, and are then routed by the clicked view.
     */
    @Override
    public void addDatas(List<VideoListBean.VideoList> o, int flag) {
        mShortVideoListAdapter = new ShortVideoListAdapter(getContext(),o);
        mVideoList.setAdapter(mShortVideoListAdapter);
        mVideoList.addOnScrollListener(mOnScrollListener);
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
                final VideoListBean.VideoList video = adapter.mItemList.get(position);
                pos = position;
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_headPic:
                            // A tap on one's own avatar does nothing.
                            if(!BaseApp.getModel().getIds().equals(video.memberId)){
                                mBundle.clear();
                                mBundle.putString("memberId",video.memberId);
                                startActivity(UserInfoActivity.class,mBundle);
                            }
                            break;
                        case R.id.iv_status:
                            String memberId = video.memberId;
                            // is_focus 1 sends 12 to unfollow, and any other value sends 11 to
                            // follow; focus() applies the answer to all of the member's items.
                            if(video.is_focus ==1){//关注--->取消
                                presenter.newsChange(rootView,memberId,12);
                            }else {//没有关注的，关注他
                                presenter.newsChange(rootView,memberId,11);
                            }
                            break;
                        case R.id.ll_buy:
                            mBundle.clear();
                            mBundle.putString("productId",video.productId);
                            startActivity(GoodDetailActivity.class,mBundle);
                            break;
                        case R.id.ll_comment:
                            // Opens the comment sheet for this video as a child fragment.
                            ListBottomSheetDialogFragment.newInstance(video.videoId).show(
                                    getChildFragmentManager(), "dialogFragment");
                            break;
                        case R.id.ll_forward:
                            showShare(video);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reloads page 1 on the main thread when a BlackidsEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlackidsEvent message){
        requestDataRefresh();
    }
}
