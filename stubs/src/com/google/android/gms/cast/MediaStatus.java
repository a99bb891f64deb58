// Stand-in for the Cast SDK's MediaStatus: the receiver's queue and its current item.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {
    private final List<MediaQueueItem> queueItems = new ArrayList<>();
    private int currentItemId;

    /** Appends an item to the queue and makes it the current one. */
    public void enqueueAndPlay(MediaQueueItem item) {
        queueItems.add(item);
        currentItemId = item.getItemId();
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public MediaInfo getMediaInfo() {
        MediaQueueItem current = getQueueItemById(currentItemId);
        return current == null ? null : current.getMedia();
    }
}
