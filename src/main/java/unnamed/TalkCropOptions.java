package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Arguments of the talk image crop screen (ImageCropFragment, which reads the uCrop option keys)
 * for the talk profile images: the image at source is cropped to a square and saved as JPEG at
 * destination. The profile image shows a circle over the square.
 */
public final class TalkCropOptions {

    private static final String PREFIX = "com.yalantis.ucrop.";

    /** Longest side of a saved crop, in pixels. */
    private static final int MAX_SIZE = 1080;

    private TalkCropOptions() {
    }

    /** The profile background: a square crop. */
    public static Bundle getTalkProfileBackgroundCropOptions(Context context, Uri source, Uri destination) {
        return createSquareCropOptions(source, destination, false);
    }

    /** The profile image: a square crop shown through a circle. */
    public static Bundle getTalkProfileCropOptions(Context context, Uri source, Uri destination) {
        return createSquareCropOptions(source, destination, true);
    }

    private static Bundle createSquareCropOptions(Uri source, Uri destination, boolean circle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PREFIX + "InputUri", source);
        bundle.putParcelable(PREFIX + "OutputUri", destination);
        bundle.putString(PREFIX + "CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
        bundle.putInt(PREFIX + "CompressionQuality", 90);
        bundle.putFloat(PREFIX + "AspectRatioX", 1f);
        bundle.putFloat(PREFIX + "AspectRatioY", 1f);
        bundle.putInt(PREFIX + "MaxSizeX", MAX_SIZE);
        bundle.putInt(PREFIX + "MaxSizeY", MAX_SIZE);
        bundle.putBoolean(PREFIX + "CircleDimmedLayer", circle);
        bundle.putBoolean(PREFIX + "ShowCropGrid", !circle);
        return bundle;
    }
}
