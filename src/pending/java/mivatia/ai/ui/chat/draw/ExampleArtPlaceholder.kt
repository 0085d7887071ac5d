package mivatia.ai.ui.chat.draw

import mivatia.ai.arch.net.role.ExampleArt

/**
 * The one list item the draw chat shows while its conversation is empty: the role's example
 * pictures. DrawController drops it once a real question and answer exist.
 */
class ExampleArtPlaceholder(var examples: List<ExampleArt>)
