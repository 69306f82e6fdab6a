/*
 * Wraps null, typing it as the module's built-in nullable Nothing.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class NullableNothingType : ValueWrapper3<Void?>(null) {
    override fun getType(module: ModuleDescriptor): AnnotatedTypeBase = module.builtIns.nullableNothingType
}
