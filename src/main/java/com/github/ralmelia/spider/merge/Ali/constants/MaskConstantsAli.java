package com.github.ralmelia.spider.merge.Ali.constants;

public class MaskConstantsAli {
    /**
     * Public and not final, so a write anywhere changes every later read.
     */
    public static int mask = -587;
}
