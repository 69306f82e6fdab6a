package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * When canModifyBitmap returns true, blur may change the bitmap it is given, so pass a copy if the
 * original must stay intact; call destroy to release resources.
 */
public interface BlurEffect {

    /**
     * Apply blur effect
     *
     * @param inputBitmap the bitmap you want to apply blur effect to
     * @param radius      blur radius
     *
     * @return a bitmap after apply blur effect
     */
    Bitmap blur(@NonNull Bitmap inputBitmap, @NonNull float radius);

    /**
     * Specifies if the passed bitmap to {@link BlurEffect#blur(Bitmap, float)} can be modified.
     */
    boolean canModifyBitmap();

    /**
     * Get the supported bitmap configuration
     */
    @NonNull
    Bitmap.Config getSupportedBitmapConfig();

    /**
     * Render the bitmap on the canvas.
     */
    void render(@NonNull Canvas canvas, @NonNull Bitmap bitmap);

    /**
     * Returns the effect scale factor
     */
    float scaleFactor();

    /**
     * Release allocated resource by blur effect
     */
    void destroy();

}
