/*
 * Base for a parser that turns character input into a Document tree. initialiseParse must run
 * first, since it creates the document, reader, tokeniser, open-element stack and tag cache that
 * the other methods use. Subclasses supply processToken, and the helpers build start and end tags
 * by name and hand them to it. One start-tag object and one end-tag object are reused, and a fresh
 * one is made only when the cached one is the token currently being handled.
 */
package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bh.Attributes;
import com.github.ralmelia.spider.merge.bh.Document;
import com.github.ralmelia.spider.merge.bh.Element;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class TreeBuilder {
    protected HashMap<String, Tag> tagCache;
    protected TokeniserState tokeniserState;
    protected String pendingText;
    CharacterReader reader;
    protected ArrayList<Element> stack;
    protected Token currentToken;
    protected Document document;
    protected ParseSettings settings;
    private StartTag startTagCache = new StartTag();
    private EndTag endTagCache = new EndTag();
    Tokeniser tokeniser;

    TreeBuilder() {
    }

    public boolean process(Attributes attributes) {
        StartTag startTag = this.startTagCache;
        // A new tag is made while the cached one is still currentToken, so the token being handled
        // is not reset under its processor.
        if (this.currentToken == startTag) {
            startTag = new StartTag();
            startTag.tagName = "input";
            startTag.attributes = attributes;
        } else {
            startTag.reset();
            startTag.tagName = "input";
            startTag.attributes = attributes;
        }
        startTag.normalName = "input";
        return this.processToken(startTag);
    }

    protected void initialiseParse(Reader input, ParseSettings settings) {
        this.document = new Document("");
        this.document.setSettings(settings);
        this.settings = settings;
        this.tokeniserState = TokeniserState.DATA;
        this.reader = new CharacterReader(input, 32768);
        this.reader.setTrackErrors(settings.getTagCase());
        this.currentToken = null;
        this.tokeniser = new Tokeniser(this.reader, settings.getAttributeCase());
        this.stack = new ArrayList<>(32);
        this.tagCache = new HashMap<>();
        this.pendingText = "";
    }

    protected final Tag getTag(String name, TokeniserState state) {
        // The state is used only the first time a name is seen; later calls return the cached Tag
        // whatever state they pass.
        Tag tag = tagCache.get(name);
        if (tag == null) {
            tag = Tag.create(name, state);
            tagCache.put(name, tag);
        }
        return tag;
    }

    protected final boolean processStartTag(String name) {
        StartTag startTag;
        if (currentToken == startTagCache) {
            startTag = new StartTag();
        } else {
            startTag = startTagCache;
            startTag.reset();
        }
        startTag.setName(name);
        return processToken(startTag);
    }

    protected final boolean processEndTag(String name) {
        TagToken endTag;
        if (currentToken == endTagCache) {
            endTag = new EndTag();
            endTag.setName(name);
            return processToken(endTag);
        }
        endTag = endTagCache;
        endTag.reset();
        endTag.setName(name);
        return processToken(endTag);

    }

    protected final boolean currentNodeIs(String name) {
        // An empty stack gives false here, even though currentElement would then fall back to the
        // document.
        if (stack.size() == 0)
            return false;
        Element ell = currentElement();
        return (ell != null && ell.nodeName().equals(name));
    }

    protected final Element currentElement() {
        int size = stack.size();
        // With nothing open, the document itself counts as the current element.
        return size > 0 ? stack.get(size - 1) : document;
    }

    protected abstract boolean process(String name);

    protected abstract boolean processToken(Token token);
}
