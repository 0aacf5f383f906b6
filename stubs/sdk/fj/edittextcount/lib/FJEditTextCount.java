/*
 * Stand-in for FJEditTextCount (fj.edittextcount.lib, a JitPack-only library), which no Maven
 * registry serves. Written from the app's calls.
 */
package fj.edittextcount.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A multi-line input with a "typed/limit" counter under it; getText() gives the typed text. */
public class FJEditTextCount extends LinearLayout {

    /**
     * The limit is fixed at 100 and the constructor reads no attributes, while the library's view
     * takes its limit and hint from layout attributes.
     */
    private static final int MAX_LENGTH = 100;

    private final EditText editText;
    private final TextView counter;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(3);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        showCount();
    }

    private void showCount() {
        counter.setText(editText.length() + "/" + MAX_LENGTH);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
