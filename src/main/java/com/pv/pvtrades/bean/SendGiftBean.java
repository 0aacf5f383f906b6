package com.pv.pvtrades.bean;

import com.zhangyf.gift.bean.GiftIdentify;

/**
 * A gift shown in the live room's gift column (RewardLayout): who sent which gift, its picture,
 * how many of it one send gives, the running combo count and how long its row stays.
 */
public class SendGiftBean implements GiftIdentify, Cloneable {

    private final int theUserId;
    private final int theGiftId;
    private final String userName;
    private final String giftName;
    private final String giftImg;
    private final long theGiftStay;
    /** Gifts given by one send. */
    private final int theSendGiftSize = 1;
    /** Gifts of the current combo so far. */
    private int theGiftCount;

    public SendGiftBean(int userId, int giftId, String userName, String giftName, String giftImg, long stayMs) {
        this.theUserId = userId;
        this.theGiftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.theGiftStay = stayMs;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public int getTheGiftId() {
        return theGiftId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int count) {
        theGiftCount = count;
    }

    @Override
    public long getTheGiftStay() {
        return theGiftStay;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
