/*
 * Exposes an optional Name for items that may carry one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedItem2 {
    val name: Name?
}
