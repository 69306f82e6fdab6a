/*
 * Reads one mask JSON object from the stream into a Mask, taking its mode, path, opacity and
 * inverted flag from the keys "mode", "pt", "o" and "inv". Keys may come in any order, and an
 * absent key leaves its default of null or false.
 */
package unnamed;

import java.io.IOException;

public class MaskParser {

  public static Mask parse(JsonReader2 reader, LottieComposition composition) throws IOException {
    Mask.MaskMode maskMode = null;
    reader.beginObject();

    AnimatableShape maskPath = null;
    AnimatableValue opacity = null;
    boolean inverted = false;

    while (reader.hasNext()) {
      // Each branch must consume exactly one value, so any other key goes through skipValue to
      // keep the reader lined up on the next name.
      switch (reader.nextName()) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              maskMode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              maskMode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "i":
              composition.addWarning(
                  "Animation contains intersect masks. They are not supported but will be treated" + " like add masks.");
              maskMode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            // An unrecognised mode string only logs a warning and falls back to add, so parsing
            // continues.
            default:
              Logger3.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              maskMode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPath = ValueParserFactory.parseScaledPathValue(reader, composition);
          break;
        case "o":
          opacity = ValueParserFactory.parseDoubleValue(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    reader.endObject();
    return new Mask(maskMode, maskPath, opacity, inverted);
  }
}
