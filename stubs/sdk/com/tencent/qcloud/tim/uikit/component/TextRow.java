/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. Not a
 * TUIKit class: the one text row that the stand-in's contact and conversation lists show.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextRow {

    private TextRow() {
    }

    /** A full-width row of 16sp text with 16dp padding, for a list in parent. */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
