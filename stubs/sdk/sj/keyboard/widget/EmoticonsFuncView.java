/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

/**
 * Pager over all emoticon pages. It tells its listener when the shown page moves to another set
 * (emoticonSetChanged, playTo) or within the set (playBy), with positions inside the set.
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mOnEmoticonsPageViewListener;
    private PageSetEntity mCurrentPageSet;
    private int mCurrentPositionInSet;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        mCurrentPageSet = null;
        if (adapter != null && adapter.getCount() > 0) {
            showPage(getCurrentItem());
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mOnEmoticonsPageViewListener = listener;
    }

    /** Shows the first page of the set. */
    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter != null) {
            setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
        }
    }

    private void showPage(int position) {
        PageSetEntity pageSet = mPageSetAdapter == null ? null : mPageSetAdapter.getPageSetEntity(position);
        if (pageSet == null) {
            return;
        }
        int positionInSet = position - mPageSetAdapter.getPageSetStartPosition(pageSet);
        if (mOnEmoticonsPageViewListener != null) {
            if (pageSet != mCurrentPageSet) {
                mOnEmoticonsPageViewListener.emoticonSetChanged(pageSet);
                mOnEmoticonsPageViewListener.playTo(positionInSet, pageSet);
            } else {
                mOnEmoticonsPageViewListener.playBy(mCurrentPositionInSet, positionInSet, pageSet);
            }
        }
        mCurrentPageSet = pageSet;
        mCurrentPositionInSet = positionInSet;
    }
}
