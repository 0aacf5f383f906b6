/*
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.like;

/** Told when a tap turns a LikeButton on or off. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
