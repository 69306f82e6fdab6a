/*
 * Reads 2-D points, point lists, scalar floats and opaque RGB colours from a streaming JSON
 * reader. parsePoint peeks at the next token and chooses between bare numbers, an array such as
 * [x, y, ...] or an object with x and y keys. Each point's coordinates are multiplied by scale.
 * The single-value parsers read what they need and skip extra elements, so longer arrays are
 * accepted, while an unexpected first token raises IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointJsonParser {

    /**
     * selectName returns 0 for x and 1 for y; any other result is treated as an unknown key in
     * parsePointObject.
     */
    public static final JsonReader2.Names pointKeys = JsonReader2.Names.of("x", "y");

    public static PointF parsePointArray(JsonReader2 reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Extra elements such as a z value are skipped up to the closing bracket. For example, [1,
        // 2, 3] with scale 2 gives (2, 4).
        while (reader.peek() != JsonReader2.Token.END_ARRAY) {
            reader.skipValue();
        }

        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Used when the reader is already inside an array. It reads two numbers and skips the rest but
     * leaves the closing bracket for the caller to consume.
     */
    public static PointF parsePointNumbers(JsonReader2 reader, float scale) throws IOException {
        // The values follow directly, without enclosing array tokens.
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        while (reader.hasNext()) {
            reader.skipValue();
        }

        return new PointF(x * scale, y * scale);
    }

    public static PointF parsePointObject(JsonReader2 reader, float scale) throws IOException {
        // Missing keys default to 0, so an object with only x 5 and scale 1 yields (5, 0). Each
        // coordinate may be a number or an array whose first element is used.
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(pointKeys)) {
                case 0:
                    x = parseFloatValue(reader);
                    break;
                case 1:
                    y = parseFloatValue(reader);
                    break;
                default:
                    // Unknown names are skipped together with their values so the loop can reach
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    @ColorInt
    public static int parseColor(JsonReader2 reader) throws IOException {
        reader.beginArray();
        // Components are fractions scaled to 0–255 and truncated, so [1, 0.5, 0] gives (255, 127,
        // 0). Alpha is always 255, and any fourth element is skipped.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonReader2 reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return parsePointNumbers(reader, scale);
            case BEGIN_ARRAY:
                return parsePointArray(reader, scale);
            case BEGIN_OBJECT:
                return parsePointObject(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> parsePointList(JsonReader2 reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Each element of the outer array must itself be an array, for example [[1, 2], [3, 4]].
        // The loop stops at the first non-array token, and endArray then expects the closing
        // bracket.
        while (reader.peek() == JsonReader2.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloatValue(JsonReader2 reader) throws IOException {
        JsonReader2.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                // Only the first element of an array value is kept, so [0.5, 9] gives 0.5.
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
