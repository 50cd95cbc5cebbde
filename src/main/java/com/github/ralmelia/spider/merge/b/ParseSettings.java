package com.github.ralmelia.spider.merge.b;

/**
 * True keeps the case of tag or attribute names as written; false lower-cases them.
 */
public class ParseSettings {
    private final boolean tagCase;
    private final boolean attributeCase;

    public ParseSettings(boolean tagCase, boolean attributeCase) {
        this.tagCase = tagCase;
        this.attributeCase = attributeCase;
    }

    public boolean getTagCase() {
        return tagCase;
    }

    public boolean getAttributeCase() {
        return attributeCase;
    }
}
