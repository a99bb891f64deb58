// Stand-in for the Cast SDK's MediaTrack: an audio, text or video track of the loaded media.
package com.google.android.gms.cast;

public class MediaTrack {
    public static final int SUBTYPE_CAPTIONS = 2;

    private final long id;
    private final String name;
    private final String language;
    private final int subtype;

    public MediaTrack(long id, String name, String language, int subtype) {
        this.id = id;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getSubtype() {
        return subtype;
    }
}
