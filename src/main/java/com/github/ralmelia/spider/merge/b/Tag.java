package com.github.ralmelia.spider.merge.b;

public class Tag {
    private final String name;
    private final TokeniserState state;

    private Tag(String name, TokeniserState state) {
        this.name = name;
        this.state = state;
    }

    /**
     * The only way to build a Tag; getTag returns the first one made per name until the next
     * parse.
     */
    static Tag create(String name, TokeniserState state) {
        return new Tag(name, state);
    }

    public String getName() {
        return name;
    }
}
