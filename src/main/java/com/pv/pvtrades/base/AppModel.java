/*
 * Keeps session, profile and server values in one private SharedPreferences file behind a single
 * shared instance, obtained through init(context). Each getter reads one key and returns null, 0
 * or false for a key that was never written; getBaseUrl instead falls back to a string resource.
 * Each setter writes one key and commits at once, so the value is on disk before the call returns.
 * Area and server lists are stored as Gson JSON strings. A few methods are second names for the
 * same key, and clear() empties the whole file, server settings included.
 */
package com.pv.pvtrades.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ServerIPListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置文件存储工具
 * The app model: session, profile and server settings kept in one SharedPreferences file.
 */

public class AppModel {
    /**
     * Name of the preferences file; every instance opens this same file, so values written through
     * one instance are seen by all of them.
     */
    private static final String PREFERENCE_NAME = "_ZYKJMJ";
    /**
     * The instance handed out by init; it is replaced when init sees a different application
     * context.
     */
    private static AppModel mUtil;
    /**
     * Static and reassigned by each constructor; the file name never changes, so all instances
     * read the same stored values.
     */
    private static SharedPreferences mSharedPreference;
    /**
     * Taken once per instance and reused by every setter; each put is committed straight away, so
     * no edit waits for a later commit.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The application context. init compares it to decide whether mUtil can be reused, and
     * getBaseUrl reads its default string through it.
     */
    private final Context mContext;

    /**
     * Key names as stored in the file. Renaming one leaves values saved under the old name unread,
     * for example getToken would return null for a user who already has a saved token.
     */
    private static final String LOGIN = "login";
    private static final String TOKEN = "Token";
    private static final String ID = "id";
    private static final String USERPHONE = "userPhone";
    private static final String USERNAME = "username";
    private static final String SEX = "sex";
    private static final String PHONE = "Phone";
    private static final String COMPANY = "Company";
    private static final String AVATAR = "avatar";
    private static final String MONEYS = "moneys";
    /**
     * Stored in upper case; getbeands, getBeans, setBeands and setBeans all use this one key.
     */
    private static final String BEANDS = "BEANDS";
    private static final String IDS = "ids";
    private static final String ADDRESS = "address";
    private static final String BACKGROUND = "background";
    private static final String IMAGEPATH = "ImagePath";
    private static final String FRIEND = "friend";
    private static final String GROUP = "group";
    private static final String KEFU = "kefu";
    private static final String VERSION = "version";
    private static final String QIANMING = "qianming";
    private static final String IS_INTRO = "is_intro";
    private static final String TYPE = "type";
    private static final String MANAGER = "manager";
    private static final String IS_OK = "is_ok";
    private static final String PASSWORD = "password";
    private static final String REALNAME = "realname";
    private static final String WEIZHI = "weizhi";
    private static final String AREA_CODE = "area_code";
    private static final String WEBSOCKETADDRESS = "websocketaddress";
    private static final String VIDEOURL = "videourl";
    private static final String PICURL = "picurl";
    private static final String BASEURL = "baseurl";
    private static final String EXPEND_MIN1 = "expend_min1";
    private static final String EXPEND_MIN2 = "expend_min2";
    /**
     * Shared by getPundage, getPoundage, setPundage and setPoundage.
     */
    private static final String PUNDAGE = "PUNDAGE";
    /**
     * The value is stored under is_chat_admin, not under the constant's own name.
     */
    private static final String CHAT_MANAGE = "is_chat_admin";
    private static final String AREA_LIST = "area_list";
    private static final String SERVER_IP_LIST = "server_ip_list";
    /**
     * Kept apart from AREA_CODE: set_area_code and setDefaultAreaCode write different keys.
     */
    private static final String DEFAULT_AREA_CODE = "default_area_code";

    /**
     * Private, so only init creates instances; the file is opened through cxt, which reaches the
     * same file as the application context.
     */
    private AppModel(Context cxt) {
        mContext = applicationOf(cxt);
        mSharedPreference = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    /**
     * The one model of the running application (made again if the application changed).
     */
    public static synchronized AppModel init(Context cxt) {
        // Synchronized, so two threads calling init at once get one instance. Reuse depends on the
        // application context: init(activity) followed by init(service) in one process both
        // resolve to the same application and return the same model.
        if (mUtil == null || mUtil.mContext != applicationOf(cxt)) {
            mUtil = new AppModel(cxt);
        }
        return mUtil;
    }

    private static Context applicationOf(Context cxt) {
        Context app = cxt.getApplicationContext();
        // When no application context is available, cxt itself is kept and compared.
        return app != null ? app : cxt;
    }

    public boolean isLogin() {
        return mSharedPreference.getBoolean(LOGIN, false);
    }

    public int getId() {
        // 0 when no id was ever stored, as after clear().
        return mSharedPreference.getInt(ID, 0);
    }

    public String getUserPhone() {
        return mSharedPreference.getString(USERPHONE, null);
    }

    public String getPhone() {
        return mSharedPreference.getString(PHONE, null);
    }

    public String getCompany() {
        return mSharedPreference.getString(COMPANY, null);
    }

    public String getBackground() {
        return mSharedPreference.getString(BACKGROUND, null);
    }

    public String getImagePath() {
        return mSharedPreference.getString(IMAGEPATH, null);
    }

    public String getFriend() {
        return mSharedPreference.getString(FRIEND, null);
    }

    public String getGroup() {
        return mSharedPreference.getString(GROUP, null);
    }

    public String getAddress() {
        return mSharedPreference.getString(ADDRESS, null);
    }

    public String getUsername() {
        return mSharedPreference.getString(USERNAME, null);
    }

    public int getType() {
        return mSharedPreference.getInt(TYPE, 0);
    }

    public int getIsOk() {
        return mSharedPreference.getInt(IS_OK, 0);
    }

    public String getPassword() {
        return mSharedPreference.getString(PASSWORD, null);
    }

    public String getAvatar() {
        return mSharedPreference.getString(AVATAR, null);
    }

    public String getRealName() {
        return mSharedPreference.getString(REALNAME, null);
    }

    public String getMoneys() {
        return mSharedPreference.getString(MONEYS, null);
    }

    public String getIds() {
        return mSharedPreference.getString(IDS, null);
    }


    public String getKefu() {
        return mSharedPreference.getString(KEFU, null);
    }

    public int getManager() {
        return mSharedPreference.getInt(MANAGER, 0);
    }

    public String getVersion() {
        return mSharedPreference.getString(VERSION, null);
    }

    public String getQianming() {
        return mSharedPreference.getString(QIANMING, null);
    }

    public String getIsIntro() {
        return mSharedPreference.getString(IS_INTRO, null);
    }

    public String getSex() {
        return mSharedPreference.getString(SEX, null);
    }

    public String getToken() {
        return mSharedPreference.getString(TOKEN, null);
    }

    public String getWeizhi() {
        return mSharedPreference.getString(WEIZHI, null);
    }

    public String getExpend_min1() {
        return mSharedPreference.getString(EXPEND_MIN1, null);
    }

    public String getExpend_min2() {
        return mSharedPreference.getString(EXPEND_MIN2, null);
    }

    public String getbeands() {
        return mSharedPreference.getString(BEANDS, null);
    }

    public String getPundage() {
        return mSharedPreference.getString(PUNDAGE, null);
    }
    public String getChatManage() {
        return mSharedPreference.getString(CHAT_MANAGE, null);
    }

    /**
     * Read side of setChatManage (is_chat_admin).
     */
    public String getChatAdmin() {
        return getChatManage();
    }

    /**
     * Same key as getbeands/setBeands.
     */
    public String getBeans() {
        return getbeands();
    }

    /**
     * Writes through setBeands, so the value lands under the BEANDS key.
     */
    public void setBeans(String beans) {
        setBeands(beans);
    }

    /**
     * Same key as getPundage/setPundage.
     */
    public String getPoundage() {
        return getPundage();
    }

    public void setPoundage(String poundage) {
        setPundage(poundage);
    }

    public String get_area_code() {
        return mSharedPreference.getString(AREA_CODE, null);
    }

    public String getWbsocketAddress() {
        return mSharedPreference.getString(WEBSOCKETADDRESS, null);
    }

    /**
     * Read side of setWbsocketAddress (same key).
     */
    public String getWebsocketAddress() {
        return getWbsocketAddress();
    }

    /**
     * The area spinner entries ("name:+code") stored by the login screen, or null if none yet.
     */
    public String[] getAreaList() {
        // Stored as a JSON array string. setAreaList(null) stores the text null, which Gson reads
        // back as null, so that case looks the same as never set.
        String json = mSharedPreference.getString(AREA_LIST, null);
        return json == null ? null : new Gson().fromJson(json, String[].class);
    }

    public void setAreaList(String[] areaList) {
        // The whole array is replaced, not merged with earlier entries.
        mEditor.putString(AREA_LIST, new Gson().toJson(areaList));
        mEditor.commit();
    }

    /**
     * The server list stored by the login screen, or null if none yet.
     */
    public List<ServerIPListBean.ServerIPList> getServerIPList() {
        String json = mSharedPreference.getString(SERVER_IP_LIST, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type; without it Gson would build generic maps instead
        // of ServerIPList objects.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ServerIPListBean.ServerIPList>>() {
        }.getType());
    }

    public void setServerIPList(List<ServerIPListBean.ServerIPList> serverIPList) {
        // Overwrites any earlier list; an empty list is stored as [] and read back as an empty
        // list, not as null.
        mEditor.putString(SERVER_IP_LIST, new Gson().toJson(serverIPList));
        mEditor.commit();
    }

    public String getDefaultAreaCode() {
        return mSharedPreference.getString(DEFAULT_AREA_CODE, null);
    }

    public void setDefaultAreaCode(String areaCode) {
        mEditor.putString(DEFAULT_AREA_CODE, areaCode);
        mEditor.commit();
    }

    public String getVideoUrl() {
        return mSharedPreference.getString(VIDEOURL, null);
    }

    public String getPicUrl() {
        return mSharedPreference.getString(PICURL, null);
    }

    /**
     * The stored base URL, or the built-in default (string base_url) while no server list has been
     * applied, e.g. on a fresh install or before the first login.
     */
    public String getBaseUrl() {
        // The default is only returned, never written, so setBaseUrl is needed to keep a chosen
        // server across launches.
        return mSharedPreference.getString(BASEURL, mContext.getString(R.string.base_url));
    }

    public void setBaseUrl(String baseurl) {
        mEditor.putString(BASEURL, baseurl);
        mEditor.commit();
    }

    public void setPicUrl(String picurl) {
        mEditor.putString(PICURL, picurl);
        mEditor.commit();
    }

    public void setVideoUrl(String videourl) {
        mEditor.putString(VIDEOURL, videourl);
        mEditor.commit();
    }

    public void setWbsocketAddress(String websocketaddress) {
        mEditor.putString(WEBSOCKETADDRESS, websocketaddress);
        mEditor.commit();
    }

    public void set_area_code(String area_code) {
        mEditor.putString(AREA_CODE, area_code);
        mEditor.commit();
    }

    public void setBeands(String beans) {
        mEditor.putString(BEANDS, beans);
        mEditor.commit();
    }

    public void setPundage(String pundage) {
        mEditor.putString(PUNDAGE, pundage);
        mEditor.commit();
    }

    public void setLogin(boolean value) {
        // isLogin reads this flag; it is independent of the token, so setting one leaves the other
        // as it was.
        mEditor.putBoolean(LOGIN, value);
        mEditor.commit();
    }

    public void setId(int value) {
        mEditor.putInt(ID, value);
        mEditor.commit();
    }

    public void setType(int value) {
        mEditor.putInt(TYPE, value);
        mEditor.commit();
    }

    public void setIsOk(int value) {
        mEditor.putInt(IS_OK, value);
        mEditor.commit();
    }

    public void setUsername(String value) {
        mEditor.putString(USERNAME, value);
        mEditor.commit();
    }

    public void setPassword(String value) {
        mEditor.putString(PASSWORD, value);
        mEditor.commit();
    }

    public void setAvatar(String value) {
        mEditor.putString(AVATAR, value);
        mEditor.commit();
    }

    public void setMoneys(String value) {
        mEditor.putString(MONEYS, value);
        mEditor.commit();
    }

    public void setManager(int value) {
        mEditor.putInt(MANAGER, value);
        mEditor.commit();
    }

    public void setQianming(String value) {
        mEditor.putString(QIANMING, value);
        mEditor.commit();
    }

    public void setFriend(String value) {
        mEditor.putString(FRIEND, value);
        mEditor.commit();
    }

    public void setIds(String value) {
        mEditor.putString(IDS, value);
        mEditor.commit();
    }

    public void setExpend_min1(String value) {
        mEditor.putString(EXPEND_MIN1, value);
        mEditor.commit();
    }


    public void setExpend_min2(String value) {
        mEditor.putString(EXPEND_MIN2, value);
        mEditor.commit();
    }

    public void setGroup(String value) {
        mEditor.putString(GROUP, value);
        mEditor.commit();
    }

    public void setRealName(String value) {
        mEditor.putString(REALNAME, value);
        mEditor.commit();
    }

    public void setUserPhone(String value) {
        mEditor.putString(USERPHONE, value);
        mEditor.commit();
    }

    public void setPhone(String value) {
        mEditor.putString(PHONE, value);
        mEditor.commit();
    }

    public void setWeizhi(String value) {
        mEditor.putString(WEIZHI, value);
        mEditor.commit();
    }

    public void setCompany(String value) {
        mEditor.putString(COMPANY, value);
        mEditor.commit();
    }

    public void setBackground(String value) {
        mEditor.putString(BACKGROUND, value);
        mEditor.commit();
    }

    public void setImagePath(String value) {
        mEditor.putString(IMAGEPATH, value);
        mEditor.commit();
    }
    public void setChatManage(String value) {
        mEditor.putString(CHAT_MANAGE, value);
        mEditor.commit();
    }


    public void setAddress(String value) {
        mEditor.putString(ADDRESS, value);
        mEditor.commit();
    }

    public void setKefu(String value) {
        mEditor.putString(KEFU, value);
        mEditor.commit();
    }

    public void setVersion(String value) {
        mEditor.putString(VERSION, value);
        mEditor.commit();
    }

    public void setIsIntro(String value) {
        mEditor.putString(IS_INTRO, value);
        mEditor.commit();
    }

    public void setSex(String value) {
        mEditor.putString(SEX, value);
        mEditor.commit();
    }

    public void setToken(String value) {
        mEditor.putString(TOKEN, value);
        mEditor.commit();
    }


    /**
     * Removes every stored value (logout), the server settings with them: the base URL falls back
     * to the string base_url.
     */
    public void clear() {
        // After the commit every getter is back at its default: getAreaList, getServerIPList and
        // getDefaultAreaCode return null, and isLogin returns false.
        mEditor.clear();
        mEditor.commit();
    }

}
