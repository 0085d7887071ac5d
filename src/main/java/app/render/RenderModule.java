/*
 * A Markwon plugin that enables strikethrough: it adds the commonmark GFM strikethrough extension
 * to the parser, attaches a span factory to Strikethrough nodes, and registers a NodeHandler with
 * kind 1 for visiting those nodes.
 */
package app.render;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import java.util.Collections;


import markupcore.NodeHandler;

import org.commonmark.parser.Parser;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;

public final class RenderModule extends AbstractMarkwonPlugin {
    @Override
    public final void configureSpansFactory(MarkwonSpansFactory.Builder registry) {
        // Kind 0 makes TextSpanFactory return a new StrikethroughSpan each time; the plugin passed
        // as value is not read for that kind.
        registry.setFactory(Strikethrough.class, new TextSpanFactory(this, 0));
    }

    @Override
    public final void configureParser(Parser.Builder builder) {
        builder.extensions(Collections.singleton(StrikethroughExtension.create()));
    }

    @Override
    public final void configureVisitor(MarkwonVisitor.Builder builder) {
        builder.on(Strikethrough.class, new NodeHandler(this, 1));
    }
}
