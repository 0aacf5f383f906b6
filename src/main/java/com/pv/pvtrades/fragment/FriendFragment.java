/*
 * Shows a refreshable, paged list of video items, starts the video of the row that is mostly
 * visible once scrolling stops, and handles each row's actions: profile, product, comments,
 * unfollow, like, share, save, report, copy and collect. Item clicks record the tapped row in pos
 * and mMemberIds and an operation code in type. The presenter's like and cancel callbacks read
 * these fields to update that row or drop the member's rows. Saving asks the server for a download
 * address, then an Aria download reports progress into a dialog. EventBus events keep counts in
 * step with other screens, and lifecycle hooks pause, stop or restart the adapter's current video.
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class FriendFragment extends SwipeRefreshFragment<GzListPresenter, AtAdapter, AttListBean.AttList>
        implements GzView<AttListBean.AttList>, FragmentLifecycle {


    private int mCurrentPosition = -1;
    private boolean isFirstPlay = true;
    /**
     * Set in onActivityPause when a video was playing, so onActivityResume restarts it once and
     * then clears it.
     */
    private boolean mNeedRestart;
    /**
     * Member id of the last tapped row; cancel() removes every row with this id, and while it is
     * null it removes none.
     */
    private String mMemberIds;
    private Bundle mBundle;
    private HttpParams mParams;
    /**
     * Position of the last tapped row; like() updates this index in the adapter data.
     */
    int pos;
    /**
     * Progress dialog for a running download; non-null only from the download start until
     * taskComplete or taskFail clears it.
     */
    private CircleProgressDialog mDialog;
    /**
     * Entries for the upper and lower rows of the share dialog; their order fixes the positions
     * tested in showShare.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();
    /**
     * Share action code: the upper row's position, or the lower row's position plus 10; openTips
     * switches on it, so saving (lower position 0) gives 10.
     */
    private int share_flag = -1;
    /**
     * Operation code sent to the presenter and read back in like() to choose which fields change;
     * -1 until the first operation.
     */
    private int type = -1;


    @Override
    public GzListPresenter createPresenter() {
        return new GzListPresenter(getActivity(), 2);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AtAdapter provideAdapter() {
        return new AtAdapter(getContext(),data);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Both registrations are undone in onDestroy; EventBus delivers RefreshEvent and String
        // posts to the @Subscribe methods, and FriendFragment$$DownloadListenerProxy calls
        // running, taskComplete and taskFail.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        //添加滑动监听器
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Fills list1 and list2 once; showShare reads them every time the share dialog opens.
        initShareData();
        // Shared bundle reused by the buy and report actions, each clearing it before filling it.
        mBundle = new Bundle();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Starts or stops the adapter's current video when this page is shown or hidden through the
     * FragmentLifecycle callbacks.
     */
    @Override
    public void onFragmentResume() {
        if (adapter!=null){
            adapter.startCurVideoView();
        }
    }

    @Override
    public void onFragmentPause() {
        if (adapter!=null){
            adapter.stopCurVideoView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Playback resumes only when Const.GUANZHU equals 1; any other value leaves the video
            // as onPause left it.
            if (Const.GUANZHU==1){
                adapter.startCurVideoView();
            }

        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adapter!=null){
            // Pausing keeps the playback position, while onStop below stops the player.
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
        // The check skips unregistering when the registration in initAllMembersView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Aria.download(this).unRegister();
    }

    @Override
    public void addDatas(List<AttListBean.AttList> list, int currentRequestPage) {
        super.addDatas(list, currentRequestPage);

        // Jumping to row 1 and then smoothly scrolling to row 0 animates the list to the top; the
        // scroll ends in the idle state, which the scroll listener uses to start the top video.
        recyclerView.scrollToPosition(1);
        recyclerView.smoothScrollToPosition(0);

        // The child-click listener is set again on every page load.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's member id and position are kept in fields because the
                // presenter's answers arrive later through like() and cancel().
                AttListBean.AttList attList = (AttListBean.AttList) adapter.getData().get(position);
                mMemberIds = attList.memberId;
                pos=position;
                switch (view.getId()) {
                    case R.id.iv_headPic:
                        //跳转到用户信息页面
                        Bundle bundle = new Bundle();
                        bundle.putString("memberId", mMemberIds);
                        startActivity(UserInfoActivity.class, bundle);
                        break;
                    case R.id.ll_buy:
                        // Cleared first so keys from an earlier action, such as videoId, do not
                        // travel along.
                        mBundle.clear();
                        mBundle.putString("productId", attList.productId);
                        startActivity(GoodDetailActivity.class, mBundle);
                        break;
                    case R.id.iv_comment:
                        // GeneralUtil.getVideoId is given both videoId and videoIds; the like and
                        // collect requests use the same call.
                        ListBottomSheetDialogFragment.newInstance(GeneralUtil.getVideoId(attList.videoId, attList.videoIds)).show(getChildFragmentManager(), "dialogFragment");

                        break;
                    case R.id.iv_share:
                        showShare(attList);
                        break;
                    case R.id.iv_more:
                        AnyLayer.with(getContext())
                                .contentView(R.layout.pop_cancel)
                                .backgroundColorRes(R.color.dialog_bg)
                                .gravity(Gravity.CENTER)
                                .cancelableOnTouchOutside(true)
                                .cancelableOnClickKeyBack(true)
                                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                                    @Override
                                    public void onClick(AnyLayer any, View view) {
                                        // Code 12 is sent with the tapped member id; cancel(), the
                                        // matching view callback, removes every row of that
                                        // member.
                                        type = 12;
                                        presenter.newsChange(rootView,mMemberIds,type);
                                        any.dismiss();
                                    }
                                }).show();

                        break;
                    case R.id.iv_good:
                        // is_good 1 sends code 2 and is_good 2 sends code 1; any other value sends
                        // nothing. like() later flips is_good and good_count for row pos.
                        if (attList.is_good == 1) {
                            type = 2;
                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(attList.videoId, attList.videoIds), type);
                        } else if (attList.is_good == 2) {
                            type = 1;
                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(attList.videoId, attList.videoIds), type);
                        }

                        break;

                }
            }
        });

    }

    /**
     * Opens a bottom dialog with two horizontal rows built from list1 and list2; onShowing
     * rebuilds both lists and their click handlers each time the layer is shown, capturing attList
     * for the actions.
     */
    private void showShare(AttListBean.AttList attList) {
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
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView recyclerView1 = (RecyclerView) anyLayer.getView(R.id.recycle_view);
                        RecyclerView recyclerView2 = (RecyclerView) anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView1.setLayoutManager(layoutManager1);
                        recyclerView2.setLayoutManager(layoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recyclerView1.setAdapter(adapter1);
                        recyclerView2.setAdapter(adapter2);
                        // Save target inside the cache directory, named after the video title;
                        // downloadVideo refuses it when the title makes it resolve outside that
                        // directory, for example a title containing '../'.
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + attList.video_title + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = position;
                                    if (position == 0) {
                                        // Copies the title into video_descr on the list item
                                        // itself before sharing.
                                        attList.video_descr = attList.video_title;
                                        shareFacebook(attList);
                                    }

                                    anyLayer.dismiss();
                                }
                            });
                        }
                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Lower row position 0 downloads, 1 opens the report screen, 2
                                    // copies the video id, 3 toggles collect; share_flag becomes
                                    // 10 to 13.
                                    share_flag = position + 10;
                                    if (position == 0) {
                                        downloadVideo(attList.videoId, path);
                                    } else if (position == 1) {
                                        mBundle.clear();
                                        mBundle.putString("videoId", attList.videoId);
                                        startActivity(ReportReasonActivity.class, mBundle);
                                    } else if (position == 2) {
                                        GeneralUtil.getCopy(getContext(), attList.videoId);
                                    } else if (position == 3) {
                                        // is_collect 1 sends code 7 and is_collect 2 sends code 6;
                                        // like() then sets is_collect to the other value without
                                        // refreshing the row.
                                        if (attList.is_collect == 1) {
                                            type = 7;
                                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(attList.videoId, attList.videoIds), type);

                                        } else if (attList.is_collect == 2) {
                                            type = 6;
                                            presenter.videoOperate(rootView, GeneralUtil.getVideoId(attList.videoId, attList.videoIds), type);

                                        }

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

    //分享
    private void initShareData() {
        // Clearing first keeps repeated calls from duplicating entries.
        list1.clear();
        list2.clear();

        // names and resIds are parallel arrays; the loop runs over resIds, so names needs at least
        // as many entries.
        String[] names = {"facebook"};
        int[] resIds = {R.mipmap.facebook_logo};
        for (int i = 0; i < resIds.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names[i];
            bean.resId = resIds[i];
            list1.add(bean);
        }

        // This order fixes the lower row positions handled in showShare: 0 download, 1 report, 2
        // copy, 3 collect.
        String[] names1 = {getString(R.string.menu_bcbendi), getString(R.string.chat_jubao), getString(R.string.other_fzlianjie), getString(R.string.menu_shoucang)};
        int[] resIds1 = {R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};
        for (int i = 0; i < resIds1.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = names1[i];
            bean.resId = resIds1[i];
            list2.add(bean);
        }
    }
    //下载视频到本地
    private void downloadVideo(String videoId, final String path) {
        // The path check runs before any network request; a path outside the cache directory only
        // shows the retry toast.
        if (!isInCacheDir(new File(path))) {
            toast(getString(R.string.voide_xzccqchongshi));
            return;
        }
        if (mParams == null)
            mParams = new HttpParams();
        HashMap params = new HashMap<>();
        params.clear();
        params.put("videoId", videoId);
        // The video id travels as a single encrypted 'parameter' field.
        String jsonParams = GeneralUtil.encryptParams(params);
        // mParams is reused across downloads, so it is cleared so that only the current parameter
        // is sent.
        mParams.clear();
        mParams.put("parameter", jsonParams);

        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body is parsed twice, first as BaseBean for the code and then as
                        // DownloadBean for the address; any code other than 200 ends without
                        // feedback.
                        if (JsonUtils.GsonToBean(response.body(), BaseBean.class).code == 200) {
                            DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                            DownloadBean.Download download = downloadBean.data;
                            File file = new File(path);
                            // An existing file is not downloaded again; openTips reports at once
                            // as if a download had finished.
                            if (file.exists()) {
                                openTips();
                            } else {
                                mDialog = new CircleProgressDialog(getContext());
                                mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                // Not cancelable, so it stays until taskComplete or taskFail
                                // dismisses it.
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
                        // A network failure logs the body and shows the same retry toast as a
                        // refused path.
                        LogUtils.e(response.body() + "请求失败");
                        toast(getString(R.string.voide_xzccqchongshi));
                    }
                });
    }

    /**
     * Resolves both paths canonically, which removes '..' segments and follows links, then tests
     * the prefix. A trailing separator is forced onto the base so a sibling such as cache2 does
     * not match cache: with base /x/cache/, /x/cache/a.mp4 passes, /x/cache/../a.mp4 becomes
     * /x/a.mp4 and fails, and /x/cache2/a.mp4 fails. An IOException while resolving counts as
     * outside.
     */
    private static boolean isInCacheDir(File file) {
        try {
            String base = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Progress callback: when a dialog is open it shows the save text followed by the percentage,
     * for example '，42%' at 42 percent.
     */
    protected void running(DownloadTask task) {
        int p = task.getPercent();
        String convertSpeed = task.getConvertSpeed(); //转换单位后的下载速度
        long speed = task.getSpeed(); //原始byte长度速度
        if (mDialog != null) {
            mDialog.changeText(getString(R.string.other_bcdbendi) + "，" + p + "%");
        }
        Log.e("progress", p + "");
    }

    void taskComplete(final DownloadTask task) {
        try {
            //通知媒体库扫描下载的文件，方可在系统中找到相应文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath()));
            // The broadcast asks the media scanner to index the file so it can be found in the
            // system; any exception is only printed, and the dialog is still closed below.
            getContext().sendBroadcast(intent);
            // Waits 500 ms on the calling thread before closing the dialog.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;

        }
        // Reports the outcome by share_flag, which is 10 for a save started from the share dialog.
        openTips();

    }


    void taskFail(DownloadTask task, Exception e) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            // The toast shows only when a dialog was open, so a failure after the dialog was
            // cleared stays silent.
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    private void openTips() {
        // Values without a case show nothing, for example 12 from the copy entry.
        switch (share_flag) {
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
            case 4://微信
            case 5://微信朋友圈
                toast("用户未安装微信");
                break;
            case 6:
                toast(getString(R.string.other_jqqidai));
                break;
            case 10:
                // Shows the saved message followed by the cache directory path.
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 11:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            case 13:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onActivityPause() {
        if (adapter != null) {
            // A playing video is only paused so it can be restarted on resume; any other is
            // stopped.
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
        if (adapter != null) {
            if (mNeedRestart) {
                // Restarts at most once per pause, since the flag is cleared right after.
                adapter.restartCurVideoView();
                mNeedRestart = false;
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 0 is RecyclerView.SCROLL_STATE_IDLE: the video is chosen only once scrolling stops,
            // not on every scrolled frame.
            if (newState == 0) {
                //滚动停止,判断当前播放控件是否需要停止和开始播放
                startCurVideoView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Measures how much of each visible row lies inside the list, as a percentage of the row's
     * height, and starts the top or second row's video when more than 60 percent of it shows and
     * it is not already playing.
     */
    private void startCurVideoView() {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // With no rows both positions are -1 (RecyclerView.NO_POSITION), giving a one-slot array
        // while the check below skips the loop.
        float[] cal = new float[lastVisibleItem - firstVisibleItem + 1];
        if (lastVisibleItem >= 0) {
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                View mCurPlayView = viewHolder.itemView;
                int[] itemViewLocation = new int[2];
                int[] recyclerViewLocation = new int[2];
                mCurPlayView.getLocationOnScreen(itemViewLocation);
                recyclerView.getLocationOnScreen(recyclerViewLocation);
                //计算当先展示的View可视面积占总长度的百分比
                if (itemViewLocation[1] - recyclerViewLocation[1] < 0) {
                    // Row cut off at the top: the visible part is offset plus height. Example:
                    // offset -200, height 800 gives (-200+800)*100/800 = 75, using integer
                    // division.
                    int percentage = (itemViewLocation[1] - recyclerViewLocation[1] + mCurPlayView.getHeight()) * 100 / mCurPlayView.getHeight();
                    cal[i - firstVisibleItem] = percentage;
                } else if (itemViewLocation[1] - recyclerViewLocation[1] + mCurPlayView.getHeight() < recyclerView.getHeight()) {
                    cal[i - firstVisibleItem] = 100;
                } else {
                    // Row cut off at the bottom: list height minus offset. Example: list 1600,
                    // offset 1200, row 800 gives 400*100/800 = 50.
                    int percentage = (recyclerView.getHeight() - (itemViewLocation[1] - recyclerViewLocation[1])) * 100 / mCurPlayView.getHeight();
                    cal[i - firstVisibleItem] = percentage;
                }
            }
            //第一个itemView
            View topView = recyclerView.findViewWithTag(firstVisibleItem);
            //第二个itemView
            View bottomView = recyclerView.findViewWithTag(firstVisibleItem + 1);
            // Rows are looked up by a tag equal to their position; when no view carries that tag,
            // that slot is skipped.
            if (topView != null) {
                AtAdapter.ViewHolder holder = (AtAdapter.ViewHolder) recyclerView.getChildViewHolder(topView);
                // Before switching, the adapter's current video is stopped, and then this holder
                // becomes current and starts.
                if (cal[0] > 60 && !holder.videoView.isPlaying()) {
                    //当需要播放的view和正在播放的view不一致的时候才会执行
                    adapter.stopCurVideoView();
                    adapter.setCurViewHolder(holder);
                    adapter.startCurVideoView();
                }
            }

            // Both checks can run, so when the top and second rows each exceed 60 the second one
            // ends as current.
            if (bottomView != null) {
                AtAdapter.ViewHolder holder = (AtAdapter.ViewHolder) recyclerView.getChildViewHolder(bottomView);
                if (cal[1] > 60 && !holder.videoView.isPlaying()) {
                    //当需要播放的view和正在播放的view不一致的时候才会执行
                    adapter.stopCurVideoView();
                    adapter.setCurViewHolder(holder);
                    adapter.startCurVideoView();
                }
            }
        }

    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding first gives the adapter the RecyclerView that the empty layout is inflated into.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * Result of a presenter operation for row pos, branching on the last type code: 6 and 7 set
     * is_collect, 4 bumps share_count and refreshes with payload '4', and every other code toggles
     * is_good and moves good_count by one.
     */
    @Override
    public void like(List<String> datas) {
        if (type == 6) {
            toast(getString(R.string.shopping_scchenggong));
            adapter.getData().get(pos).is_collect = 1;
        } else if (type == 7) {
            toast(getString(R.string.shopping_qxscchenggong));
            adapter.getData().get(pos).is_collect = 2;

        } else if (type == 4) {
            toast(getString(R.string.voide_zfchenggong));
            adapter.getData().get(pos).share_count++;
            adapter.notifyItemChanged(pos,"4");
            EventBus.getDefault().post("dynamic");
        } else {
            List<AttListBean.AttList> data = adapter.getData();
            if (data.get(pos).is_good == 1) {
                data.get(pos).is_good = 2;
                data.get(pos).good_count--;
            } else {
                data.get(pos).is_good = 1;
                data.get(pos).good_count++;
            }
            // This fragment is subscribed too, so event() receives the RefreshEvent, writes the
            // same values back and refreshes the row with payload '1'; other subscribers get the
            // new count.
            EventBus.getDefault().post("like");
            EventBus.getDefault().post(new RefreshEvent("zan", data.get(pos).videoId, data.get(pos).good_count, data.get(pos).is_good));
        }
    }

    @Override
    public void cancel(List<String> datas) {
        // Tells other screens which member was dropped, then removes every row of that member.
        EventBus.getDefault().post(new FocusEvent("toHome",mMemberIds));
        List<AttListBean.AttList> data = adapter.getData();
        List<AttListBean.AttList> attLists = new ArrayList<>();
        attLists.clear();
        // Walking from the end keeps the unvisited indexes valid after each remove: with rows A B
        // A for member A, index 2 goes first, then index 0.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (mMemberIds != null&&data.get(i).memberId.equals(mMemberIds)) {
                adapter.remove(i);
            }
        }
    }

    /**
     * Syncs rows with changes made elsewhere: 'zan' sets is_good and good_count on the first row
     * with that videoId and stops, while 'refresh' adds num to comment_count on every matching
     * row.
     */
    @Subscribe
    public void event(RefreshEvent refreshEvent) {
        List<AttListBean.AttList> data = adapter.getData();
        switch (refreshEvent.getFlag()) {
            case "zan":
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        data.get(i).is_good = refreshEvent.getStatus();
                        data.get(i).good_count = refreshEvent.getNum();
                        //数据刷新
                        adapter.notifyItemChanged(i, "1");
                        return;
                    }
                }

                break;
            case "refresh":
                for (int i = 0; i < data.size(); i++) {

                    if (data.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        data.get(i).comment_count = data.get(i).comment_count + refreshEvent.num;
                        //数据刷新
                        adapter.notifyItemChanged(i, "2");
                    }
                }

                break;
        }
    }

    @Subscribe
    public void focusOrNot(String message) {
        // Receives every String posted on the default bus, including this fragment's own 'like'
        // and 'dynamic'; only 'toAttention' reloads the list.
        if (message.equals("toAttention")) {
            requestDataRefresh();
        }
    }

    /**
     * Facebook分享
     */
    private void shareFacebook(AttListBean.AttList attList) {
        // Builds link content from the share URL and cover image; AUTOMATIC mode lets the Facebook
        // SDK choose how to present the dialog.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(attList.video_share_url))
                .setImageUrl(Uri.parse(attList.video_img))
                .build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

    }

    @Override
    public void focus(List<String> datas, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
