/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.component.action;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of a pop-up menu: one row per action, showing its name.
 */
public class PopDialogAdapter extends BaseAdapter {

    private final List<PopMenuAction> actions = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        actions.clear();
        actions.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        row.setText(getItem(position).getActionName());
        return row;
    }
}
