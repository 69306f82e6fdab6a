/*
 * Reads the fields of one JSON object into a PositionedShape, dispatching on the index selectName
 * returns from keyNames. Position, scale and rotation go to value parsers given the composition,
 * and other keys are skipped.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PositionedShapeParser {
    /**
     * The order of these names fixes the switch cases: nm is 0, hd is 4.
     */
    public static JsonReader2.JsonReaderOptions keyNames = ((JsonReader2.JsonReaderOptions) null).of("nm", "p", "s", "r", "hd");

    public static PositionedShape parse(JsonReader2 reader, LottieComposition composition) throws IOException {
        String name = null;

        PositionValue<PointF, PointF> position = null;

        PointKeyframeAnimator scale = null;

        FloatValue rotation = null;

        boolean hidden = false;

        // Keys that never appear keep their defaults, null or false for hidden; the loop neither
        // opens nor closes the object, leaving that to the caller.
        while (reader.hasNext()) {
            switch (reader.selectName(keyNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PathValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = ValueParserFactory.parsePoint(reader, composition);
                    break;
                case 3:
                    rotation = ValueParserFactory.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;

                default:
                    reader.skipValue();
            }
        }

        return new PositionedShape(name, position, scale, rotation, hidden);
    }
}
