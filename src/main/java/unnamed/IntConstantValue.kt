/*
 * Constant holding an Int that resolves to the UInt type from the module, or an error type if UInt
 * is missing.
 */
package unnamed

public class UIntValue(value: Int) : ConstantValue<Int>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType =
        module.findClassAcrossModuleDependencies(BuiltinNames.Ids.uInt)?.defaultType
            ?: ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")

    override fun toString(): String = value.toInt().toString() + ".toUInt()"
}
