package com.github.ralmelia.spider.merge.b;

/**
 * Holds the reader and the attribute case setting of one parse.
 */
public class Tokeniser {
    private final CharacterReader reader;
    private final boolean attributeCase;

    /**
     * attributeCase comes from ParseSettings; this class only keeps it.
     */
    public Tokeniser(CharacterReader reader, boolean attributeCase) {
        this.reader = reader;
        this.attributeCase = attributeCase;
    }
}
