/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.data;

import java.util.List;
import java.util.UUID;

/** A set of emoticon pages, shown as one tool bar button. */
public class PageSetEntity {
    private final String mUuid = UUID.randomUUID().toString();
    private final String mIconUri;
    private final List<EmoticonPageEntity<?>> mPageEntityList;

    PageSetEntity(String iconUri, List<EmoticonPageEntity<?>> pageEntityList) {
        mIconUri = iconUri;
        mPageEntityList = pageEntityList;
    }

    public String getUuid() {
        return mUuid;
    }

    /** The tool bar icon, an {@link sj.keyboard.utils.imageloader.ImageBase.Scheme} URI. */
    public String getIconUri() {
        return mIconUri;
    }

    public List<EmoticonPageEntity<?>> getPageEntityList() {
        return mPageEntityList;
    }
}
