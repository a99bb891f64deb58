package cast.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public final class ImageHelper {

    public ImageHelper() {
        new ImagePicker(this);
    }

    /**
     * Returns the first image of the given metadata, or null if there is none.
     */
    @Deprecated
    public static WebImage getFirstImage(MediaMetadata metadata) {
        // Null metadata or metadata without images yields null; otherwise the image at index zero
        // is returned.
        return metadata != null && metadata.hasImages() ? metadata.getImages().get(0) : null;
    }
}
