/*
 * Shows a single video in a vertically paged RecyclerView and handles the user's actions on it:
 * like, follow, comment, share, collect, report, delete, visibility and saving to local storage.
 * initAllMembersView registers with EventBus and Aria and asks the presenter for the video. model
 * then builds the adapter, picks the share menu by comparing the current user's id with the video
 * owner's, and wires item clicks. Presenter results come back through like and focus, keyed by the
 * same operation codes this class sends, and they update the adapter's item in place. Playback
 * follows scroll settling and the lifecycle callbacks, and downloads report progress through
 * running, taskComplete and taskFail.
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
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShowShareAdapter;
import com.pv.pvtrades.adapter.VideoInfoAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.presenter.VideoInfoPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.view.VideoInfoView;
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

public class VideoInfoActivity extends ToolBarColorActivity<VideoInfoPresenter> implements VideoInfoView<VideoListBean.VideoList>, FragmentLifecycle, VideoInfoAdapter.OnLikedListener {

    /**
     * Package-private so the generated view binder in this package can assign and clear it.
     */
    RecyclerView mVideoList;
    /**
     * Intent extras, read once for videoId. Later they are cleared and refilled to pass videoId or
     * memberId when other screens are launched.
     */
    private Bundle mBundle;
    private HttpParams mParams;
    /**
     * Index of the item last liked or unliked. Only the like-toggle branch of like reads it; the
     * other result branches use pos.
     */
    private int position;
    private CircleProgressDialog mDialog;
    /**
     * Top-row share targets. initShareData or initShareDataOther fills this list, and the adapters
     * built in the share dialogs use it by reference.
     */
    List<ShareBean> list1 = new ArrayList<>();
    /**
     * Bottom-row actions. The click handlers switch on the index in this list, so its order must
     * match the arrays in the init methods.
     */
    List<ShareBean> list2 = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * -1 matches no adapter position, so the first call to startCurVideoView that sees a fully
     * visible item, for example item 0, always starts playback.
     */
    private int mCurrentPosition = -1;
    /**
     * Each share-dialog click sets this to the top-row index, or to 10 plus the bottom-row index.
     * openTips reads it after a save; -1 selects no tip.
     */
    private int share_flag = -1;
    private VideoInfoAdapter mShortVideoListAdapter;
    private String mMemberId;
    /**
     * Records that a resume arrived before the adapter existed. model then starts playback after
     * the list has laid out and clears this flag.
     */
    private volatile boolean mShouldPlay;
    /**
     * Adapter position of the last item-child click. The collect, forward and follow result
     * handlers use it to find the item to update.
     */
    private int pos;
    /**
     * Starts the video on the page the list snapped to once scrolling stops.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Waiting for the idle state means playback switches once per page change rather than
            // on every scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }
    };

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
        // Registering with EventBus lets event receive RefreshEvent posts, including the ones this
        // class posts itself. onDestroy undoes both registrations.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mVideoList.setLayoutManager(layoutManager);
        mVideoList.setHasFixedSize(true);
        // PagerSnapHelper settles each fling on exactly one item. That is what lets
        // startCurVideoView treat the last completely visible item as the current page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mVideoList);
        // getExtras is dereferenced directly, so the launching intent must carry extras with a
        // videoId; the same bundle is reused later for navigation.
        mBundle = getIntent().getExtras();
        String videoId = mBundle.getString("videoId");
        presenter.videoInfo(rootView, videoId);
    }

    @Override
    public VideoInfoPresenter createPresenter() {
        return new VideoInfoPresenter();
    }

    /**
     * 播放当前页视频
     */
    private void startCurVideoView() {
        // findLastCompletelyVisibleItemPosition returns -1 while no item is fully shown, for
        // example mid-scroll, and in that case nothing changes.
        if (mVideoList != null) {
            RecyclerView.LayoutManager layoutManager = mVideoList.getLayoutManager();
            int lastCompletelyVisibileItemposition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            if (lastCompletelyVisibileItemposition >= 0) {
                // Playback restarts only when the page has changed, so settling back on the same
                // page keeps the current video playing.
                if (mCurrentPosition != lastCompletelyVisibileItemposition) {
                    //停止播放
                    mShortVideoListAdapter.stopCurVideoView();
                    //播放新的视频
                    mCurrentPosition = lastCompletelyVisibileItemposition;
                    // findViewWithTag compares tags with equals, so this finds the child whose tag
                    // is the boxed Integer of the position. Nothing plays if no laid-out child
                    // carries that tag.
                    View itemView = mVideoList.findViewWithTag(mCurrentPosition);
                    if (itemView != null) {
                        VideoInfoAdapter.ViewHolder holder = (VideoInfoAdapter.ViewHolder) mVideoList.getChildViewHolder(itemView);
                        mShortVideoListAdapter.setCurViewHolder(holder);
                        mShortVideoListAdapter.startCurVideoView();
                    }
                }
            }
        }
    }

    @Override
    public void liked(LikeButton likeButton, int position) {
        if (mShortVideoListAdapter != null) {
            List<VideoListBean.VideoList> itemList = mShortVideoListAdapter.mItemList;
            String videoId = itemList.get(position).videoId;
            // Operation 1 is sent for a like and 2 from unLiked. The index is saved so that like
            // can toggle this item when the result arrives.
            presenter.videoOperate(rootView, videoId, 1);
            this.position = position;
        }

    }

    @Override
    public void unLiked(LikeButton likeButton, int position) {
        if (mShortVideoListAdapter != null) {
            List<VideoListBean.VideoList> itemList = mShortVideoListAdapter.mItemList;
            String videoId = itemList.get(position).videoId;
            presenter.videoOperate(rootView, videoId, 2);
            this.position = position;
        }
    }


    /**
     * The flags tested here match the codes this class passes to the presenter: 6 and 7 from the
     * collect item, 4 from forwarding, 13 from the delete confirmation and 14 from the visibility
     * menu. Any other flag is treated as a finished like or unlike. The first branches update pos,
     * the last item-child click, while the like branch uses position from liked or unLiked.
     */
    @Override
    public void like(List<String> likeBeanList, int flag) {
        if (flag == 6) {
            toast(getString(R.string.shopping_scchenggong));
            // is_collect values 1 and 2 are the ones showShareOther tests to choose between
            // operations 7 and 6 and to pick the collect icon.
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 1;
        } else if (flag == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            mShortVideoListAdapter.mItemList.get(pos).is_collect = 2;
        } else if (flag == 4) {
            toast(getString(R.string.voide_zfchenggong));
            mShortVideoListAdapter.mItemList.get(pos).share_count++;
            mShortVideoListAdapter.notifyItemChanged(pos, "4");
            // Posts a plain String for other subscribers; this class's own event method only
            // accepts RefreshEvent.
            EventBus.getDefault().post("dynamic");
        } else if (flag == 13) {
            toast(getString(R.string.adds_scchenggong));
            EventBus.getDefault().post("work");
            // "work" is posted before finishing, so subscribers receive it while this screen
            // closes after a delete.
            finish();
        } else if (flag == 14) {
            toast(getString(R.string.bind_szchenggong));
        } else {
            List<VideoListBean.VideoList> itemList = mShortVideoListAdapter.mItemList;
            // The local state is flipped rather than read from the response. For example, is_good
            // 1 with goods 5 becomes is_good 2 with goods 4; the reverse case adds one.
            if (itemList.get(position).is_good == 1) {
                itemList.get(position).is_good = 2;
                itemList.get(position).goods = --itemList.get(position).goods;
            } else {
                itemList.get(position).is_good = 1;
                itemList.get(position).goods = ++itemList.get(position).goods;
            }
            EventBus.getDefault().post("like");
            // This RefreshEvent also reaches this activity's own event method, which writes the
            // same status and count back and refreshes the item with payload "1".
            EventBus.getDefault().post(new RefreshEvent("zan", itemList.get(position).videoId, itemList.get(position).goods, itemList.get(position).is_good));
        }
    }

    /**
     * Follow result. 12 was sent when is_focus was 1, so it stores 2, and 11 stores 1. Any other
     * flag leaves the value unchanged but still refreshes the item.
     */
    @Override
    public void focus(List<String> likeBeanList, int flag) {
        List<VideoListBean.VideoList> itemList = mShortVideoListAdapter.mItemList;
        if (flag == 12) {
            itemList.get(pos).is_focus = 2;
        } else if (flag == 11) {
            itemList.get(pos).is_focus = 1;
        }
        // The payload string reaches the adapter's payload-aware bind. It separates this follow
        // change from the like ("1"), comment ("2") and share-count ("4") updates used elsewhere
        // in this class.
        mShortVideoListAdapter.notifyItemChanged(pos, "3");
    }

    /**
     * Receives RefreshEvent posts from EventBus, including the one like sends after a like or
     * unlike.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        switch (event.getFlag()) {
            // Comment counts: event.num is added, so a negative num lowers the count. The loop has
            // no break and updates every item with a matching videoId.
            case "refresh":
                List<VideoListBean.VideoList> itemList = mShortVideoListAdapter.mItemList;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).videoId.equals(event.getVideoId())) {
                        itemList.get(i).comment += event.num;
                        mShortVideoListAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;
            // Like state: the event's status and count replace the item's values, and the loop
            // stops at the first matching videoId.
            case "zan":
                List<VideoListBean.VideoList> mItemList = mShortVideoListAdapter.mItemList;
                for (int i = 0; i < mItemList.size(); i++) {
                    if (mItemList.get(i).videoId.equals(event.getVideoId())) {
                        mItemList.get(i).is_good = event.getStatus();
                        mItemList.get(i).goods = event.getNum();
                        mShortVideoListAdapter.notifyItemChanged(i, "1");
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Wired to the back button by the view binder.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Every exit through finish, including the back button, the back key and the delete result,
     * plays the scale-out transition. overridePendingTransition is called right after finish so
     * the transition applies to it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.scale_in_disappear, R.anim.scale_out_disappear);
    }

    /**
     * Share menu for the viewer's own video. It expects list1 and list2 to have been filled by
     * initShareData.
     */
    private void showShare(VideoListBean.VideoList datas) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    private ShowShareAdapter adapter1;
                    private ShowShareAdapter adapter2;

                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // The layout, adapters and click handlers are rebuilt on the two lists of
                        // pop_share_1 each time the layer shows.
                        RecyclerView recycleView1 = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView recycleView2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycleView1.setLayoutManager(layoutManager1);
                        recycleView2.setLayoutManager(layoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recycleView1.setAdapter(adapter1);
                        recycleView2.setAdapter(adapter2);
                        // The same path is checked for an existing file before any download
                        // starts.
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + videoFileName(datas.video_title);
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Top-row clicks store the raw index in share_flag for
                                    // openTips.
                                    share_flag = position;
                                    switch (position) {
                                        case 0:
                                            // datas is the adapter's own list element, so copying
                                            // the title into video_descr also changes the item the
                                            // adapter shows.
                                            datas.video_descr = datas.video_title;
                                            shareFacebook(datas);
                                            break;
                                        default:
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Bottom-row clicks store 10 plus the index. The save item at
                                    // index 1 therefore gives 11, the value openTips answers with
                                    // the saved-path toast.
                                    share_flag = position + 10;
                                    switch (position) {
                                        // Index 4, the last entry in initShareData's order, asks
                                        // for confirmation. Only tv_affirm sends operation 13, and
                                        // its result finishes the activity.
                                        case 4:
                                            AnyLayer.with(getContext())
                                                    .contentView(R.layout.pop_delete)
                                                    .backgroundColorRes(R.color.dialog_bg)
                                                    .gravity(Gravity.CENTER)
                                                    .cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                                                    .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            anyLayer.dismiss();
                                                        }
                                                    })
                                                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            anyLayer.dismiss();
                                                            presenter.videoOperate(rootView, datas.videoId, 13);
                                                        }
                                                    })
                                                    .show();
                                            break;
                                        // Index 3 opens a menu where tv_public, tv_friend and
                                        // tv_private send the values 1, 2 and 3 with result code
                                        // 14.
                                        case 3:
                                            AnyLayer.with(getContext())
                                                    .contentView(R.layout.pop_permission)
                                                    .backgroundColorRes(R.color.dialog_bg)
                                                    .gravity(Gravity.BOTTOM)
                                                    .cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                                                    .onClick(R.id.tv_public, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            anyLayer.dismiss();
                                                            presenter.videoPermission(rootView, 1, datas.videoId, 14);
                                                        }
                                                    }).onClick(R.id.tv_friend, new LayerManager.OnLayerClickListener() {
                                                @Override
                                                public void onClick(AnyLayer anyLayer, View v) {
                                                    anyLayer.dismiss();
                                                    presenter.videoPermission(rootView, 2, datas.videoId, 14);
                                                }
                                            }).onClick(R.id.tv_private, new LayerManager.OnLayerClickListener() {
                                                @Override
                                                public void onClick(AnyLayer anyLayer, View v) {
                                                    anyLayer.dismiss();
                                                    presenter.videoPermission(rootView, 3, datas.videoId, 14);
                                                }
                                            })
                                                    .show();
                                            break;
                                        case 2:
                                            GeneralUtil.getCopy(getContext(), datas.videoId);
                                            break;
                                        case 1:
                                            downloadVideo(datas.videoId, path);
                                            break;
                                        case 0:
                                            // The bundle is cleared first so keys left from
                                            // earlier navigation are not passed along.
                                            mBundle.clear();
                                            mBundle.putString("videoId", datas.videoId);
                                            startActivity(HotActivity.class, mBundle);
                                            break;
                                        default:
                                            break;
                                    }
                                    // The share layer is closed after every bottom-row action,
                                    // including the ones that open a nested layer.
                                    if (anyLayer.isShow()) {
                                        anyLayer.dismiss();
                                    }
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
     * Share menu for another user's video. It needs the five-item list2 from initShareDataOther,
     * because index 4 is read below.
     */
    private void showShareOther(VideoListBean.VideoList datas) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    private ShowShareAdapter adapter1;
                    private ShowShareAdapter adapter2;


                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView recycleView1 = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView recycleView2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycleView1.setLayoutManager(layoutManager1);
                        recycleView2.setLayoutManager(layoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        // list2 is a field, so this icon change stays in the list. It shows the
                        // collected icon for is_collect 1 and the plain one for 2; other values
                        // leave the icon as it is.
                        if (datas.is_collect == 1) {
                            list2.get(4).resId = R.mipmap.fenxiang_shoucanghou;
                        } else if (datas.is_collect == 2) {
                            list2.get(4).resId = R.mipmap.fenxiang_shoucang;
                        }
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recycleView1.setAdapter(adapter1);
                        recycleView2.setAdapter(adapter2);
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + videoFileName(datas.video_title);
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Uses the same share_flag scheme as showShare: the raw index
                                    // here, and 10 plus the index for the bottom row.
                                    share_flag = position;
                                    switch (position) {
                                        case 0:
                                            toast(getString(R.string.other_jqqidai));
                                            break;
                                        case 1:
                                            // Operation 4's result adds one to share_count at pos
                                            // and refreshes that item with payload "4".
                                            presenter.videoOperate(rootView, datas.videoId, 4);
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            // Indexes 2 to 6 save the video locally, and openTips
                                            // then reacts to the index left in share_flag.
                                            downloadVideo(datas.videoId, path);
                                            break;
                                        default:
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 4:
                                            // Operation 7 is chosen when the video is already
                                            // collected and 6 otherwise. like sets is_collect to 2
                                            // or 1 on the result, which flips the choice next
                                            // time. For other is_collect values nothing is sent.
                                            if (datas.is_collect == 1) {
                                                presenter.videoOperate(rootView, datas.videoId, 7);
                                            } else if (datas.is_collect == 2) {
                                                presenter.videoOperate(rootView, datas.videoId, 6);
                                            }
                                            break;
                                        case 3:
                                            GeneralUtil.getCopy(getContext(), datas.videoId);
                                            break;
                                        case 2:
                                            mBundle.clear();
                                            mBundle.putString("videoId", datas.videoId);
                                            // Index 2 opens the report screen with the videoId.
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        case 1:
                                            downloadVideo(datas.videoId, path);
                                            break;
                                        case 0:
                                            mBundle.clear();
                                            mBundle.putString("videoId", datas.videoId);
                                            startActivity(HotActivity.class, mBundle);
                                            break;
                                        default:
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
     * Parallel arrays: names[i] and resIds[i] form entry i, and each index is the case number
     * showShare switches on, so reordering either array changes which action a tap runs.
     */
    private void initShareData() {
        // Clearing first stops repeated calls from appending a second copy of each entry.
        list1.clear();
        list2.clear();
        String[] names1 = {"facebook"};
        int[] resIds1 = {R.mipmap.facebook_logo};
        for (int i = 0; i < resIds1.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = names1[i];
            shareBean.resId = resIds1[i];
            list1.add(shareBean);
        }
        String[] names = {getString(R.string.video_share_hot), getString(R.string.menu_bcbendi), getString(R.string.other_fzlianjie), getString(R.string.video_share_visibility), getString(R.string.video_share_delete)};
        int[] resIds = {R.mipmap.icon_top, R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.reg_icon_eye_open, R.mipmap.fenxiang_shanchu};
        for (int i = 0; i < resIds.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = names[i];
            shareBean.resId = resIds[i];
            list2.add(shareBean);
        }
    }

    /**
     * Same structure for another user's video. Here showShareOther handles bottom-row index 2 as
     * report and index 4 as collect.
     */
    private void initShareDataOther() {
        list1.clear();
        list2.clear();
        String[] names1 = {"facebook"};
        int[] resIds1 = {R.mipmap.facebook_logo};
        for (int i = 0; i < resIds1.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = names1[i];
            shareBean.resId = resIds1[i];
            list1.add(shareBean);
        }
        String[] names = {getString(R.string.video_share_hot), getString(R.string.menu_bcbendi), getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        int[] resIds = {R.mipmap.icon_top, R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        for (int i = 0; i < resIds.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = names[i];
            shareBean.resId = resIds[i];
            list2.add(shareBean);
        }
    }

    /**
     * String.valueOf turns a null title into "null". Both kinds of slash become underscores so the
     * title cannot add directory levels; for example, "a/b\c" becomes "a_b_c.mp4".
     */
    private static String videoFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".mp4";
    }

    /**
     * Asks the server for the video's download URL, then saves the file to path unless a file
     * already exists there.
     */
    private void downloadVideo(String videoId, String path) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        // The map is encrypted by GeneralUtil.encryptParams and sent as the single "parameter"
        // field. mParams is reused and cleared so no earlier field is sent again.
        final HashMap<String, Object> data = new HashMap<>();
        data.clear();
        data.put("videoId", videoId);
        String s = GeneralUtil.encryptParams(data);
        mParams.clear();
        mParams.put("parameter", s);
        PostRequest<String> post = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater")
                .params(mParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseBean for the status code, then, when the
                // code is 200, as DownloadBean for its data. Any other code does nothing.
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                    DownloadBean.Download download = downloadBean.data;
                    File file = new File(path);
                    // An existing file skips the download and goes straight to openTips.
                    if (file.exists()) {
                        openTips();
                    } else {
                        // The progress dialog cannot be cancelled by the user and stays until
                        // taskComplete or taskFail dismisses it and clears mDialog.
                        mDialog = new CircleProgressDialog(getContext());
                        mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                        mDialog.setCancelable(false);
                        mDialog.showDialog();
                        Aria.download(this)
                                .load(download.video_path)     //读取下载地址
                                .setFilePath(path) //设置文件保存的完整路径
                                .start();   //启动下载
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request is only logged; no progress dialog has been shown at this
                // point.
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    // 下载进度回调，由下载监听代理调用
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // The dialog text ends with the percent from getPercent, for example "42%". mDialog is
        // null when no download dialog is open, and then only the log line runs.
        int p = task.getPercent();
        task.getConvertSpeed();
        task.getSpeed();

        if (mDialog != null) {
            mDialog.changeText("保存到本地，" + p + "%");
        }
        Log.e("progress", "" + p);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        try {
            // A media-scanner broadcast for the saved file's URI asks the system to index the new
            // video.
            Intent localIntent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath()));
            getContext().sendBroadcast(localIntent);
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing mDialog makes running and taskFail skip the dismissed dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        openTips();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        // The error toast appears only when a progress dialog was open for this download.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast("下载出错，请重试");
        }
    }

    /**
     * Reacts to the share item that started the save, using share_flag: 11 shows the save
     * directory, 1 to 5 come from top-row indexes, and any other value does nothing.
     */
    private void openTips() {
        switch (share_flag) {
            case 2:
            case 3:
                // Starts another app through its package's launch intent when GeneralUtil reports
                // that app available; otherwise a toast is shown.
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 1:
                toast("转发成功");
                break;
            case 4:
            case 5:
                toast("用户未安装微信");
                break;
            case 11:
                toast("已保存到本地" + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            default:
                break;
        }
    }

    /**
     * The video is stopped when the screen leaves the foreground and started again in onResume.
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
        finishActivity();
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in initAllMembersView; the EventBus call runs only while
        // this object is still registered.
        super.onDestroy();
        Aria.download(this).unRegister();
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
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startCurVideoView();
        } else {
            // Before model creates the adapter there is nothing to play, so the request is stored
            // for model to act on.
            mShouldPlay = true;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * The activity-level pause only pauses the video, while onPause, onStop and onActivityDestroy
     * stop it.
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
     * Builds a one-item list from the loaded video. The share lists, like the forward click below,
     * are chosen by whether the current user's id equals the video's memberId.
     */
    @Override
    public void model(VideoListBean.VideoList datas) {
        mMemberId = datas.memberId;
        if (BaseApp.getModel().getIds().equals(mMemberId)) {
            initShareData();
        } else {
            initShareDataOther();
        }
        List<VideoListBean.VideoList> videoLists = new ArrayList<>();
        videoLists.add(datas);
        mShortVideoListAdapter = new VideoInfoAdapter(getContext(), videoLists);
        mVideoList.setAdapter(mShortVideoListAdapter);
        mVideoList.addOnScrollListener(mOnScrollListener);


        // post delays the start until the RecyclerView has laid out the new adapter, so
        // findViewWithTag can find item 0. mShouldPlay is cleared after the start runs.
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
        mShortVideoListAdapter.setOnItemChildClickListener(new VideoInfoAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(VideoInfoAdapter adapter, View view, int position) {
                VideoListBean.VideoList videoList = adapter.mItemList.get(position);
                // pos is saved before any action so the follow, collect and share-count results
                // update this item.
                pos = position;
                switch (view.getId()) {
                    case R.id.iv_headPic:
                        mBundle.clear();
                        mBundle.putString("memberId", videoList.memberId);
                        startActivity(UserInfoActivity.class, mBundle);
                        break;
                    case R.id.ll_comment:
                        ListBottomSheetDialogFragment.newInstance(videoList.videoId).show(getSupportFragmentManager(), "dialogFragment");
                        break;
                    case R.id.ll_forward:
                        if (BaseApp.getModel().getIds().equals(mMemberId)) {
                            showShare(videoList);
                        } else {
                            showShareOther(videoList);
                        }
                        break;
                    case R.id.iv_status:
                        String memberId = videoList.memberId;
                        // When is_focus is 1 the code sends 12, and for any other value it sends
                        // 11. focus stores the opposite value when the result arrives.
                        if (videoList.is_focus == 1) {
                            presenter.newsChange(rootView, memberId, 12);
                        } else {
                            presenter.newsChange(rootView, memberId, 11);
                        }

                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Shares a link to video_share_url with the cover image from video_img. AUTOMATIC mode lets
     * the Facebook SDK choose how the dialog is shown.
     */
    private void shareFacebook(VideoListBean.VideoList datas) {

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(datas.video_share_url)) //视频地址
                .setImageUrl(Uri.parse(datas.video_img))//封面图片
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
}
