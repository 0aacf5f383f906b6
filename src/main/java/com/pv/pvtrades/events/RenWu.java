package com.pv.pvtrades.events;

/**
 * EventBus event posted after a ticket is received or exchanged; HomeFragment re-checks the watch
 * reward.
 */
public class RenWu {
}
