package loading

import selection.SelectionResolver

/** Loads the media of the chat renderer, choosing the source through [resolver]. */
class LoaderAdapter(val resolver: SelectionResolver)
