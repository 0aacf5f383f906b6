package com.pv.pvtrades.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of the video feed: playback and what a viewer does with a video. Api.php/Video/videoOperate
 * is one call multiplexed by "type" (1 like, 2 unlike, 3 comment, 4 share, 5 play, 6/7
 * collect, 8 reply, 9/10 comment like, 11/12 follow, 13/22 delete video, 14 visibility, 15/16 report
 * video/member, 17 block, 21 watch-minute reward, 23 delete comment). Comments, reports and promote
 * orders are kept in tables; likes, follows and collects on the rows they belong to.
 */
class VideoRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-video.json");
        server.route("api.php/Video/videoOperate", call -> operate(store, call));
        server.route("api.php/Video/cityVideoList", call -> StartRoutes.feed(store, call, visible(store, call.get("memberId"))));
        server.route("api.php/Video/videoInfo", call -> {
            Map<String, Object> video = video(store, call.need("videoId"));
            return shown(store, call, call.get("memberId"), video);
        });
        server.route("api.php/Video/newsList", call -> rows(store, call, StartRoutes.followed(store, call.need("memberId"))));
        server.route("api.php/Video/userInfo", call -> {
            String owner = call.need("memberId");
            String type = call.get("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> video : store.videos) {
                boolean mine = owner.equals(video.get("memberId"));
                boolean liked = StartRoutes.list(video, "likers").contains(owner);
                if ("3".equals(type) ? liked : mine && (owner.equals(call.get("memberIds")) || !"3".equals(Store.text(video.get("look_type"))))) {
                    rows.add(video);
                }
            }
            return rows(store, call, rows);
        });
        server.route("api.php/User/collectVideo", call -> {
            String viewer = call.need("memberId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> video : store.videos) {
                if (StartRoutes.list(video, "collectors").contains(viewer)) {
                    rows.add(video);
                }
            }
            return rows(store, call, rows);
        });
        server.route("api.php/Video/commentList", call -> comments(store, call, "0", call.need("videoId")));
        server.route("api.php/Video/childCommentList", call -> comments(store, call, call.need("commentId"), null));
        server.route("api.php/Video/getvideowater", call -> {
            Map<String, Object> video = video(store, call.need("videoId"));
            Map<String, Object> download = new LinkedHashMap<>();
            download.put("video_path", call.origin + "api.php/Video/file?videoId=" + video.get("videoId"));
            return download;
        });
        // The file a download fetches: a small stand-in of the clip, named after the video.
        server.route("api.php/Video/file", call -> {
            Map<String, Object> video = video(store, call.need("videoId"));
            return ("clip " + video.get("videoId") + " " + video.get("video_path")).getBytes(StandardCharsets.UTF_8);
        });
        server.route("api.php/Video/look_give_wallet", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            member.put("beans", WalletRoutes.money(Double.parseDouble(Store.text(member.get("beans")))
                    + StartRoutes.number(store.settings, "energy_beans")));
            return Collections.emptyList();
        });
        server.route("api.php/Video/reportreason", call -> store.table("report_reasons"));
        server.route("api.php/Video/hotPrice", call -> store.table("hot_prices"));
        server.route("api.php/Video/hotPay", call -> {
            store.member(call.need("memberId"));
            video(store, call.need("videoId"));
            if (Double.parseDouble("0" + call.get("amount").replaceAll("[^0-9.]", "")) <= 0) {
                throw new StubServer.Refusal(0, "Amount is required");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", store.nextId("hot_orders", "orderId"));
            order.put("memberId", call.get("memberId"));
            order.put("videoId", call.get("videoId"));
            order.put("amount", call.get("amount"));
            order.put("pay_method", call.get("pay_method"));
            order.put("paid", false);
            store.table("hot_orders").add(order);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("alipay", "");
            pay.put("pay_method", call.get("pay_method"));
            return pay;
        });
    }

    private static Object operate(Store store, StubServer.Call call) {
        String type = call.need("type");
        String viewer = call.get("memberId");
        List<String> reply = new ArrayList<>();
        switch (type) {
            case "5":
                Map<String, Object> played = video(store, call.need("videoId"));
                played.put("play_count", StartRoutes.number(played, "play_count") + 1);
                return reply;
            case "14":
                // The app sends the visibility change without a memberId.
                video(store, call.need("videoId")).put("look_type", call.need("look_type"));
                return reply;
            case "23":
                Map<String, Object> comment = comment(store, call.need("commentId"));
                store.table("comments").remove(comment);
                store.table("comments").removeIf(row -> comment.get("commentId").equals(row.get("parentId")));
                Map<String, Object> of = video(store, Store.text(comment.get("videoId")));
                of.put("comment", count(store, Store.text(of.get("videoId"))));
                return reply;
            default:
                break;
        }
        store.member(call.need("memberId"));
        switch (type) {
            case "1":
            case "2":
                toggle(StartRoutes.list(video(store, call.need("videoId")), "likers"), viewer, "1".equals(type));
                break;
            case "3":
            case "8":
                if (call.get("content").trim().isEmpty()) {
                    throw new StubServer.Refusal(0, "Comment is empty");
                }
                Map<String, Object> video = video(store, call.need("videoId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("commentId", store.nextId("comments", "commentId"));
                row.put("parentId", "8".equals(type) ? comment(store, call.need("commentId")).get("commentId") : "0");
                row.put("videoId", video.get("videoId"));
                row.put("memberId", viewer);
                row.put("content", call.get("content"));
                row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                store.table("comments").add(row);
                video.put("comment", count(store, Store.text(video.get("videoId"))));
                break;
            case "4":
                Map<String, Object> shared = video(store, call.need("videoId"));
                shared.put("share_count", StartRoutes.number(shared, "share_count") + 1);
                break;
            case "6":
            case "7":
                toggle(StartRoutes.list(video(store, call.need("videoId")), "collectors"), viewer, "6".equals(type));
                break;
            case "9":
            case "10":
                toggle(StartRoutes.list(comment(store, call.need("commentId")), "likers"), viewer, "9".equals(type));
                break;
            case "11":
            case "12":
                String other = store.member(call.need("memberIds")).get("memberId").toString();
                toggle(StartRoutes.list(store.member(viewer), "follows"), other, "11".equals(type));
                break;
            case "13":
            case "22":
                Map<String, Object> gone = video(store, call.need("videoId"));
                if (!viewer.equals(gone.get("memberId"))) {
                    throw new StubServer.Refusal(0, "Not your video");
                }
                store.videos.remove(gone);
                break;
            case "15":
            case "16":
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("memberId", viewer);
                report.put("type", type);
                report.put("videoId", call.get("videoId"));
                report.put("memberIds", call.get("memberIds"));
                report.put("reason", call.need("reason"));
                report.put("content", call.get("content"));
                report.put("images", call.files.size());
                store.table("reports").add(report);
                break;
            case "17":
            case "18":
                String blocked = store.member(call.need("memberIds")).get("memberId").toString();
                toggle(StartRoutes.list(store.member(viewer), "blacks"), blocked, "17".equals(type));
                break;
            case "21":
                Map<String, Object> member = store.member(viewer);
                if (StartRoutes.number(member, "reward_left") > 0) {
                    member.put("reward_left", StartRoutes.number(member, "reward_left") - 1);
                    member.put("reward_done", StartRoutes.number(member, "reward_done") + 1);
                    reply.add("reward");
                }
                break;
            default:
                throw new StubServer.Refusal(0, "Unknown type " + type);
        }
        return reply;
    }

    /** The videos a viewer may see in a public list: not those their owner made private. */
    private static List<Map<String, Object>> visible(Store store, String viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> video : store.videos) {
            if (viewer.equals(video.get("memberId")) || !"3".equals(Store.text(video.get("look_type")))) {
                rows.add(video);
            }
        }
        return rows;
    }

    /** One page of rows as the profile, collection and following lists show them. */
    private static Map<String, Object> rows(Store store, StubServer.Call call, List<Map<String, Object>> rows) {
        String viewer = call.get("memberIds").isEmpty() ? call.get("memberId") : call.get("memberIds");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, call.page(), (int) StartRoutes.number(store.settings, "page_size"))) {
            page.add(shown(store, call, viewer, row));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", page);
        call.recordCount = rows.size();
        return result;
    }

    /** A video with its author, its share link and the viewer's marks: liked, followed, collected (1 yes, 2 no). */
    private static Map<String, Object> shown(Store store, StubServer.Call call, String viewer, Map<String, Object> row) {
        Map<String, Object> video = new LinkedHashMap<>(row);
        Map<String, Object> author = store.members.get(Store.text(row.get("memberId")));
        if (author != null) {
            video.put("nickName", author.get("nickName"));
            video.put("image_head", author.get("image_head"));
            video.put("member_type", author.get("member_type"));
            video.put("is_focus", StartRoutes.list(store.members.getOrDefault(viewer, new LinkedHashMap<>()), "follows").contains(author.get("memberId")) ? 1 : 2);
        }
        video.remove("likers");
        video.remove("collectors");
        int goods = StartRoutes.list(row, "likers").size();
        video.put("goods", goods);
        video.put("good_count", goods);
        video.put("comment_count", row.get("comment"));
        video.put("is_good", StartRoutes.list(row, "likers").contains(viewer) ? 1 : 2);
        video.put("is_collect", StartRoutes.list(row, "collectors").contains(viewer) ? 1 : 2);
        video.put("video_share_url", StartRoutes.shareUrl(call, row));
        return video;
    }

    private static Map<String, Object> comments(Store store, StubServer.Call call, String parentId, String videoId) {
        String viewer = call.get("memberId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("comments")) {
            if (parentId.equals(Store.text(row.get("parentId"))) && (videoId == null || videoId.equals(Store.text(row.get("videoId"))))) {
                rows.add(row);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, call.page(), (int) StartRoutes.number(store.settings, "page_size"))) {
            Map<String, Object> comment = new LinkedHashMap<>(row);
            Map<String, Object> author = store.members.get(Store.text(row.get("memberId")));
            if (author != null) {
                comment.put("nickName", author.get("nickName"));
                comment.put("image_head", author.get("image_head"));
            }
            comment.remove("likers");
            comment.put("goods", StartRoutes.list(row, "likers").size());
            comment.put("is_good", StartRoutes.list(row, "likers").contains(viewer) ? 1 : 2);
            int children = 0;
            for (Map<String, Object> other : store.table("comments")) {
                if (row.get("commentId").equals(other.get("parentId"))) {
                    children++;
                }
            }
            comment.put("child_num", children);
            Map<String, Object> video = find(store.videos, "videoId", Store.text(row.get("videoId")));
            comment.put("is_delete", video != null && viewer.equals(video.get("memberId")) ? "1" : "0");
            page.add(comment);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", page);
        return result;
    }

    private static int count(Store store, String videoId) {
        int count = 0;
        for (Map<String, Object> row : store.table("comments")) {
            if (videoId.equals(Store.text(row.get("videoId")))) {
                count++;
            }
        }
        return count;
    }

    private static void toggle(List<Object> list, Object id, boolean on) {
        list.remove(id);
        if (on) {
            list.add(id);
        }
    }

    private static Map<String, Object> video(Store store, String videoId) {
        Map<String, Object> video = find(store.videos, "videoId", videoId);
        if (video == null) {
            throw new StubServer.Refusal(0, "Video does not exist");
        }
        return video;
    }

    private static Map<String, Object> comment(Store store, String commentId) {
        Map<String, Object> comment = find(store.table("comments"), "commentId", commentId);
        if (comment == null) {
            throw new StubServer.Refusal(0, "Comment does not exist");
        }
        return comment;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String id) {
        for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (id.equals(Store.text(row.get(key)))) {
                return row;
            }
        }
        return null;
    }
}
