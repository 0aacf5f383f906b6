package com.pv.pvtrades.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's data, in memory: members, videos and settings, first read from seed.json.
 * Rows are plain maps that go out as JSON as they are.
 */
public class Store {

    public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    public final List<Map<String, Object>> videos = new ArrayList<>();
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** Other rows by table name (products, orders, comments ...), each area's own. */
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    Store() {
        load("seed.json");
    }

    /** Adds the rows of a seed file beside this class: members, videos, settings and tables. */
    @SuppressWarnings("unchecked")
    public void load(String seedFile) {
        Map<String, Object> seed = (Map<String, Object>) plain(StubServer.readSeed(seedFile));
        for (Object member : (List<Object>) seed.getOrDefault("members", new ArrayList<>())) {
            Map<String, Object> row = (Map<String, Object>) member;
            Map<String, Object> known = members.get(text(row.get("memberId")));
            if (known == null) {
                members.put(text(row.get("memberId")), row);
                continue;
            }
            // A member that several areas' seeds name: one row with every area's fields and lists (an
            // empty value does not replace a set one).
            for (Map.Entry<String, Object> field : row.entrySet()) {
                Object before = known.get(field.getKey());
                if (before instanceof List && field.getValue() instanceof List) {
                    for (Object item : (List<Object>) field.getValue()) {
                        if (!((List<Object>) before).contains(item)) {
                            ((List<Object>) before).add(item);
                        }
                    }
                } else if (!"".equals(field.getValue()) || before == null) {
                    known.put(field.getKey(), field.getValue());
                }
            }
        }
        for (Object video : (List<Object>) seed.getOrDefault("videos", new ArrayList<>())) {
            videos.add((Map<String, Object>) video);
        }
        settings.putAll((Map<String, Object>) seed.getOrDefault("settings", new LinkedHashMap<>()));
        Map<String, Object> more = (Map<String, Object>) seed.getOrDefault("tables", new LinkedHashMap<>());
        for (Map.Entry<String, Object> entry : more.entrySet()) {
            for (Object row : (List<Object>) entry.getValue()) {
                table(entry.getKey()).add((Map<String, Object>) row);
            }
        }
    }

    /** The rows of a table, made empty on first use. */
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The next id for a new row of a table: one past the largest id field already there. */
    public String nextId(String table, String idField) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row.get(idField))));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** The member with this id, or a refusal as the real server gives for an unknown id. */
    public Map<String, Object> member(String memberId) {
        Map<String, Object> member = members.get(memberId);
        if (member == null) {
            throw new StubServer.Refusal(0, "User does not exist");
        }
        return member;
    }

    /** One page of rows, pages counted from 1. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A JSON value as the app sends it in a field: whole numbers without a fraction. */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** Whole numbers that Gson read as doubles become longs, so they go out as 3, not 3.0. */
    @SuppressWarnings("unchecked")
    static Object plain(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }
}
