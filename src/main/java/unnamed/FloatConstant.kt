/*
 * Wraps a Float constant typed as the module's built-in float type.
 */
package unnamed

class FloatConstant(value: Float) : ValueWrapper3<Float>(value) {
    override fun toString() = "$value.toFloat()"
    override fun getType(module: ModuleDescriptor) = module.builtIns.floatType
}
