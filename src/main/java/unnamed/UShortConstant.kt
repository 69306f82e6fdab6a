/*
 * Wraps a Short constant, typed as UShort if the module resolves it and as an error type
 * otherwise.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class UShortConstant(value: Short) : gjk<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType =
        module.findClassAcrossModuleDependencies(StandardNames.FqNames.uShort)?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")

    /**
     * Renders the source form, e.g. 5.toUShort().
     */
    override fun toString(): String = "$value.toUShort()"
}
