package com.github.ralmelia.spider.merge.b;

/**
 * processToken casts every token to TagToken, so another subclass fails there.
 */
public abstract class Token {
}
