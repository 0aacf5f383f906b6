package com.pv.pvtrades.server;

import com.google.gson.Gson;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pv.pvtrades.server.StartRoutes.list;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of messages, chat, contacts, follows and the blacklist, and the public group chat's
 * WebSocket (loopback, its address in settings "websocket_address"): a text frame a client sends
 * is stored as a message of the member that the frame's "uid" names and goes out to every client
 * as {id, uid, nickName, type, message, image_head}; a muted member's frames are dropped.
 * Members keep "follows" and "blacks" (ids); the group chat keeps the table "msgs" and the
 * setting "top_msg".
 */
class SocialRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-social.json");
        server.route("api.php//User/memberList", call -> {
            String viewed = call.need("memberId");
            Map<String, Object> owner = store.member(viewed);
            Map<String, Object> self = store.member(call.need("memberIds"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> other : store.members.values()) {
                boolean following = "2".equals(call.get("type"));
                if (following ? list(owner, "follows").contains(other.get("memberId")) : list(other, "follows").contains(viewed)) {
                    Map<String, Object> row = person(other);
                    row.put("memberId", following ? viewed : other.get("memberId"));
                    row.put("memberIds", following ? other.get("memberId") : viewed);
                    row.put("is_focus", list(self, "follows").contains(other.get("memberId")) ? 1 : 2);
                    row.put("is_focus2", list(other, "follows").contains(self.get("memberId")) ? 1 : 2);
                    rows.add(row);
                }
            }
            return page(store, call, rows);
        });
        StubServer.Handler videoOperate = server.handler("api.php/Video/videoOperate");
        server.route("api.php/Video/videoOperate", call -> {
            String type = call.get("type");
            if (!Arrays.asList("11", "12", "17", "18").contains(type)) {
                if (videoOperate == null) {
                    throw new StubServer.Refusal(0, "unknown operation");
                }
                return videoOperate.handle(call);
            }
            Map<String, Object> self = store.member(call.need("memberId"));
            Object target = store.member(call.need("memberIds")).get("memberId");
            List<Object> ids = list(self, type.equals("11") || type.equals("12") ? "follows" : "blacks");
            ids.remove(target);
            if (type.equals("11") || type.equals("17")) {
                ids.add(target);
            }
            return new ArrayList<>();
        });
        StubServer.Handler memberInfo = server.handler("api.php/Video/memberInfo");
        server.route("api.php/Video/memberInfo", call -> {
            Map<String, Object> info = memberInfo != null ? new LinkedHashMap<>((Map<String, Object>) memberInfo.handle(call))
                    : StartRoutes.profile(store, store.member(call.need("memberId")), call.origin);
            Map<String, Object> target = store.member(call.need("memberId"));
            Map<String, Object> self = store.member(call.need("memberIds"));
            boolean follows = list(self, "follows").contains(target.get("memberId"));
            boolean followed = list(target, "follows").contains(self.get("memberId"));
            info.put("is_focus", follows ? (followed ? 3 : 1) : 2);
            info.put("is_black", list(self, "blacks").contains(target.get("memberId")) ? "1" : "0");
            return info;
        });
        server.route("api.php/User/blackList", call -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", people(store, list(store.member(call.need("memberId")), "blacks")));
            return list;
        });
        server.route("api.php/user/blackids", call -> {
            Map<String, Object> ids = new LinkedHashMap<>();
            ids.put("ids", list(store.member(call.need("memberId")), "blacks"));
            return ids;
        });
        server.route("api.php/User/contactList", call -> {
            Map<String, Object> self = store.member(call.need("memberId"));
            List<Object> friends = new ArrayList<>();
            for (Object id : list(self, "follows")) {
                if (store.members.containsKey(id) && list(store.members.get(id), "follows").contains(self.get("memberId"))) {
                    friends.add(id);
                }
            }
            Map<String, Object> contacts = new LinkedHashMap<>();
            contacts.put("friends", people(store, friends));
            contacts.put("focus", people(store, list(self, "follows")));
            return contacts;
        });
        server.route("api.php/User/goodme", call -> {
            Object id = store.member(call.need("memberId")).get("memberId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> video : store.videos) {
                if (id.equals(video.get("memberId"))) {
                    for (Object liker : list(video, "likers")) {
                        if (store.members.containsKey(liker)) {
                            Map<String, Object> row = person(store.members.get(liker));
                            row.put("create_time", Store.text(video.get("create_time")));
                            row.put("video_img", video.get("video_img"));
                            rows.add(row);
                        }
                    }
                }
            }
            return page(store, call, rows);
        });
        // The people a post can mention (PublishActivity's @ list): whom the member follows.
        server.route("api.php/Ait/peopleList", call -> {
            Map<String, Object> self = store.member(call.need("memberId"));
            Map<String, Object> result = page(store, call, people(store, list(self, "follows")));
            result.put("count", String.valueOf(result.get("count")));
            return result;
        });
        server.route("api.php/User/myspread", call -> {
            Object id = store.member(call.need("memberId")).get("memberId");
            List<Map<String, Object>> rows = new ArrayList<>();
            int active = 0;
            for (Map<String, Object> other : store.members.values()) {
                Map<String, Object> inviter = store.members.get(Store.text(other.get("spreadId1")));
                boolean indirect = "2".equals(call.get("type"));
                if (indirect ? inviter != null && id.equals(inviter.get("spreadId1")) : id.equals(other.get("spreadId1"))) {
                    Map<String, Object> row = person(other);
                    for (String key : Arrays.asList("beans", "tel", "member_type", "openid_wx")) {
                        row.put(key, other.get(key));
                    }
                    active += "0".equals(Store.text(other.get("member_type"))) ? 0 : 1;
                    rows.add(row);
                }
            }
            Map<String, Object> result = page(store, call, rows);
            result.put("all_count", rows.size());
            result.put("jh_count", active);
            return result;
        });
        server.route("api.php/Video/newsList", call -> {
            Map<String, Object> self = store.member(call.need("memberId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> video : store.videos) {
                if (list(self, "follows").contains(video.get("memberId"))) {
                    rows.add(video);
                }
            }
            return StartRoutes.feed(store, call, rows);
        });
        server.route("api.php/message/getKflist", call -> store.settings.get("kefu"));
        server.route("api.php/coin/getlivelink", call -> store.settings.get("live_link"));
        groupChat(server, store);
    }

    /** The public group chat: history, speak permission, admin delete, pin, clear and mute, and the socket. */
    private static void groupChat(StubServer server, Store store) {
        server.route("api.php/user/msglist", call -> {
            List<Object> blacks = list(store.member(call.need("memberId")), "blacks");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> msg : store.table("msgs")) {
                if (!blacks.contains(msg.get("uid"))) {
                    rows.add(msg);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", rows);
            return result;
        });
        server.route("api.php/user/userMsgstatus", call -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("f_status", muted(store.member(call.need("memberId"))) ? "20" : "10");
            return status;
        });
        server.route("api.php/user/gettopMsg", call -> {
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("message", Store.text(store.settings.get("top_msg")));
            return top;
        });
        server.route("api.php/user/delMsg", call -> {
            admin(store, call);
            store.table("msgs").removeIf(msg -> Store.text(msg.get("id")).equals(call.get("id")));
            return new ArrayList<>();
        });
        server.route("api.php/user/delallMsg", call -> {
            admin(store, call);
            store.table("msgs").clear();
            return new ArrayList<>();
        });
        server.route("api.php/user/topMsg", call -> {
            admin(store, call);
            for (Map<String, Object> msg : store.table("msgs")) {
                if (Store.text(msg.get("id")).equals(call.get("id"))) {
                    store.settings.put("top_msg", msg.get("message"));
                }
            }
            return new ArrayList<>();
        });
        server.route("api.php/user/setfmsg", call -> {
            Map<String, Object> target = store.member(call.need("memberId"));
            target.put("mute_until", System.currentTimeMillis() + 1000 * Long.parseLong(call.need("f_time")));
            return new LinkedHashMap<>();
        });
        Gson gson = new Gson();
        WebSocketServer socket = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onMessage(WebSocket conn, String message) {
                String frame;
                synchronized (store) {
                    Map<String, Object> sent = gson.fromJson(message, Map.class);
                    Map<String, Object> member = store.members.get(Store.text(sent.get("uid")));
                    if (member == null || muted(member)) {
                        return;
                    }
                    Map<String, Object> msg = new LinkedHashMap<>();
                    msg.put("id", store.nextId("msgs", "id"));
                    msg.put("uid", member.get("memberId"));
                    msg.put("name", member.get("nickName"));
                    msg.put("type", Store.plain(sent.getOrDefault("type", 1.0)));
                    msg.put("message", sent.get("message"));
                    msg.put("image", member.get("image_head"));
                    msg.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
                    store.table("msgs").add(msg);
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("id", msg.get("id"));
                    out.put("uid", msg.get("uid"));
                    out.put("nickName", msg.get("name"));
                    out.put("type", msg.get("type"));
                    out.put("message", msg.get("message"));
                    out.put("image_head", msg.get("image"));
                    frame = gson.toJson(out);
                }
                broadcast(frame);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        socket.setReuseAddr(true);
        socket.start();
        server.onStop(() -> {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        store.settings.put("websocket_address", "ws://127.0.0.1:" + port(socket));
    }

    private static int port(WebSocketServer socket) {
        for (int i = 0; i < 1000 && socket.getPort() == 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return socket.getPort();
    }

    private static boolean muted(Map<String, Object> member) {
        return StartRoutes.number(member, "mute_until") > System.currentTimeMillis();
    }

    private static void admin(Store store, StubServer.Call call) {
        if (!"20".equals(Store.text(store.member(call.need("memberId")).get("is_chat_admin")))) {
            throw new StubServer.Refusal(0, "Not a chat admin");
        }
    }

    private static Map<String, Object> person(Map<String, Object> member) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : Arrays.asList("memberId", "nickName", "image_head")) {
            row.put(key, member.get(key));
        }
        return row;
    }

    private static List<Map<String, Object>> people(Store store, List<Object> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : ids) {
            if (store.members.containsKey(Store.text(id))) {
                rows.add(person(store.members.get(Store.text(id))));
            }
        }
        return rows;
    }

    private static Map<String, Object> page(Store store, StubServer.Call call, List<Map<String, Object>> rows) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", Store.page(rows, call.page(), (int) StartRoutes.number(store.settings, "page_size")));
        call.recordCount = rows.size();
        return result;
    }
}
