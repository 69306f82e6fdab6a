package com.google.gson.internal.bind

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

/**
 * Reads a polymorphic [baseType] by the label in its [typeFieldName] field ("unitType"): each
 * label maps to the subtype registered for it. An item whose label is missing or not registered
 * is read as the base type itself, so a unit type the app does not know yet never fails the whole
 * response. With [maintainType] the label field stays in the JSON, so the subtype's own field of
 * that name is filled too.
 */
class SsgRuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Maps [label] to [type]. A class may be registered under several labels; it is written with
     * the first. A label registered again keeps its first class.
     */
    fun registerSubtype(type: Class<out T>, label: String): SsgRuntimeTypeAdapterFactory<T> {
        if (!labelToSubtype.containsKey(label)) {
            labelToSubtype[label] = type
        }
        if (!subtypeToLabel.containsKey(type)) {
            subtypeToLabel[type] = label
        }
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) {
            return null
        }
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val baseDelegate = gson.getDelegateAdapter(this, TypeToken.get(baseType))
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): R? {
                val element = elementAdapter.read(reader)
                if (element == null || element.isJsonNull) {
                    return null
                }
                if (!element.isJsonObject) {
                    throw JsonParseException("cannot deserialize $baseType from $element")
                }
                val json = element.asJsonObject
                val labelElement = if (maintainType) json.get(typeFieldName) else json.remove(typeFieldName)
                val label = labelElement?.takeIf { it.isJsonPrimitive }?.asString
                val delegate = label?.let { labelToDelegate[it] } ?: baseDelegate
                return delegate.fromJsonTree(json) as R?
            }

            @Suppress("UNCHECKED_CAST")
            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                val delegate = (subtypeToDelegate[srcType] ?: baseDelegate) as TypeAdapter<Any>
                val json = delegate.toJsonTree(value).asJsonObject
                if (maintainType || label == null) {
                    elementAdapter.write(out, json)
                    return
                }
                if (json.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize ${srcType.name}: it already has a field named $typeFieldName")
                }
                val labeled = JsonObject()
                labeled.add(typeFieldName, JsonPrimitive(label))
                for ((key, fieldValue) in json.entrySet()) {
                    labeled.add(key, fieldValue)
                }
                elementAdapter.write(out, labeled)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): SsgRuntimeTypeAdapterFactory<T> =
            SsgRuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}
