/*
 * Describes list-shaped values to kotlinx.serialization. All index-based queries share the
 * checkIndex guard and answer alike for every non-negative index. Equality and hashing both use
 * the element descriptor and the resolved serial name, so they stay consistent with each other.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a list-like collection: one element kind, described by [elementDescriptor], and
 * elements named by their index ("0", "1", ...). Subclasses give the collection's serial name;
 * without one it is [builtinSerialName], or else the element's name followed by "[]".
 */
abstract class AbstractArrayDescriptor(
    val elementDescriptor: SerialDescriptor,
    private val builtinSerialName: String? = null,
) : SerialDescriptor {

    override val serialName: String
        get() = builtinSerialName ?: "${elementDescriptor.serialName}[]"

    override val kind: SerialKind
        get() = StructureKind.LIST

    /**
     * Only one element slot is declared, yet a list can be any length. That is why index lookups
     * below place no upper bound on the index.
     */
    override val elementsCount: Int
        get() = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * This is the inverse of getElementName: "3" gives 3. A name that is not a number throws
     * instead of returning an unknown-index value.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        checkIndex(index)
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        checkIndex(index)
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        checkIndex(index)
        return elementDescriptor
    }

    private fun checkIndex(index: Int) {
        // Only negatives are rejected. For example, index 7 on an empty list still passes.
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractArrayDescriptor) return false
        // The concrete class is not compared. Two different subclasses with the same element and
        // resolved name count as equal.
        return elementDescriptor == other.elementDescriptor && serialName == other.serialName
    }

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
