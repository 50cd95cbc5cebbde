package com.github.ralmelia.spider.merge.b;

import java.io.Reader;

/**
 * Holds the parse input; the builder hands it to the tokeniser.
 */
public class CharacterReader {
    private final Reader input;
    private final int bufferSize;
    private boolean trackErrors;

    /**
     * Keeps the reader as given; this constructor does not read, copy or close it.
     */
    public CharacterReader(Reader input, int bufferSize) {
        this.input = input;
        this.bufferSize = bufferSize;
    }

    public void setTrackErrors(boolean trackErrors) {
        this.trackErrors = trackErrors;
    }
}
