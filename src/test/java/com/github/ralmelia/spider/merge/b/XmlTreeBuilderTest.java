package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bh.Attributes;
import com.github.ralmelia.spider.merge.bh.Element;
import org.junit.Test;

import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class XmlTreeBuilderTest {

    /**
     * Each builder gets a fresh parse; tagCase picks written or lower-cased names.
     */
    private static XmlTreeBuilder started(boolean tagCase) {
        XmlTreeBuilder builder = new XmlTreeBuilder();
        builder.initialiseParse(new StringReader(""), new ParseSettings(tagCase, false));
        return builder;
    }

    @Test
    public void buildsATreeFromItsTags() {
        XmlTreeBuilder builder = started(false);
        Attributes attributes = new Attributes();
        attributes.put("name", "q");

        assertTrue(builder.processStartTag("form"));
        assertTrue(builder.currentNodeIs("form"));
        // This call is expected to open an input element under form with these attributes.
        builder.process(attributes);
        assertTrue(builder.currentNodeIs("input"));
        builder.processEndTag("input");
        assertTrue(builder.currentNodeIs("form"));
        builder.processEndTag("form");
        assertSame(builder.document, builder.currentElement());

        Element form = builder.document.children().get(0);
        assertEquals("form", form.nodeName());
        // The form keeps its own empty set; the input's attributes do not leak upward.
        assertNull(form.attributes().get("name"));
        Element input = form.children().get(0);
        assertEquals("input", input.nodeName());
        assertEquals("q", input.attributes().get("name"));
    }

    @Test
    public void endTagClosesOnlyAnOpenElementOfItsName() {
        XmlTreeBuilder builder = started(false);
        builder.processStartTag("form");
        builder.processStartTag("p");
        // Nothing named table is open, so both elements stay on the stack.
        builder.processEndTag("table");
        assertEquals(2, builder.stack.size());
        // Closing form also closes p, which was opened after it.
        builder.processEndTag("form");
        assertEquals(0, builder.stack.size());
    }

    @Test
    public void emptyStackHasNoCurrentNodeButTheDocument() {
        XmlTreeBuilder builder = started(false);
        // With nothing open, currentNodeIs is false even for the document's own name, while
        // currentElement falls back to the document.
        assertFalse(builder.currentNodeIs("#document"));
        assertSame(builder.document, builder.currentElement());
    }

    @Test
    public void tagCacheKeepsTheFirstTagUntilTheNextParse() {
        XmlTreeBuilder builder = started(false);
        Tag tag = builder.getTag("form", TokeniserState.DATA);
        // The cache goes by name alone; a different state, even null, gives back the same Tag.
        assertSame(tag, builder.getTag("form", null));
        builder.initialiseParse(new StringReader(""), new ParseSettings(false, false));
        // A new parse starts with an empty cache.
        assertNotSame(tag, builder.getTag("form", TokeniserState.DATA));
    }

    @Test
    public void tagCaseIsKeptOnlyWhenTheSettingsSaySo() {
        XmlTreeBuilder kept = started(true);
        // With tagCase true the written "Form" stays as it is.
        kept.processStartTag("Form");
        assertEquals("Form", kept.currentElement().nodeName());

        XmlTreeBuilder lowered = started(false);
        lowered.processStartTag("Form");
        assertEquals("form", lowered.currentElement().nodeName());
    }
}
