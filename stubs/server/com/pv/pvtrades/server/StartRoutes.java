package com.pv.pvtrades.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls on the app's start path: the session sign at the splash, the global watch settings,
 * the home feed's pages, the watch reward and today's task, the Me tab's profile and the
 * device-bound session check.
 */
class StartRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        server.route("api.php/Regist/getsign", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("talk_sign", "sign-" + member.get("memberId"));
            token.put("banben_android", store.settings.get("version_code"));
            token.put("url_android", store.settings.get("download_url"));
            token.put("android_content", store.settings.get("version_text"));
            token.put("is_qiang", 0);
            token.put("data", profile(store, member, call.origin));
            return token;
        });
        server.route("api.php/Video/look_video", call -> {
            Map<String, Object> global = new LinkedHashMap<>();
            global.put("zhuan_reward", Store.text(store.settings.get("zhuan_reward")));
            global.put("zhuan_time", Store.text(store.settings.get("zhuan_time")));
            return global;
        });
        server.route("api.php/Video/videoList", call -> feed(store, call, store.videos));
        // A visitor (no memberId) follows nobody and has no watch reward.
        server.route("api.php/Video/focusVideoList", call -> feed(store, call,
                call.get("memberId").isEmpty() ? new ArrayList<>() : followed(store, call.get("memberId"))));
        server.route("api.php/Video/isHasPlayReward", call -> {
            if (call.get("memberId").isEmpty()) {
                return new ArrayList<>();
            }
            Map<String, Object> member = store.member(call.get("memberId"));
            return number(member, "reward_left") > 0 ? new ArrayList<>(Collections.singletonList("reward")) : new ArrayList<>();
        });
        server.route("api.php/User/gettodytask", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> task = new LinkedHashMap<>();
            // sy_num is the day's allowance, as TaskResultDialog reads it: the rewards left and those had.
            task.put("sy_num", number(member, "reward_left") + number(member, "reward_done"));
            task.put("do_num", number(member, "reward_done"));
            return task;
        });
        server.route("api.php/User/index", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            return profile(store, member, call.origin);
        });
        server.route("api.php/User/checkLoginStatus", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Object imei = member.get("imei");
            if (imei != null && !imei.equals(call.get("imei"))) {
                throw new StubServer.Refusal(0, "Logged in on another device");
            }
            return new ArrayList<>();
        });
    }

    /** One page of videos as the feed shows them to the caller, with count the total; none by authors the caller blocked. */
    static Map<String, Object> feed(Store store, StubServer.Call call, List<Map<String, Object>> all) {
        String viewer = call.get("memberId");
        List<Object> follows = store.members.containsKey(viewer) ? list(store.members.get(viewer), "follows") : new ArrayList<>();
        List<Object> blocked = store.members.containsKey(viewer) ? list(store.members.get(viewer), "blacks") : new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (!blocked.contains(row.get("memberId"))) {
                rows.add(row);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, call.page(), (int) number(store.settings, "page_size"))) {
            Map<String, Object> video = new LinkedHashMap<>(row);
            Map<String, Object> author = store.members.get(Store.text(row.get("memberId")));
            if (author != null) {
                video.put("nickName", author.get("nickName"));
                video.put("image_head", author.get("image_head"));
                video.put("member_type", author.get("member_type"));
            }
            video.remove("likers");
            video.put("goods", list(row, "likers").size());
            video.put("is_good", list(row, "likers").contains(viewer) ? 1 : 0);
            video.put("is_focus", follows.contains(row.get("memberId")) ? 1 : 0);
            video.remove("collectors");
            video.put("is_collect", list(row, "collectors").contains(viewer) ? 1 : 2);
            video.put("video_share_url", shareUrl(call, row));
            page.add(video);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", page);
        call.recordCount = rows.size();
        return result;
    }

    /** The videos of the members that a member follows. */
    static List<Map<String, Object>> followed(Store store, String memberId) {
        List<Object> follows = list(store.member(memberId), "follows");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> video : store.videos) {
            if (follows.contains(video.get("memberId"))) {
                rows.add(video);
            }
        }
        return rows;
    }

    /** The link a video is shared by: the clip's file on the address the app called. */
    static String shareUrl(StubServer.Call call, Map<String, Object> video) {
        return call.origin + "api.php/Video/file?videoId=" + video.get("videoId");
    }

    /**
     * The member's profile with the counts worked out from what the store holds, and its share
     * links (stored as paths) on the address the app called.
     */
    static Map<String, Object> profile(Store store, Map<String, Object> member, String origin) {
        Map<String, Object> profile = new LinkedHashMap<>(member);
        for (String secret : Arrays.asList("password", "payword", "imei", "follows")) {
            profile.remove(secret);
        }
        Object id = member.get("memberId");
        int videos = 0;
        int likes = 0;
        int liked = 0;
        for (Map<String, Object> video : store.videos) {
            if (id.equals(video.get("memberId"))) {
                videos++;
                likes += list(video, "likers").size();
            }
            liked += list(video, "likers").contains(id) ? 1 : 0;
        }
        int fans = 0;
        for (Map<String, Object> other : store.members.values()) {
            if (list(other, "follows").contains(id)) {
                fans++;
            }
        }
        profile.put("video_count", String.valueOf(videos));
        profile.put("good_count", String.valueOf(likes));
        // The profile pages' counts: posts (Video/userInfo type 2, the member's videos) and liked videos (type 3).
        profile.put("news_count", String.valueOf(videos));
        profile.put("goods", String.valueOf(liked));
        profile.put("fensi", fans);
        profile.put("focus", String.valueOf(list(member, "follows").size()));
        for (String link : Arrays.asList("share_url", "poster_url")) {
            if (member.containsKey(link)) {
                profile.put(link, origin + member.get(link));
            }
        }
        return profile;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        Object value = row.get(key);
        if (value == null) {
            value = new ArrayList<>();
            row.put(key, value);
        }
        return (List<Object>) value;
    }

    static long number(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? 0 : (long) Double.parseDouble(Store.text(value));
    }
}
