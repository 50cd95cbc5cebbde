package com.github.ralmelia.spider.merge.b;

/**
 * Marks a closing tag; processToken tells the two kinds apart with instanceof.
 */
public class EndTag extends TagToken {
}
