/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

/**
 * Grid adapter of one emoticon page: one cell per emoticon and, when the page has one, the delete
 * cell last. Cells are bound by the display listener; without one, a click goes to the click
 * listener.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
    }

    private static final int ICON_SIZE_DP = 32;
    private static final int CELL_PADDING_DP = 6;

    private final Context mContext;
    private final EmoticonPageEntity<T> mPageEntity;
    private final EmoticonClickListener<T> mOnEmoticonClickListener;
    private EmoticonDisplayListener<T> mOnDisPlayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> pageEntity, EmoticonClickListener<T> onEmoticonClickListener) {
        mContext = context;
        mPageEntity = pageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<T> listener) {
        mOnDisPlayListener = listener;
    }

    private boolean hasDelBtn() {
        return mPageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST;
    }

    /** With a delete cell the page is full, so the delete cell sits in the last grid cell. */
    @Override
    public int getCount() {
        return hasDelBtn() ? mPageEntity.getLine() * mPageEntity.getRow() : mPageEntity.getEmoticonList().size();
    }

    @Override
    public T getItem(int position) {
        return position < mPageEntity.getEmoticonList().size() ? mPageEntity.getEmoticonList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder();
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The lines of a page share the grid's height.
        int lineHeight = parent.getHeight() > 0 && mPageEntity.getLine() > 0
                ? parent.getHeight() / mPageEntity.getLine() : AbsListView.LayoutParams.WRAP_CONTENT;
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, lineHeight));

        final boolean isDelBtn = hasDelBtn() && position == getCount() - 1;
        final T item = getItem(position);
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, holder, item, isDelBtn);
        } else if (mOnEmoticonClickListener != null && (isDelBtn || item != null)) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnEmoticonClickListener.onEmoticonClick(item, 0, isDelBtn);
                }
            });
        }
        return convertView;
    }

    private ViewHolder createViewHolder() {
        float density = mContext.getResources().getDisplayMetrics().density;
        ViewHolder holder = new ViewHolder();
        LinearLayout root = new LinearLayout(mContext);
        root.setGravity(Gravity.CENTER);
        holder.ly_root = new LinearLayout(mContext);
        holder.ly_root.setGravity(Gravity.CENTER);
        int padding = (int) (CELL_PADDING_DP * density);
        holder.ly_root.setPadding(padding, padding, padding, padding);
        holder.iv_emoticon = new ImageView(mContext);
        holder.iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconSize = (int) (ICON_SIZE_DP * density);
        holder.ly_root.addView(holder.iv_emoticon, new LinearLayout.LayoutParams(iconSize, iconSize));
        root.addView(holder.ly_root, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.rootView = root;
        return holder;
    }
}
