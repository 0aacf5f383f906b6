/*
 * Kinds of search target: one-to-one chat, group chat, chat room, or anything else.
 */
package com.pv.pvtrades.huanxin.enums;

public enum SearchType {
    CHAT,
    GROUP_CHAT,
    CHAT_ROOM,
    OTHER
}
