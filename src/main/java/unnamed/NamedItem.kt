/*
 * Extends TypeParameterOwner with a required reflection Name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedItem : TypeParameterOwner {
    val name: Name
}
