package push

/**
 * Event posted on its [app.events.EventBus] channel when a push message asks the app to show the
 * Pro offer again; screens that show a Pro card rebuild it on receipt.
 */
class PushMessageShowPro
