/*
 * Wraps a Byte constant, printing it as "<value>.toByte()" and typing it as the module's built-in
 * byte type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType

class ByteConstantValue(value: Byte) : ValueWrapper<Byte>(value) {
    override fun toString() = "$value.toByte()"
    override fun getType(module: ModuleDescriptor): SimpleType = module.builtIns.byteType
}
