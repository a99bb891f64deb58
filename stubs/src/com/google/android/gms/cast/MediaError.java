// Stand-in for the Cast SDK's MediaError: an error the receiver reports about the loaded media.
package com.google.android.gms.cast;

public class MediaError {
    private final String reason;

    public MediaError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
