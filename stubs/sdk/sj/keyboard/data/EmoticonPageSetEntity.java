/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** A set of emoticons split into pages of line x row cells. */
public class EmoticonPageSetEntity<T> extends PageSetEntity {

    private EmoticonPageSetEntity(String iconUri, List<EmoticonPageEntity<?>> pageEntityList) {
        super(iconUri, pageEntityList);
    }

    public static class Builder<T> {
        private int mLine;
        private int mRow;
        private List<T> mEmoticonList = new ArrayList<>();
        private PageViewInstantiateListener<EmoticonPageEntity<T>> mInstantiateListener;
        private EmoticonPageEntity.DelBtnStatus mDelBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private String mIconUri;

        public Builder<T> setLine(int line) {
            mLine = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            mRow = row;
            return this;
        }

        public Builder<T> setEmoticonList(ArrayList<T> emoticonList) {
            mEmoticonList = emoticonList;
            return this;
        }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener<EmoticonPageEntity<T>> listener) {
            mInstantiateListener = listener;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            mDelBtnStatus = delBtnStatus;
            return this;
        }

        public Builder<T> setIconUri(String iconUri) {
            mIconUri = iconUri;
            return this;
        }

        /** Splits the emoticons into pages; with a delete cell, a page holds one emoticon less. */
        public EmoticonPageSetEntity<T> build() {
            int perPage = mLine * mRow - (mDelBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST ? 1 : 0);
            List<EmoticonPageEntity<?>> pages = new ArrayList<>();
            for (int start = 0; perPage > 0 && start < mEmoticonList.size(); start += perPage) {
                List<T> pageEmoticons = new ArrayList<>(mEmoticonList.subList(start, Math.min(start + perPage, mEmoticonList.size())));
                pages.add(new EmoticonPageEntity<>(pageEmoticons, mLine, mRow, mDelBtnStatus, mInstantiateListener));
            }
            return new EmoticonPageSetEntity<>(mIconUri, pages);
        }
    }
}
