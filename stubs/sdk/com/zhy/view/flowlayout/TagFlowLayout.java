/*
 * Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap toggles the tag's selection (its views
 * show it through the selected and checked states), tells the adapter of a new selection and
 * then the OnTagClickListener. Positions passed to setSelectedList start selected.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** Rebuilds the tag views from the adapter. */
    @SuppressWarnings("unchecked")
    void onChanged() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, tagView);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            if (preChecked.contains(i)) {
                setChecked(tagView, true);
                mSelectedView.add(i);
                adapter.onSelected(i, tagView);
            }
        }
    }

    private void toggle(int position, View tagView) {
        if (mSelectedView.remove(position)) {
            setChecked(tagView, false);
        } else {
            mSelectedView.add(position);
            setChecked(tagView, true);
            mTagAdapter.onSelected(position, tagView);
        }
    }

    private static void setChecked(View view, boolean checked) {
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
