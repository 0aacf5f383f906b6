/*
 * Shows a paged list of member videos, auto-plays the one most in view, and handles per-row
 * actions: is_good and is_collect toggles, Facebook link share, download to a file, comments and
 * removing a member's videos. A row tap saves its index in pos, its member in mMemberIds and a
 * request code in type. The presenter's like() and cancel() callbacks read those fields to change
 * the right row. Saving first asks the server for a download address, then runs an Aria download
 * whose events come back through the listener proxy to running(), taskFail() and taskComplete().
 * EventBus String and RefreshEvent messages keep counts in step with other subscribers.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.adapter.AtAdapter;
import com.pv.pvtrades.adapter.ShowShareAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.bean.AttListBean.AttList;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.FocusEvent;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.presenter.GzListPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.view.GzView;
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

public class AttentionFragment extends SwipeRefreshFragment<GzListPresenter, AtAdapter, AttListBean.AttList> implements GzView<AttListBean.AttList>, FragmentLifecycle {
    /**
     * Adapter index of the row last tapped. like() reads it when the presenter reports back, so it
     * must still point at that row.
     */
    int pos;
    /**
     * Member id of the row last tapped. The remove request sends it, and cancel() drops every row
     * carrying it.
     */
    private String mMemberIds;
    /**
     * Created once and reused for each download request; cleared before each use so earlier
     * parameters don't carry over.
     */
    private HttpParams mParams;
    /**
     * Progress dialog for a running download. It is non-null only from the download start until a
     * fail or complete callback, and those callbacks test it to decide whether to act.
     */
    private CircleProgressDialog mDialog;
    private Bundle mBundle;
    /**
     * Set in onActivityPause only when a video was playing, so onActivityResume restarts playback
     * only in that case.
     */
    private boolean mNeedRestart;
    private int mCurrentPosition = -1;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // EventBus delivers the @Subscribe methods below to this instance, and Aria download
        // events reach it through the listener proxy. onDestroy undoes only the EventBus
        // registration.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Builds the share menu entries; reads string resources, so the fragment must be attached.
        initShareData();
        mBundle = new Bundle();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_attention;
    }

    @Override
    public GzListPresenter createPresenter() {
        return new GzListPresenter(getActivity(), 1);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AtAdapter provideAdapter() {
        return new AtAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Host-driven visibility: the current video stops when the fragment leaves and starts again
     * when it returns.
     */
    @Override
    public void onFragmentPause() {
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    @Override
    public void onFragmentResume() {
        if (adapter != null) {
            adapter.startCurVideoView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            int guanzhu = Const.GUANZHU;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseCurVideoView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void addDatas(List<AttListBean.AttList> list, int page) {
        // 添加新数据进入Adapter中
        super.addDatas(list, page);
        // Jumping to row 1 first keeps the smooth scroll to row 0 at most one row long, however
        // far down the list was.
        recyclerView.scrollToPosition(1);
        recyclerView.smoothScrollToPosition(0);
        // Set again on every page load, replacing the previous listener. Each handler reads the
        // row from the adapter's current data at the tapped index.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                AttList currentItem = (AttList) adapter.getData().get(i);
                // Saved before the switch so later presenter callbacks and the remove dialog act
                // on this row.
                mMemberIds = currentItem.memberId;
                pos = i;
                switch (view.getId()) {
                    case R.id.iv_good:
                        // is_good 1 sends type 2 and is_good 2 sends type 1; like() handles both
                        // in its last branch by flipping the flag and count. Any other is_good
                        // value sends nothing.
                        if (currentItem.is_good == 1) {
                            type = 2;
                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(currentItem.videoId, currentItem.videoIds), type);
                        } else if (currentItem.is_good == 2) {
                            type = 1;
                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(currentItem.videoId, currentItem.videoIds), type);
                        }
                        break;
                    case R.id.iv_share:
                        showShare(currentItem);
                        break;
                    case R.id.iv_more:
                        // Confirmation layer. Only the tv_cancel click sends a request, with type
                        // 12 and the member id saved above, then closes the layer.
                        AnyLayer.with(getContext())
                                .contentView(R.layout.pop_cancel)
                                .backgroundColorRes(R.color.dialog_bg)
                                .gravity(Gravity.CENTER)
                                .cancelableOnTouchOutside(true)
                                .cancelableOnClickKeyBack(true)
                                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer anyLayer, View view) {
                                        type = 12;
                                        presenter.newsChange(rootView, mMemberIds, type);
                                        anyLayer.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.ll_buy:
                        // The shared field bundle is cleared so keys from earlier taps, such as
                        // videoId, don't travel to this activity.
                        mBundle.clear();
                        mBundle.putString("productId", currentItem.productId);
                        startActivity(GoodDetailActivity.class, mBundle);
                        break;
                    case R.id.iv_headPic:
                        // This local bundle hides the field, which stays untouched here.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("memberId", mMemberIds);
                        startActivity(UserInfoActivity.class, mBundle);
                        break;
                    case R.id.iv_comment:
                        // The comments sheet gets the id that GeneralUtil.getVideoId picks from
                        // videoId and videoIds.
                        ListBottomSheetDialogFragment frag =
                                ListBottomSheetDialogFragment.newInstance(GeneralUtil.getVideoId(currentItem.videoId, currentItem.videoIds));
                        frag.show(getChildFragmentManager(), "dialogFragment");
                        break;
                }
            }
        });
    }

    /**
     * 分享
     */
    private void showShare(AttListBean.AttList currentItem) {
        // Final copy so the inner click listeners can use it after this method returns.
        final AttList video = currentItem;
        // Bottom layer with two horizontal rows backed by list1 and list2. The order of entries in
        // initShareData decides which position the switches below receive.
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    private ShowShareAdapter adapter1, adapter2;

                    @Override
                    public void onShowing(final AnyLayer anyLayer) {
                        RecyclerView recycleView = anyLayer.getView(R.id.recycle_view);
                        RecyclerView recycleView2 = anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

                        recycleView.setLayoutManager(linearLayoutManager);
                        recycleView2.setLayoutManager(linearLayoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recycleView.setAdapter(adapter1);
                        recycleView2.setAdapter(adapter2);

                        // Save target: the title's last path segment plus .mp4 in the cache dir.
                        // For example, title clips\demo gives DEFAULT_CACHE_DIR_PATH/demo.mp4. The
                        // same title always maps to the same file, which lets downloadVideo skip
                        // an existing one.
                        String videoPath = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + toFileName(video.video_title) + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // List1 positions are stored as is, so the single entry gives
                                    // 0.
                                    share_flag = position;
                                    switch (position) {
                                        case 0:
                                            // The title is copied into video_descr before the
                                            // Facebook share.
                                            video.video_descr = video.video_title;
                                            shareFacebook(video);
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
                                    // Offset by 10 so openTips can tell list2 items from list1
                                    // items. For example, position 0 (download) gives 10, the
                                    // value openTips answers once the file is saved.
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 0:
                                            downloadVideo(video.videoId, videoPath);
                                            break;
                                        case 1:
                                            // Cleared so a productId from an earlier buy tap isn't
                                            // passed along.
                                            mBundle.clear();
                                            mBundle.putString("videoId", video.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        case 2:
                                            GeneralUtil.getCopy(getContext(), video.videoId);
                                            break;
                                        case 3:
                                            // is_collect 1 sends type 7 and 2 sends type 6. On
                                            // success like() sets is_collect to the other value,
                                            // so the next tap sends the other request.
                                            if (video.is_collect == 1) {
                                                type = 7;
                                                presenter.videoOperate(rootView, GeneralUtil.getVideoId(video.videoId, video.videoIds), type);
                                            } else if (video.is_collect == 2) {
                                                type = 6;
                                                presenter.videoOperate(rootView, GeneralUtil.getVideoId(video.videoId, video.videoIds), type);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // Every tap closes the layer, including positions without a
                                    // case.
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
     * Starts at -1, which openTips ignores; set by the share layer clicks.
     */
    private int share_flag = -1;
    /**
     * Code of the last presenter request. like() branches on it: 6 and 7 set is_collect, 4 bumps
     * share_count, and any other value toggles is_good.
     */
    private int type = -1;
    /**
     * Entries for the two share layer rows, filled by initShareData.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();

    /**
     * Clears both lists first so a repeat call doesn't duplicate entries. Icon and label arrays
     * pair by index: list1 gets one entry and list2 four, at positions 0 to 3.
     */
    private void initShareData() {
        int[] resId1 = {R.mipmap.facebook_logo};
        String[] resDesc1 = {"facebook"};
        list1.clear();
        list2.clear();
        for (int i = 0; i < resId1.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = resDesc1[i];
            shareBean.resId = resId1[i];
            list1.add(shareBean);
        }

        int[] resId2 = {R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        String[] resDesc2 = new String[]{getString(R.string.menu_bcbendi), getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        for (int i = 0; i < resId2.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = resDesc2[i];
            shareBean.resId = resId2[i];
            list2.add(shareBean);
        }
    }

    /**
     * String.valueOf turns a null title into "null". Backslashes become slashes so File.getName
     * keeps only the last segment for either separator; the title can't add folders to the path.
     */
    private static String toFileName(String title) {
        return new File(String.valueOf(title).replace('\\', '/')).getName();
    }

    /**
     * Two steps: ask the server for a download address for the video, then have Aria download it
     * to videoPath unless that file already exists.
     */
    private void downloadVideo(String videoId, final String videoPath) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        // The video id goes through GeneralUtil.encryptParams and is sent as the single form field
        // named parameter.
        HashMap map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);
        String url = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", url);
        PostRequest request = OkGo.post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater").params(mParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                // Any other code ends silently. On 200 the body is parsed again as DownloadBean to
                // read data.video_path.
                if (bean.code == 200) {
                    DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                    DownloadBean.Download data = downloadBean.data;
                    File file = new File(videoPath);
                    // An already saved file triggers no download, only the same tip a finished
                    // download shows.
                    if (file.exists()) {
                        openTips();
                    } else {
                        mDialog = new CircleProgressDialog(getContext());
                        mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                        // Not cancelable, so it stays until taskFail or taskComplete dismisses it.
                        mDialog.setCancelable(false);
                        mDialog.showDialog();
                        //下载视频
                        Aria.download(this).load(data.video_path).setFilePath(videoPath).start();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only logs. No dialog has been opened yet at this stage, so
                // nothing needs closing.
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    /**
     * 下载中。。包含进度信息
     */
    protected void running(DownloadTask task) {
        // The percent, e.g. 42, is shown as the resource label, a comma and 42%. It is also logged
        // under the tag progress.
        int p = task.getPercent();   //任务进度百分比
        task.getConvertSpeed();  //转换单位后的下载速度
        task.getSpeed();   //原始byte长度速度
        if (mDialog != null) {
            mDialog.changeText(getString(R.string.other_bcdbendi) + "，" + p + "%");
        }
        Log.e("progress", p + "");
    }

    /**
     * 任务失败
     */
    void taskFail(DownloadTask task, Exception e) {
        // Acts only while a dialog is open; nulling mDialog makes later failure events do nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    /**
     * 下载完成
     */
    void taskComplete(DownloadTask task) {
        try {
            /*刷新图库*/
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath())));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // share_flag is still 10 from the download item, so this shows the saved-location toast.
        openTips();
    }

    /**
     * Maps share_flag to a toast or an app launch. Both download paths arrive with 10, and the
     * starting -1 falls to default and shows nothing.
     */
    private void openTips() {
        switch (share_flag) {
            case 1://分享成功
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 2://qq好友
            case 3://qq空间
                // The QQ package is launched only after GeneralUtil reports the client available;
                // otherwise the install prompt is shown.
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(intent);
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 4://微信好友
            case 5://微信朋友圈
                toast("用户未安装微信");
                break;
            case 6:
                toast(getString(R.string.other_jqqidai));
                break;
            case 10: //保存本地
                // The string resource is followed by the cache directory path the file was saved
                // under.
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 11:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 13:
                toast(getString(R.string.other_jqqidai));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onActivityPause() {
        if (adapter != null) {
            // Records whether a video was playing. A playing one is paused so it can continue
            // later; otherwise the current view is stopped.
            mNeedRestart = adapter.isCurVideoPlaying();
            if (mNeedRestart) {
                adapter.pauseCurVideoView();
            } else {
                adapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onActivityResume() {
        if (adapter != null && mNeedRestart) {
            adapter.restartCurVideoView();
            // Cleared so a later resume without a new pause doesn't restart again.
            mNeedRestart = false;
        }
    }

    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    private boolean isFirstPlay = true;
    /**
     * The play check runs only when scrolling settles, not on each onScrolled step.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            //滚动停止时触发自动播放可见区域的视频
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Computes, for each visible row, the percent of its height inside the RecyclerView. Then it
     * plays the first or second visible row if that share is over 60 and its video isn't already
     * playing.
     */
    private void startCurVideoView() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int firstItem = layoutManager.findFirstVisibleItemPosition();

        // With no visible rows both positions are -1, so the array gets one slot and the check
        // below skips everything.
        float[] viewAreaPercents = new float[lastItem - firstItem + 1];
        if (lastItem >= 0) {
            for (int i = firstItem, j = 0; i <= lastItem; i++, j++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                View view = viewHolder.itemView;
                int[] viewLocation = new int[2];
                int[] recyclerViewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                recyclerView.getLocationOnScreen(recyclerViewLocation);
                // Row top relative to the list top on screen; a negative value means the top is
                // cut off.
                int viewYstart = viewLocation[1] - recyclerViewLocation[1];
                // Integer math, then stored as float. A 400 px row starting 100 px above gives
                // (400 - 100) * 100 / 400 = 75. One starting at 800 in a 1000 px list gives (1000
                // - 800) * 100 / 400 = 50, and a row wholly inside gives 100.
                if (viewYstart < 0) {
                    //部分显示头部
                    viewAreaPercents[j] = (view.getHeight() + viewYstart) * 100 / view.getHeight();
                } else {
                    if (viewYstart + view.getHeight() < recyclerView.getHeight()) {
                        //完全显示
                        viewAreaPercents[j] = 100;
                    } else {
                        //部分显示底部
                        viewAreaPercents[j] = (recyclerView.getHeight() - viewYstart) * 100 / view.getHeight();
                    }
                }
            }

            // 保证相邻两个视频只有一个在播放 触发播放第一个可见区域大于60%的视频
            View view1 = recyclerView.findViewWithTag(firstItem);
            // view1 is the row view whose tag equals the boxed firstItem. firstItem - firstItem is
            // 0, the first slot of the percentages.
            if (view1 != null) {
                AtAdapter.ViewHolder viewHolder = (AtAdapter.ViewHolder) recyclerView.getChildViewHolder(view1);
                if (viewAreaPercents[firstItem - firstItem] > 60 && !viewHolder.videoView.isPlaying()) {
                    // The current player is stopped before the holder switches, so the old video
                    // doesn't keep running.
                    adapter.stopCurVideoView();
                    adapter.setCurViewHolder(viewHolder);
                    adapter.startCurVideoView();
                }
            }

            // If both rows pass 60, this second check runs last and leaves the second row playing.
            View view2 = recyclerView.findViewWithTag(firstItem + 1);
            if (view2 != null) {
                AtAdapter.ViewHolder viewHolder = (AtAdapter.ViewHolder) recyclerView.getChildViewHolder(view2);
                if (viewAreaPercents[firstItem + 1 - firstItem] > 60 && !viewHolder.videoView.isPlaying()) {
                    adapter.stopCurVideoView();
                    adapter.setCurViewHolder(viewHolder);
                    adapter.startCurVideoView();
                }
            }
        }
    }

    @Override
    public void like(List<String> list) {
        if (type == 6) {
            toast(getString(R.string.shopping_scchenggong));
            adapter.getData().get(pos).is_collect = 1;
        } else if (type == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            adapter.getData().get(pos).is_collect = 2;
        } else if (type == 4) {
            toast(getString(R.string.voide_zfchenggong));
            // Payload 4 redraws only the share count; the "dynamic" String goes to every EventBus
            // subscriber.
            ++adapter.getData().get(pos).share_count;
            adapter.notifyItemChanged(pos, "4");//disPlay分享数
            //发刷新包
            EventBus.getDefault().post("dynamic");
        } else {
            // Toggle example: is_good 1 with good_count 5 becomes is_good 2 with 4. Any other
            // value becomes is_good 1 with the count plus one.
            List<AttList> data = adapter.getData();
            if (data.get(pos).is_good == 1) {
                data.get(pos).is_good = 2;
                --data.get(pos).good_count;
            } else {
                data.get(pos).is_good = 1;
                ++data.get(pos).good_count;
            }
            EventBus.getDefault().post("like");
            // This fragment's own event() also receives this RefreshEvent. It writes the same
            // status and count back to the first row with that videoId and redraws its count.
            EventBus.getDefault().post(new RefreshEvent("zan", data.get(pos).videoId, data.get(pos).good_count, data.get(pos).is_good));
        }
    }

    /**
     * Posts the FocusEvent, then walks the list backwards so each remove doesn't shift rows not
     * yet checked. Every row with the saved member id goes; for example, rows 2 and 5 are both
     * removed. A null mMemberIds removes nothing.
     */
    @Override
    public void cancel(List<String> list) {
        //刷新首页
        EventBus.getDefault().post(new FocusEvent("toHome", mMemberIds));
        List<AttList> data = adapter.getData();
        List<Integer> positions = new ArrayList<>();
        positions.clear();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (mMemberIds != null && data.get(i).memberId.equals(mMemberIds)) {
                adapter.remove(i);
            }
        }
    }

    @Override
    public void focus(List<String> list, int follower) {

    }

    /**
     * Matches rows by videoId. For "refresh", every match has the event's num added to
     * comment_count and gets payload 2. For "zan", only the first match gets the status and count,
     * with payload 1. Other flags change nothing.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        List<AttList> data = adapter.getData();
        switch (event.getFlag()) {
            case "refresh":
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).videoId.equals(event.getVideoId())) {
                        data.get(i).comment_count += event.getNum();
                        adapter.notifyItemChanged(i, "2");//刷新评论数
                    }
                }
                break;
            case "zan":
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).videoId.equals(event.getVideoId())) {
                        data.get(i).is_good = event.getStatus();
                        data.get(i).good_count = event.getNum();
                        adapter.notifyItemChanged(i, "1");//刷新点赞数
                        break;
                    }
                }
                break;
        }
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is bound to the RecyclerView first so it has the parent to inflate the empty
        // layout into.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * Receives every posted String, including "like" and "dynamic" from this fragment; only
     * "toAttention" reloads the list.
     */
    @Subscribe
    public void focusOrNot(String flag) {
        if (flag.equals("toAttention")) {
            requestDataRefresh();
        }
    }

    private void shareFacebook(AttList currentItem) {
        // Link share built from video_share_url and video_img. AUTOMATIC mode lets the Facebook
        // SDK choose how the dialog is shown.
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(currentItem.video_share_url))//视频地址，分享出去的东西就是这个东西
                .setImageUrl(Uri.parse(currentItem.video_img))
                .build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
    }
}
