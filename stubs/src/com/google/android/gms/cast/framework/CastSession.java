// Stand-in for the Cast SDK's CastSession: one connection to a receiver device, with its media
// client and its custom message channels. It keeps every message the app sends.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CastSession {
    private final CastDevice device;
    private final String sessionId;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final Map<String, Cast.MessageReceivedCallback> channels = new HashMap<>();
    private final List<String[]> sentMessages = new ArrayList<>();
    boolean connected;

    public CastSession(CastDevice device, String sessionId) {
        this.device = device;
        this.sessionId = sessionId;
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    /** Sends a message on a custom channel; each is kept as {namespace, message}. */
    public void sendMessage(String namespace, String message) {
        if (!connected) {
            throw new IllegalStateException("Not connected to a device");
        }
        sentMessages.add(new String[] {namespace, message});
    }

    public List<String[]> getSentMessages() {
        return sentMessages;
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        channels.put(namespace, callback);
    }

    public void removeMessageReceivedCallbacks(String namespace) {
        channels.remove(namespace);
    }

    /** The device side: the receiver sends a message on a custom channel to the app. */
    public void receiveMessage(String namespace, String message) {
        Cast.MessageReceivedCallback callback = channels.get(namespace);
        if (callback != null) {
            callback.onMessageReceived(device, namespace, message);
        }
    }
}
