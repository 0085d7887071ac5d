package app.events

import app.event.CoverEvent

/** Posted when the store (purchase dialog) opens, so the main screen drops its cover. */
class StoreOpenEvent : CoverEvent()
