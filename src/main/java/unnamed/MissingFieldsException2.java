package unnamed;

import java.util.List;

/**
 * Thrown when a message is missing required fields.
 */
public final class MissingFieldsException2 extends RuntimeException {
    /**
     * The set of fields which were missing.
     */
    public final List<String> missingFields = null;

    /**
     * The message argument is ignored and missingFields stays null, so callers cannot list which
     * fields were missing.
     */
    public MissingFieldsException2(Message2 message) {
        super("Message was missing required fields.  " +
                "(Lite runtime could not determine which fields were missing).");
    }
}
