/*
 * Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk:imsdk). The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Tencent's IM
 * servers, which cannot be had here; this stand-in keeps conversations, messages and profiles
 * in-process. Like the SDK, it calls back on the main thread.
 */
package com.tencent.imsdk;

/**
 * A user's profile. A field the user never set is an empty string, as the SDK answers.
 */
public class TIMUserProfile {

    /** Key of the nickname in a profile change (TIMFriendshipManager.modifySelfProfile). */
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    /** Key of the avatar URL in a profile change. */
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
