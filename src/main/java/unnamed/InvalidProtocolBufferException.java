package unnamed;

import java.io.IOException;

/**
 * Thrown when a protocol message being parsed is malformed or incomplete.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
