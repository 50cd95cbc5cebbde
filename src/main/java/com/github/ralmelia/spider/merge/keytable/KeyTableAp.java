package com.github.ralmelia.spider.merge.keytable;

public class KeyTableAp {
    public static int key = 241;
}
