// Stand-in for the Cast SDK's CastButtonFactory: wires a route button so that a tap connects to the
// stand-in device, or disconnects when a session is open.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        final CastContext castContext = CastContext.getSharedInstance();
        button.setOnClickListener(v -> {
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager.getCurrentCastSession() == null) {
                sessionManager.startSession(castContext.getDevice());
            } else {
                sessionManager.endCurrentSession(true);
            }
        });
    }
}
