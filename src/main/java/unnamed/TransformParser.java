/*
 * Reads a JSON object whose only recognised key is a, which holds a nested object with keys fc,
 * sc, sw and t. The first two are read as integer values and the last two as float values through
 * JsonParsers. The four results go into a TextStyleProperties in that order, and unknown keys at
 * either level are skipped.
 */
package unnamed;

import java.io.IOException;

public class TransformParser {
    /**
     * selectName reports a match as its position in these lists, so the case numbers below follow
     * the order of the strings. Reordering a list silently swaps which slot each value fills.
     */
    public static JsonReader3.JsonReaderOptions nameSelector = JsonReader3.JsonReaderOptions.of("a");
    public static JsonReader3.JsonReaderOptions nameSelectors = JsonReader3.JsonReaderOptions.of("fc", "sc", "sw", "t");

    public static TextStyleProperties parse(JsonReader3 jsonReader3, LottieComposition lottieComposition) throws IOException {
        jsonReader3.beginObject();
        TextStyleProperties properties = null;
        while (jsonReader3.hasNext()) {
            switch (jsonReader3.selectName(nameSelector)) {
                case 0:
                    // A repeated a key is parsed again, and the later object replaces the earlier
                    // one.
                    properties = parseProperties(jsonReader3, lottieComposition);
                    break;
                default:
                    // Discards the unmatched entry so the loop moves on to the next key.
                    jsonReader3.skipName();
                    jsonReader3.skipValue();
                    break;
            }
        }
        jsonReader3.endObject();
        // Without an a key the result is still non-null, holding four nulls.
        return properties == null ? new TextStyleProperties(null, null, null, null) : properties;
    }

    public static TextStyleProperties parseProperties(JsonReader3 jsonReader3, LottieComposition lottieComposition) throws IOException {
        jsonReader3.beginObject();
        IntegerKeyframeFactory integerKeyframeFactory = null;
        IntegerKeyframeFactory integerKeyframeFactory2 = null;
        FloatKeyframeAnimation floatKeyframeAnimation = null;
        FloatKeyframeAnimation floatKeyframeAnimation2 = null;
        while (jsonReader3.hasNext()) {
            switch (jsonReader3.selectName(nameSelectors)) {
                case 0:
                    integerKeyframeFactory = JsonParsers.parseIntegerValue(jsonReader3, lottieComposition);
                    break;
                case 1:
                    integerKeyframeFactory2 = JsonParsers.parseIntegerValue(jsonReader3, lottieComposition);
                    break;
                case 2:
                    floatKeyframeAnimation = JsonParsers.parseFloat(jsonReader3, lottieComposition);
                    break;
                case 3:
                    floatKeyframeAnimation2 = JsonParsers.parseFloat(jsonReader3, lottieComposition);
                    break;
                default:
                    jsonReader3.skipName();
                    jsonReader3.skipValue();
                    break;
            }
        }
        jsonReader3.endObject();
        // Keys that never appeared leave their slot null. For instance, an object with only sw
        // yields null, null, the sw value, null.
        return new TextStyleProperties(integerKeyframeFactory, integerKeyframeFactory2, floatKeyframeAnimation, floatKeyframeAnimation2);
    }
}
