/*
 * Registers the wallet, payment, verification, task, level, guild and talent routes on a
 * StubServer, all sharing one Store. Before any route exists, register loads seed-wallet.json and
 * merges each member_wallets row into the matching member; rows whose memberId has no member are
 * skipped. Balances such as wallet, expend_money and beans are kept as two-decimal strings from
 * money(), and each change parses them back with Double.parseDouble. Ledger rows for expends and
 * beans are inserted at index 0, and the mine and pageOf helpers filter those rows by memberId and
 * page them. For doChange, changeInfo and videoOperate, register first fetches the handler already
 * on that path and then replaces it, so it must run after whatever registers those paths; the new
 * route handles only its own case and hands everything else to the earlier handler.
 */
package com.pv.pvtrades.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pv.pvtrades.server.StartRoutes.list;
import static com.pv.pvtrades.server.StartRoutes.number;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of the wallet, payments, verification, tasks, levels and promotion. Money moves only
 * where the server itself decides: a payment request is recorded as an unpaid row of "payments"
 * and changes no balance (there is no billing service); withdrawals, tickets and certifications
 * are rows the later lists read back. Members get their wallet fields from the table
 * "member_wallets" of seed-wallet.json.
 */
class WalletRoutes {

    /** A one-pixel PNG: the poster picture the stand-in serves. */
    private static final String POSTER = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-wallet.json");
        for (Map<String, Object> row : store.table("member_wallets")) {
            Map<String, Object> member = store.members.get(Store.text(row.get("memberId")));
            if (member != null) {
                member.putAll(row);
            }
        }

        // Cash wallet: statement, top-up (unpaid), withdrawal and its history, Alipay binding.
        server.route("api.php/User/cashlist", call -> cashList(store, call, "cash"));
        // The seller's store balance ledger (BalanceActivity): the same rows, kept for the store's owner.
        server.route("api.php/Store/cashlist", call -> cashList(store, call, "store_cash"));
        server.route("api.php/User/rechargePrice", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("wallet", member.get("wallet"));
            result.put("list", store.table("recharge_prices"));
            return result;
        });
        server.route("api.php/User/rechargePay", call -> {
            double amount = positive(call.need("amount"));
            payment(store, call, "recharge").put("amount", amount);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("alipay", "");
            return pay;
        });
        StubServer.Handler doChange = server.handler("api.php/User/doChange");
        server.route("api.php/User/doChange", call -> {
            if (!"5".equals(call.get("type"))) {
                if (doChange == null) {
                    throw new StubServer.Refusal(0, "unknown operation");
                }
                return doChange.handle(call);
            }
            Map<String, Object> member = store.member(call.need("memberId"));
            double amount = positive(call.need("amount"));
            double left = Double.parseDouble(Store.text(member.get("expend_money")));
            if (amount > left) {
                throw new StubServer.Refusal(0, "Insufficient withdrawable balance");
            }
            member.put("expend_money", money(left - amount));
            member.put("wallet", money(Double.parseDouble(Store.text(member.get("wallet"))) - amount));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("expendId", store.nextId("expends", "expendId"));
            row.put("memberId", member.get("memberId"));
            row.put("expend_type", call.need("expend_type"));
            row.put("amount", money(amount));
            row.put("create_time", ShopRoutes.now("yyyy-MM-dd HH:mm"));
            row.put("status", 1);
            store.table("expends").add(0, row);
            return new ArrayList<>();
        });
        server.route("api.php/User/expendlist", call -> pageOf(store, call, mine(store, "expends", call)));
        StubServer.Handler changeInfo = server.handler("api.php/User/changeInfo");
        server.route("api.php/User/changeInfo", call -> {
            if (changeInfo != null) {
                return changeInfo.handle(call);
            }
            Map<String, Object> member = store.member(call.need("memberId"));
            for (Map.Entry<String, String> field : call.fields.entrySet()) {
                member.put(field.getKey(), field.getValue());
            }
            return StartRoutes.profile(store, member, call.origin);
        });

        // Bean wallet: records, banner, PTOK deposit and withdrawal.
        server.route("api.php/User/beans", call -> {
            Map<String, Object> result = pageOf(store, call, mine(store, "beans", call));
            result.put("beans", store.member(call.need("memberId")).get("beans"));
            return result;
        });
        server.route("api.php/Article/articleList", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", store.table("articles"));
            return result;
        });
        server.route("api.php/coin/getaddress", call -> {
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("address", store.settings.get("coin_address"));
            address.put("address_pic", "");
            if (!call.get("amount").isEmpty()) {
                double amount = positive(call.get("amount"));
                payment(store, call, "coin_deposit").put("amount", amount);
            }
            return address;
        });
        server.route("api.php/coin/withdraw", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            double amount = positive(call.need("amount"));
            double beans = Double.parseDouble(Store.text(member.get("beans")));
            if (amount > beans) {
                throw new StubServer.Refusal(0, "Insufficient beans");
            }
            member.put("beans", money(beans - amount));
            beanRecord(store, member, "Withdraw to " + call.need("to_address"), "2", amount);
            return new ArrayList<>();
        });
        server.route("api.php/coin/usercoinaddress", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            if (Store.text(member.get("coin_address")).isEmpty()) {
                throw new StubServer.Refusal(0, "No address");
            }
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("address", member.get("coin_address"));
            return address;
        });

        // Verification, city partner, anchor fee, VIP, welfare: requests recorded, payments unpaid.
        server.route("api.php/User/certThree", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            String card = call.need("card");
            call.need("trueName");
            Map<String, Object> result = new LinkedHashMap<>();
            if (!card.matches("\\d{17}[\\dXx]")) {
                member.put("is_ok", 4);
                result.put("code", "0");
                result.put("msg", "ID number does not match the name");
                return result;
            }
            member.put("trueName", call.get("trueName"));
            member.put("card", card);
            member.put("is_ok", 5);
            result.put("code", "1");
            result.put("msg", "ok");
            return result;
        });
        server.route("api.php/User/certOne", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("certId", member.get("memberId"));
            cert.put("price", store.settings.get("cert_price"));
            return cert;
        });
        server.route("api.php/User/certTwo", call -> {
            Map<String, Object> payment = payment(store, call, "cert");
            payment.put("certId", call.need("certId"));
            payment.put("pay_method", call.need("pay_method"));
            return Collections.singletonMap("alipay", "");
        });
        server.route("api.php/User/cityCert", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> row = new LinkedHashMap<>();
            for (String field : new String[]{"memberId", "trueName", "mobile", "card", "card_frond", "card_reverse"}) {
                row.put(field, call.need(field));
            }
            row.put("note", call.get("note"));
            store.table("city_partners").add(row);
            member.put("city_status", 2);
            return new ArrayList<>();
        });
        server.route("api.php/Room/applyPay", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("alipay", "");
            double price = Double.parseDouble(Store.text(store.settings.get("anchor_price")));
            if ("3".equals(call.need("pay_method"))) {
                double beans = Double.parseDouble(Store.text(member.get("beans")));
                if (beans < price) {
                    throw new StubServer.Refusal(0, "Insufficient beans");
                }
                member.put("beans", money(beans - price));
                member.put("is_anchor_paid", 1);
                beanRecord(store, member, "Anchor certification", "2", price);
                result.put("need_online_pay", 0);
                return result;
            }
            payment(store, call, "anchor").put("amount", price);
            result.put("need_online_pay", 1);
            return result;
        });
        server.route("api.php/User/about", call -> {
            Map<String, Object> about = new LinkedHashMap<>();
            about.put("tui_price", store.settings.get("vip_price"));
            about.put("store_price", store.settings.get("store_price"));
            return about;
        });
        server.route("api.php/User/tuipay", call -> {
            Map<String, Object> payment = payment(store, call, "vip");
            payment.put("recordId", call.need("recordId"));
            return Collections.singletonMap("alipay", "");
        });
        server.route("api.php/Utils/index", call -> {
            store.member(call.need("memberId"));
            Map<String, Object> prices = new LinkedHashMap<>();
            prices.put("card_price", store.settings.get("card_price"));
            prices.put("oil_price", store.settings.get("oil_price"));
            return prices;
        });
        server.route("api.php/Receive/index", call -> {
            Map<String, Object> payment = payment(store, call, "welfare");
            for (String field : new String[]{"type", "pay_method", "name", "mobile", "address"}) {
                payment.put(field, call.need(field));
            }
            return Collections.singletonMap("alipay", "");
        });

        // The member's share poster, the picture at the poster_url of its profile.
        server.route("share/poster", call -> {
            store.member(call.need("code"));
            return java.util.Base64.getDecoder().decode(POSTER);
        });

        // Tickets, daily tasks, growth and levels, guild, team, talent and the newbie guide.
        server.route("api.php/Ticket/lists", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> ticket : store.table("tickets")) {
                if (memberId.equals(ticket.get("memberId")) && call.need("type").equals(Store.text(ticket.get("type")))) {
                    rows.add(ticket);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", rows.size());
            result.put("list", rows);
            return result;
        });
        server.route("api.php/Ticket/receive", call -> ticket(store, call, "1", "2", "3"));
        server.route("api.php/Ticket/exchange", call -> {
            Map<String, Object> ticket = ticket(store, call, "3", "1", "2");
            Map<String, Object> member = store.member(call.need("memberId"));
            double price = Double.parseDouble(Store.text(ticket.get("price")));
            double beans = Double.parseDouble(Store.text(member.get("beans")));
            if (beans < price) {
                ticket.put("button_type", "3");
                ticket.put("type", "2");
                throw new StubServer.Refusal(0, "Insufficient beans");
            }
            member.put("beans", money(beans - price));
            beanRecord(store, member, "Exchange " + ticket.get("ticket_name"), "2", price);
            return ticket;
        });
        server.route("api.php/Task/lists", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            long done = number(member, "reward_done");
            for (Map<String, Object> task : store.table("tasks")) {
                Map<String, Object> row = new LinkedHashMap<>(task);
                row.put("status", number(task, "step") <= done ? "1" : "0");
                rows.add(row);
            }
            return rows;
        });
        server.route("api.php/Task/history", call -> Collections.singletonMap("list", mine(store, "task_history", call)));
        server.route("api.php/Task/lookAdd", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            member.put("reward_done", number(member, "reward_done") + 1);
            return new ArrayList<>();
        });
        StubServer.Handler videoOperate = server.handler("api.php/Video/videoOperate");
        server.route("api.php/Video/videoOperate", call -> {
            if (!"21".equals(call.get("type"))) {
                if (videoOperate == null) {
                    throw new StubServer.Refusal(0, "unknown operation");
                }
                return videoOperate.handle(call);
            }
            Map<String, Object> member = store.member(call.need("memberId"));
            if (number(member, "reward_left") <= 0) {
                return new ArrayList<>();
            }
            member.put("reward_left", number(member, "reward_left") - 1);
            member.put("reward_done", number(member, "reward_done") + 1);
            double reward = Double.parseDouble(Store.text(store.settings.get("watch_reward")));
            member.put("beans", money(Double.parseDouble(Store.text(member.get("beans"))) + reward));
            beanRecord(store, member, "Watch reward", "1", reward);
            return Collections.singletonList("reward");
        });
        server.route("api.php/User/growth", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> result = pageOf(store, call, mine(store, "growth", call));
            result.put("growth", member.get("growth"));
            result.put("add_growth", member.get("add_growth"));
            return result;
        });
        server.route("api.php/User/experiencelist", call -> pageOf(store, call, mine(store, "growth", call)));
        server.route("api.php/User/level", call -> {
            long growth = number(store.member(call.need("memberId")), "growth");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> level : store.table("levels")) {
                Map<String, Object> row = new LinkedHashMap<>(level);
                row.put("is_reach", number(level, "need") <= growth ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
        server.route("api.php/Guild/guildList", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> guild : store.table("guilds")) {
                if (Store.text(guild.get("name")).contains(call.get("word"))) {
                    Map<String, Object> row = new LinkedHashMap<>(guild);
                    row.remove("members");
                    row.remove("applicants");
                    row.put("is_in", list(guild, "members").contains(memberId) ? 2
                            : list(guild, "applicants").contains(memberId) ? 1 : 0);
                    rows.add(row);
                }
            }
            return pageOf(store, call, rows);
        });
        server.route("api.php/Guild/doChange", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            for (Map<String, Object> guild : store.table("guilds")) {
                if (call.need("guildId").equals(Store.text(guild.get("guildId")))) {
                    list(guild, "members").remove(memberId);
                    list(guild, "applicants").remove(memberId);
                    if ("1".equals(call.need("type"))) {
                        list(guild, "applicants").add(memberId);
                    }
                    return new ArrayList<>();
                }
            }
            throw new StubServer.Refusal(0, "No such guild");
        });
        server.route("api.php/user/talentList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : store.members.values()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"memberId", "image_head", "nickName", "beans"}) {
                    row.put(field, member.get(field));
                }
                rows.add(row);
            }
            rows.sort((a, b) -> Double.compare(Double.parseDouble(Store.text(b.get("beans"))),
                    Double.parseDouble(Store.text(a.get("beans")))));
            return Collections.singletonMap("list", rows);
        });
        server.route("api.php/detail/newslist", call -> Collections.singletonMap("list", store.table("guide")));
    }

    /** A member's cash statement from a table, filtered by month and type, with the month's totals. */
    private static Map<String, Object> cashList(Store store, StubServer.Call call, String table) {
        String memberId = store.member(call.need("memberId")).get("memberId").toString();
        String month = call.get("year").isEmpty() ? "" : call.get("year") + "-"
                + (call.get("month").length() == 1 ? "0" : "") + call.get("month");
        List<Map<String, Object>> rows = new ArrayList<>();
        double in = 0;
        double out = 0;
        for (Map<String, Object> row : store.table(table)) {
            if (memberId.equals(row.get("memberId")) && Store.text(row.get("create_time")).startsWith(month)
                    && (call.get("type").isEmpty() || call.get("type").equals(Store.text(row.get("type"))))) {
                rows.add(row);
                double amount = Double.parseDouble(Store.text(row.get("amount")));
                if (number(row, "cash_type") == 1) {
                    in += amount;
                } else {
                    out += amount;
                }
            }
        }
        Map<String, Object> result = pageOf(store, call, rows);
        result.put("cash_in", money(in));
        result.put("cash_out", money(out));
        return result;
    }

    /** Records a payment request as unpaid: there is no billing service to pay it. */
    private static Map<String, Object> payment(Store store, StubServer.Call call, String kind) {
        if (!call.get("memberId").isEmpty()) {
            store.member(call.get("memberId"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("paymentId", store.nextId("payments", "paymentId"));
        row.put("memberId", call.get("memberId"));
        row.put("kind", kind);
        row.put("pay_method", call.get("pay_method"));
        row.put("paid", false);
        store.table("payments").add(row);
        return row;
    }

    /** Moves one of the member's tickets from one button state to the next. */
    private static Map<String, Object> ticket(Store store, StubServer.Call call, String from, String type, String button) {
        String memberId = store.member(call.need("memberId")).get("memberId").toString();
        for (Map<String, Object> ticket : store.table("tickets")) {
            if (memberId.equals(ticket.get("memberId")) && call.need("id").equals(Store.text(ticket.get("id")))) {
                if (!from.equals(Store.text(ticket.get("button_type")))) {
                    throw new StubServer.Refusal(0, "Ticket not available");
                }
                ticket.put("button_type", button);
                ticket.put("type", type);
                return ticket;
            }
        }
        throw new StubServer.Refusal(0, "No such ticket");
    }

    private static void beanRecord(Store store, Map<String, Object> member, String content, String type, double amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("beansId", store.nextId("beans", "beansId"));
        row.put("memberId", member.get("memberId"));
        row.put("content", content);
        row.put("amount_type", type);
        row.put("amount", money(amount));
        row.put("create_time", ShopRoutes.now("yyyy-MM-dd HH:mm"));
        store.table("beans").add(0, row);
    }

    private static List<Map<String, Object>> mine(Store store, String table, StubServer.Call call) {
        String memberId = store.member(call.need("memberId")).get("memberId").toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (memberId.equals(row.get("memberId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> pageOf(Store store, StubServer.Call call, List<Map<String, Object>> rows) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", Store.page(rows, call.page(), (int) number(store.settings, "page_size")));
        call.recordCount = rows.size();
        return result;
    }

    /** An amount the app sent: a positive number, or the server's refusal. */
    private static double positive(String amount) {
        try {
            double value = Double.parseDouble(amount);
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubServer.Refusal(0, "Invalid amount");
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
