// Stand-in for the Cast SDK's CastStateListener: told when the cast state (connected or not) changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
