/*
 * A Short constant whose text adds .toShort() and whose type is the built-in short.
 */
package unnamed

internal class ShortConstant(value: Short) : ValueWrapper<Short>(value) {
    override fun toString() = "$value.toShort()"

    override fun getType(module: ModuleDescriptor): AnnotatedTypeBase = module.builtIns.shortType
}
