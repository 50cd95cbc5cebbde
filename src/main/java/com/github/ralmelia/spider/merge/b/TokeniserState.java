package com.github.ralmelia.spider.merge.b;

public enum TokeniserState {
    /**
     * The only state; getTag also takes null, as the cache test shows.
     */
    DATA
}
