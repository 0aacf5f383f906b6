/*
 * The adapter builds each row as a single TextView in code and reuses it through convertView,
 * rebuilding its coloured text on every getView call. It reads the caller's list directly, so
 * getCount and getView follow whatever that list holds at the time. The caller must call
 * notifyDataSetChanged after changing the list; the override then selects the last row.
 */
package com.pv.pvtrades.chat.liveroom.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the live room's chat lines in a ListView, one text row each: the sender's name in colour,
 * then the content. Notices (types 1 and 2) are drawn in the notice colour throughout. The list
 * is the caller's own; after each change it calls notifyDataSetChanged, which also scrolls to the
 * newest line.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    /**
     * The colours are parsed once, when the class loads, and are shared by every row.
     */
    private static final int COLOR_SENDER = Color.parseColor("#FFD56E");
    private static final int COLOR_CONTENT = Color.WHITE;
    private static final int COLOR_NOTICE = Color.parseColor("#A8E6FF");

    private final Context context;
    private final ListView listView;
    private final List<TCChatEntity> entities;

    /**
     * The ListView is kept only so that notifyDataSetChanged can select the last row.
     */
    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> entities) {
        this.context = context;
        this.listView = listView;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not stay with an entry if entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView handed back by the ListView is a TextView this adapter created, so the
        // cast holds and the size and padding set below carry over.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Converts 4 dp to pixels; at a density of 2.0 this gives 8 px, and the cast drops any
            // fraction.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
        }
        TCChatEntity entity = entities.get(position);
        // Null fields become empty strings, so the span offsets below stay inside the text.
        String sender = entity.getSenderName() == null ? "" : entity.getSenderName();
        String content = entity.getContent() == null ? "" : entity.getContent();
        // With sender "Ann" and content "hi", the line is "Ann  hi" (length 7); the sender span
        // covers 0 to 3 and the content span covers 3 to 7, including the two spaces.
        SpannableStringBuilder line = new SpannableStringBuilder(sender + "  " + content);
        // Every type other than 0 is drawn entirely in the notice colour.
        if (entity.getType() == 0) {
            line.setSpan(new ForegroundColorSpan(COLOR_SENDER), 0, sender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            line.setSpan(new ForegroundColorSpan(COLOR_CONTENT), sender.length(), line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            line.setSpan(new ForegroundColorSpan(COLOR_NOTICE), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(line);
        return textView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // An empty list has no last row to select.
        if (getCount() > 0) {
            listView.setSelection(getCount() - 1);
        }
    }
}
