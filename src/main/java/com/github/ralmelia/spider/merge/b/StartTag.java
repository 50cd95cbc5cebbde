package com.github.ralmelia.spider.merge.b;

/**
 * For this kind, processToken appends a new element and pushes it onto the open stack.
 */
public class StartTag extends TagToken {
}
