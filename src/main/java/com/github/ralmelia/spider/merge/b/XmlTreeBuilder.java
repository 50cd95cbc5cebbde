package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bh.Attributes;
import com.github.ralmelia.spider.merge.bh.Element;

public class XmlTreeBuilder extends TreeBuilder {
    public XmlTreeBuilder() {
    }

    @Override
    protected boolean process(String name) {
        // A bare name counts as a start tag.
        return processStartTag(name);
    }

    /**
     * A start tag opens a child of the current element, with an empty attribute set when the tag
     * brings none. An end tag closes the nearest open element of its name and all opened after it;
     * with none open it changes nothing.
     */
    @Override
    protected boolean processToken(Token token) {
        currentToken = token;
        // A token that is not a TagToken throws ClassCastException here, after currentToken is
        // set.
        TagToken tag = (TagToken) token;
        // With tagCase false, "Form" becomes "form".
        String name = settings.getTagCase() ? tag.tagName : tag.normalName;
        if (token instanceof StartTag) {
            Attributes attributes = tag.attributes != null ? tag.attributes : new Attributes();
            Element element = new Element(getTag(name, tokeniserState), attributes);
            currentElement().appendChild(element);
            stack.add(element);
        } else if (token instanceof EndTag) {
            // Searching from the top makes the innermost open element of that name the one that
            // closes.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).nodeName().equals(name)) {
                    // Clearing the sublist view removes the match and everything above it in one
                    // step.
                    stack.subList(i, stack.size()).clear();
                    break;
                }
            }
        }
        return true;
    }
}
