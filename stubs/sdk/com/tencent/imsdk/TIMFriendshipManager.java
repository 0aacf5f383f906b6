/*
 * Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk:imsdk). The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Tencent's IM
 * servers, which cannot be had here; this stand-in keeps conversations, messages and profiles
 * in-process. Like the SDK, it calls back on the main thread.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps user profiles in place of the profile server: the logged-in user changes their own
 * nickname and avatar, and anyone's profile can be read back.
 */
public class TIMFriendshipManager {

    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets fields of the logged-in user's profile, keyed by TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK
     * or TIM_PROFILE_TYPE_KEY_FACEURL with String values; fields not named keep their value.
     * Without a login, or with any other key or value, nothing changes and the callback gets an
     * error. Answers on the main thread.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, final TIMCallBack callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        if (profile == null || profile.isEmpty() || !valid(profile)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_INVALID_PARAMETERS, "invalid parameters");
                }
            });
            return;
        }
        synchronized (profiles) {
            TIMUserProfile old = profile(self);
            String nick = (String) profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK);
            String face = (String) profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL);
            profiles.put(self, new TIMUserProfile(self,
                    nick != null ? nick : old.getNickName(),
                    face != null ? face : old.getFaceUrl()));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Answers one profile per id, in order, on the main thread. There is no server copy to
     * refresh, so forceUpdate changes nothing.
     * A missing or null id is an error.
     */
    public void getUsersProfile(final List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (identifiers == null || identifiers.isEmpty() || identifiers.contains(null)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_INVALID_PARAMETERS, "invalid parameters");
                }
            });
            return;
        }
        final List<TIMUserProfile> result = new ArrayList<>();
        synchronized (profiles) {
            for (String id : identifiers) {
                result.add(profile(id));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The stored profile, or an empty one for a user who never set theirs. */
    private TIMUserProfile profile(String id) {
        TIMUserProfile profile = profiles.get(id);
        return profile != null ? profile : new TIMUserProfile(id, "", "");
    }

    private static boolean valid(Map<String, Object> profile) {
        for (Map.Entry<String, Object> field : profile.entrySet()) {
            boolean known = TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(field.getKey())
                    || TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL.equals(field.getKey());
            if (!known || !(field.getValue() instanceof String)) {
                return false;
            }
        }
        return true;
    }
}
