/*
 * Turns a keyframe JSON value from a Lottie composition into a typed animatable value. Each public
 * method picks a ValueParser for its value type and a scale, runs KeyframeParser through one of
 * the two helpers at the bottom, and wraps the resulting keyframe list in the matching animatable
 * class. Point-shape and path values are scaled by ScaleUtils.dpScale(), while double, integer,
 * indexed, point and color values use 1.0f. Floats use the dp scale unless the caller passes isDp
 * false.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

public class ValueParserFactory {
    public static AnimatableValue parseDoubleValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        return new AnimatableValue(parseKeyframes(reader, composition, DoubleValueParser.INSTANCE));
    }

    public static FloatKeyframeAnimation parseFloat(JsonReader3 reader, LottieComposition composition) throws IOException {
        // Defaults isDp to true, so floats parsed through this overload are scaled by
        // ScaleUtils.dpScale().
        return parseFloat(reader, composition, true);
    }

    public static FloatKeyframeAnimation parseFloat(JsonReader3 reader, LottieComposition composition, boolean isDp) throws IOException {
        // isDp chooses between ScaleUtils.dpScale() and 1.0f as the scale handed to
        // KeyframeParser.
        return new FloatKeyframeAnimation(parseKeyframesScaled(reader, isDp ? ScaleUtils.dpScale() : 1.0f, composition, FloatValueParser.INSTANCE));
    }

    public static IntegerKeyframeFactory parseIntegerValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        return new IntegerKeyframeFactory(parseKeyframes(reader, composition, IntegerValueParser.INSTANCE));
    }

    public static IndexedAnimatableValue parseIndexedValue(JsonReader3 reader, LottieComposition composition, int indexedParserIndex) throws IOException {
        // indexedParserIndex goes to the IndexedValueParser constructor, so each call builds its
        // own parser instead of using a shared INSTANCE.
        return new IndexedAnimatableValue(parseKeyframes(reader, composition, new IndexedValueParser(indexedParserIndex)));
    }

    public static PointKeyframeAnimator parseScaledShapeValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        // Scaled by dpScale, unlike parsePointValue below, which parses with a scale of 1.0f.
        return new PointKeyframeAnimator(parseKeyframesScaled(reader, ScaleUtils.dpScale(), composition, PointFParser.INSTANCE));
    }

    public static AnimatablePointValue parsePointValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframes(reader, composition, PointValueParser.INSTANCE));
    }

    public static AnimatableShape parseScaledPathValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        return new AnimatableShape(parseKeyframesScaled(reader, ScaleUtils.dpScale(), composition, PathParser.INSTANCE));
    }

    public static AnimatableColor parseColorValue(JsonReader3 reader, LottieComposition composition) throws IOException {
        return new AnimatableColor(parseKeyframes(reader, composition, ColorValueParser.INSTANCE));
    }

    @Nullable
    public static <T> List<Keyframe<T>> parseKeyframesScaled(JsonReader3 reader, float dpScale, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeParser.parseKeyframes(reader, composition, dpScale, valueParser);
    }

    @Nullable
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader3 reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        // Same as parseKeyframesScaled with a scale of 1.0f; KeyframeParser takes the scale after
        // the composition, while parseKeyframesScaled takes it before.
        return KeyframeParser.parseKeyframes(reader, composition, 1.0f, valueParser);
    }
}
