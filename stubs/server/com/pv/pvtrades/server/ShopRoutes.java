/*
 * Registers handlers on the server for the shop's request paths, serving them from tables in the
 * shared Store, which loads seed-shop.json first. Handlers read, change, add and remove rows of
 * those tables in place, so later calls see the changes. Rows are found through byId, which throws
 * a Refusal with a message when no row matches. List routes filter rows, page them with Store.page
 * and set call.recordCount. The buyer's and the seller's orderChange routes move an order through
 * its order_status and refund_status values, and the need and refund guards refuse a change made
 * in the wrong state.
 */
package com.pv.pvtrades.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pv.pvtrades.server.StartRoutes.list;
import static com.pv.pvtrades.server.StartRoutes.number;

/**
 * Part of the server stand-in (StubServer) of the app's backend, which can't be had.
 * The calls of the shop: products, orders, refunds, reviews and the seller's store.
 * Tables (seed-shop.json): banners, categories, stores (storeId equals the owner's memberId),
 * express, products (with specs, slide, images), product_comments, collects, addresses, orders,
 * video_comments (with the video area's comments), cash. Order status: 0 unpaid, 2 paid (to ship), 3 shipped, 4 received (to
 * review), 5 finished, 6 after-sales; refund_status 1 applied, 2 agreed, 3 refused, 4 refunded.
 */
class ShopRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-shop.json");

        // the mall
        server.route("api.php/Shop/shopIndex", call -> {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("banner", store.table("banners"));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> row : store.table("categories")) {
                categories.add(pick(row, "id", "title", "img_url"));
            }
            home.put("category", categories);
            home.put("product", productRows(Store.page(onSale(store), 1, pageSize(store))));
            home.put("store", storeCards(store, Store.page(store.table("stores"), 1, pageSize(store))));
            return home;
        });
        server.route("api.php/Shop/productList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : onSale(store)) {
                if ((call.get("category_one").isEmpty() || call.get("category_one").equals(Store.text(row.get("category_one"))))
                        && (call.get("category_three").isEmpty() || call.get("category_three").equals(Store.text(row.get("category_id"))))
                        && Store.text(row.get("product_name")).toLowerCase().contains(call.get("word").toLowerCase())) {
                    rows.add(row);
                }
            }
            String order = call.get("order");
            if (order.equals("2")) {
                rows.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row, "sell_count")).reversed());
            } else if (order.equals("3")) {
                rows.sort(Comparator.comparing((Map<String, Object> row) -> Store.text(row.get("create_time"))).reversed());
            } else if (order.equals("4")) {
                rows.sort(Comparator.comparingDouble(row -> price(row)));
            }
            call.recordCount = rows.size();
            return one("product", productRows(Store.page(rows, call.page(), pageSize(store))));
        });
        server.route("api.php/Shop/merchant", call -> {
            call.recordCount = store.table("stores").size();
            return one("store",
                    storeCards(store, Store.page(store.table("stores"), call.page(), pageSize(store))));
        });
        server.route("api.php/Store/goods_category", call -> store.table("categories"));

        // a product, its reviews and its store
        server.route("api.php/Product/productInfo", call -> {
            Map<String, Object> product = product(store, call.need("productId"));
            Map<String, Object> shop = shop(store, Store.text(product.get("storeId")));
            Map<String, Object> detail = new LinkedHashMap<>(product);
            detail.put("tel", shop.get("tel"));
            detail.put("send_area", shop.get("send_area"));
            Map<String, Object> owner = store.members.get(Store.text(shop.get("memberId")));
            detail.put("nickName", owner == null ? shop.get("store_name") : owner.get("nickName"));
            detail.put("image_head", owner == null ? "" : owner.get("image_head"));
            detail.put("is_collect", find(store.table("collects"), "memberId", call.get("memberId"), "productId",
                    Store.text(product.get("productId"))) == null ? 2 : 1);
            List<Map<String, Object>> same = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> row : onSale(store)) {
                if (row != product) {
                    (row.get("storeId").equals(product.get("storeId")) ? same : others).add(row);
                }
            }
            detail.put("product_count", same.size() + 1);
            detail.put("tui", productRows(same));
            detail.put("like", productRows(others));
            detail.put("comments", Store.page(comments(store, Store.text(product.get("productId")), 0), 1, 2));
            return detail;
        });
        server.route("api.php/Product/addCollect", call -> {
            store.member(call.need("memberId"));
            product(store, call.need("productId"));
            if (find(store.table("collects"), "memberId", call.get("memberId"), "productId", call.get("productId")) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", call.get("memberId"));
                row.put("productId", call.get("productId"));
                store.table("collects").add(row);
            }
            return new ArrayList<>();
        });
        server.route("api.php/Product/delCollect", call -> {
            store.table("collects").remove(find(store.table("collects"), "memberId", call.need("memberId"),
                    "productId", call.need("productId")));
            return new ArrayList<>();
        });
        server.route("api.php/User/collectGoods", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("collects")) {
                if (row.get("memberId").equals(call.need("memberId"))) {
                    rows.add(product(store, Store.text(row.get("productId"))));
                }
            }
            return counted(call, productRows(rows), pageSize(store));
        });
        server.route("api.php/Product/commentList", call -> {
            String productId = call.need("productId");
            Map<String, Object> result = counted(call, comments(store, productId, (int) Double.parseDouble(
                    call.get("type").isEmpty() ? "0" : call.get("type"))), pageSize(store));
            for (int type = 1; type <= 3; type++) {
                result.put("count" + type, comments(store, productId, type).size());
            }
            result.put("count", comments(store, productId, 0).size());
            return result;
        });
        server.route("api.php/Product/goodsList", call -> {
            Map<String, Object> shop = shop(store, call.need("storeId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : onSale(store)) {
                if (row.get("storeId").equals(shop.get("storeId"))) {
                    rows.add(row);
                }
            }
            String order = call.get("order");
            if (order.equals("1")) {
                rows.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row, "sell_count")).reversed());
            } else if (order.equals("2")) {
                rows.sort(Comparator.comparing((Map<String, Object> row) -> Store.text(row.get("create_time"))).reversed());
            } else if (order.equals("3")) {
                rows.sort(Comparator.comparingDouble(row -> price(row)));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            Map<String, Object> owner = store.member(Store.text(shop.get("memberId")));
            Map<String, Object> info = pick(owner, "memberId", "nickName", "image_head");
            info.put("storeId", shop.get("storeId"));
            result.put("info", info);
            result.put("count", rows.size());
            result.put("list", productRows(rows));
            return result;
        });

        // buying
        server.route("api.php/Product/addOrderInfo", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> spec = spec(store, call.need("specsId"));
            Map<String, Object> product = spec.get("product") == null ? null : (Map<String, Object>) spec.get("product");
            Map<String, Object> confirm = new LinkedHashMap<>(pick(product, "productId", "storeId", "list_img", "product_name", "freight"));
            confirm.putAll(pick(spec, "specsId", "specs_name", "sell_price", "store_count"));
            confirm.put("num", Integer.parseInt(call.need("num")));
            Map<String, Object> address = null;
            for (Map<String, Object> row : store.table("addresses")) {
                if (row.get("memberId").equals(member.get("memberId")) && (address == null || number(row, "is_default") == 2)) {
                    address = row;
                }
            }
            if (address != null) {
                confirm.putAll(pick(address, "addressId", "trueName", "tel", "area", "address"));
            }
            return confirm;
        });
        // No payment is started here: the new order keeps order_status 0 and the reply gives an
        // empty alipay string.
        server.route("api.php/Product/addOrderPay", call -> {
            Map<String, Object> member = store.member(call.need("memberId"));
            Map<String, Object> address = address(store, call.need("addressId"));
            Map<String, Object> spec = spec(store, call.need("specsId"));
            Map<String, Object> product = (Map<String, Object>) spec.get("product");
            int num = Integer.parseInt(call.need("num"));
            if (num < 1 || num > number(spec, "store_count")) {
                throw new StubServer.Refusal(0, "Not enough stock");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", store.nextId("orders", "orderId"));
            order.put("order_number", "PV" + order.get("orderId"));
            order.put("memberId", member.get("memberId"));
            order.putAll(pick(product, "productId", "storeId", "product_name", "list_img", "freight"));
            order.putAll(pick(spec, "specsId", "specs_name"));
            order.put("num", num);
            order.put("orders_total", String.format("%.2f", price(spec) * num));
            order.putAll(pick(address, "addressId", "trueName", "tel", "area", "address"));
            order.put("pay_method", Integer.parseInt(call.need("pay_method")));
            order.put("leave_word", call.get("leave_word"));
            order.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            order.put("order_status", 0);
            order.put("is_cancel", 1);
            order.put("refund_status", 0);
            order.put("refund_type", 0);
            store.table("orders").add(order);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("alipay", "");
            pay.put("pay_method", Store.text(order.get("pay_method")));
            return pay;
        });

        // addresses
        server.route("api.php/Product/addressList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("addresses")) {
                if (row.get("memberId").equals(call.need("memberId"))) {
                    rows.add(row);
                }
            }
            return rows;
        });
        server.route("api.php/Product/addressInfo", call -> address(store, call.need("addressId")));
        server.route("api.php/Product/deladdress", call -> {
            Map<String, Object> row = address(store, call.need("addressId"));
            if (!row.get("memberId").equals(call.need("memberId"))) {
                throw new StubServer.Refusal(0, "Not your address");
            }
            store.table("addresses").remove(row);
            return new ArrayList<>();
        });
        server.route("api.php/Product/addaddress", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            Map<String, Object> row;
            if (call.get("addressId").isEmpty()) {
                row = new LinkedHashMap<>();
                row.put("addressId", store.nextId("addresses", "addressId"));
                row.put("memberId", memberId);
                store.table("addresses").add(row);
            } else {
                row = address(store, call.get("addressId"));
            }
            for (String field : new String[]{"trueName", "tel", "area", "address"}) {
                row.put(field, call.need(field));
            }
            int isDefault = (int) Double.parseDouble(call.need("is_default"));
            if (isDefault == 2) {
                for (Map<String, Object> other : store.table("addresses")) {
                    if (other.get("memberId").equals(memberId)) {
                        other.put("is_default", 1);
                    }
                }
            }
            row.put("is_default", isDefault);
            return new ArrayList<>();
        });

        // buyer orders
        server.route("api.php/Order/orderList", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            return orderPage(store, call, "memberId", memberId);
        });
        server.route("api.php/Order/orderInfo", call -> {
            Map<String, Object> order = new LinkedHashMap<>(order(store, call.need("orderId")));
            Map<String, Object> shop = shop(store, Store.text(order.get("storeId")));
            order.put("tui_address", pick(shop, "trueName", "tel", "area", "address"));
            order.put("store_name", shop.get("store_name"));
            for (Map<String, Object> express : store.table("express")) {
                if (express.get("expressId").equals(order.get("expressId"))) {
                    order.put("company_name", express.get("company_name"));
                }
            }
            return order;
        });
        server.route("api.php/Order/refundInfo", call -> {
            Map<String, Object> info = pick(order(store, call.need("orderId")), "productId", "product_name", "num",
                    "specs_name", "orders_total", "list_img");
            info.put("reson", store.settings.getOrDefault("refund_reasons",
                    java.util.Arrays.asList("Not as described", "Arrived damaged", "Changed my mind")));
            return info;
        });
        server.route("api.php/Order/orderExpress", call -> {
            Map<String, Object> order = order(store, call.need("orderId"));
            List<Map<String, Object>> steps = new ArrayList<>();
            for (String key : new String[]{"courier_number", "refund_courier_number"}) {
                if (!Store.text(order.get(key)).isEmpty()) {
                    Map<String, Object> step = new LinkedHashMap<>();
                    step.put("AcceptStation", "Parcel " + order.get(key) + " handed to the courier");
                    step.put("AcceptTime", Store.text(order.get(key + "_time")));
                    steps.add(0, step);
                }
            }
            return steps;
        });
        server.route("api.php/Order/orderChange", call -> {
            Map<String, Object> order = order(store, call.need("orderId"));
            switch (call.need("type")) {
                case "1": // refund (1 money only, 2 goods and money)
                    need(order, 2, 3, 4);
                    order.put("refund_reason", call.need("refund_reason"));
                    order.put("refund_word", call.get("refund_word"));
                    order.put("refund_type", (int) Double.parseDouble(call.need("refund_type")));
                    order.put("refund_images", call.get("refund_images").isEmpty() ? new ArrayList<>()
                            : java.util.Arrays.asList(call.get("refund_images").split(",")));
                    order.put("refund_apply_time", now("yyyy-MM-dd HH:mm:ss"));
                    order.put("refund_number", "R" + order.get("orderId"));
                    order.put("refund_status", 1);
                    order.put("order_status", 6);
                    break;
                case "2": // the return's courier
                    if (number(order, "refund_status") != 2) {
                        throw new StubServer.Refusal(0, "The refund is not agreed");
                    }
                    order.put("refund_company_name", call.need("refund_company_name"));
                    order.put("refund_courier_number", call.need("refund_courier_number"));
                    order.put("refund_courier_number_time", now("yyyy-MM-dd HH:mm:ss"));
                    break;
                case "3": // received
                    need(order, 3);
                    order.put("order_status", 4);
                    break;
                case "4": // review
                    need(order, 4);
                    Map<String, Object> comment = new LinkedHashMap<>();
                    comment.put("commentId", store.nextId("product_comments", "commentId"));
                    comment.put("productId", order.get("productId"));
                    comment.put("orderId", order.get("orderId"));
                    comment.put("memberId", order.get("memberId"));
                    comment.put("content", call.get("content"));
                    comment.put("grade", (int) Double.parseDouble(call.need("grade")));
                    comment.put("images", call.get("images").isEmpty() ? new ArrayList<>()
                            : java.util.Arrays.asList(call.get("images").split(",")));
                    comment.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
                    store.table("product_comments").add(comment);
                    order.put("order_status", 5);
                    break;
                default:
                    throw new StubServer.Refusal(0, "Unknown change");
            }
            return new ArrayList<>();
        });
        // Only the presence of the image part is checked; its bytes are not kept, and the returned
        // path is built from the count of earlier uploads.
        server.route("api.php/Store/uploadimage", call -> {
            if (!call.files.containsKey("image")) {
                throw new StubServer.Refusal(0, "image is required");
            }
            List<Map<String, Object>> uploads = store.table("uploads");
            String path = "upload/" + (uploads.size() + 1) + ".jpg";
            uploads.add(one("image_path", path));
            return one("image_path", path);
        });

        // the seller's store
        server.route("api.php/Store/storeInfo", call -> {
            Map<String, Object> shop = shop(store, call.need("memberId"));
            return shop;
        });
        server.route("api.php/Store/expressList", call -> store.table("express"));
        server.route("api.php/Store/setStoreInfo", call -> {
            Map<String, Object> shop = shop(store, call.need("storeId"));
            for (String field : new String[]{"store_name", "area", "send_area", "tel", "trueName", "address", "company_name"}) {
                if (!call.get(field).isEmpty()) {
                    shop.put(field, call.get(field));
                }
            }
            if (!call.get("expressId").isEmpty()) {
                shop.put("express", call.get("expressId"));
            }
            if (!call.get("express").isEmpty()) {
                shop.put("express", call.get("express"));
            }
            // The uploaded bytes are not saved; the stored path is made from the storeId and the
            // length of the upload.
            if (call.files.containsKey("store_img")) {
                shop.put("store_img", "store/" + shop.get("storeId") + "-" + call.files.get("store_img").length + ".jpg");
            }
            return one("store_img", shop.get("store_img"));
        });
        server.route("api.php/Store/storePay", call -> {
            // A billing service: the fee's order is recorded unpaid and the store is not opened.
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("memberId", store.member(call.need("memberId")).get("memberId"));
            fee.put("pay_method", call.need("pay_method"));
            fee.put("paid", 0);
            store.table("store_fees").add(fee);
            return new ArrayList<>();
        });
        server.route("api.php/Store/goodsList", call -> {
            Map<String, Object> shop = shop(store, call.need("storeId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("products")) {
                if (row.get("storeId").equals(shop.get("storeId"))
                        && (call.get("is_sell").isEmpty() || call.get("is_sell").equals("0") || call.get("is_sell").equals(Store.text(row.get("is_sell"))))
                        && Store.text(row.get("product_name")).toLowerCase().contains(call.get("keyword").toLowerCase())) {
                    rows.add(row);
                }
            }
            return counted(call, rows, pageSize(store));
        });
        server.route("api.php/Store/productInfo", call -> {
            Map<String, Object> info = new LinkedHashMap<>(product(store, call.need("productId")));
            info.put("category_id", info.get("category_id"));
            return info;
        });
        server.route("api.php/Store/productChange", call -> {
            Map<String, Object> product = product(store, call.need("productId"));
            switch (call.need("type")) {
                case "1":
                    product.put("is_sell", 1);
                    break;
                case "2":
                    product.put("is_sell", 2);
                    break;
                case "3":
                    store.table("products").remove(product);
                    break;
                case "6":
                    // Recommend is one product of a store at a time: a second 6 cancels it.
                    boolean recommended = Integer.valueOf(2).equals(product.get("recommend"));
                    for (Map<String, Object> row : store.table("products")) {
                        if (row.get("storeId").equals(product.get("storeId")))
                            row.put("recommend", 1);
                    }
                    product.put("recommend", recommended ? 1 : 2);
                    break;
                default:
                    throw new StubServer.Refusal(0, "Unknown change");
            }
            return new ArrayList<>();
        });
        server.route("api.php/Store/addproduct", call -> {
            Map<String, Object> shop = shop(store, call.need("storeId"));
            Map<String, Object> product;
            if (call.get("productId").isEmpty()) {
                product = new LinkedHashMap<>();
                product.put("productId", store.nextId("products", "productId"));
                product.put("storeId", shop.get("storeId"));
                product.put("sell_count", 0);
                product.put("isHot", 0);
                product.put("is_sell", 1);
                product.put("status", 1);
                product.put("recommend", 1);
                product.put("create_time", now("yyyy-MM-dd"));
                store.table("products").add(product);
            } else {
                product = product(store, call.get("productId"));
            }
            product.put("product_name", call.need("product_name"));
            product.put("freight", call.need("freight"));
            product.put("list_img", call.get("list_img"));
            product.put("category_id", (int) Double.parseDouble(call.need("category_id")));
            for (Map<String, Object> top : store.table("categories")) {
                for (Object second : list(top, "second")) {
                    for (Object third : list((Map<String, Object>) second, "third")) {
                        if (Store.text(((Map<String, Object>) third).get("id")).equals(call.get("category_id"))
                                || Store.text(((Map<String, Object>) second).get("id")).equals(call.get("category_id"))) {
                            product.put("category_one", top.get("id"));
                        }
                    }
                }
            }
            List<Map<String, Object>> specs = new ArrayList<>();
            List<Object> sent = (List<Object>) Store.plain(new com.google.gson.Gson().fromJson(call.need("specs"), List.class));
            int n = 0;
            for (Object item : sent) {
                Map<String, Object> spec = pick((Map<String, Object>) item, "specs_name", "sell_price", "store_count");
                spec.put("specsId", product.get("productId") + "" + (++n));
                specs.add(spec);
            }
            if (specs.isEmpty()) {
                throw new StubServer.Refusal(0, "specs is required");
            }
            product.put("specs", specs);
            product.put("sell_price", Store.text(specs.get(0).get("sell_price")));
            product.put("slide", images(call.get("slide_image")));
            product.put("images", images(call.get("detail_image")));
            return new ArrayList<>();
        });

        // store orders
        server.route("api.php/Store/orderList", call -> orderPage(store, call, "storeId",
                Store.text(shop(store, call.need("storeId")).get("storeId"))));
        server.route("api.php/Store/orderChange", call -> {
            Map<String, Object> order = order(store, call.need("orderId"));
            switch (call.need("type")) {
                case "1": // cancel an unshipped order: it is refunded in full
                    need(order, 2);
                    order.put("is_cancel", 2);
                    order.put("order_status", 6);
                    order.put("refund_type", 1);
                    order.put("refund_status", 4);
                    break;
                case "2": // ship
                    need(order, 2);
                    String expressId = call.need("expressId");
                    order.put("expressId", expressId);
                    order.put("courier_number", call.need("courier_number"));
                    order.put("courier_number_time", now("yyyy-MM-dd HH:mm:ss"));
                    order.put("order_status", 3);
                    break;
                case "3": // returned goods received: refunded
                    refund(order, 2);
                    if (Store.text(order.get("refund_courier_number")).isEmpty()) {
                        throw new StubServer.Refusal(0, "The goods are not sent back yet");
                    }
                    order.put("refund_status", 4);
                    break;
                case "4": // agree: money only is refunded at once, goods must come back first
                    refund(order, 1);
                    order.put("refund_status", number(order, "refund_type") == 1 ? 4 : 2);
                    break;
                case "5":
                    refund(order, 1);
                    order.put("refund_status", 3);
                    break;
                default:
                    throw new StubServer.Refusal(0, "Unknown change");
            }
            return new ArrayList<>();
        });

        // comments on my videos, the wallet's ledger
        server.route("api.php/User/commentme", call -> {
            String memberId = store.member(call.need("memberId")).get("memberId").toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> comments = new ArrayList<>(store.table("video_comments"));
            comments.addAll(store.table("comments"));
            for (Map<String, Object> comment : comments) {
                for (Map<String, Object> video : store.videos) {
                    if (video.get("videoId").equals(comment.get("videoId")) && memberId.equals(video.get("memberId"))) {
                        Map<String, Object> row = new LinkedHashMap<>(comment);
                        row.put("video_img", video.get("video_img"));
                        row.put("video_path", video.get("video_path"));
                        Map<String, Object> author = store.member(Store.text(comment.get("memberId")));
                        row.put("nickName", author.get("nickName"));
                        row.put("image_head", author.get("image_head"));
                        rows.add(row);
                    }
                }
            }
            return counted(call, rows, pageSize(store));
        });
    }

    /** The time of the call, as the real server stamps a row. */
    static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date());
    }

    /** A map of one entry (Gson can't take the JDK's own small maps and lists apart under JDK 17). */
    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    static int pageSize(Store store) {
        return (int) number(store.settings, "page_size");
    }

    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String field : fields) {
            picked.put(field, row.get(field));
        }
        return picked;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key1, String value1, String key2, String value2) {
        for (Map<String, Object> row : rows) {
            if (value1.equals(Store.text(row.get(key1))) && value2.equals(Store.text(row.get(key2)))) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> byId(Store store, String table, String key, String id, String missing) {
        for (Map<String, Object> row : store.table(table)) {
            if (id.equals(Store.text(row.get(key)))) {
                return row;
            }
        }
        throw new StubServer.Refusal(0, missing);
    }

    static Map<String, Object> product(Store store, String id) {
        return byId(store, "products", "productId", id, "Product does not exist");
    }

    static Map<String, Object> shop(Store store, String id) {
        return byId(store, "stores", "storeId", id, "Store does not exist");
    }

    static Map<String, Object> address(Store store, String id) {
        return byId(store, "addresses", "addressId", id, "Address does not exist");
    }

    static Map<String, Object> order(Store store, String id) {
        return byId(store, "orders", "orderId", id, "Order does not exist");
    }

    /** The spec with its product under "product" (a copy). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> spec(Store store, String specsId) {
        for (Map<String, Object> product : store.table("products")) {
            for (Object spec : list(product, "specs")) {
                if (specsId.equals(Store.text(((Map<String, Object>) spec).get("specsId")))) {
                    Map<String, Object> found = new LinkedHashMap<>((Map<String, Object>) spec);
                    found.put("product", product);
                    return found;
                }
            }
        }
        throw new StubServer.Refusal(0, "Spec does not exist");
    }

    static double price(Map<String, Object> row) {
        return Double.parseDouble(Store.text(row.get("sell_price")));
    }

    static List<Map<String, Object>> onSale(Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("products")) {
            if (number(row, "is_sell") == 1 && number(row, "status") == 1) {
                rows.add(row);
            }
        }
        return rows;
    }

    static List<Map<String, Object>> productRows(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(pick(row, "productId", "list_img", "isHot", "product_name", "sell_count", "sell_price"));
        }
        return out;
    }

    static List<Map<String, Object>> storeCards(Store store, List<Map<String, Object>> shops) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> shop : shops) {
            Map<String, Object> card = pick(shop, "storeId", "store_img", "store_name");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> row : onSale(store)) {
                if (row.get("storeId").equals(shop.get("storeId"))) {
                    goods.add(pick(row, "productId", "list_img", "product_name", "sell_price"));
                }
            }
            card.put("goods_nums", String.valueOf(goods.size()));
            card.put("goods_tui", Store.page(goods, 1, 3));
            cards.add(card);
        }
        return cards;
    }

    /** A product's reviews with their authors; type 1 good (4-5 stars), 2 average (3), 3 poor, 0 all. */
    static List<Map<String, Object>> comments(Store store, String productId, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("product_comments")) {
            long grade = number(row, "grade");
            if (productId.equals(Store.text(row.get("productId")))
                    && (type == 0 || (type == 1 && grade >= 4) || (type == 2 && grade == 3) || (type == 3 && grade <= 2))) {
                Map<String, Object> comment = new LinkedHashMap<>(row);
                Map<String, Object> author = store.member(Store.text(row.get("memberId")));
                comment.put("nickName", author.get("nickName"));
                comment.put("image_head", author.get("image_head"));
                rows.add(comment);
            }
        }
        return rows;
    }

    static Map<String, Object> counted(StubServer.Call call, List<Map<String, Object>> rows, int size) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", rows.size());
        result.put("list", Store.page(rows, call.page(), size));
        call.recordCount = rows.size();
        return result;
    }

    static Map<String, Object> orderPage(Store store, StubServer.Call call, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : store.table("orders")) {
            if (value.equals(Store.text(order.get(key))) && call.get("order_status").equals(Store.text(order.get("order_status")))) {
                Map<String, Object> row = new LinkedHashMap<>(order);
                row.put("store_name", shop(store, Store.text(order.get("storeId"))).get("store_name"));
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return counted(call, rows, pageSize(store));
    }

    static void need(Map<String, Object> order, long... statuses) {
        for (long status : statuses) {
            if (number(order, "order_status") == status) {
                return;
            }
        }
        throw new StubServer.Refusal(0, "The order is not in a state for this");
    }

    static void refund(Map<String, Object> order, long refundStatus) {
        if (number(order, "order_status") != 6 || number(order, "refund_status") != refundStatus) {
            throw new StubServer.Refusal(0, "The refund is not in a state for this");
        }
    }

    static List<Map<String, Object>> images(String paths) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (String path : paths.split(",")) {
            if (!path.isEmpty() && !path.equals("null")) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("imageId", String.valueOf(images.size() + 1));
                image.put("image_path", path);
                images.add(image);
            }
        }
        return images;
    }
}
