package anchor

/**
 * The anchor app.base2.BaseEventVisitor.computeBounds names; nothing implements or calls that
 * member yet, so the type has no members.
 */
interface Anchor
