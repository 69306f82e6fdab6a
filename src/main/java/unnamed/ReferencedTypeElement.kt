/*
 * A named element that refers to a ReflectType, and whose name may be null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface ReferencedTypeElement : NamedItem2 {
    val referencedType: ReflectType
    override fun getName(): Name?
}
