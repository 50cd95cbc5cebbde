package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bh.Attributes;
import com.github.ralmelia.spider.merge.bh.Element;
import com.github.ralmelia.spider.merge.decode.LoopStringCodec;

import java.io.StringReader;

/**
 * Decodes a masked short array, prints a key mask, and builds a small tree. It sits in package b
 * because the tree builder's methods are package-level.
 */
public class Example {
    /**
     * The masked text and the mask are printed before any tree work; neither depends on the
     * builder.
     */
    public static void main(String[] args) {
        short[] masked = {0x6a, 0x67, 0x6e, 0x6e, 0x6d};
        System.out.println("text: " + LoopStringCodec.xorShortsToString(masked, 0, masked.length, 2));
        System.out.println("mask: " + LoopStringCodec.mask());

        XmlTreeBuilder builder = new XmlTreeBuilder();
        // Initialise the parse before the first tag; the tagCase of false lower-cases tag names.
        builder.initialiseParse(new StringReader(""), new ParseSettings(false, false));
        builder.processStartTag("form");
        Attributes attributes = new Attributes();
        attributes.put("name", "q");
        // Per the builder test, this opens an input element under form holding these attributes.
        builder.process(attributes);
        builder.processEndTag("input");
        builder.processEndTag("form");
        // Prints the document, form, then input with name=q, two spaces deeper per level.
        print(builder.document, "");
    }

    private static void print(Element element, String indent) {
        // get gives null for an absent key, which drops the name suffix.
        String name = element.attributes().get("name");
        System.out.println(indent + element.nodeName() + (name == null ? "" : " name=" + name));
        for (Element child : element.children()) {
            print(child, indent + "  ");
        }
    }
}
