/*
 * Describes an enum for serialization, with kind ENUM and one OBJECT descriptor per element.
 * Equality and hashing depend only on the serial name and the element names.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class de5(
    name: String,
    elementsCount: Int
) : PluginGeneratedSerialDescriptor(name, elementsCount = elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM

    /**
     * Element descriptors that are calculated & cached on first use.
     */
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
        // For example, name Color with element Red gives the element descriptor Color.Red.
        Array(elementsCount) {
            buildSerialDescriptor(
                "${name}.${getElementName(it)}",
                StructureKind.OBJECT
            )
        }
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun toString(): String = elementNames.joinToString(", ", "$serialName(", ")")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false

        // Kind is compared by identity, so only ENUM-kind descriptors can be equal.
        if (other.kind !== SerialKind.ENUM) return false
        if (serialName != other.serialName) return false

        // The element names returned by cachedSerialNames must match on both sides.
        if (
            cachedSerialNames() !=
            other.cachedSerialNames()
        ) return false

        return true
    }

    override fun hashCode(): Int {
        val result = serialName.hashCode()
        var elementsHashCode = 1
        for (elementName in elementNames) {
            elementsHashCode = elementsHashCode * 31 + (elementName?.hashCode() ?: 0)
        }
        // Combines the name hash with a base-31 fold of the element names, where a null name
        // counts as 0.
        return result * 31 + elementsHashCode
    }
}
