/*
 * Wraps the Typeface.Builder constructor that loads a font from the given asset path.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceBuilderHelper {
  public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String fontName) {
    return new Typeface.Builder(assetManager, fontName);
  }
}
