package com.pv.pvtrades.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of the live room: the live hall's list, a room's details (entering adds the viewer to
 * its audience), the recommended product, the gift list, paid likes and gifts that move money
 * from the viewer's balances to the room's wallet, the ranking of givers, the room's wallet and
 * rank, red packets, PK totals, report and leave. Rooms, gifts and packets start from
 * seed-live.json; the room id field of a call may be the room's id or its anchor's member id, as
 * the app sends both.
 */
class LiveRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-live.json");
        // The anchor's own room set-up (PublishRoutes) answers what the viewer's calls don't.
        StubServer.Handler setUp = server.handler("api.php/Room/roomChange");
        StubServer.Handler setUpInfo = server.handler("api.php/Room/roomInfo");
        server.route("api.php/Room/roomList", call -> {
            String style = call.get("styleId");
            List<Map<String, Object>> live = new ArrayList<>();
            for (Map<String, Object> room : store.table("rooms")) {
                if (StartRoutes.number(room, "status") == 1 && (style.isEmpty() || style.equals(Store.text(room.get("styleId"))))) {
                    live.add(room);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : Store.page(live, call.page(), (int) StartRoutes.number(store.settings, "page_size"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"roomId", "name", "city", "image_path"}) {
                    row.put(key, room.get(key));
                }
                row.put("member_num", StartRoutes.list(room, "members").size());
                list.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", live.size());
            result.put("list", list);
            result.put("style", new ArrayList<>());
            result.put("tui", new ArrayList<>());
            call.recordCount = live.size();
            return result;
        });
        server.route("api.php/Room/roomInfo", call -> {
            if (!hasRoom(store, call.need("roomId"))) {
                return setUpInfo.handle(call);
            }
            Map<String, Object> room = room(store, call.need("roomId"));
            String viewer = call.get("memberId");
            List<Object> members = StartRoutes.list(room, "members");
            if (store.members.containsKey(viewer) && !viewer.equals(room.get("memberId")) && !members.contains(viewer)) {
                members.add(viewer);
            }
            return roomView(store, room, viewer);
        });
        server.route("api.php/Store/recommendProduct", call -> room(store, call.need("roomId")).get("product"));
        server.route("api.php/Room/giftList", call -> store.table("gifts"));
        server.route("api.php/Room/roomChange", call -> {
            if (!hasRoom(store, call.need("roomId"))) {
                return setUp.handle(call);
            }
            Map<String, Object> room = room(store, call.need("roomId"));
            switch (call.need("type")) {
                case "3":
                    StartRoutes.list(room, "members").remove(call.need("memberId"));
                    return new ArrayList<>();
                case "5":
                    return give(store, room, call.need("memberId"), gift(store, call.need("giftId")),
                            (int) Double.parseDouble(call.need("num")), call.need("sendType"));
                case "6": {
                    Map<String, Object> like = new LinkedHashMap<>();
                    like.put("giftId", "");
                    like.put("price", store.settings.get("like_price"));
                    return give(store, room, call.need("memberId"), like, 1, "1");
                }
                case "7": {
                    Map<String, Object> report = new LinkedHashMap<>();
                    report.put("roomId", room.get("roomId"));
                    report.put("memberId", store.member(call.need("memberIds")).get("memberId"));
                    report.put("reason", call.need("reason"));
                    store.table("room_reports").add(report);
                    call.message = "Report received";
                    return new ArrayList<>();
                }
                case "9":
                    return claim(store, room, call.need("packetId"), store.member(call.need("memberId")));
                default:
                    return setUp.handle(call);
            }
        });
        server.route("api.php/Room/rankList", call -> rank(store, room(store, call.need("roomId"))));
        server.route("api.php/Room/roomInfo2", call -> {
            Map<String, Object> room = room(store, call.need("roomId"));
            Map<String, Object> now = new LinkedHashMap<>();
            now.put("roomId", room.get("roomId"));
            now.put("room_wallet", Store.text(room.get("room_wallet")));
            now.put("ranknumber", String.valueOf(roomRank(store, room)));
            return now;
        });
        server.route("api.php/Room/getpkwallet", call -> {
            Map<String, Object> room = room(store, call.need("roomId"));
            Map<String, Object> pk = pk(room);
            if (pk == null) {
                throw new StubServer.Refusal(0, "No PK in this room");
            }
            Map<String, Object> other = room(store, Store.text(pk.get("roomId2")));
            Map<String, Object> totals = new LinkedHashMap<>();
            totals.put("wallet1", StartRoutes.number(room, "pk_wallet"));
            totals.put("wallet2", StartRoutes.number(other, "pk_wallet"));
            return totals;
        });
    }

    private static boolean hasRoom(Store store, String id) {
        for (Map<String, Object> room : store.table("rooms")) {
            if (id.equals(Store.text(room.get("roomId"))) || id.equals(Store.text(room.get("memberId")))) {
                return true;
            }
        }
        return false;
    }

    /** The room with this id, or the room of the anchor with this member id. */
    static Map<String, Object> room(Store store, String id) {
        for (Map<String, Object> room : store.table("rooms")) {
            if (id.equals(Store.text(room.get("roomId"))) || id.equals(Store.text(room.get("memberId")))) {
                return room;
            }
        }
        throw new StubServer.Refusal(0, "The live room does not exist");
    }

    private static Map<String, Object> gift(Store store, String giftId) {
        for (Map<String, Object> gift : store.table("gifts")) {
            if (giftId.equals(Store.text(gift.get("giftId")))) {
                return gift;
            }
        }
        throw new StubServer.Refusal(0, "No such gift");
    }

    /** The room's PK while one is on, else null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pk(Map<String, Object> room) {
        Object pk = room.get("pk");
        return pk instanceof Map && !Store.text(((Map<String, Object>) pk).get("roomId2")).isEmpty() ? (Map<String, Object>) pk : null;
    }

    private static boolean follows(Store store, String viewer, String target) {
        return store.members.containsKey(viewer) && StartRoutes.list(store.members.get(viewer), "follows").contains(target);
    }

    /**
     * The viewer pays num times the gift in the chosen currency (1 wallet at the price, 2 beans,
     * 3 poundage); the room's wallet (and its PK total while a PK is on) gains the price. The
     * answer is the viewer's balances after.
     */
    private static Map<String, Object> give(Store store, Map<String, Object> room, String memberId,
                                            Map<String, Object> gift, int num, String sendType) {
        Map<String, Object> member = store.member(memberId);
        String balance = "2".equals(sendType) ? "beans" : "3".equals(sendType) ? "poundage" : "wallet";
        String field = "2".equals(sendType) ? "beans" : "3".equals(sendType) ? "poundage" : "price";
        long cost = StartRoutes.number(gift, field) * num;
        long have = StartRoutes.number(member, balance);
        if (have < cost) {
            throw new StubServer.Refusal(0, "Insufficient balance");
        }
        member.put(balance, String.valueOf(have - cost));
        long value = StartRoutes.number(gift, "price") * num;
        room.put("room_wallet", String.valueOf(StartRoutes.number(room, "room_wallet") + value));
        if (pk(room) != null) {
            room.put("pk_wallet", StartRoutes.number(room, "pk_wallet") + value);
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("roomId", room.get("roomId"));
        log.put("memberId", member.get("memberId"));
        log.put("giftId", gift.get("giftId"));
        log.put("total", value);
        store.table("room_gifts").add(log);
        Map<String, Object> balances = new LinkedHashMap<>();
        balances.put("wallet", Store.text(StartRoutes.number(member, "wallet")));
        balances.put("beans", Store.text(StartRoutes.number(member, "beans")));
        balances.put("poundage", Store.text(StartRoutes.number(member, "poundage")));
        return balances;
    }

    /** A member's share of a packet that has opened: the amount split evenly, once per member. */
    private static Map<String, Object> claim(Store store, Map<String, Object> room, String packetId, Map<String, Object> member) {
        for (Map<String, Object> packet : store.table("room_packets")) {
            if (!packetId.equals(Store.text(packet.get("packetId"))) || !Store.text(room.get("roomId")).equals(Store.text(packet.get("roomId")))) {
                continue;
            }
            List<Object> claims = StartRoutes.list(packet, "claims");
            if (StartRoutes.number(packet, "start_time") * 1000 > System.currentTimeMillis()) {
                throw new StubServer.Refusal(0, "The red packet is not open yet");
            }
            if (claims.contains(member.get("memberId")) || claims.size() >= StartRoutes.number(packet, "num")) {
                throw new StubServer.Refusal(0, "The red packet is empty");
            }
            claims.add(member.get("memberId"));
            long share = StartRoutes.number(packet, "amount") / StartRoutes.number(packet, "num");
            member.put("wallet", String.valueOf(StartRoutes.number(member, "wallet") + share));
            Map<String, Object> got = new LinkedHashMap<>();
            got.put("amount", String.valueOf(share));
            return got;
        }
        throw new StubServer.Refusal(0, "No such red packet");
    }

    /** The room's givers by what they gave, most first. */
    private static List<Map<String, Object>> rank(Store store, Map<String, Object> room) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Map<String, Object> log : store.table("room_gifts")) {
            if (room.get("roomId").equals(log.get("roomId"))) {
                totals.merge(Store.text(log.get("memberId")), StartRoutes.number(log, "total"), Long::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : totals.entrySet()) {
            Map<String, Object> member = store.member(entry.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", member.get("memberId"));
            row.put("nickName", member.get("nickName"));
            row.put("image_head", member.get("image_head"));
            row.put("total", String.valueOf(entry.getValue()));
            row.put("experience", Store.text(member.get("growth")));
            row.put("experience_type", 1);
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(StartRoutes.number(b, "total"), StartRoutes.number(a, "total")));
        return rows;
    }

    /** The room's place among the live rooms by wallet, from 1. */
    private static int roomRank(Store store, Map<String, Object> room) {
        int rank = 1;
        for (Map<String, Object> other : store.table("rooms")) {
            if (other != room && StartRoutes.number(other, "status") == 1
                    && StartRoutes.number(other, "room_wallet") > StartRoutes.number(room, "room_wallet")) {
                rank++;
            }
        }
        return rank;
    }

    /** The room as the viewer sees it: anchor, audience, wallet, rank, PK and the latest packet. */
    private static Map<String, Object> roomView(Store store, Map<String, Object> room, String viewer) {
        Map<String, Object> view = new LinkedHashMap<>(room);
        view.remove("product");
        view.remove("pk_wallet");
        Map<String, Object> anchor = store.member(Store.text(room.get("memberId")));
        view.put("nickName", anchor.get("nickName"));
        view.put("image_head", anchor.get("image_head"));
        view.put("storeId", anchor.get("storeId"));
        view.put("is_focus", follows(store, viewer, Store.text(anchor.get("memberId"))) ? 1 : 2);
        view.put("room_wallet", Store.text(room.get("room_wallet")));
        view.put("ranknumber", String.valueOf(roomRank(store, room)));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Object id : StartRoutes.list(room, "members")) {
            Map<String, Object> member = store.member(Store.text(id));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", member.get("memberId"));
            row.put("image_head", member.get("image_head"));
            members.add(row);
        }
        view.put("members", members);
        // The audience without the viewer, whom the room screen counts itself.
        view.put("member_num", String.valueOf(members.size() - (StartRoutes.list(room, "members").contains(viewer) ? 1 : 0)));
        Map<String, Object> pk = pk(room);
        if (pk != null) {
            Map<String, Object> other = room(store, Store.text(pk.get("roomId2")));
            Map<String, Object> rival = store.member(Store.text(other.get("memberId")));
            Map<String, Object> shown = new LinkedHashMap<>(pk);
            shown.put("roomId1", room.get("roomId"));
            shown.put("nickName", rival.get("nickName"));
            shown.put("image_head", rival.get("image_head"));
            shown.put("wallet1", Store.text(StartRoutes.number(room, "pk_wallet")));
            shown.put("wallet2", Store.text(StartRoutes.number(other, "pk_wallet")));
            view.put("pk", shown);
        } else {
            view.remove("pk");
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> packet : store.table("room_packets")) {
            if (room.get("roomId").equals(packet.get("roomId"))) {
                latest = new LinkedHashMap<>(packet);
                latest.remove("claims");
                latest.remove("roomId");
            }
        }
        view.put("packet2", latest);
        return view;
    }
}
