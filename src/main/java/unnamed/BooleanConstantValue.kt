/*
 * Wraps a Boolean constant and reports the module's built-in boolean type as its type.
 */
package unnamed

internal class BooleanConstantValue(value: Boolean) : ValueWrapper3<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): AnnotatedTypeBase {
        return module.builtIns.booleanType
    }
}
