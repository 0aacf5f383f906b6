/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker, as repackaged in com.itheima.wheelpicker),
 * which no Maven registry serves. Written from the app's calls: a platform NumberPicker that
 * shows a list of items.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel of items (shown by toString()); getCurrentItemPosition() is the centred item. */
public class WheelPicker extends NumberPicker {

    private List data = new ArrayList();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            texts[i] = String.valueOf(this.data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }
}
