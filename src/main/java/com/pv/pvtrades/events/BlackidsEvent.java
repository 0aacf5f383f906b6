package com.pv.pvtrades.events;

/**
 * EventBus event posted by UserInfoActivity when a member is blocked or unblocked.
 * laHeiType is 1 for blocked and 2 for unblocked; userId is the member concerned.
 */
public class BlackidsEvent {
    public String userId;
    public int laHeiType;
}
