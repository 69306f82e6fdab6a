/*
 * Wraps the PrecomputedText.Params.Builder constructor for a given TextPaint, and @RequiresApi(28)
 * limits it to API 28 and up.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class PrecomputedTextUtils {
    public static @NonNull
    PrecomputedText.Params.Builder createParamsBuilder(@NonNull TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
