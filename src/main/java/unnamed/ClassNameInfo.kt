/*
 * Exposes an optional entry name and enum class id beside a nullable name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassNameInfo : NamedItem2 {
    val entryName: Name?
    val enumClassId: ClassId?
    override val name: Name?
}
