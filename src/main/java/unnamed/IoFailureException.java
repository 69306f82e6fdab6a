/*
 * An IOException subtype with no added fields or constructors, so callers can catch this failure
 * separately.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends IOException {
}
