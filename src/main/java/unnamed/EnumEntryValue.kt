/*
 * Holds an enum entry constant as a class id plus an entry name, and resolves its type against a
 * module.
 */
package unnamed

class EnumEntryValue(
    private val enumClassId: ClassId,
    val enumEntryName: DescriptorName
) : ConstantValue2<Pair2<ClassId, DescriptorName>>(Pair2(enumClassId, enumEntryName)) {

    override fun getType(module: ModuleDescriptor): KotlinType {
        // A class that is found but is not an enum gets the same error type as a missing one.
        val enumType = module.findClassAcrossModuleDependencies(enumClassId)?.run {
            if (DescriptorUtils.isEnumClass(this)) defaultType
            else null
        } ?: ErrorTypes.createErrorType(ErrorTypeKind.ERROR_ENUM_TYPE, enumClassId.toString(), enumEntryName.toString())

        return enumType
    }

    override fun toString() = "${enumClassId.shortClassName}.$enumEntryName"
}
