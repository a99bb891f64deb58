// Stand-in for the Cast SDK's NotificationOptions: the media notification's target screen and actions.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

public class NotificationOptions {
    private String targetActivityClassName;
    private List<String> actions = new ArrayList<>();
    private int[] compatActionIndices = new int[0];

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices;
    }

    public static class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            options.actions = new ArrayList<>(actions);
            // Unlike the Cast SDK's builder, nothing is checked here; the SDK rejects more than
            // three compat indices or any outside the actions.
            options.compatActionIndices = compatActionIndices;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
