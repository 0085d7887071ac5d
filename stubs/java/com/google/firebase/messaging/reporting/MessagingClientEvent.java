// Stand-in for Firebase Cloud Messaging's internal class MessagingClientEvent (firebase-messaging, not served here): only the members the merged code in app/context/ImpressionTracker.kt uses.
package com.google.firebase.messaging.reporting;

/** The delivery metrics of one received message, as FCM exports them. */
public final class MessagingClientEvent {

    public enum Event {
        MESSAGE_DELIVERED
    }

    public enum MessageType {
        UNKNOWN, DATA_MESSAGE, DISPLAY_NOTIFICATION
    }

    public enum SDKPlatform {
        UNKNOWN_OS, ANDROID
    }

    public final long projectNumber;
    public final String messageId;
    public final String instanceId;
    public final MessageType messageType;
    public final SDKPlatform sdkPlatform;
    public final String packageName;
    public final String collapseKey;
    public final int ttl;
    public final String topic;
    public final Event event;
    public final String analyticsLabel;
    public final String composerLabel;

    public MessagingClientEvent(long projectNumber, String messageId, String instanceId,
            MessageType messageType, SDKPlatform sdkPlatform, String packageName, String collapseKey,
            int ttl, String topic, Event event, String analyticsLabel, String composerLabel) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
        this.instanceId = instanceId;
        this.messageType = messageType;
        this.sdkPlatform = sdkPlatform;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.ttl = ttl;
        this.topic = topic;
        this.event = event;
        this.analyticsLabel = analyticsLabel;
        this.composerLabel = composerLabel;
    }
}
