package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Given an {@link ImageRequest2}, returns a {@link Bitmap}, or null.
 */
public interface BitmapFetcher {
    /**
     * Returns null when no bitmap can be produced for the request.
     */
    @Nullable Bitmap fetchBitmap(ImageRequest2 request);
}
