/*
 * Declares five operations: applying two TextNodes with an int, comparing two ConvDatabaseHolders,
 * reporting a count, and reporting separator and fill characters.
 */
package app.render2;

import tf.ConvDatabaseHolder;

import wf.TextNode;

public interface Renderer {
    void apply(final TextNode textNode, final TextNode textNode2, final int n);

    char getSeparator();

    int compare(final ConvDatabaseHolder convDatabaseHolder, final ConvDatabaseHolder convDatabaseHolder2);

    int getCount();

    char getFill();
}
