package com.github.ralmelia.spider.merge.bh;

import java.util.LinkedHashMap;

/**
 * Attribute values by key, kept in insertion order.
 */
public class Attributes {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /**
     * A repeated key replaces its value but keeps its first position.
     */
    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Gives null when the key is absent.
     */
    public String get(String key) {
        return values.get(key);
    }
}
