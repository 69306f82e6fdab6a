/*
 * List-valued wrapper whose type is computed per module by computeType; getType returns that
 * computed type unchanged, whatever the array checks yield.
 */
package unnamed

open class ListValue(
    value: List<ValueWrapper3<*>>,
    private val computeType: ParamFunction<ModuleDescriptor, AbstractSimpleType>
) : ValueWrapper3<List<ValueWrapper3<*>?>?>(value) {
    override fun getType(module: ModuleDescriptor): AbstractSimpleType {
        val listType: AbstractSimpleType = computeType.invoke(module)
        // evaluated only; the result is not enforced
        KotlinBuiltIns.isArray(listType) || KotlinBuiltIns.isPrimitiveArray(listType) || KotlinBuiltIns.isUnsignedArrayType(listType)
        return listType
    }
}
