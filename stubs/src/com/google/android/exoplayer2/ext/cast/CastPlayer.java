// Stand-in for ExoPlayer's cast extension CastPlayer: a Player whose state mirrors the media loaded on
// the stand-in receiver of the current cast session.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.collect.ImmutableList;

public class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        castContext.addCastStateListener(state -> {
            // Follows the new session's media client, so each load shows in this player's state.
            CastSession session = castContext.getSessionManager().getCurrentCastSession();
            if (session != null && session.getRemoteMediaClient() != null) {
                session.getRemoteMediaClient().registerCallback(statusCallback);
            }
            invalidateState();
        });
    }

    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            invalidateState();
        }
    };

    @Override
    protected State getState() {
        // Only these two commands are offered, so play, pause and seek are unavailable, unlike
        // ExoPlayer's CastPlayer.
        State.Builder builder = new State.Builder()
                .setAvailableCommands(new Player.Commands.Builder()
                        .addAll(COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE)
                        .build());
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaStatus status = client == null ? null : client.getMediaStatus();
        if (status == null || status.getMediaInfo() == null) {
            return builder.setPlaybackState(STATE_IDLE).build();
        }
        // Any loaded media reads as one ready, playing item, whatever the receiver reports,
        // whereas ExoPlayer's CastPlayer follows the receiver's player state and queue.
        return builder
                .setPlaylist(ImmutableList.of(new MediaItemData.Builder(status.getCurrentItemId()).build()))
                .setPlayWhenReady(true, PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
                .setPlaybackState(STATE_READY)
                .build();
    }
}
