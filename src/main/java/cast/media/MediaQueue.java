/*
 * Holds a local copy of a remote media queue: ordered item ids, an id-to-position map, an item
 * cache and listener hooks, all fed through the MediaClient. The constructor registers a client
 * callback, derives the current item id from the media status and immediately requests the item
 * ids. fetchItems sends that request only when an item id is known and no fetch is outstanding,
 * and hands its result to ItemIdsCallback. reset drops all local state, cancels scheduled and
 * pending work, then fires the change notifications.
 */
package cast.media;

import android.os.Looper;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.Checks;

/**
 * In memory media queue. Uses the {@link MediaClient} under the hood to allow fetching
 * media queue items in a lazy manner - as items are fetched they are cached.
 */
public final class MediaQueue {
    public final MediaClient remoteClient;
    /**
     * Collections.synchronizedSet requires callers to hold its lock while iterating, which is why
     * every notification loop synchronizes on this set.
     */
    public final Set<Listener> listeners = Collections.synchronizedSet(new HashSet<>());
    public final logging.Logger logger = new logging.Logger("MediaQueue");
    public ItemCache itemCache;
    public List<Integer> itemIds = new ArrayList<>();
    /**
     * Mirrors itemIds as id to position, and rebuildIndex must run after itemIds changes; for
     * example, ids [7, 3] map 7 to 0 and 3 to 1.
     */
    public final SparseIntArray indexById;
    public final ArrayList items;
    public final ArrayDeque pendingOps;
    public final com.google.android.gms.internal.cast.CastHandler handler;
    public final QueueRefreshTask refreshTask;

    /**
     * Zero means there is no usable current item, and fetchItems then does nothing.
     */
    public long currentItemId;
    /**
     * At most one fetch is outstanding: fetchItems returns early while this is set, and reset
     * cancels and clears it.
     */
    public BasePendingResult pendingFetch;
    public BasePendingResult pendingRefresh;

    /**
     * fetchItems checks for the main thread, so the queue must be constructed on the main thread.
     * The callback and cache exist before the first fetch starts.
     */
    public MediaQueue(MediaClient remoteClient) {
        this.remoteClient = remoteClient;
        Math.max(20, 1);
        indexById = new SparseIntArray();
        items = new ArrayList<>();
        pendingOps = new ArrayDeque<>(20);
        handler = new com.google.android.gms.internal.cast.CastHandler(Looper.getMainLooper());
        refreshTask = new QueueRefreshTask(this);
        remoteClient.registerCallback(new ClientCallback(this));
        itemCache = new ItemCache(this);
        currentItemId = computeCurrentItemId();
        fetchItems();
    }

    /**
     * If an id appears twice, its later position overwrites the earlier one in the map.
     */
    public static void rebuildIndex(MediaQueue queue) {
        queue.indexById.clear();
        for (int i = 0; i < queue.itemIds.size(); i++) {
            int id = queue.itemIds.get(i);
            queue.indexById.put(id, i);
        }
    }

    public static void dispatchListeners(MediaQueue queue) {
        synchronized (queue.listeners) {
            for (Listener listener : queue.listeners) {
                // listeners define no callbacks
            }
        }
    }

    /**
     * Status listeners are told first. All state is then cleared, and the refresh task and pending
     * results are cancelled before item and queue listeners are told.
     */
    public final void reset() {
        notifyStatusChanged();
        itemIds.clear();
        indexById.clear();
        itemCache.evictAll();
        items.clear();
        handler.removeCallbacks(refreshTask);
        pendingOps.clear();
        if (pendingFetch != null) {
            pendingFetch.cancel();
            pendingFetch = null;
        }
        if (pendingRefresh != null) {
            pendingRefresh.cancel();
            pendingRefresh = null;
        }
        notifyItemsChanged();
        notifyQueueChanged();
    }

    /**
     * Fetches items from the remote media queue.
     */
    public final void fetchItems() {
        Checks.checkMainThread();
        if (currentItemId == 0L) {
            return;
        }
        if (pendingFetch != null) {
            return;
        }
        if (pendingFetch != null) {
            pendingFetch.cancel();
            pendingFetch = null;
        }
        // A pending refresh is cancelled, so only the new fetch remains outstanding.
        if (pendingRefresh != null) {
            pendingRefresh.cancel();
            pendingRefresh = null;
        }
        MediaClient client = remoteClient;
        Checks.checkMainThread();
        BasePendingResult result;
        // When the client is disconnected, the not-connected result is still stored and given the
        // callback, so ItemIdsCallback handles that outcome too.
        if (!client.isConnected()) {
            result = MediaClient.notConnectedResult();
        } else {
            FetchItemIdsRequest request = new FetchItemIdsRequest(client);
            MediaClient.enqueue(request);
            result = request;
        }
        pendingFetch = result;
        pendingFetch.setResultCallback(new ItemIdsCallback(this));
    }

    /**
     * Returns the most accurate current item based on media status information.
     */
    public final long computeCurrentItemId() {
        // With no status the result is 0, and any non-idle state returns the session id. Idle and
        // cancelled allows it only for live streams; idle and interrupted or finished allows it
        // only while the loading item id is nonzero; other idle reasons give 0. For example, idle
        // and finished with loading id 0 returns 0.
        MediaStatus status = remoteClient.getMediaStatus();
        if (status != null) {
            MediaInfo mediaInfo = status.getMediaInfo();
            // Missing media info yields -1, which never equals the live stream type, so a
            // cancelled idle status without media info gives 0.
            int type = mediaInfo == null ? -1 : mediaInfo.getStreamType();
            final int playerState = status.getPlayerState();
            final int idleReason = status.getIdleReason();
            boolean canUseItemId = true;
            if (playerState == MediaStatus.PLAYER_STATE_IDLE) {
                if (idleReason == MediaStatus.IDLE_REASON_CANCELED) {
                    canUseItemId = type == MediaInfo.STREAM_TYPE_LIVE;
                } else if (idleReason != MediaStatus.IDLE_REASON_INTERRUPTED) {
                    if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        canUseItemId = status.getLoadingItemId() != 0;
                    } else {
                        canUseItemId = false;
                    }
                } else {
                    canUseItemId = status.getLoadingItemId() != 0;
                }
            }
            if (canUseItemId) {
                return status.getMediaSessionId();
            }
        }
        return 0L;
    }

    public final void notifyQueueChanged() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                // listeners define no callbacks
            }
        }
    }


    public final void notifyItemsChanged() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                // listeners define no callbacks
            }
        }
    }

    public final void notifyStatusChanged() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                // listeners define no callbacks
            }
        }
    }

    /**
     * Receiver of queue change notifications.
     */

    public abstract static class Listener {
    }
}
