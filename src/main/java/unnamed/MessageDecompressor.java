package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Decompression of message data. */
public interface MessageDecompressor {

    /**
     * Returns the name of the message encoding.
     */
    String getMessageEncoding();

    /**
     * Decompresses the given compressed stream.
     *
     * @param in the stream of compressed data.
     * @return an uncompressed stream.
     */
    InputStream decompress(InputStream in) throws IOException;
}
