/*
 * Shows a member's video feed as a paged list with pull-to-refresh, and autoplays whichever row is
 * mostly visible when scrolling stops. It also handles like, collect, delete, report, share and
 * watermark-download actions. The presenter delivers pages of 100 to refresh, addDatas or
 * loadMore, and reports operation results to like(), which reads the type field set just before
 * each videoOperate call. EventBus strings and RefreshEvents stop, play or reload the list and
 * sync counts, while lifecycle hooks pause or restart the current video through the adapter. Aria
 * downloads report back through running, taskComplete and taskFail.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.adapter.DynamicAdapter;
import com.pv.pvtrades.adapter.ShowShareAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.RecycleViewFragment;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.DownloadBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.ShareBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.presenter.DtListPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.view.GzView;
import com.pv.pvtrades.widget.ListBottomSheetDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Acts as GzView for presenter results, as FragmentLifecycle receiver for host and pager events,
 * and as the adapter's load-more listener.
 */
public class DynamicFragment extends RecycleViewFragment<DtListPresenter, DynamicAdapter, AttListBean.AttList>
        implements GzView<AttListBean.AttList>, FragmentLifecycle, BaseQuickAdapter.RequestLoadMoreListener {

    private int mCurrentPosition = -1;
    private boolean mNeedRestart;  // 记录Activity暂停时视频是否在播放
    private boolean isFirstPlay = true;

    /**
     * Page number for the next presenter request; refresh resets it to 1 and each load-more
     * request increments it.
     */
    private int page = 1;
    /**
     * Id of the member whose feed is listed, read from the "memberId" argument in createPresenter.
     */
    private String mMemberId;
    /**
     * type holds the operation code of the last videoOperate call, which like() branches on.
     * position is the row of the last like toggle, and pos is the row of the last child click,
     * used for collect, share and delete results.
     */
    private int type, position, pos;
    /**
     * Stays true until the first onResume, so that resume does not trigger an extra refresh.
     */
    private boolean is_first = true;
    /**
     * Last chosen share-sheet entry: a first-row index as is, a second-row index plus 10, or -1
     * before any choice. openTips branches on it.
     */
    private int share_flag = -1;
    /**
     * Progress dialog shown while a download runs; it is only non-null between the download start
     * and taskComplete or taskFail.
     */
    private CircleProgressDialog mDialog;
    /**
     * Reused bundle for report-screen arguments; it is cleared before each use.
     */
    private Bundle mBundle;
    /**
     * Reused request parameters for the watermark request; they are created lazily and cleared on
     * each call.
     */
    private HttpParams mParams;
    /**
     * Not private, so DynamicFragment$$ViewBinder in the same package can assign it.
     */
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initAllMembersView(View view) {
        // super runs first; the steps below use recyclerView, presenter, adapter and rootView from
        // the base class.
        super.initAllMembersView(view);
        // Subscribes the two event methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // Registers this fragment with Aria, whose task callbacks the proxy class forwards to
        // running, taskFail and taskComplete.
        Aria.download(this).register();
        // The scroll listener runs the autoplay check each time scrolling comes to rest.
        recyclerView.addOnScrollListener(mOnScrollListener);
        // First load: page 1 with 100 items per page; results come back through the GzView
        // callbacks.
        presenter.getList(rootView, page, 100, BasePresenter.DEFAULT_TYPE);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging, so the next load-more asks for page 2.
                page = 1;
                presenter.getList(rootView, page, 100, BasePresenter.REFRESH_TYPE);
            }
        });
        mBundle = new Bundle();
        BaseApp.getModel().getIds().equals(mMemberId);
    }

    @Override
    protected void setLoadMore() {
        // Tying the listener to recyclerView lets the adapter call onLoadMoreRequested as the list
        // nears its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public DtListPresenter createPresenter() {
        // Arguments must be set before the presenter is created; without them getArguments()
        // returns null and this line throws.
        mMemberId = getArguments().getString("memberId");
        return new DtListPresenter(getActivity(), 2, mMemberId);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DynamicAdapter provideAdapter() {
        // Builds the adapter over the base class's data list.
        return new DynamicAdapter(getContext(), data);
    }

    /**
     * Whole-row taps do nothing; all actions come from child views in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        super.onItemChildClick(adapter, view, pos);
        // Reads the tapped row and keeps its index in pos for like()'s collect, share and delete
        // branches.
        AttListBean.AttList video = (AttListBean.AttList) adapter.getData().get(pos);
        this.pos = pos;
        String videoId = video.videoId;
        String videoIds;
        // An empty videoIds is turned into null before it is passed to GeneralUtil.getVideoId.
        if (!TextUtils.isEmpty(video.videoIds)) {
            videoIds = video.videoIds;
        } else {
            videoIds = null;
        }
        int id = view.getId();
        switch (id) {
            case R.id.iv_comment:
                // Comment icon: shows a bottom sheet for the resolved video id as a child fragment
                // of this one.
                ListBottomSheetDialogFragment listBottomSheetDialogFragment = ListBottomSheetDialogFragment.newInstance(GeneralUtil.getVideoId(videoId, videoIds));
                listBottomSheetDialogFragment.show(getChildFragmentManager(), "dialogFragment");
                break;
            case R.id.iv_good:
                // is_good 1 means liked, since like() lowers the count when it flips 1 to 2. A tap
                // on a liked row therefore sends type 2, and a tap on an unliked row (2) sends
                // type 1. Any other value sends nothing, and position is saved so like() can
                // update that row.
                if (video.is_good == 1) {
                    type = 2;
                    presenter.videoOperate(rootView, GeneralUtil.getVideoId(videoId, videoIds), type);
                    this.position = pos;
                } else if (video.is_good == 2) {
                    type = 1;
                    presenter.videoOperate(rootView, GeneralUtil.getVideoId(videoId, videoIds), type);
                    this.position = pos;
                }
                break;

        }
    }


    /**
     * Shows the bottom share sheet for the viewer's own video. list1 and list2 must already be
     * filled (by initShareData for this layout), because the adapters read them when the sheet
     * shows. First-row index 0 shares to Facebook. Second-row index 0 asks for confirmation and
     * then requests deletion with type 13, which like() handles by removing row pos.
     */
    private void showShare(AttListBean.AttList video) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    ShowShareAdapter adapter1;
                    ShowShareAdapter adapter2;

                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView recyclerView1 = anyLayer.getView(R.id.recycle_view);
                        RecyclerView recyclerView2 = anyLayer.getView(R.id.recycle_view2);

                        // Each row gets its own horizontal layout manager, because a LayoutManager
                        // can be attached to only one RecyclerView.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
                        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

                        recyclerView1.setLayoutManager(mLayoutManager);
                        recyclerView2.setLayoutManager(mLayoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recyclerView1.setAdapter(adapter1);
                        recyclerView2.setAdapter(adapter2);
                        //下载路径
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + videoFileName(video.video_title) + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Recorded so openTips can tell which entry led to a later
                                    // result.
                                    share_flag = position;
                                    if (position == 0) {
                                        video.video_descr = video.video_title;
                                        shareFacebook(video);
                                    }
                                    // The sheet closes whichever first-row entry was tapped.
                                    anyLayer.dismiss();
                                }
                            });
                        }

                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Second-row choices are offset by 10 so they never collide
                                    // with first-row indices in share_flag.
                                    share_flag = position + 10;
                                    if (position == 0) {//删除
                                        // Deletion is only requested after confirmation in this
                                        // centred dialog; tv_dismiss just closes it.
                                        AnyLayer.with(getContext())
                                                .contentView(R.layout.pop_delete)
                                                .backgroundColorRes(R.color.dialog_bg)
                                                .gravity(Gravity.CENTER)
                                                .cancelableOnTouchOutside(true)
                                                .cancelableOnClickKeyBack(true)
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
                                                        // type is set before the request because like()
                                                        // reads it to recognise the deletion result.
                                                        type = 13;
                                                        presenter.videoOperate(rootView, GeneralUtil.getVideoId(video.videoId, video.videoIds), type);
                                                    }
                                                }).show();

                                    }
                                    // Closes the share sheet straight away, while the confirmation
                                    // dialog stays open on its own.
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
     * Shows the same sheet for another member's video, with slide-in and slide-out animations.
     * list2 must come from initShareDataOther, whose order (save, report, copy link, collect)
     * matches the switch cases below.
     */
    private void showShareOther(AttListBean.AttList video) {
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
                        RecyclerView recyclerView1 = anyLayer.getView(R.id.recycle_view);
                        RecyclerView recyclerView2 = anyLayer.getView(R.id.recycle_view2);

                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
                        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

                        recyclerView1.setLayoutManager(mLayoutManager);
                        recyclerView2.setLayoutManager(mLayoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        adapter2 = new ShowShareAdapter(getContext(), list2);
                        recyclerView1.setAdapter(adapter1);
                        recyclerView2.setAdapter(adapter2);
                        //下载路径
                        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + videoFileName(video.video_title) + ".mp4";
                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    share_flag = position;
                                    if (position == 0) {
                                        video.video_descr = video.video_title;
                                        shareFacebook(video);
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }

                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Second-row choices are stored plus 10, so saving (index 0)
                                    // leaves share_flag at 10.
                                    share_flag = position + 10;
                                    switch (position) {
                                        //下载到本地
                                        case 0:
                                            // With share_flag at 10, openTips shows the saved-to
                                            // message once the file exists or finishes
                                            // downloading.
                                            downloadVideo(video.videoId, path);
                                            break;
                                        //举报
                                        case 1:
                                            // The shared bundle is cleared so no earlier key is
                                            // carried into the report screen.
                                            mBundle.clear();
                                            mBundle.putString("videoId", video.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        //复制链接
                                        case 2:
                                            GeneralUtil.getCopy(getContext(), video.videoId);
                                            break;
                                        //收藏
                                        case 3:
                                            // is_collect 1 means collected, so it sends type 7 to
                                            // uncollect, while 2 sends type 6 to collect. like()
                                            // flips is_collect on row pos when the request
                                            // succeeds.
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
                                    // Closes the sheet after any second-row choice, including
                                    // indices without a case.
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
     * Entries for the two share rows. Both sheets use them, and the init methods clear them before
     * refilling so repeated calls do not add duplicate entries.
     */
    List<ShareBean> list1 = new ArrayList<>();
    List<ShareBean> list2 = new ArrayList<>();

    /**
     * Turns a title into a file name by replacing both slash kinds with '_', so the title cannot
     * add directory levels. For example, "a/b\c" becomes "a_b_c", and a null title becomes the
     * text "null" through String.valueOf.
     */
    private static String videoFileName(String title) {
        return String.valueOf((Object) title).replace('/', '_').replace('\\', '_');
    }

    /**
     * Fills the rows for the viewer's own video: Facebook above and delete below. The name and
     * icon arrays are parallel, and each loop runs over the icon array's length.
     */
    private void initShareData() {
        list1.clear();
        list2.clear();
        String name[] = new String[]{
                "facebook"
        };
        int color[] = new int[]{
                R.mipmap.facebook_logo
        };
        for (int i = 0; i < color.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = name[i];
            shareBean.resId = color[i];
            list1.add(shareBean);
        }
        String name2[] = new String[]{
                "删除"
        };
        int color2[] = new int[]{
                R.mipmap.fenxiang_shanchu
        };
        for (int i = 0; i < color2.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = name2[i];
            shareBean.resId = color2[i];
            list2.add(shareBean);
        }
    }

    /**
     * Fills the rows for another member's video: Facebook above, then save, report, copy link and
     * collect below, in the order showShareOther's switch expects.
     */
    private void initShareDataOther() {
        list1.clear();
        list2.clear();
        String name[] = new String[]{
                "facebook"
        };
        int color[] = new int[]{
                R.mipmap.facebook_logo
        };
        for (int i = 0; i < color.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = name[i];
            shareBean.resId = color[i];
            list1.add(shareBean);
        }
        String name2[] = new String[]{
                getString(R.string.menu_bcbendi),
                getString(R.string.chat_jubao),
                getString(R.string.other_fzlianjie),
                getString(R.string.menu_shoucang),
        };
        int color2[] = new int[]{
                R.mipmap.fenxiang_baocun,
                R.mipmap.fenxiang_jubao,
                R.mipmap.fenxiang_fuzhilianjie,
                R.mipmap.fenxiang_shoucang,
        };
        for (int i = 0; i < color2.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.name = name2[i];
            shareBean.resId = color2[i];
            list2.add(shareBean);
        }
    }

    /**
     * Asks the server for the video's download address and saves the video to path with Aria. The
     * id goes into a map that GeneralUtil.encryptParams turns into the single "parameter" field.
     * On code 200 the body is parsed again as DownloadBean. If the file at path already exists,
     * openTips reports it at once; otherwise a progress dialog shows and the download of
     * video_path starts. Other codes do nothing, and request errors are only logged.
     */
    private void downloadVideo(String videoId, String path) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);
        String encodeString = GeneralUtil.encryptParams(map);
        // mParams is reused, so it is cleared to drop the previous call's field.
        mParams.clear();
        mParams.put("parameter", encodeString);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/getvideowater").params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                // The body is first read as BaseBean only to check code, before the full
                // DownloadBean parse.
                if (baseBean.code == 200) {
                    DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                    DownloadBean.Download downloadVideo = downloadBean.data;
                    //判断缓存文件是否存在
                    File file = new File(path);
                    if (file.exists()) {
                        openTips();
                    } else {
                        //开始下载
                        mDialog = new CircleProgressDialog(getContext());
                        mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                        // The user cannot dismiss it; only taskComplete or taskFail closes it.
                        mDialog.setCancelable(false);
                        mDialog.showDialog();
                        Aria.download(this).load(downloadVideo.video_path).setFilePath(path).start();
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
     * Download progress callback: it rewrites the dialog text as the saving message followed by
     * the percent, so at 45 the text ends in "，45%". Nothing changes if no dialog is open.
     */
    protected void running(DownloadTask task) {
        int p = task.getPercent();  //任务进度百分比
        String speed = task.getConvertSpeed();  //转换单位后的下载速度
        long speed1 = task.getSpeed(); //原始byte长度速度
        if (mDialog != null) {
            mDialog.changeText(getString(R.string.other_bcdbendi) + "，" + p + "%");
        }
        Log.e("progress", p + "");
    }

    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + task.getFilePath());
        intent.setData(uri);
        try {
            getContext().sendBroadcast(intent);
            Thread.sleep(500L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        openTips();
    }

    /**
     * Closes and clears the dialog and shows the retry message; the toast appears only if a dialog
     * was open.
     */
    void taskFail(DownloadTask task, Exception e) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    /**
     * 分享
     */
    private void openTips() {
        // Shows the outcome that matches share_flag. 1 gives a forward-succeeded toast; 2 and 3
        // launch the app package named below if GeneralUtil reports it installed, or else ask for
        // it to be installed; 4 and 5 give a not-installed message. 10 gives the saved-to message
        // with the cache folder, and any other value, including -1, shows nothing.
        switch (share_flag) {
            case 1:
                toast(getString(R.string.voide_zfchenggong));
                break;
            case 2:
            case 3:
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(intent);
                } else {
                    toast("请安装QQ客户端");
                }

                break;
            case 4:
            case 5:
                toast("用户未安装微信");
                break;
            case 10:
                toast(getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;
            default:
                break;
        }
    }


    @Override
    public void onFragmentPause() {
        // Pager-level hooks: leaving the page stops the current video and returning starts it
        // again. Both check for a null adapter in case views do not exist yet.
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
        // The first resume only clears the flag. Every later resume calls autoRefresh, which runs
        // the refresh listener from initAllMembersView and reloads page 1.
        if (!is_first) {
            mRefreshLayout.autoRefresh();
        } else {
            is_first = false;
        }
    }

    @Subscribe
    public void event(String action) {
        if ("stop".equals(action)) {
            if (adapter != null) {
                adapter.stopCurVideoView();
            }
        } else if ("play".equals(action)) {
            if (adapter != null) {
                adapter.startCurVideoView();
            }
        } else if ("dynamic".equals(action)) {
            //刷新
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Subscribe
    public void event(RefreshEvent refreshEvent) {
        switch (refreshEvent.getFlag()) {
            case "refresh":
                List<AttListBean.AttList> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        // Adds rather than sets: 5 comments with num 1 become 6.
                        data.get(i).comment_count += refreshEvent.num;
                        adapter.notifyItemChanged(i, "2");
                    }
                }
                break;
            case "zan":
                List<AttListBean.AttList> data2 = adapter.getData();
                for (int i = 0; i < data2.size(); i++) {
                    if (data2.get(i).videoId.equals(refreshEvent.getVideoId())) {
                        data2.get(i).is_good = refreshEvent.getStatus();
                        data2.get(i).good_count = refreshEvent.getNum();
                        adapter.notifyItemChanged(i, "1");
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initAllMembersView; the isRegistered check skips the call
        // when the fragment is not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the views exist, hence the null checks around starting or
        // stopping the current video.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.startCurVideoView();
            }
        } else {
            if (adapter != null) {
                adapter.stopCurVideoView();
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Pausing keeps the playback position; onStop then stops the video fully.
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
    public void addDatas(List<AttListBean.AttList> list, int count) {
        // After the base class adds the rows, the list jumps to item 1 and smooth-scrolls back to
        // 0. The smooth scroll ends in the idle state, so mOnScrollListener runs the autoplay
        // check for the top row.
        super.addDatas(list, count);
        recyclerView.scrollToPosition(1);
        recyclerView.smoothScrollToPosition(0);
        // Ends load-more once the list holds count rows or more; for example, 80 rows with a count
        // of 80 ends it.
        if (adapter.getData().size() >= count) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(List<AttListBean.AttList> data, int count) {
        // Replaces the list with the fresh first page and stops the pull-to-refresh animation.
        adapter.setNewData(data);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void loadMore(List<AttListBean.AttList> data, int count) {
        // Appends the page and stops the load-more spinner. Once the list reaches count (for
        // example 200 rows against a count of 180 after page 2), load-more is marked finished and
        // requests stop.
        adapter.addData(data);
        adapter.loadMoreComplete();
        if (adapter.getData().size() >= count) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before requesting, so the first load-more after a refresh asks for page 2
        // with the same page size of 100.
        page = page + 1;
        presenter.getList(rootView, page, 100, BasePresenter.LOADING_MORE_TYPE);
    }

    //返回键退出
    @Override
    public void onBackPressed() {
        // Back on this page closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onActivityPause() {
        // 获取状态
        if (adapter != null) {
            // A video that was playing is paused to keep its position; otherwise the current video
            // is stopped. onActivityResume restarts playback only when this flag is set.
            mNeedRestart = adapter.isCurVideoPlaying();
            if (mNeedRestart) {
                // 记录播放位置，以便恢复
                adapter.pauseCurVideoView();
            } else {
                adapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onActivityResume() {
        if (adapter != null && mNeedRestart) {
            // 准备好时开始播放
            adapter.restartCurVideoView();
            // Cleared so that a later resume without a pause in between does not restart the video
            // again.
            mNeedRestart = false;
        }
    }

    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            // Host destruction stops the current video.
            adapter.stopCurVideoView();
        }
    }

    /**
     * Autoplay check run when scrolling stops. It measures how much of each visible row shows
     * inside the list, then makes the first visible row current if more than 60% is visible and it
     * is not playing. It then applies the same test to the next row, so if both qualify the second
     * row ends up playing. A lastPosition of -1 (nothing visible) skips everything.
     */
    private void startCurVideoView() {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = llm.findLastVisibleItemPosition();
        int fristPosition = llm.findFirstVisibleItemPosition();
        if (lastPosition >= 0) {
            // One slot per visible row, with slot 0 for fristPosition.
            float[] mVisibilityPercentages = new float[lastPosition - fristPosition + 1];

            // 计算每个可见条目的显示比例
            for (int i = fristPosition, j = 0; i <= lastPosition; i++, j++) {
                View itemView = recyclerView.findViewHolderForAdapterPosition(i).itemView;

                int location[] = new int[2];
                int recyclerLocation[] = new int[2];
                itemView.getLocationOnScreen(location);
                recyclerView.getLocationOnScreen(recyclerLocation);

                // The row's top measured from the list's top; a negative value means its upper
                // part is scrolled off.
                int delta = location[1] - recyclerLocation[1];
                if (delta < 0) { //当视频上半部分滑出屏幕时
                    // Integer math is done before storing the result: a row height of 400 with a
                    // delta of -100 gives (400-100)*100/400 = 75.
                    mVisibilityPercentages[j] = (itemView.getHeight() + delta) * 100 / itemView.getHeight();
                } else if (delta + itemView.getHeight() < recyclerView.getHeight()) { //视频完全在屏幕内时
                    mVisibilityPercentages[j] = 100;
                } else { //视频下半部分滑出屏幕时
                    // For example, with a list height of 1000, a delta of 800 and a row height of
                    // 400: (1000-800)*100/400 = 50.
                    mVisibilityPercentages[j] = (recyclerView.getHeight() - delta) * 100 / itemView.getHeight();
                }
            }

            // Matches only a view whose tag equals the boxed Integer fristPosition.
            View curView = recyclerView.findViewWithTag(fristPosition);
            if (curView != null) {
                DynamicAdapter.ViewHolder holder = (DynamicAdapter.ViewHolder) recyclerView.getChildViewHolder(curView);
                //显示比例超过60%后执行自动播放
                if (mVisibilityPercentages[0] > 60 && !holder.videoView.isPlaying()) {
                    // The previous current video is stopped before another holder is made current.
                    adapter.stopCurVideoView();
                    adapter.setCurViewHolder(holder);
                    // 准备好时开始播放
                    adapter.startCurVideoView();
                }
            }


            // 考虑到预播放，针对下一个view也做播放判断
            View nextView = recyclerView.findViewWithTag((fristPosition + 1));
            if (nextView != null) {
                DynamicAdapter.ViewHolder nextHolder = (DynamicAdapter.ViewHolder) recyclerView.getChildViewHolder(nextView);
                // Slot 1 belongs to the row after the first visible one.
                if (mVisibilityPercentages[1] > 60 && !nextHolder.videoView.isPlaying()) {
                    adapter.stopCurVideoView();
                    // 准备好时开始播放
                    adapter.setCurViewHolder(nextHolder);
                    adapter.startCurVideoView();
                }
            }
        }


    }

    /**
     * Only the change to idle matters; onScrolled just calls super, so autoplay is not
     * re-evaluated during a scroll.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
            }
        }
    };

    @Override
    public void like(List<String> list) {
        List<AttListBean.AttList> data = adapter.getData();
        if (type == 6) {//收藏成功
            toast(getString(R.string.shopping_scchenggong));
            data.get(pos).is_collect = 1;
        } else if (type == 7) {//取消收藏成功
            toast(getString(R.string.shopping_qxscchenggong));
            data.get(pos).is_collect = 2;
        } else if (type == 4) {//分享成功
            toast(getString(R.string.voide_zfchenggong));
            data.get(pos).share_count += 1;
            adapter.notifyItemChanged(pos, "4");
            EventBus.getDefault().post("dynamic");
        } else if (type == 13) {//删除成功
            toast(getString(R.string.adds_scchenggong));
            adapter.remove(pos);
            EventBus.getDefault().post("my");
        } else {
            // Flip example: is_good 1 with 10 likes becomes 2 with 9, and is_good 2 with 9 becomes
            // 1 with 10.
            if (data.get(position).is_good == 1) {
                data.get(position).is_good = 2;
                data.get(position).good_count--;
            } else {
                data.get(position).is_good = 1;
                data.get(position).good_count++;
            }
            //刷新我的页面
            EventBus.getDefault().post("my");
            EventBus.getDefault().post("like");
            EventBus.getDefault().post(new RefreshEvent("zan", data.get(position).videoId, data.get(position).good_count, data.get(position).is_good));
        }
    }

    @Override
    public void cancel(List<String> list) {

    }

    /**
     * 分享视频
     */
    private void shareFacebook(AttListBean.AttList list) {
        // Shares the video's share URL with its cover image through the Facebook share dialog. The
        // dialog is created with this fragment as host, and Mode.AUTOMATIC lets the SDK choose how
        // it is shown.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(list.video_share_url))
                .setImageUrl(Uri.parse(list.video_img))
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void focus(List<String> list, int adviser_id) {

    }

}
