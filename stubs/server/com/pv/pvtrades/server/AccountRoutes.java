package com.pv.pvtrades.server;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of the account area: sign-in, registration, profile and settings. Area codes, the
 * server list (whose entries point at this stand-in and its group chat socket) and a feedback row
 * come from seed-account.json; SMS codes sent by Detail/seekVerifyCode are kept in the table
 * "sms_codes" ({area_code, tel, code}), where only a test reads them.
 */
class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-account.json");
        server.route("api.php/Detail/seekTelareaList", call -> list(call, store.table("telareas")));
        server.route("api.php/Detail/seekServerList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("servers")) {
                Map<String, Object> entry = new LinkedHashMap<>(row);
                // A websocket entry (type "2") names the group chat socket's port, not this server's.
                entry.put("server_port", "2".equals(row.get("type"))
                        ? String.valueOf(URI.create(Store.text(store.settings.get("websocket_address"))).getPort())
                        : String.valueOf(server.port));
                rows.add(entry);
            }
            return list(call, rows);
        });
        server.route("api.php/Detail/seekVerifyCode", call -> {
            String tel = call.need("tel");
            // A code not used yet is sent again rather than replaced.
            if (store.table("sms_codes").stream().noneMatch(row -> tel.equals(row.get("tel")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("area_code", call.get("area_code"));
                row.put("tel", tel);
                row.put("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
                store.table("sms_codes").add(row);
            }
            call.message = "Successfully sent";
            return new ArrayList<>();
        });
        server.route("api.php/Regist/login", call -> {
            // The phone field also takes the member's ID, for accounts that have no phone yet.
            Map<String, Object> member = byTel(store, call.get("area_code"), call.need("tel"));
            if (member == null && store.members.containsKey(call.get("tel")) && call.fields.containsKey("password")) {
                member = store.members.get(call.get("tel"));
            }
            if (member == null) {
                throw new StubServer.Refusal(0, "This phone number is not registered");
            }
            if (call.fields.containsKey("sms_code")) {
                useCode(store, call);
            } else if (!call.get("password").equals(member.get("password"))) {
                throw new StubServer.Refusal(0, "Wrong password");
            }
            member.put("imei", call.get("imei"));
            return StartRoutes.profile(store, member, call.origin);
        });
        server.route("api.php/Regist/regist", call -> {
            String tel = call.need("tel");
            if (byTel(store, call.get("area_code"), tel) != null) {
                throw new StubServer.Refusal(0, "This phone number is already registered");
            }
            useCode(store, call);
            String password = call.need("password");
            if (!password.equals(call.get("con_password")) || !call.get("payword").equals(call.get("con_payword"))) {
                throw new StubServer.Refusal(0, "The passwords do not match");
            }
            long id = 1000;
            for (String key : store.members.keySet()) {
                id = Math.max(id, Long.parseLong(key));
            }
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("memberId", String.valueOf(id + 1));
            member.put("tel", tel);
            member.put("area_code", call.get("area_code"));
            member.put("password", password);
            member.put("payword", call.get("payword"));
            member.put("nickName", "User" + tel.substring(Math.max(0, tel.length() - 4)));
            member.put("spreadId1", call.get("parent_id"));
            for (String empty : new String[]{"image_head", "back_image", "sign", "area", "birthday", "level_img"}) {
                member.put(empty, "");
            }
            for (String zero : new String[]{"member_type", "type", "is_ok", "storeId", "sex", "is_chat_admin", "beans", "growth"}) {
                member.put(zero, "0");
            }
            store.members.put(String.valueOf(id + 1), member);
            call.message = "Registration succeeded";
            return StartRoutes.profile(store, member, call.origin);
        });
        server.route("api.php/Regist/reset", call -> {
            Map<String, Object> member = byTel(store, call.get("area_code"), call.need("tel"));
            if (member == null) {
                throw new StubServer.Refusal(0, "This phone number is not registered");
            }
            useCode(store, call);
            if (!call.need("password").equals(call.get("con_password"))) {
                throw new StubServer.Refusal(0, "The passwords do not match");
            }
            member.put("password", call.get("password"));
            return new ArrayList<>();
        });
        server.route("api.php/Regist/weiTel", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String tel = call.need("tel");
            if (byTel(store, Store.text(member.get("area_code")), tel) != null) {
                throw new StubServer.Refusal(0, "This phone number is already bound");
            }
            member.put("tel", tel);
            return StartRoutes.profile(store, member, call.origin);
        });
        server.route("api.php/User/doChange", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String type = call.need("type");
            switch (type) {
                case "1":
                    useCode(store, call);
                    member.put("tel", call.need("tel"));
                    break;
                case "3":
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("memberId", member.get("memberId"));
                    row.put("content", call.need("content"));
                    row.put("status", "0");
                    row.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                    row.put("return_content", "");
                    row.put("return_time", "");
                    List<Object> images = new ArrayList<>();
                    for (String name : new java.util.TreeSet<>(call.files.keySet())) {
                        String path = "feedback/" + store.table("feedback").size() + "-" + name + ".jpg";
                        images.add(path);
                    }
                    row.put("image", images);
                    store.table("feedback").add(0, row);
                    break;
                case "6":
                    member.put("teen_password", call.need("password"));
                    member.put("type", 2);
                    break;
                case "7":
                    teenPassword(member, call.need("password"));
                    member.put("type", 2);
                    break;
                case "8":
                    teenPassword(member, call.need("password"));
                    member.put("type", 0);
                    break;
                case "9":
                    teenPassword(member, call.need("old_password"));
                    member.put("teen_password", call.need("password"));
                    break;
                case "10":
                    if (!call.need("tel").equals(Store.text(member.get("tel")))) {
                        throw new StubServer.Refusal(0, "This is not your phone number");
                    }
                    member.put("teen_password", call.need("password"));
                    break;
                default:
                    throw new StubServer.Refusal(0, "Unknown change type " + type);
            }
            return new ArrayList<>();
        });
        server.route("api.php/User/reportList", call -> {
            String memberId = call.need("memberId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("feedback")) {
                if (memberId.equals(Store.text(row.get("memberId")))) {
                    rows.add(row);
                }
            }
            Map<String, Object> result = list(call, rows);
            result.put("count", String.valueOf(rows.size()));
            return result;
        });
        server.route("api.php/User/savePassword", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            if (!call.get("old_password").equals(member.get("password"))) {
                throw new StubServer.Refusal(0, "Wrong old password");
            }
            member.put("password", call.need("new_password"));
            return new ArrayList<>();
        });
        server.route("api.php/User/savePayword", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            if (!call.get("old_password").equals(member.get("payword"))) {
                throw new StubServer.Refusal(0, "Wrong old payment password");
            }
            member.put("payword", call.need("new_password"));
            return new ArrayList<>();
        });
        server.route("api.php/User/changeInfo", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            for (String field : new String[]{"nickName", "sign", "area", "birthday", "sex", "alipay", "trueName", "openid_wx", "weixin"}) {
                if (call.fields.containsKey(field)) {
                    member.put(field, call.get(field));
                }
            }
            if (call.fields.containsKey("spread_id")) {
                member.put("spreadId1", call.get("spread_id"));
            }
            if (call.files.containsKey("image_head")) {
                member.put("image_head", "head/" + member.get("memberId") + "-" + call.files.get("image_head").length + ".jpg");
            }
            return StartRoutes.profile(store, member, call.origin);
        });
        server.route("api.php/User/changeBack", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            byte[] picture = call.files.get("back_image");
            if (picture == null || picture.length == 0) {
                throw new StubServer.Refusal(0, "No picture was sent");
            }
            member.put("back_image", "back/" + member.get("memberId") + "-" + picture.length + ".jpg");
            return StartRoutes.profile(store, member, call.origin);
        });
        server.route("api.php/User/bindInvit", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String parent = call.need("parent_id");
            if (!store.members.containsKey(parent) || parent.equals(member.get("memberId"))) {
                throw new StubServer.Refusal(0, "No such invite code");
            }
            member.put("spreadId1", parent);
            return new ArrayList<>();
        });
        server.route("api.php/Video/memberInfo", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String viewer = call.get("memberIds");
            Map<String, Object> profile = StartRoutes.profile(store, member, call.origin);
            boolean follows = store.members.containsKey(viewer) && StartRoutes.list(store.members.get(viewer), "follows").contains(member.get("memberId"));
            boolean followed = StartRoutes.list(member, "follows").contains(viewer);
            profile.put("is_focus", follows ? (followed ? 3 : 1) : 2);
            profile.put("is_black", store.members.containsKey(viewer) && StartRoutes.list(store.members.get(viewer), "blacks").contains(member.get("memberId")) ? "1" : "0");
            return profile;
        });
    }

    /** One page of rows as {count, list}. */
    private static Map<String, Object> list(StubServer.Call call, List<Map<String, Object>> rows) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", Store.page(rows, call.page(), 20));
        call.recordCount = rows.size();
        return result;
    }

    private static Map<String, Object> byTel(Store store, String areaCode, String tel) {
        for (Map<String, Object> member : store.members.values()) {
            if (tel.equals(Store.text(member.get("tel")))
                    && (areaCode.isEmpty() || areaCode.equals(Store.text(member.get("area_code"))))) {
                return member;
            }
        }
        return null;
    }

    /** Checks the call's sms_code against the code last sent to its tel; a code is used once. */
    private static void useCode(Store store, StubServer.Call call) {
        String tel = call.get("tel");
        String code = call.need("sms_code");
        for (Map<String, Object> row : store.table("sms_codes")) {
            if (tel.equals(row.get("tel")) && code.equals(row.get("code"))) {
                store.table("sms_codes").remove(row);
                return;
            }
        }
        throw new StubServer.Refusal(0, "Wrong verification code");
    }

    private static void teenPassword(Map<String, Object> member, String password) {
        if (!password.equals(Store.text(member.get("teen_password")))) {
            throw new StubServer.Refusal(0, "Wrong teenager mode password");
        }
    }
}
