// Stand-in for the Cast SDK's Cast: holds the callback type for custom-channel messages from the receiver.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
