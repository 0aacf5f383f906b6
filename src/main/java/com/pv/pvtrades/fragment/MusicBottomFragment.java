/*
 * Shows a bottom sheet that lists background music fetched page by page from the server and offers
 * two sliders for microphone and background-music volume on an attached live room. onViewCreated
 * registers the fragment with Aria and calls initData. The first page to load builds the adapter
 * and wires up item clicks and load-more. Clicking a track either plays a cached file at once or
 * downloads it first, and Aria's callbacks then drive the progress dialog and mark the item at pos
 * as chosen. Play and stop are announced as MusicPlayEvents on EventBus, and the is_choose flag on
 * list items holds the selection.
 */
package com.pv.pvtrades.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.MusicLiveNewAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.MusicBaseBean;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.bean.MusicPlayEvent;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Both seek bars share this one listener and are told apart by view id.
 */
public class MusicBottomFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    private RecyclerView mRecyclerView;
    /**
     * Stays null until the first page loads, which is why taskComplete checks it.
     */
    private MusicLiveNewAdapter mMusicAdapter;

    private String mMusicId;
    /**
     * A single params object is reused for every request: it is cleared and refilled with the
     * encrypted page before each one. It is created only in initData, so load-more depends on
     * initData having run first.
     */
    private HttpParams mParams;
    /**
     * Next page to request. It starts at 1, goes up before each load-more request and back down if it fails.
     */
    private int page = 1;

    /**
     * Set through setLiveRoom and may be null, in which case the sliders only record their values.
     */
    private MLVBLiveRoom mLiveRoom;

    private SeekBar mSbVoice;
    private SeekBar mSbBg;

    /**
     * Last slider values, starting at 100; each is stored before being passed to the live room.
     */
    private int mMicVolume = 100;
    private int mBGMVolume = 100;
    /**
     * 下载进度显示
     */
    private CircleProgressDialog mDialog;
    /**
     * Adapter position of the track being downloaded, stored when the download starts and read in
     * taskComplete to mark that item chosen.
     */
    int pos;

    public void setLiveRoom(MLVBLiveRoom liveRoom) {
        mLiveRoom = liveRoom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before onCreateDialog builds the dialog, to take
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Takes no arguments, so callers must call setLiveRoom separately for the sliders to change
     * anything.
     */
    public static MusicBottomFragment newInstance() {
        MusicBottomFragment bottomSheetFragment = new MusicBottomFragment();
        return bottomSheetFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the sheet from being resized or pushed up when a soft keyboard
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);//添加动画
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_music_background, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so download callbacks stop reaching a
        // fragment whose views are gone.
        Aria.download(this).unRegister();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        mSbVoice = (SeekBar) view.findViewById(R.id.sb_voice);
        mSbBg = (SeekBar) view.findViewById(R.id.sb_bg);

        mSbVoice.setOnSeekBarChangeListener(this);
        mSbBg.setOnSeekBarChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Registering before initData ensures that downloads started from item clicks report back
        // to running, taskFail and taskComplete.
        Aria.download(this)
                .register();
        initData();
    }

    private void initData() {

        if (mParams == null) {
            mParams = new HttpParams();
        }
        // The page number is put in a map, and GeneralUtil encrypts it into the single "parameter"
        // field; on the first load page is 1.
        HashMap map = new HashMap<>();
        map.clear();
        map.put("page", page);
        String encryptParams1 = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", encryptParams1);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/musicList")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first into BaseBean to check the code, then
                        // into MusicBaseBean for the list. A non-200 code leaves the list with no
                        // adapter and no message.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.code == 200) {

                            MusicBaseBean musicBaseBean = JsonUtils.GsonToBean(response.body(), MusicBaseBean.class);
                            if (musicBaseBean.code == 200) {
                                MusicListBean data = musicBaseBean.data;

                                List<MusicListBean.MusicList> list = data.list;

                                // Each successful initData creates a new adapter and replaces any
                                // earlier one.
                                mMusicAdapter = new MusicLiveNewAdapter(getContext(), list);
                                mRecyclerView.setAdapter(mMusicAdapter);
                                mMusicAdapter.bindToRecyclerView(mRecyclerView);
                                mMusicAdapter.setEmptyView(R.layout.activity_comment_empty);
                                // The load-more listener is attached only here, so paging can only
                                // begin after the first page has arrived.
                                mMusicAdapter.setOnLoadMoreListener(listener, mRecyclerView);
                                mMusicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        List<MusicListBean.MusicList> data = adapter.getData();

                                        mMusicId = data.get(position).musicId;
                                        // The local cache file is named after the track, so a
                                        // track named "Rain" maps to DEFAULT_CACHE_DIR_PATH +
                                        // "/Rain.mp3".
                                        String mPath = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + data.get(position).name + ".mp3";
                                        // If the clicked track is not chosen, it is selected; if
                                        // it is already chosen, the else branch deselects it.
                                        if (!data.get(position).is_choose) {
                                            // Stops the first chosen track found by posting a stop
                                            // event with its path and clearing its flag, then
                                            // leaves the loop.
                                            for (MusicListBean.MusicList musicList : data) {
                                                if (musicList.is_choose) {
                                                    String preMPath = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + musicList.name + ".mp3";
                                                    EventBus.getDefault().post(new MusicPlayEvent(preMPath, false));
                                                    musicList.is_choose = false;
                                                    break;
                                                }
                                            }
                                            final File file = new File(mPath);
                                            // A cached file is chosen and played immediately.
                                            // Otherwise it is downloaded first, and the selection
                                            // happens later in taskComplete.
                                            if (file.exists()) {
                                                data.get(position).is_choose = true;
                                                EventBus.getDefault().post(new MusicPlayEvent(mPath, true));
                                            } else {
                                                // The dialog cannot be cancelled by the user.
                                                // running updates its text, and taskFail or
                                                // taskComplete dismisses it.
                                                mDialog = new CircleProgressDialog(getContext());
                                                mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                                mDialog.setCancelable(false);
                                                mDialog.showDialog();

                                                pos = position;
                                                // The remote address comes from
                                                // GeneralUtil.getImagePath on the item's path. The
                                                // file is saved to mPath, so the next click finds it
                                                // already cached.
                                                Aria.download(MusicBottomFragment.this)
                                                        .load(GeneralUtil.getImagePath(data.get(position).path))     //读取下载地址
                                                        .setFilePath(mPath) //设置文件保存的完整路径
                                                        .start();   //启动下载

                                            }
                                        } else {
                                            // Clicking the chosen track again stops it and clears
                                            // its flag.
                                            EventBus.getDefault().post(new MusicPlayEvent(mPath, false));
                                            data.get(position).is_choose = false;
                                        }

                                        // A full refresh is needed because up to two items may
                                        // have changed state.
                                        mMusicAdapter.notifyDataSetChanged();
                                    }
                                });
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
     * page is increased before each request and decreased on any failure, whether a non-200 code
     * or a network error, so the next load-more asks for the same page again.
     */
    BaseQuickAdapter.RequestLoadMoreListener listener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            HashMap map = new HashMap<>();
            map.clear();
            map.put("page", page);
            String encryptParams1 = GeneralUtil.encryptParams(map);
            mParams.clear();
            mParams.put("parameter", encryptParams1);

            OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/musicList")
                    .params(mParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                            if (baseBean.code == 200) {

                                MusicBaseBean musicBaseBean = JsonUtils.GsonToBean(response.body(), MusicBaseBean.class);
                                if (musicBaseBean.code == 200) {
                                    MusicListBean data = musicBaseBean.data;
                                    List<MusicListBean.MusicList> list = data.list;
                                    mMusicAdapter.addData(list);
                                    mMusicAdapter.loadMoreComplete();
                                    // The server's count is the total number of items. For
                                    // example, with count 25, 20 items loaded and 5 more added, 25
                                    // >= 25, so loadMoreEnd stops further requests.
                                    if (mMusicAdapter.getData().size() >= data.count) {
                                        mMusicAdapter.loadMoreEnd();
                                    }
                                    // Returning here skips the page rollback below.
                                    return;
                                }
                            }
                            // Reached when either code is not 200.
                            page--;
                            mMusicAdapter.loadMoreFail();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            page--;
                            mMusicAdapter.loadMoreFail();
                        }
                    });
        }
    };

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // Only the percentage is shown; the two speed values are read but not displayed.
        int p = task.getPercent();   //任务进度百分比
        String speed = task.getConvertSpeed();  //转换单位后的下载速度，单位转换需要在配置文件中打开
        long speed1 = task.getSpeed();       //原始byte长度速度
        // mDialog is null when no download dialog is showing.
        if (mDialog != null) {
            mDialog.changeText(p + "%");
        }
        Log.e("progress", p + "");

    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        if (mDialog != null) {
            // Nulling the dialog stops later callbacks from touching it. The retry toast is shown
            // only when a dialog was up.
            mDialog.dismiss();
            mDialog = null;
            Toast.makeText(getActivity(), getString(R.string.voide_xzccqchongshi), Toast.LENGTH_SHORT).show();
        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // This is the file path set at start, the same mPath that the click handler built.
        String path = task.getFilePath();
        if (mMusicAdapter != null) {
            List<MusicListBean.MusicList> data = mMusicAdapter.getData();
            // Marks the item at pos as chosen and posts a play event with the downloaded file's
            // path.
            data.get(pos).is_choose = true;
            EventBus.getDefault().post(new MusicPlayEvent(path, true));
            mMusicAdapter.notifyDataSetChanged();
        }
        //在这里处理任务完成的状态
    }

    /**
     * Static, reads the height of the default display through the window service, and needs only a
     * Context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The raw progress value is passed directly as the volume, so its range follows each seek
        // bar's max in the layout.
        if (seekBar.getId() == R.id.sb_voice) {
            mMicVolume = progress;
            Log.e("progress", progress + "");
            if (mLiveRoom != null) {
                mLiveRoom.setMicVolumeOnMixing(mMicVolume);
            }
        } else if (seekBar.getId() == R.id.sb_bg) {
            mBGMVolume = progress;
            Log.e("progress", progress + "");
            if (mLiveRoom != null) {
                mLiveRoom.setBGMVolume(mBGMVolume);
            }
        }

    }

    /**
     * Nothing to do here, because volume is applied continuously in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
