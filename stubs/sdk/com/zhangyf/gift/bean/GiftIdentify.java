/*
 * Stand-in for RewardLayout (com.zhangyf.gift:library), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.zhangyf.gift.bean;

/** A gift that RewardLayout shows. */
public interface GiftIdentify {

    /** How long, in milliseconds, the gift's row stays after its latest update. */
    long getTheGiftStay();
}
