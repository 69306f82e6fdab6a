/*
 * Caches one RuntimeModuleData per class loader, held through a WeakReference so the module can
 * still be collected; a lookup that finds a cleared entry removes it and builds a fresh module.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData

private val moduleCache: ConcurrentMap<ClassLoaderKey, WeakReference<RuntimeModuleData>> = ConcurrentHashMap()

fun clearModuleByClassLoaderCache() = moduleCache.clear()

fun Class<*>.getOrCreateModule(): RuntimeModuleData {
    // Classes from the bootstrap loader report a null classLoader, so the system loader stands in
    // as the key for them.
    val classLoader = this.classLoader ?: ClassLoader.getSystemClassLoader()
    val key = ClassLoaderKey(classLoader)

    moduleCache[key]?.let { weakRef ->
        weakRef.get()?.let { return it }
        moduleCache.remove(key, weakRef)
    }

    // kotlin-reflect ships without Kotlin metadata, so its companion is read as the static field.
    val factory: RuntimeModuleData.Companion = RuntimeModuleData.Companion
    val newModule = factory.create(classLoader)
    try {
        // If another thread registered first and its module is still live, that module is returned
        // and newModule is dropped; a cleared reference is removed and the put retried.
        var current = moduleCache.putIfAbsent(key, WeakReference(newModule))
        while (true) {
            if (current == null) return newModule

            val existingModule = current.get()
            if (existingModule != null) return existingModule

            // 수거된 참조를 지우고 다시 등록을 시도
            moduleCache.remove(key, current)
            current = moduleCache.putIfAbsent(key, WeakReference(newModule))
        }
    } finally {
        key.temporaryStrongRef = null
    }
}
