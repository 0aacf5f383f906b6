package com.pv.pvtrades.chat.liveroom.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;

/**
 * The live room's chat input: a text field, a send button and a danmaku switch. Sending hands the
 * trimmed text and the switch state to the listener, clears the field and closes the dialog.
 * A tap above the input bar closes it too.
 */
public class TCInputTextMsgDialog extends Dialog {

    /**
     * Receives the text to send and whether it goes out as danmaku.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg, boolean danmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;
    private EditText mEtInput;
    private CheckBox mCbDanmu;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_liveroom_input);
        mEtInput = (EditText) findViewById(R.id.liveroom_input_text);
        mCbDanmu = (CheckBox) findViewById(R.id.liveroom_input_danmu);
        findViewById(R.id.liveroom_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.liveroom_input_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void send() {
        String msg = mEtInput.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, mCbDanmu.isChecked());
        }
        mEtInput.setText("");
        dismiss();
    }
}
