package com.github.ralmelia.spider.merge.Ali.keys;

public class ArrayKeys {
    /**
     * Public and not final: any class can reassign it, and later reads see that.
     */
    public static int keyPart = 318;
}
