/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

/** Binds one grid cell: its emoticon (null for an empty cell) or the delete cell. */
public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
