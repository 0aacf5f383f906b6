package com.pv.pvtrades.chat;

import android.util.Log;

import com.pv.pvtrades.base.AppModel;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.HashMap;

/**
 * Keeps the member's chat (Tencent IM) identity and profile in step with the app account: IM is
 * signed in as the member id, and the avatar and the nickname go into the IM profile that chat
 * peers see.
 */
public class TIMManager {

    private static final String TAG = "TIMManager";

    public static void changeAvatar(String url) {
        modifySelfProfile(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, url);
    }

    public static void changeName(String nickName) {
        modifySelfProfile(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nickName);
    }

    /**
     * Stores the account just signed in (after binding a phone) in the session, as login does,
     * and updates the IM profile.
     */
    public static void saveInfo(LoginBean bean) {
        AppModel model = BaseApp.getModel();
        model.setIds(bean.memberId);
        model.set_area_code(bean.area_code);
        model.setUserPhone(bean.tel);
        model.setUsername(bean.nickName);
        model.setImagePath(bean.image_head);
        model.setChatManage(bean.is_chat_admin);
        changeAvatar(bean.image_head);
        changeName(bean.nickName);
    }

    /**
     * Signs in to IM as the member of the session (the IM identity is the member id) with the IM
     * sign that the server gives for that member (Regist/getsign, as at the start), then sets one
     * field of the IM profile.
     */
    private static void modifySelfProfile(final String key, String value) {
        if (value == null) {
            return;
        }
        final HashMap<String, Object> profile = new HashMap<>();
        profile.put(key, value);
        final TIMCallBack modified = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "modifySelfProfile " + key + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        };
        final String memberId = BaseApp.getModel().getIds();
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", GeneralUtil.encryptParams(params));
        HttpUtils.token(new SubscriberRes<TokenBean>(null) {
            @Override
            public void onSuccess(TokenBean token) {
                com.tencent.imsdk.TIMManager.getInstance().login(memberId, token.talk_sign, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "login failed: " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        TIMFriendshipManager.getInstance().modifySelfProfile(profile, modified);
                    }
                });
            }
        }, map);
    }
}
