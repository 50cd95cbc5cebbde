package com.github.ralmelia.spider.merge.bh;

import com.github.ralmelia.spider.merge.b.Tag;

import java.util.ArrayList;
import java.util.List;

public class Element {
    private final Tag tag;
    private final Attributes attributes;
    private final List<Element> children = new ArrayList<>();

    /**
     * Attributes are kept by reference, so later puts show on the element.
     */
    public Element(Tag tag, Attributes attributes) {
        this.tag = tag;
        this.attributes = attributes;
    }

    public String nodeName() {
        // Throws NullPointerException when tag is null.
        return tag.getName();
    }

    public Attributes attributes() {
        return attributes;
    }

    /**
     * The live list: changes made through it change the tree.
     */
    public List<Element> children() {
        return children;
    }

    public void appendChild(Element child) {
        children.add(child);
    }
}
