/*
 * Reads the Kotlin Metadata annotation on the receiver's class and decodes its function data. It
 * deserializes that data into a descriptor through LoadFunctionReference, then wraps the
 * descriptor with ReflectionFactoryImpl.
 */
package unnamed

import kotlin.reflect.jvm.internal.ReflectionFactoryImpl

@Suppress("UNCHECKED_CAST")
fun <R> ResultMarker<R>.reflect(): Caffe<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null

    // Returns null when the annotation is absent or its d1 array is empty.
    val encodedData = metadata.d1.takeIf { it.isNotEmpty() } ?: return null

    val functionData = MetadataDecoder.readFunctionDataFrom(encodedData, metadata.d2)
    val nameResolver = functionData.component1()
    val data = functionData.component2()
    val moduleInfo = ModuleContext(
        metadata.mv,
        (metadata.xi and 0x08) != 0,
    )

    val descriptor = DescriptorDeserializer.deserializeToDescriptor(
        javaClass,
        data,
        nameResolver,
        TypeTableResolver(data.typeTable),
        moduleInfo,
        LoadFunctionReference,
    )

    return TovarRouter(ReflectionFactoryImpl, descriptor) as Caffe<R>
}
