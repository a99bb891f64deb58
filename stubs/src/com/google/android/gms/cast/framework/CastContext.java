// Stand-in for the Cast SDK's CastContext: the one shared entry point holding the session manager,
// the cast state listeners and the stand-in receiver device.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    public static final int CAST_STATE_NOT_CONNECTED = 2;
    public static final int CAST_STATE_CONNECTED = 4;

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private final CastDevice device = new CastDevice("stand-in-device", "Living room TV");

    public static synchronized CastContext getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The receiver device that the route button offers. */
    public CastDevice getDevice() {
        return device;
    }

    public int getCastState() {
        return sessionManager.getCurrentCastSession() != null ? CAST_STATE_CONNECTED : CAST_STATE_NOT_CONNECTED;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void notifyCastState() {
        int state = getCastState();
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
