// Stand-in for the Cast SDK's SessionManager: holds the current cast session and tells its listeners
// when one starts or ends.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final CastContext castContext;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;
    private int sessionCount;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * The class argument is ignored, whereas the Cast SDK calls a listener only for sessions of
     * that class.
     */
    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    /** Opens a session with the given device, ending any current one first. */
    public void startSession(CastDevice device) {
        if (currentSession != null) {
            endCurrentSession(true);
        }
        CastSession session = new CastSession(device, "session-" + (++sessionCount));
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        session.connected = true;
        currentSession = session;
        castContext.notifyCastState();
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    /**
     * stopCasting has no effect here, and the listeners run synchronously, whereas the Cast SDK
     * ends a session and reports it later.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        session.connected = false;
        currentSession = null;
        castContext.notifyCastState();
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
