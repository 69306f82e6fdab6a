/*
 * Wraps an Int constant and gives the module's built-in Int type as its Kotlin type.
 */
package unnamed

import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.types.SimpleType

internal class IntConstantValue2(value: Int) : ValueWrapper<Int>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.intType
    }
}
