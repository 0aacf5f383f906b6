package com.pv.pvtrades.events;

/**
 * EventBus event posted when the server reports a reward; HomeFragment shows JiangLiDialog.
 */
public class JiangLi {
}
