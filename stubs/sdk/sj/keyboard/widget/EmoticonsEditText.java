/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonFilter;

/** Input field that runs its emoticon filters on every text change and reports the back key. */
public class EmoticonsEditText extends EditText {

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }

    private List<EmoticonFilter> mEmoticonFilters;
    private OnBackKeyClickListener mOnBackKeyClickListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmoticonFilter(EmoticonFilter emoticonFilter) {
        if (mEmoticonFilters == null) {
            mEmoticonFilters = new ArrayList<>();
        }
        mEmoticonFilters.add(emoticonFilter);
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener listener) {
        mOnBackKeyClickListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Null while the super constructor sets the first text.
        if (mEmoticonFilters != null) {
            for (EmoticonFilter filter : mEmoticonFilters) {
                filter.filter(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    /** The back key reaches the field before the soft keyboard handles it. */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (mOnBackKeyClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            mOnBackKeyClickListener.onBackKeyClick();
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
