/*
 * Plays the video whose path the caller passes in a preview surface and lets the user drag a strip
 * of frames to choose a cover moment. A PLShortVideoEditor drives the preview, and
 * mShortVideoEditorStatus mirrors its state so that lifecycle calls, the pause button and the
 * strip listener each pick the right editor call. A 50 ms timer keeps the strip scrolled to the
 * playback position while playing. A user scroll pauses playback and seeks instead. Saving
 * finishes the activity with the last scrolled-to time under the "time" extra.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.widget.FrameListView;
import com.pv.pvtrades.widget.SquareGLSurfaceView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择封面截图
 */

public class CoverChooseActivity extends ToolBarColorActivity {
    SquareGLSurfaceView mPreviewView;
    ImageButton mPausePlayback;
    FrameListView mFrameListView;

    // 视频文件路径
    private String mMp4path;
    private View mCurView;
    private PLShortVideoEditor mShortVideoEditor;
    private Const.PLShortVideoEditorStatus mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Idle;

    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    private long mMixDuration;
    /**
     * Last time the frame strip was scrolled to. It stays 0 until the user scrolls, and it is the
     * value that save returns.
     */
    private long current_time;


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // requestWindowFeature only takes effect before a content view is set, so the window flags
        // are applied here, while the layout id is being supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.activity_cover_choose;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching intent must carry a "videoPath" extra, because both the editor and the
        // frame strip read this path.
        mMp4path = getIntent().getExtras().getString("videoPath");
        initShortVideoEditor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping sets the status to Idle, so the next onResume restarts with startPlayback
        // instead of resumePlayback.
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
        mPausePlayback.setImageResource(R.mipmap.zanting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScrollTimer != null) {
            mScrollTimer.cancel();
        }
    }

    /**
     * 初始化短视频编辑操作对象
     */
    private void initShortVideoEditor() {
        PLVideoEditSetting mSetting = new PLVideoEditSetting();
        mSetting.setSourceFilepath(mMp4path);
        mSetting.setDestFilepath(Const.EDITED_FILE_PATH);

        mShortVideoEditor = new PLShortVideoEditor(mPreviewView);
        mShortVideoEditor.setVideoEditSetting(mSetting);

        mMixDuration = mShortVideoEditor.getDurationMs();
        mFrameListView.setVideoPath(mMp4path);
        mFrameListView.setOnVideoFrameScrollListener(new FrameListView.OnVideoFrameScrollListener() {
            @Override
            public void onVideoFrameScrollChanged(long time) {
                // The timer only scrolls the strip while Playing, so pausing here keeps it from
                // fighting the user's drag.
                if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                    mPausePlayback.setImageResource(R.mipmap.wode_bofang);
                }
                // For example, dragging to time 3500 seeks the preview there and records 3500 as
                // the cover time.
                mShortVideoEditor.seekTo((int) time);
                current_time=time;
            }
        });

        initTimerTask();
    }

    /**
     * 同步视频列表滚动条位置
     */
    private void initTimerTask() {
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so reading the status and touching
                // views is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Playing) {
                            int curTime = mShortVideoEditor.getCurrentPosition();
                            mFrameListView.scrollToTime(curTime);
                        }
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        // The first run comes after 50 ms and then every 50 ms, which is about 20 strip updates
        // per second.
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }

    public void onViewClicked(View view) {
        int id=view.getId();
        switch (id) {
            case R.id.pause_playback:
                // Playing goes to Paused; Idle or Paused goes to Playing through startPlayback.
                // The icon is swapped to match the new state.
                if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Playing) {
                    pausePlayback();

                    mPausePlayback.setImageResource(R.mipmap.wode_bofang);
                } else {
                    startPlayback();
                    mPausePlayback.setImageResource(R.mipmap.zanting);
                }
                break;
            case R.id.frame_list_view:
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.save_button:
                if (mShortVideoEditor != null) {
                    mShortVideoEditor.getCurrentPosition();
                    Intent intent = new Intent();
                    // Sends current_time, the last scrolled-to position, not the live playback
                    // position.
                    intent.putExtra("time", current_time);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Idle;
    }

    private void startPlayback() {
        // Idle needs a fresh start and Paused needs a resume; while already Playing neither branch
        // runs, so the call does nothing.
        if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Playing;
        }
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Paused;
    }

    /**
     * 检查是否添加缩略图层到视频列表
     */
    private void checkToAddRectView() {
        if (mCurView != null) {
            // Adds a selected rectangle for the view tagged selector_view on mCurView and stores
            // the returned rectangle under rect_view. Clearing mCurView afterwards makes this run
            // once per pending view.
            View rectView = mFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));

            mCurView.setTag(R.id.rect_view, rectView);
            mFrameListView.getSectionByRectView(rectView);

            mCurView = null;
        }
    }

}
