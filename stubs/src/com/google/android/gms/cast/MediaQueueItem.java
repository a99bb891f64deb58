// Stand-in for the Cast SDK's MediaQueueItem: one entry of the receiver's queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;

    public MediaQueueItem(int itemId, MediaInfo media) {
        this.itemId = itemId;
        this.media = media;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }
}
