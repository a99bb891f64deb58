// Stand-in for the Cast SDK's RemoteMediaClient: loads media on the stand-in receiver, keeps its
// queue and status, and tells registered callbacks about media errors.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private final List<MediaLoadRequestData> loadRequests = new ArrayList<>();
    private MediaStatus mediaStatus;
    private int nextItemId = 1;

    /** Loads the request's media as a new queue item and makes it current. */
    public void load(MediaLoadRequestData request) {
        loadRequests.add(request);
        if (mediaStatus == null) {
            mediaStatus = new MediaStatus();
        }
        mediaStatus.enqueueAndPlay(new MediaQueueItem(nextItemId++, request.getMediaInfo()));
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    public List<MediaLoadRequestData> getLoadRequests() {
        return loadRequests;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** The device side: the receiver reports an error about the loaded media. */
    public void reportMediaError(MediaError error) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onMediaError(error);
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMediaError(MediaError error) {
        }
    }
}
