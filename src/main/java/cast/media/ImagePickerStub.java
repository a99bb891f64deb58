/*
 * Answers binder transactions for an image picker interface by switching on the transaction code
 * and writing into the reply parcel. Codes 1 and 4 read media metadata from the request and reply
 * with its first image through ImageHelper. Code 2 replies with the picker's remote object, and
 * code 3 replies with a fixed integer. Every handled code writes the no-exception marker before
 * its payload, and unknown codes return false.
 */
package cast.media;

import android.os.Parcel;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.BaseBinderStub;
import com.google.android.gms.internal.cast.ParcelUtils;

import wrapper.RemoteObject;

public abstract class ImagePickerStub extends BaseBinderStub implements IImagePicker {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        MediaMetadata mediaMetadata;
        WebImage image;
        switch (code) {
            case 1:
                mediaMetadata = (MediaMetadata) ParcelUtils.readParcelable(data, MediaMetadata.CREATOR);
                // The integer after the metadata is read and discarded, so the request is consumed
                // before the end-of-data check.
                data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                image = ImageHelper.getFirstImage(mediaMetadata);
                reply.writeNoException();
                // The reply is a presence flag: 0 for no image, or 1 followed by the image itself.
                // Null metadata also yields 0, because getFirstImage returns null for it.
                if (image == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    image.writeToParcel(reply, 1);
                }
                return true;
            case 2:
                // The cast requires the concrete stub to be an ImagePicker; any other subclass
                // would throw ClassCastException here.
                RemoteObject remoteObject = ((ImagePicker) this).getRemoteObject();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, remoteObject);
                return true;
            case 3:
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            case 4:
                mediaMetadata = (MediaMetadata) ParcelUtils.readParcelable(data, MediaMetadata.CREATOR);
                ImageHints imageHints = (ImageHints) ParcelUtils.readParcelable(data, ImageHints.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                image = ImageHelper.getFirstImage(mediaMetadata);
                reply.writeNoException();
                if (image == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    image.writeToParcel(reply, 1);
                }
                return true;
            default:
                return false;
        }
    }
}
