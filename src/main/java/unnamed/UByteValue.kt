/*
 * Wraps a byte as an unsigned-byte constant, typed as the module's UByte class or as an error type
 * if that class is absent. A byte of -1 prints as -1.toUByte().
 */
package unnamed

class UByteValue(value: Byte) : ValueWrapper<Byte>(value) {
    override fun getType(module: ModuleDescriptor): AbstractSimpleType {
        val uByteType = module.findClassAcrossModuleDependencies(BuiltinTypeNames.ClassIds.uByte)
        return uByteType?.defaultType
            ?: ErrorTypeFactory.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    override fun toString(): String = "${value.toInt()}.toUByte()"
}
