/*
 * Strips JSON nulls, empty strings, empty objects and empty arrays from a JSONObject or JSONArray
 * in place, and descends into nested non-empty objects and arrays. The Any? entry point dispatches
 * on runtime type and ignores any other value. The object and array walkers reach each other
 * through it for nested values. Only values that are already empty when reached are removed.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonNullRemover {

    @JvmStatic
    @Throws(JSONException::class)
    fun removeNullOrEmptyFrom(o: Any?) {
        when (o) {
            is JSONObject -> {
                removeNullOrEmptyFrom(o)
            }
            is JSONArray -> {
                removeNullOrEmptyFrom(o)
            }
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun removeNullOrEmptyFrom(jsonObject: JSONObject?) {
        // A null object is a no-op; keys are dropped through the iterator while it walks them.
        jsonObject ?: return
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            when (val value = jsonObject.get(key)) {
                // Both a Kotlin null and the JSONObject.NULL sentinel count as null.
                null, JSONObject.NULL -> iterator.remove()
                is String -> if (value == "") {
                    iterator.remove()
                } else {
                    removeNullOrEmptyFrom(value)
                }
                is JSONObject -> if (value.length() == 0) {
                    iterator.remove()
                } else {
                    removeNullOrEmptyFrom(value)
                }
                is JSONArray -> if (value.length() == 0) {
                    iterator.remove()
                } else {
                    removeNullOrEmptyFrom(value)
                }
                else -> {
                    // Numbers, booleans and other values go to the Any? overload and stay
                    // unchanged.
                    removeNullOrEmptyFrom(value)
                }
            }
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun removeNullOrEmptyFrom(array: JSONArray?) {
        array ?: return
        // 삭제 시 뒤 요소의 인덱스가 밀리지 않도록 뒤에서부터 순회한다.
        for (i in array.length() - 1 downTo 0) {
            val value: Any? = array.get(i)
            when (value) {
                // Example: [1, null, ""] visits index 2, then 1, then 0, which removes the last
                // two and leaves [1].
                null, JSONObject.NULL -> array.remove(i)
                is String -> if (value == "") {
                    array.remove(i)
                } else {
                    removeNullOrEmptyFrom(value)
                }
                is JSONObject -> if (value.length() == 0) {
                    array.remove(i)
                } else {
                    removeNullOrEmptyFrom(value)
                }
                is JSONArray -> if (value.length() == 0) {
                    array.remove(i)
                } else {
                    removeNullOrEmptyFrom(value)
                }
                else -> {
                    removeNullOrEmptyFrom(value)
                }
            }
        }
    }

}
