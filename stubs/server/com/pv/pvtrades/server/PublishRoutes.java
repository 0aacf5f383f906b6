package com.pv.pvtrades.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of recording and publishing videos, music, and the anchor application: the upload
 * token, the upload itself (the stand-in stands in for the storage host too: the uploader sends the
 * file here and gets its key back in the storage service's own reply), Video/addVideo, which
 * stores the video or photo post under the member (so their Works count and list show it), the
 * music styles and tracks with their files, and the anchor application and room set-up.
 */
class PublishRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-publish.json");
        server.route("api.php/Video/getToken", call -> {
            // The storage service's token form: access key, signature, then the policy (url-safe
            // Base64 of JSON naming the bucket and a deadline).
            String policy = "{\"scope\":\"pvtrades\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", "stand-in:" + store.table("upload_tokens").size() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            store.table("upload_tokens").add(Collections.singletonMap("token", token.get("token")));
            return token;
        });
        // The storage host's form upload: fields token and file; the reply is {key, hash}, bare.
        server.route("", call -> {
            boolean known = false;
            for (Map<String, Object> row : store.table("upload_tokens")) {
                known |= call.get("token").equals(row.get("token"));
            }
            byte[] file = call.files.get("file");
            if (!known || file == null) {
                throw new StubServer.Refusal(401, "bad token or no file");
            }
            String key = "upload/" + store.nextId("uploads", "uploadId");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uploadId", store.nextId("uploads", "uploadId"));
            row.put("key", key);
            row.put("size", file.length);
            store.table("uploads").add(row);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("key", key);
            reply.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
            return new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        });
        server.route("api.php/Video/addVideo", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String title = call.need("video_title");
            String path = call.get("video_path");
            if (!path.isEmpty() && upload(store, path) == null) {
                throw new StubServer.Refusal(0, "no such upload: " + path);
            }
            Map<String, Object> video = new LinkedHashMap<>();
            long videoId = 1;
            for (Map<String, Object> row : store.videos) {
                videoId = Math.max(videoId, Long.parseLong(Store.text(row.get("videoId"))) + 1);
            }
            video.put("videoId", String.valueOf(videoId));
            video.put("memberId", member.get("memberId"));
            video.put("video_title", title);
            video.put("video_path", path);
            video.put("type", path.isEmpty() ? 2 : 1);
            video.put("video_img", call.files.containsKey("video_img") ? "upload/cover-" + video.get("videoId") + ".jpg" : "");
            video.put("cover_size", call.files.containsKey("video_img") ? call.files.get("video_img").length : 0);
            Map<String, Object> music = row(store.table("musics"), "musicId", call.get("musicId"));
            video.put("musicId", call.get("musicId"));
            video.put("music_name", music == null ? "" : music.get("name"));
            for (String field : new String[]{"productId", "look_type", "address", "city", "lat", "lng", "ait_member"}) {
                video.put(field, call.get(field));
            }
            video.put("comment", 0);
            video.put("share_count", 0);
            video.put("play_count", 0);
            video.put("likers", new ArrayList<>());
            store.videos.add(video);
            return Collections.singletonList(Store.text(video.get("videoId")));
        });
        server.route("api.php/Video/styleList", call -> store.table("music_styles"));
        server.route("api.php/Video/musicList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> music : store.table("musics")) {
                if ((call.get("styleId").isEmpty() || call.get("styleId").equals(music.get("styleId")))
                        && Store.text(music.get("name")).toLowerCase().contains(call.get("word").toLowerCase())) {
                    rows.add(music);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", rows.size());
            result.put("list", Store.page(rows, call.page(), (int) StartRoutes.number(store.settings, "page_size")));
            call.recordCount = rows.size();
            return result;
        });
        // The anchor application: is_kai 0 leaves the form open, 8 = submitted (waiting), 6 = the fee
        // is due, 10 = an anchor with a room. Approval is the operator's act: it sets anchor_state 6,
        // or 10 and roomId. The state's popup texts (Cast2) come from the table "anchor_states", the
        // fee (PayHostlActivity) from the anchor_price that Room/applyPay charges.
        server.route("api.php/Room/applyCheck", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> check = new LinkedHashMap<>();
            for (Map<String, Object> state : store.table("anchor_states")) {
                if (StartRoutes.number(state, "is_kai") == StartRoutes.number(member, "anchor_state")) {
                    check.putAll(state);
                }
            }
            check.put("is_kai", StartRoutes.number(member, "anchor_state"));
            check.put("roomId", Store.text(member.get("roomId")));
            check.put("is_kai_price", store.settings.get("anchor_price"));
            check.put("beans_price", store.settings.get("anchor_price"));
            return check;
        });
        server.route("api.php/Room/roomApply", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> application = new LinkedHashMap<>();
            for (String field : new String[]{"memberId", "trueName", "card", "card_frond", "card_reverse", "card_head",
                    "skill", "skill_intro", "video_path"}) {
                application.put(field, call.need(field));
            }
            // The ID photos and the talent video are keys the storage upload gave out.
            for (String field : new String[]{"card_frond", "card_reverse", "card_head", "video_path"}) {
                if (upload(store, call.get(field)) == null) {
                    throw new StubServer.Refusal(0, "no such upload: " + call.get(field));
                }
            }
            store.table("anchor_applications").add(application);
            member.put("anchor_state", 8);
            return Collections.emptyList();
        });
        server.route("api.php/Room/roomStyle", call -> store.table("room_styles"));
        server.route("api.php/Room/roomInfo", call -> room(store, call.need("roomId")));
        server.route("api.php/Room/roomChange", call -> {
            Map<String, Object> room = room(store, call.need("roomId"));
            Map<String, Object> style = row(store.table("room_styles"), "styleId", call.need("styleId"));
            if (style == null) {
                throw new StubServer.Refusal(0, "no such tag");
            }
            room.put("name", call.need("name"));
            room.put("city", call.get("city"));
            room.put("styleId", style.get("styleId"));
            room.put("style_name", style.get("style_name"));
            if (call.files.containsKey("file")) {
                room.put("image_path", "upload/room-" + room.get("roomId") + ".jpg");
            } else if (!call.get("image_path").isEmpty()) {
                room.put("image_path", call.get("image_path"));
            }
            room.put("status", "1".equals(call.get("type")) ? 1 : 0);
            Map<String, Object> start = new LinkedHashMap<>();
            start.put("pushUrl", "rtmp://127.0.0.1/live/" + room.get("roomId"));
            return start;
        });
        // The track files: a few bytes stand for the sound.
        for (Map<String, Object> music : store.table("musics")) {
            final String name = Store.text(music.get("name"));
            server.route(Store.text(music.get("path")), call -> ("ID3 " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The room with this id, made (empty, not live) for its anchor the first time it is asked for. */
    static Map<String, Object> room(Store store, String roomId) {
        Map<String, Object> room = row(store.table("rooms"), "roomId", roomId);
        if (room == null) {
            Map<String, Object> anchor = row(new ArrayList<>(store.members.values()), "roomId", roomId);
            if (anchor == null) {
                throw new StubServer.Refusal(0, "no such room");
            }
            room = new LinkedHashMap<>();
            room.put("roomId", roomId);
            room.put("memberId", anchor.get("memberId"));
            room.put("name", "");
            room.put("styleId", "");
            room.put("style_name", "");
            room.put("image_path", "");
            room.put("status", 0);
            store.table("rooms").add(room);
        }
        return room;
    }

    static Map<String, Object> upload(Store store, String key) {
        return row(store.table("uploads"), "key", key);
    }

    static Map<String, Object> row(List<Map<String, Object>> rows, String field, String value) {
        for (Map<String, Object> row : rows) {
            if (Store.text(row.get(field)).equals(value)) {
                return row;
            }
        }
        return null;
    }
}
