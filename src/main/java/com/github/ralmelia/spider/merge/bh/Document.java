package com.github.ralmelia.spider.merge.bh;

import com.github.ralmelia.spider.merge.b.ParseSettings;

/**
 * The root of a parse: it has no tag of its own.
 */
public class Document extends Element {
    private final String baseUri;
    private ParseSettings settings;

    public Document(String baseUri) {
        // No tag: Element.nodeName would throw on the null, so nodeName is overridden below.
        super(null, new Attributes());
        this.baseUri = baseUri;
    }

    public void setSettings(ParseSettings settings) {
        this.settings = settings;
    }

    @Override
    public String nodeName() {
        return "#document";
    }
}
