/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageBase;

/** A scrollable row of set icons; a click selects the set, the shown set's icon is marked. */
public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private static final int ITEM_WIDTH_DP = 56;
    private static final int ITEM_PADDING_DP = 8;
    private static final int COLOR_SELECTED = 0xFFE0E0E0;

    private final LinearLayout mItems;
    private OnToolBarItemClickListener mOnToolBarItemClickListener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        mItems.setGravity(Gravity.CENTER_VERTICAL);
        addView(mItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        float density = getResources().getDisplayMetrics().density;
        ImageView item = new ImageView(getContext());
        int padding = (int) (ITEM_PADDING_DP * density);
        item.setPadding(padding, padding, padding, padding);
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconId = iconResource(pageSetEntity.getIconUri());
        if (iconId != 0) {
            item.setImageResource(iconId);
        }
        item.setTag(pageSetEntity.getUuid());
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnToolBarItemClickListener != null) {
                    mOnToolBarItemClickListener.onToolBarItemClick(pageSetEntity);
                }
            }
        });
        mItems.addView(item, new LinearLayout.LayoutParams((int) (ITEM_WIDTH_DP * density),
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mOnToolBarItemClickListener = listener;
    }

    /** Marks the icon of the set with this uuid and scrolls it into view. */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            View item = mItems.getChildAt(i);
            boolean selected = uuid != null && uuid.equals(item.getTag());
            item.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            if (selected) {
                smoothScrollTo(item.getLeft(), 0);
            }
        }
    }

    /** The app's drawable or mipmap named by a "drawable://name" URI, or 0. */
    private int iconResource(String iconUri) {
        String name = ImageBase.Scheme.DRAWABLE.crop(iconUri);
        if (name == null) {
            return 0;
        }
        String packageName = getContext().getPackageName();
        int id = getResources().getIdentifier(name, "drawable", packageName);
        return id != 0 ? id : getResources().getIdentifier(name, "mipmap", packageName);
    }
}
