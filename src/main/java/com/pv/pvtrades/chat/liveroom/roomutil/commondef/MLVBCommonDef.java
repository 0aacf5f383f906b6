package com.pv.pvtrades.chat.liveroom.roomutil.commondef;

/**
 * Constants shared by the live room and its callers.
 */
public class MLVBCommonDef {

    /**
     * How MLVBLiveRoom.setCustomInfo changes a room's custom field.
     */
    public enum CustomFieldOp {
        /** Adds the given number to the field's current value (0 when unset). */
        INC
    }
}
