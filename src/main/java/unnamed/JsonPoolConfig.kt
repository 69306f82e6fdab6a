package unnamed

/**
 * Size for the Json pool.
 * Can be specified using the `kotlinx.serialization.json.pool.size` system property;
 * if it is missing or cannot be read as a number, 2^21 is used.
 */
internal val poolSize: Int = runCatching {
    // runCatching also absorbs exceptions from reading the property. The fallback is 2,097,152.
    System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull()
}.getOrNull() ?: 2 * 1024 * 1024
