package addata

/**
 * The ad data app.base2.BaseEventVisitor.bindView names; nothing implements or calls that member
 * yet, so the type has no members.
 */
interface AdUtils
