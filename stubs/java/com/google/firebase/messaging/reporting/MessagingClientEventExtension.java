// Stand-in for Firebase Cloud Messaging's internal class MessagingClientEventExtension (firebase-messaging, not served here): only the members the merged code in app/context/ImpressionTracker.kt uses.
package com.google.firebase.messaging.reporting;

/** The envelope a MessagingClientEvent is logged in. */
public final class MessagingClientEventExtension {

    public final MessagingClientEvent messagingClientEvent;

    public MessagingClientEventExtension(MessagingClientEvent messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }

    /** Collects the event an extension is built for. */
    public static final class Builder {

        /** The value the merged code creates the builder with (5); the builder does not read it. */
        public final int kind;
        /** The event the extension will carry. */
        public MessagingClientEvent payload;

        public Builder(int kind) {
            this.kind = kind;
        }

        public MessagingClientEventExtension build() {
            return new MessagingClientEventExtension(payload);
        }
    }
}
