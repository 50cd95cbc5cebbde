package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bh.Attributes;

import java.util.Locale;

public abstract class TagToken extends Token {
    String tagName;
    String normalName;
    Attributes attributes;

    /**
     * After reset, attributes is null, and processToken then gives the element a fresh empty set.
     */
    void reset() {
        tagName = null;
        normalName = null;
        attributes = null;
    }

    /**
     * Keeps the name as written and its lower-cased form; the builder picks one by the settings.
     */
    void setName(String name) {
        tagName = name;
        // Locale.ROOT gives the same result on every machine, whatever the default locale.
        normalName = name.toLowerCase(Locale.ROOT);
    }
}
