/*
 * Wraps a String constant, printing it in double quotes without escaping and typing it as the
 * module's built-in string.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType

class StringValue(value: String) : ValueWrapper<String>(value) {
    override fun toString(): String {
        return "\"" + this.value + "\""
    }

    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.stringType
    }
}
