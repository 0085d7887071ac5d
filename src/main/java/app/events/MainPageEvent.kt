package app.events

import app.event.HandledEvent

/** Asks the main screen to open its account (Me) page; handled once. */
class MainPageEvent : HandledEvent(Unit)
