/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout that watches the window for the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter it reports OnSoftPop with the keyboard's height, and OnSoftClose
 * when it grows back. Subclasses hear of a new keyboard height in onSoftKeyboardHeightChanged.
 */
public abstract class AutoHeightLayout extends RelativeLayout {
    private boolean mSoftKeyboardPop;
    private int mSoftKeyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getWindowVisibleDisplayFrame(visible);
                int windowHeight = getRootView().getHeight();
                int keyboardHeight = windowHeight - visible.bottom;
                if (windowHeight > 0 && keyboardHeight > windowHeight / 4) {
                    if (!mSoftKeyboardPop || keyboardHeight != mSoftKeyboardHeight) {
                        mSoftKeyboardPop = true;
                        OnSoftPop(keyboardHeight);
                    }
                } else if (mSoftKeyboardPop) {
                    mSoftKeyboardPop = false;
                    OnSoftClose();
                }
            }
        });
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    public void OnSoftPop(int height) {
        if (height != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    public void OnSoftClose() {
    }

    public boolean isSoftKeyboardPop() {
        return mSoftKeyboardPop;
    }
}
