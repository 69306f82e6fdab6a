/*
 * Keeps the serializer tables of a kotlinx.serialization module and answers lookups from them:
 * contextual serializers by class, polymorphic serializers by base class and runtime subclass for
 * encoding, and by base class and serialized name for decoding. Both polymorphic lookups try the
 * exact table first and then fall back to the base class's default provider. dumpTo replays every
 * table into a collector, so another module can be built from the same registrations.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.ContextualProvider
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector

internal class PolymorphicSerialModule(
    class2ContextualFactory: Map<KClass<*>, ContextualProvider>,
    val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
    polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    polyBase2DefaultDeserializerProvider: Map<KClass<*>, (className: String?) -> DeserializationStrategy<*>?>,
    hasInterfaceContextualSerializers: Boolean
) : SerializersModule() {
    private val context = class2ContextualFactory
    private val polyDefaultSerializerProvider = polyBase2DefaultSerializerProvider
    private val polyNamedSerializers = polyBase2NamedSerializers
    private val polyDefaultDeserializerProvider = polyBase2DefaultDeserializerProvider
    private val interfaceContextualSerializers = hasInterfaceContextualSerializers

    @ExperimentalSerializationApi
    @Suppress("UNCHECKED_CAST")
    override fun dumpTo(collector: SerializersModuleCollector) {
        for ((kClass, provider) in context) {
            // Argless providers hand over one fixed serializer, while WithTypeArguments providers
            // pass their factory on, so the collector can build serializers from type argument
            // serializers.
            when (provider) {
                is ContextualProvider.Argless -> {
                    collector.contextual(kClass as KClass<Any>, provider.serializer as KSerializer<Any>)
                }
                is ContextualProvider.WithTypeArguments -> {
                    collector.contextual(kClass, provider.provider)
                }
            }
        }
        // Each base and subclass pair is registered on its own, so a subclass listed under two
        // bases is reported twice, once per base.
        for ((baseClass, subClasses) in polyBase2Serializers) {
            for ((subClass, serializer) in subClasses) {
                collector.polymorphic(baseClass as KClass<Any>, subClass as KClass<Any>, serializer as KSerializer<Any>)
            }
        }
        for ((baseClass, defaultSerializerProvider) in polyDefaultSerializerProvider) {
            collector.polymorphicDefaultSerializer(baseClass as KClass<Any>,
                defaultSerializerProvider as (value: Any) -> SerializationStrategy<Any>?
            )
        }
        for ((baseClass, defaultDeserializerProvider) in polyDefaultDeserializerProvider) {
            collector.polymorphicDefaultDeserializer(baseClass as KClass<Any>,
                defaultDeserializerProvider as (className: String?) -> DeserializationStrategy<Any>?
            )
        }
    }

    /**
     * Returns null when no provider is registered for the class, or when the provider's result is
     * not a KSerializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? =
        context[kClass]?.invoke(typeArgumentsSerializers) as? KSerializer<T>

    override val hasInterfaceContextualSerializers: Boolean
        get() = interfaceContextualSerializers

    /**
     * A value that is not an instance of the base class gets null without asking the default
     * provider. Otherwise an exact match on value::class wins, and a subclass missing from the
     * table goes to the base's default provider, if there is one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? =
        if (!baseClass.isInstance(value)) null else polyBase2Serializers[baseClass]?.get(value::class) as? SerializationStrategy<T>
            ?: (polyDefaultSerializerProvider[baseClass] as? ((value: T) -> SerializationStrategy<T>?))?.invoke(value)

    /**
     * A null or unknown name finds nothing in the named table, so it is passed as is to the
     * default deserializer provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<T>? =
        polyNamedSerializers[baseClass]?.get(serializedClassName) as? KSerializer<T>
            ?: (polyDefaultDeserializerProvider[baseClass] as? ((klassName: String?) -> DeserializationStrategy<T>?))?.invoke(serializedClassName)
}
