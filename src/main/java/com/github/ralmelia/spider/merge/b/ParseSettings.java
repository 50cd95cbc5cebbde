package com.github.ralmelia.spider.merge.b;

/**
 * True keeps the case of tag names as written; false lower-cases them. The attribute case is only
 * handed to the tokeniser, which does no tokenising here.
 */
public class ParseSettings {
    /**
     * True makes the builder use tagName as written; false uses normalName.
     */
    private final boolean tagCase;
    private final boolean attributeCase;

    /**
     * Both values are fixed for the life of the settings.
     */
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
