/*
 * Returns a member's parameter names by calling getParameters and Parameter.getName reflectively.
 * The two Method handles are looked up on the first call and kept in cache. If getParameters is
 * missing, both handles are null and every later call returns null.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getSafeClassLoader

/**
 * Reads parameter names through `java.lang.reflect.Parameter` where the runtime provides it.
 */
internal object ParameterNameReader {
    class MethodCache(val getParameters: Method?, val getName: Method?)

    private var cache: MethodCache? = null
    fun loadParameterNames(member: Member): List<String>? {
        // Double-checked locking, so only one thread builds the cache. It is built from the first
        // member passed in and reused for all later members.
        val cache = cache ?: synchronized(this) {
            cache ?: buildCache(member).also { cache = it }
        }
        val getParametersMethod = cache.getParameters ?: return null
        val getNameMethod = cache.getName ?: return null
        // Names come back in declaration order. Where the class file has no names,
        // Parameter.getName yields arg0, arg1 and so on.
        val parameters = getParametersMethod.invoke(member) as Array<*>
        val result = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            result.add(getNameMethod.invoke(parameter) as String)
        }
        return result
    }

    fun buildCache(member: Member): MethodCache {
        val memberClass: Class<*> = member.javaClass
        val getParametersMethod: Method = try {
            memberClass.getMethod("getParameters")
        } catch (ignore: NoSuchMethodException) {
            return MethodCache(null, null)
        }
        // Parameter is loaded through the class loader that getSafeClassLoader returns for the
        // member's class.
        val parameterClass = getSafeClassLoader(memberClass).loadClass("java.lang.reflect.Parameter")
        val getNameMethod = parameterClass.getMethod("getName")
        return MethodCache(getParametersMethod, getNameMethod)
    }
}
