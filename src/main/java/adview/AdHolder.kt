package adview

/**
 * The ad view holder app.base2.BaseEventVisitor.bindView names; nothing implements or calls that
 * member yet, so the type has no members.
 */
interface AdHolder
