/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** One page of an emoticon set: its emoticons, its grid size and where the delete cell goes. */
public class EmoticonPageEntity<T> {

    public enum DelBtnStatus {
        /** No delete cell. */
        GONE,
        /** The delete cell is the last cell of the page. */
        LAST
    }

    private final List<T> mEmoticonList;
    private final int mLine;
    private final int mRow;
    private final DelBtnStatus mDelBtnStatus;
    private final PageViewInstantiateListener<EmoticonPageEntity<T>> mInstantiateListener;
    private View mRootView;

    EmoticonPageEntity(List<T> emoticonList, int line, int row, DelBtnStatus delBtnStatus,
                       PageViewInstantiateListener<EmoticonPageEntity<T>> instantiateListener) {
        mEmoticonList = emoticonList;
        mLine = line;
        mRow = row;
        mDelBtnStatus = delBtnStatus;
        mInstantiateListener = instantiateListener;
    }

    public List<T> getEmoticonList() {
        return mEmoticonList;
    }

    /** Lines (grid rows) per page. */
    public int getLine() {
        return mLine;
    }

    /** Cells per line. */
    public int getRow() {
        return mRow;
    }

    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    /** The page's view, built by the set's PageViewInstantiateListener. */
    public View instantiateItem(ViewGroup container, int position) {
        return mInstantiateListener.instantiateItem(container, position, this);
    }
}
