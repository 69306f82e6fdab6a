package com.google.gson.internal.bind

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a value whose JSON does not fit its declared type (an object where a string is expected,
 * text in a number field, ...) as null instead of failing the whole parse. Since every field is
 * read through this factory, only the mismatched field is left unset (a primitive field keeps its
 * default) and the rest of the object is read as usual. Writing is left to the usual adapters.
 */
class SsgCastingSkipTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // A JsonElement accepts any JSON, so there is nothing to skip.
        if (JsonElement::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val element = elementAdapter.read(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                } catch (e: NumberFormatException) {
                    null
                } catch (e: UnsupportedOperationException) {
                    null
                } catch (e: ClassCastException) {
                    null
                }
            }
        }
    }
}
