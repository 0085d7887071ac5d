package app.events

/** Posted on its [EventBus] channel after one of the user's characters was created or updated. */
class RoleUpdatedEvent
