/*
 * Previews a recorded MP4 in a GLSurfaceView through PLShortVideoEditor, lets the user place text
 * overlays that can be dragged, scaled and rotated and that are tied to ranges on a frame
 * timeline, lets the user pick background music, and saves the edited video before passing it to
 * PublishActivity. Playback follows an Idle/Playing/Paused state in mShortVideoEditorStatus,
 * driven by onResume/onPause and by timeline scrolling, while a 50 ms timer keeps the timeline
 * scrolled to the playhead. The selected overlay is tracked in mCurView; while selected it has an
 * editable selector on the timeline, and checkToAddRectView turns that selector into a fixed rect.
 * Saving is asynchronous and reports back through the PLVideoSaveListener callbacks.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.widget.AudioMixSettingDialog;
import com.pv.pvtrades.widget.FrameListView;
import com.pv.pvtrades.widget.FrameSelectorView;
import com.pv.pvtrades.widget.MyVerticalView;
import com.pv.pvtrades.widget.StrokedTextView;
import com.pv.pvtrades.widget.TextSelectorPanel;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements PLVideoSaveListener itself, so the result of mShortVideoEditor.save() arrives in the
 * onSaveVideo* callbacks below.
 */
public class EditRecordActivity extends ToolBarColorActivity implements PLVideoSaveListener {
    private static final String TAG = "VideoEditActivity";
    private static final int MUSIC_CODE = 1;
    private static final String MP4_PATH = "MP4_PATH";
    /**
     * These five views are package-visible because the ViewBinder writes them directly, and its
     * unbind sets them back to null.
     */
    GLSurfaceView mPreviewView;
    MyVerticalView mIvMute;
    TextSelectorPanel mTextSelectorPanel;
    LinearLayout mBottomTool;
    FrameListView mFrameListView;
    /**
     * mCurTextView and mCurImageView hold the overlay that currently shows a border;
     * hideViewBorder clears them without touching mCurView.
     */
    PLTextView mCurTextView;
    private PLImageView mCurImageView;
    /**
     * The overlay whose timeline selector is still editable; while it is non-null,
     * checkToAddRectView has a selection to commit as a rect.
     */
    private View mCurView;
    private RecyclerView mFiltersList;
    private AnyLayer mLayer;
    private PLShortVideoEditor mShortVideoEditor;
    private PLWatermarkSetting mWatermarkSetting;
    private PLWatermarkSetting mSaveWatermarkSetting;//保存水印
    private PLWatermarkSetting mPreviewWatermarkSetting;//显示水印
    private String mSelectedFilter;
    private long mMixDuration = 5000;

    private boolean mIsMuted = false;
    private boolean mIsMixAudio = false;
    private boolean is_click = false;

    private AudioMixSettingDialog mAudioMixSettingDialog;

    private String mMp4path;
    private StrokedTextView mTextView;

    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    private String mMusicId;

    /**
     * Only startPlayback, stopPlayback and pausePlayback change this; the scroll timer and the
     * timeline listener read it to decide whether to follow or pause playback.
     */
    private Const.PLShortVideoEditorStatus mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Idle;

    /**
     * Both extras are read back in initShortVideoEditor under the same keys, so the keys used here
     * and there must match.
     */
    public static void start(Activity activity,String fileresolve,String musicid){
        Intent intent=new Intent(activity, EditRecordActivity.class);
        intent.putExtra(MP4_PATH,fileresolve);
        intent.putExtra("musicId",musicid);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_record;
    }

    /**
     * The EventBus registration pairs with the unregister in onDestroy, and initShortVideoEditor
     * needs mPreviewView and mFrameListView already bound because it passes them to the editor and
     * the timeline.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        EventBus.getDefault().register(this);
        // Tapping the preview removes the border and commits the selected overlay's selector as a
        // rect; the order of the two calls does not matter because hideViewBorder leaves mCurView
        // set.
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViewBorder();
                checkToAddRectView();
            }
        });
        initTextSelectorPanel();
        initShortVideoEditor();
        initAudioMixSettingDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_music:
                startActivityForResult(MusicListActivity.class,MUSIC_CODE);
                break;
            case R.id.iv_mute:
                mAudioMixSettingDialog.show();
                // The current mix flag is passed each time the dialog opens, so it reflects a
                // track picked since the dialog was last shown.
                mAudioMixSettingDialog.setMixAudio(mIsMixAudio);
                break;
            case R.id.iv_filter:
                toast(getString(R.string.other_zwkaifang));
                break;
            case R.id.iv_txt:
                toast(getString(R.string.other_zwkaifang));
                break;
            // The selected overlay's selector is committed as a rect before saving so its range is
            // fixed. The loading indicator is hidden again in onSaveVideoSuccess or
            // onSaveVideoFailed.
            case R.id.bt_next:
                showLoading();
                checkToAddRectView();
                mShortVideoEditor.save();
                hideViewBorder();
                break;
        }
    }

    /**
     * EventBus delivers every posted EditText to this subscriber, which forwards it to the
     * EditText overload of addText.
     */
    @Subscribe
    public void event(EditText statement) {
        addText(statement);
    }

    /**
     * showSoftInput acts on the focused view, so the EditText is made focusable and given focus
     * first.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping sets the status back to Idle, so the next onResume restarts playback through
        // startPlayback's Idle branch instead of resuming.
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its thread from posting position updates to a finished
        // activity. The isRegistered check keeps unregister from running when this object is not
        // registered.
        super.onDestroy();

        if (mScrollTimer != null) {
            mScrollTimer.cancel();
            mScrollTimer = null;
        }

        if (mScrollTimerTask != null) {
            mScrollTimerTask.cancel();
            mScrollTimerTask = null;
        }
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {

        super.finish();
    }

    /**
     * Idle starts fresh playback with a pass-through filter listener, Paused resumes, and Playing
     * does nothing, so repeated calls from onResume do not restart the video.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(new PLVideoFilterListener() {
                @Override
                public void onSurfaceCreated() {

                }

                @Override
                public void onSurfaceChanged(int width, int height) {

                }

                @Override
                public void onSurfaceDestroy() {

                }

                @Override
                public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                    mShortVideoEditor.getCurrentPosition();
                    // Returning texId unchanged draws each frame without extra GL processing.
                    return texId;
                }
            });
            mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Playing;
        }
    }

    /**
     * Leaves mCurView untouched, so a pending selection can still be committed after the border is
     * removed.
     */
    private void hideViewBorder() {
        if (mCurTextView != null) {
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
        }
        if (mCurImageView != null) {
            mCurImageView.setBackgroundResource(0);
            mCurImageView = null;
        }
    }

    /**
     * Points the editor at the source file from the launch extras and at the fixed destination
     * Const.EDITED_FILE_PATH, then connects the frame timeline so that scrolling it seeks the
     * preview.
     */
    private void initShortVideoEditor() {
        mMp4path = getIntent().getStringExtra(MP4_PATH);
        mMusicId = getIntent().getStringExtra("musicId");
        Log.i(TAG, "editing file: " + mMp4path);
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(Const.EDITED_FILE_PATH);

        mShortVideoEditor = new PLShortVideoEditor(mPreviewView);
        mShortVideoEditor.setVideoEditSetting(setting);
        mShortVideoEditor.setVideoSaveListener(this);
        mMixDuration = mShortVideoEditor.getDurationMs();

        mFrameListView.setVideoPath(mMp4path);

        mFrameListView.setOnVideoFrameScrollListener(new FrameListView.OnVideoFrameScrollListener() {
            @Override
            public void onVideoFrameScrollChanged(long time) {
                // Pausing first stops the scroll timer, which only acts while Playing, from
                // pulling the timeline back to the playhead while the user drags it.
                if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                }
                mShortVideoEditor.seekTo((int) time);
            }

        });

        initTimerTask();
    }

    private void initTextSelectorPanel() {
        mTextSelectorPanel.setOnTextSelectorListener(new TextSelectorPanel.OnTextSelectorListener() {
            @Override
            public void onTextSelected(StrokedTextView textView) {
                addText(textView);
            }

            @Override
            public void onViewClosed() {
                setPanelVisibility(mTextSelectorPanel, false);
            }
        });
    }

    /**
     * The two listener fields are already set here, because field initializers run when the
     * activity object is constructed, before this setup.
     */
    private void initAudioMixSettingDialog() {
        mAudioMixSettingDialog = new AudioMixSettingDialog(this);
        mAudioMixSettingDialog.show();
        mAudioMixSettingDialog.dismiss();
        mAudioMixSettingDialog.setOnAudioVolumeChangedListener(mOnAudioVolumeChangedListener);
        mAudioMixSettingDialog.setOnPositionSelectedListener(mOnPositionSelectedListener);
    }

    /**
     * After a 50 ms delay and then every 50 ms, the timer thread posts to the UI thread, because
     * views may only be changed there. While Playing, the timeline scrolls to the playhead; for
     * example, a position of 3200 ms scrolls it to 3200.
     */
    private void initTimerTask() {
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShortVideoEditorStatus == Const.PLShortVideoEditorStatus.Playing) {
                            int curPosition = mShortVideoEditor.getCurrentPosition();
                            mFrameListView.scrollToTime(curPosition);
                        }
                    }
                });
            }
        };

        mScrollTimer = new Timer();
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }

    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Idle;
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = Const.PLShortVideoEditorStatus.Paused;
    }

    private void setPanelVisibility(View v, boolean visible) {
        setPanelVisibility(v, visible, false);
    }

    private void setPanelVisibility(View v, boolean visible, boolean forceHide) {
        if (v instanceof TextSelectorPanel) {
            if (visible) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        } else {
            if (visible) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Commits any earlier selection, then builds a StrokedTextView that copies typeface, colors,
     * shadow, alpha and stroke from the panel's sample but uses size 40 and a hint. It registers
     * the view with the editor, gives it its own timeline selector and selects it. addSelectorView
     * must run before showTextViewBorder, which reads the selector from the view's tag.
     */
    public void addText(final StrokedTextView textView) {
        checkToAddRectView();
        StrokedTextView mTextView = new StrokedTextView(this);
        mTextView.setHint(getString(R.string.other_djsrwenzi));
        mTextView.setTextSize(40);
        mTextView.setTypeface(textView.getTypeface());
        mTextView.setTextColor(textView.getTextColors());
        mTextView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), textView.getShadowDy(), textView.getShadowColor());
        mTextView.setAlpha(textView.getAlpha());
        mTextView.setStrokeWidth(textView.getStrokeWidth());
        mTextView.setStrokeColor(textView.getStrokeColor());
        mShortVideoEditor.addTextView(mTextView);
        addSelectorView(mTextView);
        showTextViewBorder(mTextView);
        mTextView.setOnTouchListener(new ViewTouchListener(mTextView));
    }

    public void addText(EditText editText) {
        final PLTextView textView = new PLTextView(this);
        textView.setText(getString(R.string.other_djsrwenzi));
        textView.setTextSize(40);
        textView.setTextColor(Color.RED);
        textView.setAlpha(0.8f);

    }

    /**
     * Selects an overlay: its timeline selector is shown again, and if the overlay was committed
     * as a rect earlier, the selector is placed over that rect's range and the rect is removed so
     * the range can be edited. The cast needs a selector already stored under R.id.selector_view
     * by addSelectorView.
     */
    private void showTextViewBorder(PLTextView textView) {
        hideViewBorder();
        mCurTextView = textView;
        mCurTextView.setBackgroundResource(R.drawable.border_text_view);
        mCurView = (View) textView;
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        selectorView.setVisibility(View.VISIBLE);
        View mRectView = (View) mCurView.getTag(R.id.rect_view);
        if (mRectView != null) {
            mFrameListView.showSelectorByRectView(selectorView, mRectView);
            mFrameListView.removeRectView(mRectView);
        }
    }

    /**
     * Each overlay keeps its timeline selector in its own tag, so no separate map from overlays to
     * selectors is needed.
     */
    private void addSelectorView(View mTextView) {
        mTextView.setTag(R.id.selector_view, mFrameListView.addSelectorView());
    }

    /**
     * Turns the selected overlay's selector into a fixed rect on the timeline and stores the rect
     * in the overlay's R.id.rect_view tag so that selecting the overlay again can reopen it. It
     * then clears mCurView; with nothing selected it only prints.
     */
    private void checkToAddRectView() {
        System.out.println("qiuniuyuntokenA1:"+(mCurView != null));
        if(mCurView != null){
            View mRectView = mFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));
            mCurView.setTag(R.id.rect_view, mRectView);
            mCurView = null;
        }
    }

    @Override
    public void onProgressUpdate(float v) {

    }

    @Override
    public void onSaveVideoSuccess(final String s) {
        // Hiding the loading indicator is posted to the UI thread because this callback may arrive
        // on another thread. The saved path and the current music id then go to PublishActivity as
        // "file" and "musicId".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();

            }
        });
        Bundle bundle=new Bundle();
        bundle.putString("file",s);
        bundle.putString("musicId",mMusicId);
        startActivity(PublishActivity.class,bundle);
    }

    @Override
    public void onSaveVideoFailed(final int i) {
        // The numeric error code is logged and also used as the toast text; for example, code 5 is
        // shown as "5".
        Log.e(TAG, "save edit failed errorCode:" + i);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast(i+"");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {

    }

    private AudioMixSettingDialog.OnAudioVolumeChangedListener mOnAudioVolumeChangedListener = new AudioMixSettingDialog.OnAudioVolumeChangedListener() {
        @Override
        public void onAudioVolumeChanged(int oldVolume, int newVolume) {
            Log.i(TAG, "fg volume: " + oldVolume + " bg volume: " + newVolume);
            // The first argument is logged as the foreground volume, and mIsMuted becomes true
            // only when it is 0.
            mIsMuted = oldVolume == 0;
        }
    };

    private AudioMixSettingDialog.OnPositionSelectedListener mOnPositionSelectedListener = new AudioMixSettingDialog.OnPositionSelectedListener() {
        @Override
        public void onPositionSelected(long position) {
            Log.i(TAG, "selected position: " + position);
        }
    };

    private void showImageViewBorder(PLImageView imageView) {
        hideViewBorder();
        mCurImageView = imageView;
        mCurImageView.setBackgroundResource(R.drawable.border_text_view);
        mCurView = (View) imageView;
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        selectorView.setVisibility(View.VISIBLE);
        View mRectView = (View) mCurView.getTag(R.id.rect_view);
        if (mRectView != null) {
            mFrameListView.showSelectorByRectView(selectorView, mRectView);
            mFrameListView.removeRectView(mRectView);
        }
    }

    /**
     * Handles all touch input on one overlay: a double tap deletes it, a press selects it, and a
     * drag moves it or, when it starts in the lower-right area, rotates and scales it.
     */
    private class ViewTouchListener implements View.OnTouchListener {
        private View mView;

        public ViewTouchListener(View view) {
            this.mView = view;
        }

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isViewMoved) {
                    return true;
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // Undoes what addText set up: the overlay leaves the editor, its rect or selector
                // leaves the timeline, and its tags and selection references are cleared so
                // checkToAddRectView cannot commit it later.
                if (mView instanceof PLTextView) {
                    mShortVideoEditor.removeTextView((PLTextView) mView);
                    if (mCurTextView != null) {
                        mCurTextView = null;
                    }
                } else if (mView instanceof PLImageView) {
                    mShortVideoEditor.removeImageView((PLImageView) mView);
                    if (mCurImageView != null) {
                        mCurImageView = null;
                    }
                }
                if (mView.getTag(R.id.rect_view) != null) {
                    mFrameListView.removeRectView((View) mView.getTag(R.id.rect_view));
                }
                FrameSelectorView frameSelectorView = (FrameSelectorView) mView.getTag(R.id.selector_view);
                if (frameSelectorView != null) {
                    mFrameListView.removeSelectorView(frameSelectorView);
                }
                mView.setTag(R.id.selector_view, null);
                mView.setTag(R.id.rect_view, null);
                mCurView = null;
                return true;
            }

        };
        final GestureDetector gestureDetector = new GestureDetector(EditRecordActivity.this, simpleOnGestureListener);

        private float lastTouchRawX;
        private float lastTouchRawY;
        private boolean scale;
        private boolean isViewMoved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Taps and double taps taken by the detector stop here. A plain press is not taken,
            // because SimpleOnGestureListener's onDown returns false, so ACTION_DOWN still reaches
            // the selection code below.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            int action = event.getAction();
            float curTouchRawX = event.getRawX();
            float curTouchRawY = event.getRawY();

            float curTouchX = event.getX();
            float curTouchY = event.getY();

            if (action == MotionEvent.ACTION_DOWN) {
                // A touch in the lower right corner rotates and scales the view instead of moving it
                boolean inScaleAreaX = (curTouchX >= v.getWidth() * 3 / 4) && (curTouchX <= v.getWidth());
                // Integer arithmetic sets the bounds: a 200x100 view has its scale area at x 150
                // to 200 and y 50 to 100, and a width of 202 gives 151 because 606 / 4 truncates.
                boolean inScaleAreaY = (curTouchY >= v.getHeight() * 2 / 4) && (curTouchY <= v.getHeight());
                scale = (inScaleAreaX && inScaleAreaY);
                // Touching a different overlay first commits the previously selected one's
                // selector as a rect.
                if (mCurView != v) {
                	checkToAddRectView();
                }
                if (v instanceof PLTextView) {
                    showTextViewBorder((PLTextView) v);
                } else if (v instanceof PLImageView) {
                    showImageViewBorder((PLImageView) v);
                }
            }

            if (action == MotionEvent.ACTION_MOVE) {
                // Deltas use raw screen coordinates because moving the view under the finger would
                // shift view-relative coordinates between events. lastTouchRaw* is updated on
                // every event, so the first move is measured from the press point.
                float delX = curTouchRawX - lastTouchRawX;
                float delY = curTouchRawY - lastTouchRawY;
                if (!scale) {
                    v.setTranslationX(v.getTranslationX() + delX);
                    v.setTranslationY(v.getTranslationY() + delY);
                } else {
                    float centerX = v.getX() + v.getWidth() / 2.0f;
                    float centerY = v.getY() + v.getHeight() / 2.0f;
                    // The touch angle around the view's center, in degrees, minus 45 becomes the
                    // rotation, so a touch down and to the right of the center at 45 degrees
                    // leaves the view unrotated.
                    double lastAngle = Math.atan2(curTouchRawY - centerY, curTouchRawX - centerX);
                    double angle = lastAngle * 180 / Math.PI;
                    v.setRotation((float) angle - 45);
                    // Deltas are flipped on the left or upper side, so moving away from the center
                    // grows the view and moving toward it shrinks it on either side.
                    delX = (curTouchRawX >= centerX) ? delX : -delX;
                    delY = (curTouchRawY >= centerY) ? delY : -delY;
                    // Averages the horizontal and vertical scale changes and applies one factor to
                    // both axes, which keeps the aspect ratio. Example: scale 1, a 200x100 view,
                    // delX 20 and delY 10 give (1.1 + 1.1) / 2 = 1.1.
                    float scaleX = (v.getScaleX() + delX / v.getWidth() + v.getScaleY() + delY / v.getHeight()) / 2.0f;
                    v.setScaleX(scaleX);
                    v.setScaleY(scaleX);
                }
                isViewMoved = true;
            }

            if (action == MotionEvent.ACTION_UP) {
                isViewMoved = false;
            }

            lastTouchRawX = curTouchRawX;
            lastTouchRawY = curTouchRawY;

            // Returning true keeps the rest of the gesture's events coming to this listener.
            return true;

        }
    }

    private void showFilterList() {
        // The recycler view gets a horizontal layout while the layer is showing, and the bottom
        // toolbar is made visible again once the layer is dismissed.
        AnyLayer.with(this)
                .contentView(R.layout.pop_filter)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        RecyclerView mFiltersList = anyLayer.getView(R.id.recycle_view);

                        mFiltersList.setLayoutManager(new LinearLayoutManager(EditRecordActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        mLayer = anyLayer;
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                        mBottomTool.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismissing(AnyLayer anyLayer) {

                    }
                })
                .show();

    }

    /**
     * Shows a "none" entry at position 0 followed by the given filters, so adapter position p
     * shows mFilters[p - 1]; for example, position 1 is mFilters[0]. Tapping an icon stores that
     * filter's name in mSelectedFilter, or null for the none entry.
     */
    private class FilterListAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {
        private PLBuiltinFilter[] mFilters;

        public FilterListAdapter(PLBuiltinFilter[] filters) {
            mFilters = filters;
        }

        @Override
        public FilterItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
            FilterItemViewHolder holder = new FilterItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(FilterItemViewHolder holder, int position) {
            try {
                if (position == 0) {
                    holder.mName.setText(getString(R.string.other_wu));
                    InputStream inputStream = getAssets().open("filters/none.png");
                    Bitmap bm = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    holder.mIcon.setImageBitmap(bm);
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelectedFilter = null;
                        }
                    });
                } else {
                    if (position == 34) {
                        return;
                    }
                    final PLBuiltinFilter filter = mFilters[position - 1];
                    holder.mName.setText(filter.getName());
                    InputStream inputStream = getAssets().open(filter.getAssetFilePath());
                    final Bitmap bm = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    holder.mIcon.setImageBitmap(bm);
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
            // Adds one row for the none entry, and shows no rows when no filter array was given.
            return mFilters != null ? mFilters.length + 1 : 0;
        }
    }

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
     * The dialog opens prefilled with the overlay's text; only the positive button writes the
     * edited text back, and cancel leaves the text unchanged.
     */
    private void createTextDialog(final PLTextView textView) {
        final EditText inputServer = new EditText(this);
        inputServer.setText(textView.getText());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inputServer);
        builder.setTitle(getString(R.string.other_qsrwenzi));
        builder.setPositiveButton(getString(R.string.bind_queding), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                textView.setText(inputServer.getText());
            }
        });
        builder.setNegativeButton(getString(R.string.menu_quxiao), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned music id replaces the one from the launch extras even when the path is
        // empty, but mix audio is turned on only for a non-empty path.
        if (resultCode == RESULT_OK && requestCode == MUSIC_CODE) {
            String musicPath = data.getStringExtra("path");
            mMusicId = data.getStringExtra("musicId");

            Log.i(TAG, "Select file: " + musicPath);
            if (musicPath == null || "".equals(musicPath)) {
                return;
            }
            mIsMixAudio = true;
        }
    }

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
}
