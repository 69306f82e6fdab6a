package com.melvetix.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import unnamed.LogUtil

/**
 * A Gson [TypeAdapterFactory] that supports serializing and deserializing sealed classes.
 *
 * This factory handles both sealed classes and their subclasses, which can be data classes, objects, or regular classes
 * with delegated adapters. It adds a discriminator field (e.g., `"type": "ClassName"`) during serialization and uses
 * it + JSON inference for deserialization.
 *
 * Example usage:
 * ```
 * sealed class Shape
 * data class Circle(val radius: Double) : Shape()
 * object Square : Shape()
 * class Triangle(val base: Double, val height: Double) : Shape()
 *
 * val gson = GsonBuilder()
 *     .registerTypeAdapterFactory(SealedTypeAdapterFactory.of<Shape>())
 *     .create()
 * ```
 *
 * Serialized JSON:
 * ```
 * { "type": "Square" }
 * { "type": "Circle", "radius": 5.0 }
 * { "type": "Triangle", "base": 10.0, "height": 20.0 }
 * ```
 *
 * @param baseType The sealed class to adapt
 * @param typeFieldName Custom discriminator field name
 */
class SealedTypeAdapterFactory<T : Any>(
    private val baseType: KClass<T>,
    private val typeFieldName: String = "type"
) : TypeAdapterFactory {

    init {
        require(baseType.isSealed) { "$baseType is not a sealed class" }
    }

    /**
     * Nested sealed classes are expanded to their leaves, so only concrete subclasses get labels
     * and adapters.
     */
    private fun flattenSubclasses(klass: KClass<*>): List<KClass<*>> {
        if (!klass.isSealed) return listOf(klass)
        return klass.sealedSubclasses.flatMap(::flattenSubclasses)
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>?): TypeAdapter<R>? {
        // Only applies when the requested type is baseType or one of its supertypes, so a request
        // for a concrete subclass gets a plain adapter without the discriminator.
        if (type == null || !baseType.isSubclassOf(type.rawType.kotlin)) {
            LogUtil.d("TypeAdapterFactory: Skipping type $type as it is not a subclass of $baseType")
            return null
        }

        val subclasses = flattenSubclasses(baseType)
        if (subclasses.isEmpty()) {
            LogUtil.d("TypeAdapterFactory: No subclasses found for $baseType")
            return null
        }

        // Get an adapter for JsonElement to handle JSON manipulation
        val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

        // Prebuild delegate adapters for subclasses
        val subclassAdapters = subclasses.associateWith { subclass ->
            val adapter = try {
                // The delegate adapter skips this factory, so the subclass is handled by the
                // adapter Gson would otherwise use.
                @Suppress("UNCHECKED_CAST")
                gson.getDelegateAdapter(this, TypeToken.get(subclass.java)) as TypeAdapter<Any>
            } catch (e: Exception) {
                LogUtil.d("TypeAdapterFactory: Failed to get delegate adapter for $subclass: ${e.message}")
                null
            }
            if (adapter == null) {
                LogUtil.d("TypeAdapterFactory: No adapter created for $subclass")
            }
            adapter
        }.filterValues { it != null }
            .mapValues { it.value!! }

        // Labels are simple names, so they must be unique across the flattened subclasses; with
        // duplicates, the last one wins.
        val labelToClassMap = subclasses.associateBy {
            it.simpleName ?: error("Subclass $it has no simple name")
        }

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<R>() {
            override fun write(writer: JsonWriter, value: R) {
                // A null value is written by the null-safe wrapper and never reaches here.
                val actualSubclass = value!!::class
                val label = actualSubclass.simpleName ?: throw JsonParseException("Cannot determine type for $value")
                LogUtil.d("TypeAdapterFactory: Writing $baseType with label $label for $typeFieldName")
                val delegateAdapter = subclassAdapters[actualSubclass]
                    ?: throw JsonParseException("No TypeAdapter found for $label")

                @Suppress("UNCHECKED_CAST")
                val jsonObject = delegateAdapter.toJsonTree(value as Any).asJsonObject

                // A subclass field with the discriminator's name would clash with the label, so
                // this is rejected.
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException("Cannot serialize $label because it already defines a field named $typeFieldName")
                }

                // The discriminator is added first so it appears before the subclass fields.
                val jsonWithType = JsonObject().apply {
                    add(typeFieldName, JsonPrimitive(label))
                    jsonObject.entrySet().forEach { (key, element) ->
                        add(key, element)
                    }
                }
                jsonElementAdapter.write(writer, jsonWithType)
            }

            override fun read(reader: JsonReader): R {
                // Input that is not a JSON object throws here.
                val jsonObject = jsonElementAdapter.read(reader).asJsonObject
                // The discriminator is removed so the delegate never sees it. Without it, the
                // subclasses are tried in order and the first that parses wins.
                val label = jsonObject.remove(typeFieldName)?.asString?.also {
                    LogUtil.d("TypeAdapterFactory: Reading $baseType with label $it for $typeFieldName")
                } ?: run {
                    // Try deserializing as each subclass
                    subclasses.firstNotNullOfOrNull { subclass ->
                        val subclassName =
                            subclass.simpleName ?: error("Subclass $subclass has no simple name")
                        try {
                            val adapter = subclassAdapters[subclass]
                                ?: throw JsonParseException("No TypeAdapter found for $subclass")
                            adapter.fromJsonTree(jsonObject)
                            LogUtil.d("TypeAdapterFactory: Successfully inferred $baseType type $subclassName for JSON")
                            subclassName
                        } catch (error: Exception) {
                            LogUtil.d("TypeAdapterFactory: Failed to deserialize as $subclassName: ${error.message}")
                            null
                        }
                    } ?: throw JsonParseException("Cannot determine $baseType type from JSON: $jsonObject")
                }
                val subclass = labelToClassMap[label]
                    ?: throw JsonParseException("Cannot find $label subclass of $baseType")
                val delegateAdapter = subclassAdapters[subclass]
                    ?: throw JsonParseException("No TypeAdapter found for $subclass")

                // For an `object`, the single instance is returned instead of one built by the
                // delegate.
                return (subclass.objectInstance as R?) ?: delegateAdapter.fromJsonTree(jsonObject) as R
            }
        }.nullSafe()
    }

    companion object {
        /**
         * Creates a [SealedTypeAdapterFactory] for the specified sealed class.
         * @param typeFieldName Custom discriminator field name (default: "type")
         * @throws IllegalArgumentException if [T] is not a sealed class
         */
        inline fun <reified T : Any> of(typeFieldName: String = "type"): SealedTypeAdapterFactory<T> {
            return SealedTypeAdapterFactory(T::class, typeFieldName)
        }
    }
}
