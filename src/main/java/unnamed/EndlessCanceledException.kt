/*
 * A CancellationException whose message carries the supplied tag.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class EndlessCanceledException(tag: String) : CancellationException("EndlessCanceled($tag")
