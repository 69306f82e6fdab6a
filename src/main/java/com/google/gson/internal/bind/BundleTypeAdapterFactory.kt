/*
 * Lets Gson read and write Bundles. create answers only for Bundle and its subclasses. The adapter
 * writes each value through the adapter Gson finds for it. It reads recursively: readObject and
 * readValue call each other for nested objects and arrays, and readNumber picks the numeric type.
 */
package com.google.gson.internal.bind

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * Writes a Bundle as a JSON object of its keys, each value through the adapter Gson has for its
 * runtime class, so a nested Bundle comes out as a nested object. Reading builds a Bundle back:
 * whole numbers become Int (or Long when too large), other numbers Double, objects nested Bundles
 * and arrays ArrayLists.
 */
class BundleTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson ask its other factories for every type that is not a Bundle.
        if (!Bundle::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return BundleTypeAdapter(gson) as TypeAdapter<T>
    }

    private class BundleTypeAdapter(private val gson: Gson) : TypeAdapter<Bundle>() {

        override fun write(out: JsonWriter, bundle: Bundle?) {
            if (bundle == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            for (key in bundle.keySet()) {
                out.name(key)
                @Suppress("DEPRECATION")
                val value = bundle.get(key)
                if (value == null) {
                    out.nullValue()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (gson.getAdapter(value.javaClass) as TypeAdapter<Any>).write(out, value)
                }
            }
            out.endObject()
        }

        override fun read(reader: JsonReader): Bundle? {
            // A top-level JSON null reads as a null Bundle, not an empty one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return readObject(reader)
        }

        private fun readObject(reader: JsonReader): Bundle {
            val bundle = Bundle()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                when (val value = readValue(reader)) {
                    // A JSON null is stored as a null String, so the key is kept. The ArrayList
                    // built from an array is the only value that reaches the final Serializable
                    // branch.
                    null -> bundle.putString(key, null)
                    is String -> bundle.putString(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    else -> bundle.putSerializable(key, value as Serializable)
                }
            }
            reader.endObject()
            return bundle
        }

        private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // The number is taken as text, so its written form decides the type in readNumber.
            JsonToken.NUMBER -> readNumber(reader.nextString())
            JsonToken.BEGIN_OBJECT -> readObject(reader)
            JsonToken.BEGIN_ARRAY -> {
                // Each element goes through readValue, so elements keep their own types: objects
                // become Bundles and inner arrays become nested lists.
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(readValue(reader))
                }
                reader.endArray()
                list
            }
            else -> reader.nextString()
        }

        private fun readNumber(text: String): Any {
            // For example, "42" parses to Long 42 and is returned as Int 42. "3000000000" stays
            // Long. "1.5" or "1e3" fails toLongOrNull and becomes Double.
            val whole = text.toLongOrNull() ?: return text.toDouble()
            return if (whole in Int.MIN_VALUE..Int.MAX_VALUE) whole.toInt() else whole
        }
    }
}
