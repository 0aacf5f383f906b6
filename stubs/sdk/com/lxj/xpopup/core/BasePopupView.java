/*
 * Stand-in for XPopup 1 (com.lxj:xpopup), which no Maven registry serves.
 * Written from the app's calls. Like the library, the popup is a full-screen view with a dim
 * background, added to the activity's decor view.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup that shows the layout of {@link #getImplLayoutId()}. The layout is inflated on the first
 * show, then onCreate runs once; onShow runs on every show and onDismiss on every dismiss. A tap on
 * the dim background or the back key dismisses it.
 */
public class BasePopupView extends FrameLayout {

    /** Where the content sits on the screen; subclasses change it. */
    int popupGravity = Gravity.CENTER;
    /** Width of the content's container. */
    int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    private boolean autoOpenSoftInput;
    private SimpleCallback callback;
    private FrameLayout contentContainer;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /** Options from XPopup.Builder. */
    public void setOptions(boolean autoOpenSoftInput, SimpleCallback callback) {
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.callback = callback;
    }

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The most height the content may take, in pixels; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        boolean first = contentContainer == null;
        if (first) {
            contentContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = getMaxHeight();
                    if (max > 0 && MeasureSpec.getSize(heightMeasureSpec) > max) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(max,
                                MeasureSpec.getMode(heightMeasureSpec));
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            // Taps on the content must not reach the background, which would dismiss the popup.
            contentContainer.setClickable(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            addView(contentContainer, new LayoutParams(popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, popupGravity));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (first) {
            onCreate();
        }
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        if (autoOpenSoftInput) {
            EditText editText = findEditText(contentContainer);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
