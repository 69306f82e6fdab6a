/*
 * Holds a Long as a ULong constant, whose type is looked up across module dependencies or else is
 * an error type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class ULongConstantValue(value: Long) : ValueWrapper<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.findClassAcrossModuleDependencies(
        StandardNames.FqNames.uLong
    )?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")

    override fun toString(): String = "${value}.toULong()"
}
