/*
 * A RuntimeException whose message is the given description, which may be null.
 */
package unnamed

class DescribedRuntimeException(description: String?) : RuntimeException(description)
