package ad.event;

import event.AdEvent;

/**
 * An ad with a reward video whose start and finish the listeners are told about (a rewarded ad:
 * the reward arrives when its video has been watched).
 */
public interface AdVideoEvent extends AdEvent {
}
