/*
 * Wraps a value and delegates equality, hash and text to it, so wrappers of equal values match
 * across subclasses; subclasses map themselves to a type per module.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

abstract class ValueWrapper3<T>(open val value: T) {

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || value == (other as? ValueWrapper3<*>)?.value
    }

    override fun toString(): String {
        return value.toString()
    }

    abstract fun getType(module: ModuleDescriptor): AbstractSimpleType
}
