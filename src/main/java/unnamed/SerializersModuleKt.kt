/*
 * Provides helpers for building kotlinx.serialization modules: each builder function runs the
 * caller's block on a fresh builder, then builds the module or merges the result into the
 * receiver.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder

/** 빈 구조의 SerializersModule을 생성하는 함수 */
fun EmptySerializersModule(): SerializersModule {
    return kotlinx.serialization.modules.EmptySerializersModule
}

/** Builder 객체와 함께 SerializersModule을 생성하는 함수 */
fun SerializersModule(builderAction: SerializersModuleBuilder.() -> Unit): SerializersModule {
    val builder = SerializersModuleBuilder()
    builder.builderAction()
    return builder.build()
}

/** SerializersModuleBuilder 내부에서 등록하기 */
inline fun <reified T : Any> SerializersModuleBuilder.contextual(serializer: KSerializer<T>) {
    // The reified type supplies the KClass, so callers pass only the serializer.
    contextual(T::class, serializer)
}

/** SerializersModuleBuilder의 polymorphic을 위한 처리 함수 */
fun <Base : Any> SerializersModuleBuilder.polymorphic(
    baseClass: KClass<Base>,
    baseSerializer: KSerializer<Base>? = null,
    builderAction: PolymorphicModuleBuilder<Base>.() -> Unit = {}
) {
    val builder = PolymorphicModuleBuilder(baseClass, baseSerializer)
    builder.builderAction()
    // Registers the collected subclass serializers into the receiving module builder rather than
    // returning a separate module.
    builder.buildTo(this)
}

/** serializer 하나를 contextual로 등록한 SerializersModule을 생성하는 함수 */
inline fun <reified T : Any> serializersModuleOf(serializer: KSerializer<T>): SerializersModule {
    // Delegates to the KClass overload below, which yields a module holding just this one
    // contextual serializer.
    return serializersModuleOf(T::class, serializer)
}
fun <T : Any> serializersModuleOf(kClass: KClass<T>, serializer: KSerializer<T>): SerializersModule {
    val builder = SerializersModuleBuilder()
    builder.contextual(kClass, serializer)
    return builder.build()
}
