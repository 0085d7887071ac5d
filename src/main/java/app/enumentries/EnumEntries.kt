package app.enumentries

/**
 * An immutable list of entries with efficient, ordinal-based access.
 */
public sealed interface EnumEntries<E: Enum<E>>: List<E>
