// Stand-in for the Cast SDK's CastMediaOptions: the expanded controller screen and notification options.
package com.google.android.gms.cast.framework.media;

/**
 * Without setNotificationOptions, notification options stay null in this stub, unlike the Cast
 * SDK, whose builder supplies defaults.
 */
public class CastMediaOptions {
    private String expandedControllerActivityClassName;
    private NotificationOptions notificationOptions;

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
