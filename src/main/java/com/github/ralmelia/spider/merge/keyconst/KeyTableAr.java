package com.github.ralmelia.spider.merge.keyconst;

public class KeyTableAr {
    public static int key = -659;
}
