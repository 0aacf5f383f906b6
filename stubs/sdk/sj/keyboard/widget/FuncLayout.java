/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * The panel area under the input row. It takes the soft keyboard's height and shows either one
 * function view (such as the emoticon pages) or, while typing, nothing but that space.
 */
public class FuncLayout extends LinearLayout {

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    /** No function view is shown: only the soft keyboard. */
    private static final int KEY_NONE = Integer.MIN_VALUE;
    /** Height used until the soft keyboard's height is known. */
    private static final int DEFAULT_HEIGHT_DP = 250;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private int mCurrentFuncKey = KEY_NONE;
    private int mHeight;
    private OnFuncChangeListener mOnFuncChangeListener;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Nothing is shown until a function view is toggled or the soft keyboard opens.
        setVisibility(GONE);
    }

    /** Adds a function view under the key, hidden until shown. A key already in use is kept. */
    public void addFuncView(int key, View view) {
        if (mFuncViews.get(key) != null) {
            return;
        }
        mFuncViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the key's view with the soft keyboard closed, or, when that view is already shown,
     * goes back to typing with the soft keyboard.
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key) {
            showOnly(KEY_NONE);
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            showOnly(key);
            setVisibility(true);
            if (isSoftKeyboardPop) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            }
            if (mOnFuncChangeListener != null) {
                mOnFuncChangeListener.onFuncChange(key);
            }
        }
    }

    public void hideAllFuncView() {
        showOnly(KEY_NONE);
        setVisibility(false);
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == KEY_NONE;
    }

    /** Takes the soft keyboard's height, so the panel and the keyboard take the same space. */
    public void updateHeight(int height) {
        mHeight = height;
        if (getVisibility() == VISIBLE) {
            applyHeight();
        }
    }

    /** Shows the area at the keyboard's height, or hides it. */
    public void setVisibility(boolean visible) {
        if (visible) {
            applyHeight();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mOnFuncChangeListener = listener;
    }

    private void showOnly(int key) {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
    }

    private void applyHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != mHeight) {
            params.height = mHeight;
            setLayoutParams(params);
        }
    }
}
