/*
 * Runs the camera screen that records a short video in sections, or takes a single photo, and then
 * hands the result to the editing or publishing screens. initAllMembersView creates the recorder,
 * prepares it against the square GL preview with camera, microphone, encoding, beauty and record
 * settings, then fills the length picker whose selection sets RECORD_TIME and the recorder's
 * maximum duration. Record and stop clicks begin and end sections; each stop pushes cumulative
 * wall-clock and output-video durations onto two parallel stacks, whose tops place breakpoints on
 * the progress bar and are popped again when a section is deleted. Recorder callbacks enable
 * cancel and next from the section count and total length. Next concatenates the sections and, on
 * success, opens the editor with the chosen music id. Gallery and music picks come back through
 * onActivityResult.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.Luo.LuoGPUCameraInputFilter;
import com.pv.pvtrades.Luo.LuoGPUImgBaseFilter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.widget.FocusIndicator;
import com.pv.pvtrades.widget.MyVerticalView;
import com.pv.pvtrades.widget.ScrollPickerView;
import com.pv.pvtrades.widget.SectionProgressBar;
import com.pv.pvtrades.widget.SquareGLSurfaceView;
import com.pv.pvtrades.widget.StringScrollPicker;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The activity is its own record-state listener (set at creation), focus listener (set once the
 * recorder is ready) and save listener (passed to concatSections).
 */
public class PrepareRecordActivity extends ToolBarColorActivity implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener {
    private static final String TAG = "VideoRecordActivity";
    SquareGLSurfaceView mPreview;
    SectionProgressBar mSectionProgressBar;
    StringScrollPicker mSsPicker;
    /**
     * Holds the currently highlighted speed label. It starts as the normal-speed label, matching
     * the default speed index chosen in initParams.
     */
    TextView mSpeedTextView;
    MyVerticalView mIvLight;
    FrameLayout mTopTool;
    LinearLayout mBottomTool;
    LinearLayout mRecordTool;
    TextView mSuperSlowSpeedText;
    TextView mSlowSpeedText;
    TextView mFastSpeedText;
    TextView mSuperFastSpeedText;
    LinearLayout mLlSpeed;
    FocusIndicator mFocusIndicator;
    ImageView mRecordBtn;
    ImageView mIvDot;
    ImageView mIvCancel;
    ImageView mIvNext;
    ImageView mIvStop;
    /**
     * Top-left margins for the focus indicator, worked out from the last tap so the indicator is
     * centred on it; onManualFocusStart applies them only if focusing starts.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;
    private PLShortVideoRecorder mPlShortVideoRecorder;
    private PLRecordSetting mRecordSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLShortVideoEditor mShortVideoEditor;
    /**
     * Speed factor taken from Const.RECORD_SPEED_ARRAY. A section's output length is its
     * wall-clock length divided by this value.
     */
    private double mRecordSpeed;
    protected int textureId = -1;
    protected int surfaceWidth;
    protected int surfaceHeight;
    protected int imageWidth;
    protected int imageHeight;
    private LuoGPUImgBaseFilter filter;
    private SurfaceTexture surfaceTexture;
    List<Long> timeCounter = new ArrayList<Long>();
    int start = 0;
    int fps = 0;
    private CircleProgressDialog mDialog;
    /**
     * True only between a successful beginSection and the matching endSection. It blocks a second
     * begin and tells the stop button whether to close or open a section.
     */
    private boolean mSectionBegan;
    /**
     * Wall-clock start of the open section, in milliseconds, used to measure it when it ends.
     */
    private long mSectionBeginTSMs;
    /**
     * Running totals, one entry per recorded section: each entry is the wall-clock milliseconds of
     * all sections up to and including that one, so the top is the current total.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    /**
     * Same layout as the wall-clock stack but in output-video milliseconds (wall time divided by
     * speed). Both stacks are pushed and popped together to stay aligned.
     */
    private Stack<Double> mDurationVideoStack = new Stack<Double>();
    private boolean mFlashEnabled;
    private String mSelectedFilter;
    private String mMusicId;
    /**
     * Maximum recording length in milliseconds chosen by the picker. The value 0 switches the
     * record button to photo capture.
     */
    private long RECORD_TIME = 15000;
    private GestureDetector mGestureDetector;
    /**
     * Time of the last accepted progress update, used to throttle updates to at most one per 100
     * ms; 0 means none has happened yet.
     */
    private long mLastRecordingPercentageViewUpdateTime = 0;
    /**
     * Request codes told apart in onActivityResult: 0 for the gallery pick, 1 for the music list.
     */
    private static final int LOCAL_CODE = 0;
    private static final int MUSIC_CODE = 1;
    private String filepath;
    private List<LocalMedia> selectList;
    private String mFilePath;
    private LuoGPUCameraInputFilter cameraInputFilter;
    /**
     * Set only by the next button. It decides whether a successful concatenation opens the editor.
     */
    private boolean mIsEditVideo = false;
    /**
     * Beauty strengths on a 0 to 1 scale, always passed to PLFaceBeautySetting in this order; the
     * sliders show them times 100.
     */
    private float myWhite = 0.2f, myMopi = 0.2f, myRed = 0.2f;
    private AnyLayer mLayer;

    /**
     * Asks the preview to draw again each time the surface texture has a new frame; the null check
     * covers frames that arrive while the field is unbound.
     */
    private SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture texture) {
            if (mPreview != null) {
                mPreview.requestRender();
            }
        }
    };

    /**
     * Single handler for all of the screen's buttons, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_local:
                // Opens the gallery for exactly one video between 5 and 600 seconds long; the
                // result returns through onActivityResult with LOCAL_CODE.
                PictureSelector.create(PrepareRecordActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .videoMaxSecond(600)
                        .videoMinSecond(5)
                        .recordVideoSecond(15)
                        .forResults(LOCAL_CODE);
                break;
            case R.id.iv_music:
                // The chosen track's id comes back under MUSIC_CODE and is kept for when the
                // editor is opened.
                startActivityForResult(MusicListActivity.class, MUSIC_CODE);
                break;
            case R.id.iv_light:
                // The local flag is the source of truth: it is flipped first, then pushed to the
                // recorder and mirrored on the icon. onReady resets it to false.
                mFlashEnabled = !mFlashEnabled;
                mPlShortVideoRecorder.setFlashEnabled(mFlashEnabled);
                mIvLight.setActivated(mFlashEnabled);
                mIvLight.setImgShow(mFlashEnabled ? R.mipmap.zhibo_shanguangdengkai : R.mipmap.fabu_shanguangdeng);
                break;
            case R.id.iv_cancel:
                // A false return means no section was removed and only shows a message; the stacks
                // and breakpoints are trimmed in onSectionDecreased, not here.
                if (!mPlShortVideoRecorder.deleteLastSection()) {
                    toast(getString(R.string.voide_shuoming14));
                }
                break;
            case R.id.iv_next:
                // The flag must be set before concatSections, because onSaveVideoSuccess checks it
                // to decide whether to open the editor.
                mIsEditVideo = true;
                mPlShortVideoRecorder.concatSections(PrepareRecordActivity.this);
                showDialog();
                break;
            case R.id.iv_observe:
                // Any focus indicator left over from the previous camera is cleared along with the
                // switch.
                mPlShortVideoRecorder.switchCamera();
                mFocusIndicator.focusCancel();
                break;
            case R.id.iv_record:
                // Photo mode: the picker's first entry sets RECORD_TIME to 0, so the record button
                // grabs one frame instead of starting a section.
                if (RECORD_TIME == 0) {
                    mPlShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
                        @Override
                        public void onFrameCaptured(PLVideoFrame capturedFrame) {
                            // A null frame means the capture failed; nothing is saved and no
                            // screen opens.
                            if (capturedFrame == null) {
                                Log.e(TAG, "capture frame failed");
                                return;
                            }
                            Log.i(TAG, "captured frame width: " + capturedFrame.getWidth() + " height: " + capturedFrame.getHeight() + " timestamp: " + capturedFrame.getTimestampMs());
                            try {
                                // Every capture overwrites the same file at maximum JPEG quality.
                                // That path is what the next screen receives as "img". Its folder may not
                                // exist yet on a fresh start.
                                new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH).mkdirs();
                                FileOutputStream outputStream = new FileOutputStream(Const.CAPTURED_FRAME_FILE_PATH);
                                capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.close();
                                // The file is written on the capture callback's thread, and only
                                // the screen change is posted to the UI thread.
                                PrepareRecordActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent it = new Intent();
                                        it.putExtra("img", Const.CAPTURED_FRAME_FILE_PATH);
                                        it.setClass(getContext(), PublishDynamicActivity.class);
                                        startActivity(it);
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                } else {
                    // A section opens only if none is open and the recorder accepts beginSection.
                    // Only this path hides the top and bottom tools and shows the record bar.
                    if (!mSectionBegan && mPlShortVideoRecorder.beginSection()) {
                        mSectionBegan = true;
                        mSectionBeginTSMs = System.currentTimeMillis();
                        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
                        updateRecordingBtns(false);
                        showTools(false);
                    }
                }
                break;
            case R.id.iv_stop:
                // Closes the open section. Example with speed 2.0: stack tops are 4000 wall and
                // 2000 video, and the section ran 3000 ms wall, giving 1500 video; 7000 and 3500
                // are pushed.
                if (mSectionBegan) {
                    updateRecordingBtns(true);

                    long sectionDuration = System.currentTimeMillis() - mSectionBeginTSMs;
                    // Adds the previous cumulative total, or 0 when this is the first section.
                    long totalRecordDuration = sectionDuration + (mDurationRecordStack.isEmpty() ? 0L : mDurationRecordStack.peek());
                    double videoSectionDuration = sectionDuration / mRecordSpeed;
                    double totalVideoDuration = videoSectionDuration + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());
                    mDurationRecordStack.push(new Long(totalRecordDuration));
                    mDurationVideoStack.push(new Double(totalVideoDuration));
                    // With variable speed the breakpoint sits at the output-video total (3500 in
                    // the example), otherwise at the wall-clock total (7000).
                    if (mRecordSetting.IsRecordSpeedVariable()) {
                        Log.d("qiniu", "SectionRecordDuration: " + sectionDuration +
                                "; sectionVideoDuration: " + videoSectionDuration +
                                "; totalVideoDurationMs: " + totalVideoDuration +
                                "Section count: " + mDurationVideoStack.size());
                        mSectionProgressBar.addBreakPointTime((long) totalVideoDuration);
                    } else {
                        mSectionProgressBar.addBreakPointTime(totalRecordDuration);
                    }

                    mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                    // endSection is called only after the bookkeeping, so the stacks already hold
                    // this section when the recorder reports it.
                    mPlShortVideoRecorder.endSection();
                    mSectionBegan = false;
                } else {
                    if (!mSectionBegan && mPlShortVideoRecorder.beginSection()) {
                        mSectionBegan = true;
                        mSectionBeginTSMs = System.currentTimeMillis();
                        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
                        updateRecordingBtns(false);
                    }
                }
                break;
            case R.id.iv_screen:
                //大屏录制
                toast(getString(R.string.other_zwkaifang));
                break;
        }
    }


    /**
     * Order matters: the recorder must exist before initParams prepares it, and initRecordTime
     * reads settings that initParams creates.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mPlShortVideoRecorder = new PLShortVideoRecorder();
        // The state listener is set before prepare so that onReady and the section callbacks reach
        // this activity.
        mPlShortVideoRecorder.setRecordStateListener(this);

        initParams();
        initRecordTime();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Centres the indicator on the tap: a tap at (300, 500) with a 100 by 100
                // indicator gives margins (250, 450).
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The raw tap point and the indicator size are given to the recorder; the stored
                // margins are applied only if focusing starts.
                mPlShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });

        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true claims the whole touch sequence, including the down event the
                // detector needs to recognise a single tap.
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // Stretches the preview to the full display size. The cast requires the preview's parent
        // to be a RelativeLayout.
        Point widthHeight = new Point();
        getWindowManager().getDefaultDisplay().getSize(widthHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPreview.getLayoutParams();
        layoutParams.width = widthHeight.x;
        layoutParams.height = widthHeight.y;
        mPreview.setLayoutParams(layoutParams);
    }

    private void initRecordTime() {
        // Picker order is photo, then the three string entries at indices 1 to 3; the listener
        // below maps each index to a length.
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.voide_tupian));
        datas.add(getString(R.string.voide_paifenzhong0));
        datas.add(getString(R.string.voide_paimiao0));
        datas.add(getString(R.string.voide_paimiao1));
        mSsPicker.setData(datas);
        mSsPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                // Index to length: 0 gives 0 (photo), 1 gives 300000, 2 gives 15000, 3 gives
                // 60000; any other index falls back to 15000.
                switch (position) {
                    case 0:
                        RECORD_TIME = 0;
                        break;
                    case 2:
                        RECORD_TIME = 15000;
                        break;
                    case 3:
                        RECORD_TIME = 60000;
                        break;
                    case 1:
                        RECORD_TIME = 300000;
                        break;
                    default:
                        RECORD_TIME = 15000;
                        break;
                }
                // Photo mode leaves the recorder's limit and the progress bar as they were.
                if (RECORD_TIME != 0) {
                    // If speed is variable and the frame rate constant, the limit stays in video
                    // time and the bar is told the speed. Otherwise the limit is scaled: 15000 at
                    // speed 2.0 becomes 30000 wall-clock ms with the first point at 6000.
                    if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
                        mSectionProgressBar.setProceedingSpeed(mRecordSpeed);
                        mRecordSetting.setMaxRecordDuration(RECORD_TIME);

                        mSectionProgressBar.setFirstPointTime(3000);
                    } else {
                        mRecordSetting.setMaxRecordDuration((long) (RECORD_TIME * mRecordSpeed));
                        mSectionProgressBar.setFirstPointTime((long) (3000 * mRecordSpeed));
                    }
                    // The bar's total stays in unscaled milliseconds in both branches.
                    mSectionProgressBar.setTotalTime(PrepareRecordActivity.this, RECORD_TIME);
                }
            }
        });
    }

    private void initParams() {
        // Starts at the middle speed entry, index 2, the same index the normal-speed label
        // selects.
        mRecordSpeed = Const.RECORD_SPEED_ARRAY[2];
        // 录制视频参数设置
        // 摄像头参数设置
        PLCameraSetting cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        cameraSetting.setCameraId(cameraFacingId);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P);
        // 麦克风参数设置
        mMicrophoneSetting = new PLMicrophoneSetting();
        // The first channel count chooses mono when it is 1 and stereo otherwise; the audio
        // encoder below uses the same entry, so capture and encoding agree.
        mMicrophoneSetting.setChannelConfig(Const.AUDIO_CHANNEL_NUM_ARRAY[0] == 1 ?
                AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
        // 视频编码参数设置
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        mVideoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
        // 1200 * 1024 gives 1,228,800 bits per second.
        mVideoEncodeSetting.setEncodingBitrate(1200 * 1024);
        mVideoEncodeSetting.setEncodingFps(25);
        // Video is encoded in software while audio uses the hardware codec.
        mVideoEncodeSetting.setHWCodecEnabled(false);
        // 音频编码参数设置
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting.setChannels(Const.AUDIO_CHANNEL_NUM_ARRAY[0]); // 声道数目
        // 磨皮美白参数设置
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(myWhite, myMopi, myRed);
        // 录制参数设置
        mRecordSetting = new PLRecordSetting();
        // This is the only place the variable-speed flag is set in this code; the speed and picker
        // logic branch on it.
        mRecordSetting.setRecordSpeedVariable(true); // 是否为可变速录制

        mRecordSetting.setVideoCacheDir("/sdcard");
        mRecordSetting.setVideoFilepath("/sdcard/record.mp4");

        // prepare needs the bound preview and every settings object, so it comes after all of them
        // are built.
        mPlShortVideoRecorder.prepare(mPreview, cameraSetting, mMicrophoneSetting,
                mVideoEncodeSetting, mAudioEncodeSetting, faceBeautySetting, mRecordSetting);

        // The 3000 ms first point matches the 3000 ms total that onSectionCountChanged requires
        // before next is enabled.
        mSectionProgressBar.setFirstPointTime(3000);// 在拍摄时间轴上设置分段点
        // Starts from zero sections: cancel and next disabled, tools shown.
        onSectionCountChanged(0, 0); //设置状态

        mSectionProgressBar.setProceedingSpeed(mRecordSpeed);
        // The default limit uses RECORD_TIME's starting value of 15000 ms, set on the same
        // settings object that was given to prepare.
        mRecordSetting.setMaxRecordDuration(RECORD_TIME);
        mSectionProgressBar.setFirstPointTime(3000);

        mSectionProgressBar.setTotalTime(this, RECORD_TIME);
    }

    public void onSpeedClicked(View view) {
        // Once anything is recorded, speed can change only when speed is variable and the frame
        // rate is constant; otherwise a message is shown and nothing changes.
        if (!(mVideoEncodeSetting.IsConstFrameRateEnabled() && mRecordSetting.IsRecordSpeedVariable()) && mSectionProgressBar.isRecorded()) {
            toast(getString(R.string.voide_shuoming11));
            return;
        }
        int id = view.getId();
        // Removes the highlight from the previous label before marking the tapped one.
        if (mSpeedTextView != null) {
            mSpeedTextView.setTextColor(getResources().getColor(R.color.colorWhite));
            mSpeedTextView.setBackgroundResource(R.color.transparent);
        }
        // The cast assumes only the speed labels are wired to this handler.
        TextView textView = (TextView) view;
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        textView.setBackgroundResource(R.drawable.shape_circle_w_solid);
        mSpeedTextView = textView;
        // The five label ids map to speed indices 0 to 4. An unknown id keeps the old speed but
        // still moves the highlight.
        switch (id) {
            case R.id.super_slow_speed_text:
                mRecordSpeed = Const.RECORD_SPEED_ARRAY[0];
                break;
            case R.id.slow_speed_text:
                mRecordSpeed = Const.RECORD_SPEED_ARRAY[1];
                break;
            case R.id.normal_speed_text:
                mRecordSpeed = Const.RECORD_SPEED_ARRAY[2];
                break;
            case R.id.fast_speed_text:
                mRecordSpeed = Const.RECORD_SPEED_ARRAY[3];
                break;
            case R.id.super_fast_speed_text:
                mRecordSpeed = Const.RECORD_SPEED_ARRAY[4];
                break;
        }

        // Same limit rule as the length picker's listener; the two must change together or the
        // limit will depend on which control was used last.
        if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
            mSectionProgressBar.setProceedingSpeed(mRecordSpeed);
            mRecordSetting.setMaxRecordDuration(RECORD_TIME);
            mSectionProgressBar.setFirstPointTime(3000);
        } else {
            mRecordSetting.setMaxRecordDuration((long) (RECORD_TIME * mRecordSpeed));
            mSectionProgressBar.setFirstPointTime((long) (3000 * mRecordSpeed));
        }
        mSectionProgressBar.setTotalTime(this, RECORD_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record button stays disabled until onReady enables it again after the recorder
        // resumes.
        mRecordBtn.setEnabled(false);
        mPlShortVideoRecorder.resume();
        updateRecordingBtns(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancel and next are deactivated before the recorder pauses.
        updateRecordingBtns(false);
        mPlShortVideoRecorder.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder after the base class has finished its own teardown.
        mPlShortVideoRecorder.destroy();
    }

    /**
     * The focus listener is set only once the camera is ready. The UI changes are posted because
     * this callback is not assumed to run on the UI thread.
     */
    @Override
    public void onReady() {
        mPlShortVideoRecorder.setFocusListener(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flash button is hidden on cameras without a flash, and the flash state
                // restarts as off.
                mIvLight.setVisibility(mPlShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                mFlashEnabled = false;
                mIvLight.setActivated(mFlashEnabled);
                mRecordBtn.setEnabled(true);
                refreshSeekBar();
            }
        });
    }

    @Override
    public void onError(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the recorder's raw error code as text.
                toast("" + code);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(getString(R.string.voide_shuoming12));
            }
        });
    }


    @Override
    public void onRecordStarted() {
        Log.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long frameDuration, long totalDuration, int sectionCount) {
        // The callback's total is what drives the throttled progress update.
        Log.d(TAG, "sectionDurationMs: " + frameDuration + "; videoDurationMs: " + totalDuration + "; sectionCount: " + sectionCount);
        updateRecordingPercentageView(totalDuration);
    }

    @Override
    public void onRecordStopped() {
        Log.i(TAG, "record stop time: " + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecordingBtns(true);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Reports the output-video stack top, or 0 when empty. If the increment divided by speed
        // plus that top reaches the limit, the limit is reported instead: with limit 15000, top
        // 13000, increment 4000 at speed 2.0, 2000 + 13000 reaches 15000, so 15000 is reported.
        double videoSectionDuration = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
        if (incDuration / mRecordSpeed + videoSectionDuration >= mRecordSetting.getMaxRecordDuration()) {
            videoSectionDuration = mRecordSetting.getMaxRecordDuration();
        }
        Log.d(TAG, "videoSectionDuration: " + videoSectionDuration + "; incDuration: " + incDuration);

        onSectionCountChanged(sectionCount, (long) videoSectionDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // Removes the last breakpoint and pops both stacks together so they stay one entry per
        // section; the new top, or 0, becomes the reported total.
        mSectionProgressBar.removeLastBreakPoint();
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
        }
        onSectionCountChanged(sectionCount, (long) (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek()));
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(getString(R.string.voide_shuoming13));
            }
        });

        // Runs the same bookkeeping as the stop button when the limit ends an open section; the
        // two copies must stay identical.
        if (mSectionBegan) {
            updateRecordingBtns(true);

            long sectionDuration = System.currentTimeMillis() - mSectionBeginTSMs;
            long totalRecordDuration = sectionDuration + (mDurationRecordStack.isEmpty() ? 0L : mDurationRecordStack.peek());
            double sectionVideoDuration = sectionDuration / mRecordSpeed;
            double totalVideoDuration = sectionVideoDuration + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());
            mDurationRecordStack.push(new Long(totalRecordDuration));
            mDurationVideoStack.push(new Double(totalVideoDuration));
            if (mRecordSetting.IsRecordSpeedVariable()) {
                Log.d("qiniu", "SectionRecordDuration: " + sectionDuration +
                        "; sectionVideoDuration: " + sectionVideoDuration +
                        "; totalVideoDurationMs: " + totalVideoDuration +
                        "Section count: " + mDurationVideoStack.size());
                mSectionProgressBar.addBreakPointTime((long) totalVideoDuration);
            } else {
                mSectionProgressBar.addBreakPointTime(totalRecordDuration);
            }
            mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
            mPlShortVideoRecorder.endSection();
            mSectionBegan = false;
        }
    }

    /**
     * Passing true shows the top, bottom, picker and dot and hides the record bar; false does the
     * reverse and also hides the speed row.
     */
    private void showTools(boolean isShow) {
        if (isShow) {
            mTopTool.setVisibility(View.VISIBLE);
            mBottomTool.setVisibility(View.VISIBLE);
            mSsPicker.setVisibility(View.VISIBLE);
            mIvDot.setVisibility(View.VISIBLE);
            mRecordTool.setVisibility(View.GONE);
        } else {
            mTopTool.setVisibility(View.GONE);
            mBottomTool.setVisibility(View.GONE);
            mSsPicker.setVisibility(View.GONE);
            mIvDot.setVisibility(View.GONE);
            mLlSpeed.setVisibility(View.GONE);
            mRecordTool.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the activated (visual) state and posts it to the UI thread, so it can be called
     * from recorder callbacks.
     */
    private void updateRecordingBtns(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvCancel.setActivated(enabled);
                mIvNext.setActivated(enabled);
            }
        });
    }

    /**
     * Cancel is enabled while at least one section exists, and returning to zero sections shows
     * the tools again. Next needs at least 3000 ms in total, so 2999 keeps it disabled.
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvCancel.setEnabled(count > 0);
                if (count == 0) {
                    showTools(true);
                }
                mIvNext.setEnabled(totalTime >= 3000);
            }
        });
    }

    /**
     * Only logs the exposure compensation range; a range of 0 to 0 means brightness cannot be
     * adjusted.
     */
    private void refreshSeekBar() {
        int maxExposureCompensation = mPlShortVideoRecorder.getMaxExposureCompensation();
        int minExposureCompensation = mPlShortVideoRecorder.getMinExposureCompensation();
        Log.e(TAG, "max/min exposure compensation: " + maxExposureCompensation +
                "/" + minExposureCompensation + " brightness adjust available: " +
                (!(maxExposureCompensation == 0 && minExposureCompensation == 0)));
    }

    @Override
    public void onManualFocusStart(boolean result) {
        if (result) {
            Log.i(TAG, "manual focus begin success");
            // Places the indicator using the margins stored at the tap. The cast requires the
            // indicator's parent to be a FrameLayout.
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layout.leftMargin = mFocusIndicatorX;
            layout.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layout);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            Log.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean result) {
        Log.i(TAG, "manual focus end result: " + result);
        if (result) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }

    private void updateRecordingPercentageView(long videoDurationMs) {
        // Throttle: the first call always passes; later calls within 100 ms of the last accepted
        // one return early.
        long recordingPercentage = videoDurationMs * 100 / mRecordSetting.getMaxRecordDuration();
        final long curTime = System.currentTimeMillis();
        if (mLastRecordingPercentageViewUpdateTime != 0 && curTime - mLastRecordingPercentageViewUpdateTime < 100) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The timestamp is set inside the posted runnable, so it only advances once the UI
                // thread runs it.
                mLastRecordingPercentageViewUpdateTime = curTime;

            }
        });
    }

    /**
     * A separate save listener that dismisses the dialog and opens the editor without a music id.
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String filePath) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            EditRecordActivity.start(PrepareRecordActivity.this, filePath, null);
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    toast(errorCode + "");
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onProgressUpdate(final float percentage) {
            PrepareRecordActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialog != null) {
                        // The fraction is shown as a whole percent: 0.456 becomes 45%.
                        mDialog.changeText(getString(R.string.voide_chulizhong) + "，" + ((int) (100 * percentage)) + "%");
                    }
                }
            });
        }
    };

    /**
     * Progress from concatenation is ignored by the activity's own listener.
     */
    @Override
    public void onProgressUpdate(float percentage) {
    }

    /**
     * Called when concatSections finishes. The editor opens only if next started it, and receives
     * the last chosen music id, which may be null.
     */
    @Override
    public void onSaveVideoSuccess(final String filePath) {
        Log.i(TAG, "concat sections success filePath: " + filePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                if (mIsEditVideo) {
                    EditRecordActivity.start(PrepareRecordActivity.this, filePath, mMusicId);
                }

            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                toast(getString(R.string.voide_bcshibai));
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
    }

    /**
     * Caches the icon and name views of one item_filter row.
     */
    private class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcon;
        public TextView mName;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Horizontal list of filters. Position 0 is a fixed no-filter entry; other positions show
     * mFilters at the same index.
     */
    private class FilterListAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {

        private PLBuiltinFilter[] mFilters;

        public FilterListAdapter(PLBuiltinFilter[] filters) {
            mFilters = filters;
        }

        @Override
        public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            FilterItemViewHolder viewHolder = new FilterItemViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(FilterItemViewHolder holder, int position) {
            try {
                if (position == 0) {
                    // Choosing this entry clears mSelectedFilter, meaning no filter.
                    holder.mName.setText("无");
                    InputStream in = getAssets().open("filters/none.png");
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    holder.mIcon.setImageBitmap(bmp);
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelectedFilter = null;
                        }
                    });
                } else {
                    final PLBuiltinFilter filter = mFilters[position];
                    holder.mName.setText(filter.getName());
                    InputStream in = getAssets().open(filter.getAssetFilePath());
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    holder.mIcon.setImageBitmap(bmp);
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the chosen filter's name; the filter is captured per row, so
                            // each icon keeps its own choice.
                            mSelectedFilter = filter.getName();
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null filter array gives an empty list.
            return mFilters != null ? mFilters.length : 0;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_prepare_record;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCAL_CODE://选择视频/图片
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    int mimeType;
                    // Exactly one item is accepted: an image shows a message, and a video opens
                    // the editor with its path and no music.
                    if ((selectList.size() == 1)) {
                        mimeType = selectList.get(0).getMimeType();
                        if (mimeType == PictureConfig.TYPE_IMAGE) {
                            Toast.makeText(this, getString(R.string.voide_shuoming15), Toast.LENGTH_SHORT).show();
                        } else if (mimeType == PictureConfig.TYPE_VIDEO) {
                            mFilePath = selectList.get(0).getPath();
                            EditRecordActivity.start(PrepareRecordActivity.this, mFilePath, null);
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.voide_shuoming16), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MUSIC_CODE:
                    // Only the music id is kept; the path is logged and nothing else uses it.
                    String path = data.getStringExtra("path");
                    mMusicId = data.getStringExtra("musicId");
                    Log.i(TAG, "Select file: " + path);
                    if (path != null && !"".equals(path)) {
                    }
                    break;
            }
        }
    }

    private void videoCompose(List<LocalMedia> mSelectList) {
        PLVideoEncodeSetting encodeSetting = new PLVideoEncodeSetting(this);
        encodeSetting.setEncodingSizeLevel(Const.QNYun.ENCODING_SIZE_LEVEL_ARRAY[14]);
        encodeSetting.setEncodingBitrate(Const.QNYun.ENCODING_BITRATE_LEVEL_ARRAY[6]);
        List<String> filePaths = new ArrayList<>();
        filePaths.clear();
        // Collects the selected items' paths and builds a separate encode setting.
        for (LocalMedia media : mSelectList) {
            filePaths.add(media.getPath());
        }
        toast(getString(R.string.voide_shuoming17) + "！");
    }

    private void imgCompose(Iterable<LocalMedia> mSelectList) {
        List<PLComposeItem> items = new ArrayList<>();
        items.clear();
        for (LocalMedia media : mSelectList) {
            // Each image is shown for 3000 ms with a 1000 ms transition into the next.
            PLComposeItem composeItem = new PLComposeItem(media.getPath());
            composeItem.setDurationMs(3000)//每一张图片动效展示的时长(ms)
                    .setTransitionTimeMs(1000);//每一张图片动效转场的时长(ms)
            items.add(composeItem);
        }

        PLVideoEncodeSetting encodeSetting = new PLVideoEncodeSetting(this);
        encodeSetting.setEncodingSizeLevel(Const.QNYun.ENCODING_SIZE_LEVEL_ARRAY[14]);
        encodeSetting.setEncodingBitrate(Const.QNYun.ENCODING_BITRATE_LEVEL_ARRAY[6]);
        PLDisplayMode mDisplayModeSelectedIndex = PLDisplayMode.FIT;

        if (mDialog != null) {
            mDialog.showDialog();
        }
    }

    private void showFilterList() {
        // Shows the filter list in a bottom layer that closes on an outside tap or the back key,
        // and keeps the layer in mLayer.
        AnyLayer.with(this)
                .contentView(R.layout.pop_filter)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        RecyclerView recyclerView = (RecyclerView) layer.getView(R.id.recycle_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PrepareRecordActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        mLayer = layer;
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {
                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                        // The bottom tools come back whenever the filter layer is dismissed.
                        mBottomTool.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                    }
                }).show();

    }

    private void showFaceSurgery() {
        // Shows three beauty sliders in a bottom layer. Each starts at its stored strength times
        // 100, so 0.2 shows as 20.
        AnyLayer.with(this)
                .contentView(R.layout.pop_beauty)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        IndicatorSeekBar mFaceShapeValueBar = (IndicatorSeekBar) layer.getView(R.id.faceShapeValueBar);
                        mFaceShapeValueBar.setProgress(myWhite * 100);
                        IndicatorSeekBar mBigeyeValueBar = (IndicatorSeekBar) PrepareRecordActivity.this.findViewById(R.id.bigeyeValueBar);
                        mBigeyeValueBar.setProgress(myMopi * 100);
                        IndicatorSeekBar mSkinSmoothValueBar = (IndicatorSeekBar) PrepareRecordActivity.this.findViewById(R.id.skinSmoothValueBar);
                        mSkinSmoothValueBar.setProgress(myRed * 100);

                        mFaceShapeValueBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {
                                // Each slider stores its value back on the 0 to 1 scale, then
                                // sends all three current strengths to the recorder as a new
                                // setting.
                                myWhite = seekParams.progressFloat / 100;
                                mPlShortVideoRecorder.updateFaceBeautySetting(new PLFaceBeautySetting(myWhite, myMopi, myRed));
                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }
                        });

                        mBigeyeValueBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {
                                myMopi = seekParams.progressFloat / 100;
                                mPlShortVideoRecorder.updateFaceBeautySetting(new PLFaceBeautySetting(myWhite, myMopi, myRed));
                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }
                        });

                        mSkinSmoothValueBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {
                                myRed = seekParams.progressFloat / 100;
                                mPlShortVideoRecorder.updateFaceBeautySetting(new PLFaceBeautySetting(myWhite, myMopi, myRed));
                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                            }
                        });

                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {
                    }
                }).show();
    }
}
