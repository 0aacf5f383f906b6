package com.pv.pvtrades.bean;

/**
 * EventBus event that keeps the video and comment lists in step.
 * flag "zan": like state of videoId changed, num = like count, status = is_good.
 * flag "refresh": comment count of videoId changes by num.
 * flag "gz": follow state of member videoId changed, status 11 = followed, 12 = unfollowed.
 * flag "refreshComment": reload the comments of the row at position.
 */
public class RefreshEvent {
    private String flag;
    private String videoId;
    public int num;
    private int status;
    private int position;

    public RefreshEvent(String flag, String videoId, int num, int status) {
        this.flag = flag;
        this.videoId = videoId;
        this.num = num;
        this.status = status;
    }

    public RefreshEvent(String flag, String videoId, int num, int status, int position) {
        this(flag, videoId, num, status);
        this.position = position;
    }

    public String getFlag() {
        return flag;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
