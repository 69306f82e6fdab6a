/*
 * Wraps a Long; toString yields source text such as 5.toLong().
 */
package unnamed

class LongValue(value: Long) : ValueWrapper<Long>(value) {
    override fun toString() = "$value.toLong()"
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.longType
}
