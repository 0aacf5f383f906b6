/*
 * Builds a vertical panel in code on a translucent dark background. It holds a close text aligned
 * to the end, then a horizontally scrolling row with one StrokedTextView sample per entry of
 * STYLES. Clicking a sample passes that same sample view to the listener, and clicking the close
 * text calls onViewClosed. Both clicks read mListener only when they fire, so the listener can be
 * set at any time after construction, and clicks do nothing while it is null.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;

/**
 * Panel of text styles for the editor's overlays. Tapping a sample hands it to the listener as the
 * style of a new overlay; the close button tells the listener the panel is done.
 */
public class TextSelectorPanel extends LinearLayout {

    public interface OnTextSelectorListener {
        /**
         * Receives the clicked sample view itself, already carrying its text colour, outline
         * colour and outline width.
         */
        void onTextSelected(StrokedTextView textView);

        void onViewClosed();
    }

    /**
     * Text colour and outline colour of each sample.
     */
    private static final int[][] STYLES = {
            {Color.WHITE, Color.BLACK},
            {Color.YELLOW, Color.BLACK},
            {Color.RED, Color.WHITE},
            {Color.CYAN, Color.BLUE},
            {Color.BLACK, Color.WHITE},
    };

    private OnTextSelectorListener mListener;

    public TextSelectorPanel(Context context) {
        this(context, null);
    }

    public TextSelectorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        float density = getResources().getDisplayMetrics().density;
        // The 8dp base spacing in pixels; for example density 2 gives 16px. Samples use twice this
        // value horizontally.
        int padding = (int) (8 * density);

        TextView close = new TextView(context);
        close.setText(R.string.e_text_panel_close);
        close.setTextColor(Color.WHITE);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClosed();
                }
            }
        });
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        // Gravity.END aligns the close text to the end side of the full-width panel.
        addView(close, closeParams);

        LinearLayout samples = new LinearLayout(context);
        samples.setOrientation(HORIZONTAL);
        // In each STYLES row, index 0 is the text colour and index 1 is the outline colour. The
        // five rows give five samples, in this order.
        for (int[] style : STYLES) {
            // Declared final so the click listener below can hand back this exact sample.
            final StrokedTextView sample = new StrokedTextView(context);
            sample.setText(R.string.e_text_panel_sample);
            sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            sample.setTextColor(style[0]);
            sample.setStrokeColor(style[1]);
            // A 3dp outline in pixels; at density 2 this is 6px.
            sample.setStrokeWidth(3 * density);
            sample.setPadding(padding * 2, padding, padding * 2, padding);
            sample.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTextSelected(sample);
                    }
                }
            });
            samples.addView(sample);
        }
        // Wrapping the row in a HorizontalScrollView lets the 28sp samples extend past the screen
        // width and be scrolled.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(samples);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTextSelectorListener(OnTextSelectorListener listener) {
        mListener = listener;
    }
}
