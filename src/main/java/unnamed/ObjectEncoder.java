package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

/**
 * Objects of this interface can encode Objects to their {@link String} representation.
 *
 */
public interface ObjectEncoder {

    /**
     * Encodes the model as a String.
     *
     * @param object The object to be encoded.
     * @return A text representation of the object.
     */
    @NonNull
    String encode(@NonNull Object object);

    /**
     * Encodes the model as a String into the given Writer.
     *
     * @param object The object to be encoded.
     * @param writer The writer to write the encoded model to.
     */
    void encode(@NonNull Object object, @NonNull Writer writer) throws IOException;
}
