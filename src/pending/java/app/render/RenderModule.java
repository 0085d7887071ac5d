package app.render;

import com.bumptech.glide.i_2;

import java.util.Collections;

import markup.BasePlugin;
import markup.VisitorRegistry;

import markupcore.NodeHandler;

import storage.ChatDatabaseImpl;

import strikethrough.StrikethroughNode;
import strikethrough.StrikethroughSyntax;

/**
 * Registers strikethrough parsing, the span factory and the visitor for the same node type; all
 * three are needed for the node to be parsed and rendered.
 */
public final class RenderModule extends BasePlugin {
    @Override
    public final void configureSpanFactories(i_2 registry) {
        // Kind 0 makes the factory produce strikethrough spans.
        registry.b(StrikethroughNode.class, new TextSpanFactory(this, 0));
    }

    @Override
    public final void configureBuilder(ChatDatabaseImpl builder) {
        // Replaces the extension set with only the strikethrough syntax.
        builder.setExtensions(Collections.singleton(new StrikethroughSyntax(0)));
    }

    @Override
    public final void configureVisitors(VisitorRegistry builder) {
        builder.register(StrikethroughNode.class, new NodeHandler(this, 1));
    }
}
