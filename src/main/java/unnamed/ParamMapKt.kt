/*
 * Extension helpers for RequestParams2 that tolerate a null receiver. addParameter skips null or
 * blank values, and the two converters copy entries by index into insertion-ordered maps.
 */
package unnamed

fun RequestParams2?.addParameter(key: String, value: String?) {
    if (this == null) {
        return
    }
    // Blank values such as "  " are dropped as well as null, so the key is never added with empty
    // content.
    if (value.isNullOrBlank()) {
        return
    }
    this.put(key, value)
}

/**
 * requestParams to Map(Object)
 */
fun RequestParams2?.toMap(): Map<String, Any?>? {
    if (this == null) return null
    val linkedHashMap = LinkedHashMap<String, Any?>()
    for (i in 0 until this.size()) {
        // Null values are kept here. Example: entries a=1 and b=null give {a=1, b=null}.
        linkedHashMap[this.keyAt(i)] = this.valueAt(i)
    }
    return linkedHashMap
}

/**
 * RequestParam to Map(String)
 */
fun RequestParams2?.toStringMap(): Map<String, String>? {
    if (this == null) return null
    val linkedHashMap = LinkedHashMap<String, String>()
    for (i in 0 until this.size()) {
        val key = this.keyAt(i)
        val value = this.valueAt(i)
        // Unlike toMap, null values are dropped and the rest are stringified. Example: entries a=1
        // and b=null give {a="1"}.
        if (value != null) {
            linkedHashMap[key] = value.toString()
        }
    }
    return linkedHashMap
}
