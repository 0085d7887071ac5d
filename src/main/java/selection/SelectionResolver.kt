package selection

/** Picks which source of a media element the chat renderer loads (see loading.LoaderAdapter). */
class SelectionResolver
