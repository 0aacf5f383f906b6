package com.pv.pvtrades.chat.liveroom.audience;

/**
 * Rate limiter: lets at most a given number of triggers through in any window of a given number
 * of seconds.
 */
public class TCFrequeControl {

    private long[] triggerTimes = new long[0];
    private long windowMs;
    /** Index in triggerTimes of the oldest trigger kept. */
    private int oldest;

    /**
     * At most counts triggers in any window of seconds seconds.
     */
    public void init(int counts, int seconds) {
        triggerTimes = new long[counts];
        windowMs = seconds * 1000L;
        oldest = 0;
    }

    /**
     * True, and counts the trigger, when fewer than counts triggers happened in the last window;
     * false otherwise.
     */
    public boolean canTrigger() {
        if (triggerTimes.length == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The slot of the oldest kept trigger is free once that trigger left the window (or was
        // never used: 0).
        if (triggerTimes[oldest] != 0 && now - triggerTimes[oldest] < windowMs) {
            return false;
        }
        triggerTimes[oldest] = now;
        oldest = (oldest + 1) % triggerTimes.length;
        return true;
    }
}
