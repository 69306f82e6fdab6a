/*
 * Reads a color as four numbers in r, g, b, a order, optionally wrapped in a JSON array, and packs
 * them into an ARGB int.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  @Override public Integer parse(JsonReader2 reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = reader.nextDouble();
    if (isArray) {
      reader.endArray();
    }
    // Values in the 0..1 range are scaled to 0..255.
    if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      a *= 255;
    }

    // For example, [1, 0.5, 0, 1] scales to 255, 127.5, 0, 255, and the casts truncate, giving
    // argb(255, 255, 127, 0).
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
