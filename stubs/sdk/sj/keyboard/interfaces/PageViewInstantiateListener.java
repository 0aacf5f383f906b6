/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

/** Builds (or returns the kept) view of one emoticon page. */
public interface PageViewInstantiateListener<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
