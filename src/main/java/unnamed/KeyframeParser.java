/*
 * Reads a keyframe list from a JSON object and then links neighbouring keyframes. Under key "k" it
 * accepts three forms. A lone value is one keyframe. An array whose first item is a number is also
 * one keyframe, parsed with false as the final argument. An array of other items gives one
 * keyframe per item, parsed with true. Other keys are skipped. A string in place of the object
 * gives an empty list and adds a warning.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    public static JsonReader2.JsonReaderOptions keyOptions = JsonReader2.JsonReaderOptions.of("k");

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader2 reader, LottieComposition composition, float scale, ValueCallback<T> valueCallback) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader2.JsonToken2.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, so 0 means "k".
            if (reader.selectName(keyOptions) != 0) {
                reader.skipValue();
            } else {
                if (reader.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY) {
                    reader.beginArray();
                    if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                        keyframes.add(KeyframeReader.parseKeyframe(reader, composition, scale, valueCallback, false));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(KeyframeReader.parseKeyframe(reader, composition, scale, valueCallback, true));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(KeyframeReader.parseKeyframe(reader, composition, scale, valueCallback, false));
                }
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            // Example: for start frames 0 and 10, the first keyframe gets endFrame 10.
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path once its end value has been filled in from the
                // next keyframe.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        // Drops the last keyframe when it lacks a start or end value, but only if more than one
        // keyframe exists. Example: with three keyframes where the third has no end value, two are
        // kept. A single incomplete keyframe stays.
        Keyframe<?> lastKeyframe = keyframes.get(size - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
