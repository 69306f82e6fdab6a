/*
 * Declares an internal marker symbol named NO_DECISION, exposed as a JVM static field.
 */
package unnamed

import unnamed.MarkerSymbol as NamedSymbol

@JvmField
internal val NO_DECISION: Any = NamedSymbol("NO_DECISION")
