/*
 * Parses a Lottie position property from JSON into an animatable point value. parsePosition reads
 * an object in which k holds a keyframed or static path, and x and y hold separate float
 * animations. A k entry takes precedence over x and y. parse handles the k value itself, building
 * keyframes either from an array or from a single static point.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathValueParser {
    /**
     * The option order fixes the selectName indexes: k is 0, x is 1, y is 2.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, LottieComposition composition) throws IOException {
        boolean hasExpressions = false;
        AnimatableFloatValue anX = null;
        AnimatableFloatValue anY = null;
        AnimatablePathValue pathAnimation = null;

        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = parse(reader, composition);
                    break;
                case 1:
                    // A string here is an expression. It is skipped rather than parsed and is only
                    // reported as a warning after the object ends.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        anX = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        anY = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    // Unknown keys have both name and value skipped so the reader stays positioned
                    // at the next entry.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        if (pathAnimation != null) {
            return pathAnimation;
        } else {
            // When x or y was missing or given as an expression, that component stays null.
            return new AnimatableSplitDimensionPathValue(anX, anY);
        }
    }

    public static AnimatablePathValue parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();

        // An array is read as a list of keyframes. Any other value is read as one fixed point
        // scaled by Utils.dpScale() and wrapped in a single keyframe.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(PathKeyframeParser.parse(reader, composition));
            }
            reader.endArray();
            KeyframesParser.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe<>(JsonUtils.jsonToPoint(reader, Utils.dpScale())));
        }

        return new AnimatablePathValue(keyframes);
    }
}
