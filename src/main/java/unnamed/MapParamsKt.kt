/*
 * Copies every entry of the map into a new RequestParams2 through put.
 */
package unnamed

fun <VALUE> HashMap<String, VALUE>.toParameters(): RequestParams2 {
    return RequestParams2.create().apply { this@toParameters.entries.map { put(it.key, it.value) } }
}
