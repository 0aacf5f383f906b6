/*
 * Set up in builder style: with() creates the detector, the bind and set calls store the views,
 * and build() wires them, so build() must come last. build dereferences every stored view, so each
 * one must be bound first. Whether the panel is open is kept only in the visibility of the panel
 * view and its pager, which showPanel always changes together. Sending wraps the text in a MsgGet
 * frame and that in a FlagMsg, both as JSON, and broadcasts it with ServiceReceiver's action and
 * key.
 */
package com.pv.pvtrades.websocket.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pv.pvtrades.base.AppModel;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.websocket.ServiceReceiver;
import com.pv.pvtrades.websocket.entity.FlagMsg;
import com.pv.pvtrades.websocket.entity.MsgGet;


/**
 * Drives the group-chat input bar. The emoji and "+" buttons open the panel below the bar on the
 * emoji or the function page (a second tap closes it); touching the input or the message list
 * closes it. The voice button swaps the text input for the voice label. Send is enabled while
 * there is text; it asks MyService to send the text over the socket, in the same form as the
 * messages the socket brings. The chat shows it when the server echoes it back to every client.
 */
public class EmotionInputDetector {

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionView;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mEmotionButton;
    private View mAddButton;
    private View mSendButton;
    private View mVoiceButton;
    private TextView mVoiceText;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        // Fetched once; hideKeyboard uses it with the input's window token.
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionView = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        mEmotionButton = emotionButton;
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        mVoiceButton = voiceButton;
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        return this;
    }

    /**
     * Wires the bound views and closes the panel.
     */
    public EmotionInputDetector build() {
        // Starts closed and in text mode: panel hidden and voice label gone.
        showPanel(false);
        mVoiceText.setVisibility(View.GONE);
        mEmotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the emoji page and 1 the function page, so these indices must match
                // the pager's page order.
                togglePanel(0);
            }
        });
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(1);
            }
        });
        mVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is decided from the label's visibility before anything changes,
                // e.g. a hidden label means switch to voice: the input is hidden and the label
                // shown.
                boolean toVoice = mVoiceText.getVisibility() != View.VISIBLE;
                showPanel(false);
                hideKeyboard();
                mVoiceText.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                mEditText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
            }
        });
        View.OnTouchListener closePanel = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a new touch closes the panel. Returning false lets the input still place
                // its cursor and raise the keyboard.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isPanelShown()) {
                    showPanel(false);
                }
                return false;
            }
        };
        mEditText.setOnTouchListener(closePanel);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the message list also hides the keyboard. Returning false leaves
                // scrolling to the list.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    showPanel(false);
                    hideKeyboard();
                }
                return false;
            }
        });
        // Send stays disabled until the watcher below sees text that is not blank; spaces alone
        // keep it off.
        mSendButton.setEnabled(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSendButton.setEnabled(s.toString().trim().length() > 0);
            }
        });
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return this;
    }

    private void send() {
        String text = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AppModel model = BaseApp.getModel();
        MsgGet frame = new MsgGet();
        frame.uid = model.getIds();
        frame.nickName = model.getUsername();
        frame.image_head = model.getImagePath();
        frame.type = 1;
        frame.message = text;
        FlagMsg flagMsg = new FlagMsg();
        flagMsg.flag = 3;
        // The frame becomes a JSON string stored in data, and the whole FlagMsg is serialised
        // again below, so the extra carries JSON inside JSON.
        flagMsg.data = JSON.toJSONString(frame);
        Intent broadcast = new Intent(ServiceReceiver.ACTION_RECEIVE_SERVICE);
        broadcast.putExtra(ServiceReceiver.KEY_RECEIVED_DATA, JSON.toJSONString(flagMsg));
        mActivity.sendBroadcast(broadcast);

        // Clearing fires afterTextChanged, which disables send again; the input is cleared without
        // waiting for any reply.
        mEditText.setText("");
    }

    private boolean isPanelShown() {
        return mEmotionView.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the panel on the page, or closes it when it already shows that page.
     */
    private void togglePanel(int page) {
        // A tap on the page already shown closes the panel. A tap on the other page switches pages
        // and keeps the panel open. A tap while closed opens it.
        if (isPanelShown() && mViewPager.getCurrentItem() == page) {
            showPanel(false);
            return;
        }
        hideKeyboard();
        // Opening the panel leaves voice mode so the input is visible again.
        mVoiceText.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        // false jumps to the page without a scroll animation.
        mViewPager.setCurrentItem(page, false);
        showPanel(true);
    }

    private void showPanel(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        // isPanelShown reads only mEmotionView, so both views must change together.
        mEmotionView.setVisibility(visibility);
        mViewPager.setVisibility(visibility);
    }

    private void hideKeyboard() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
