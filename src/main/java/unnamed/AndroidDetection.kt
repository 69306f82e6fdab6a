package unnamed

/**
 * True when the android.os.Build class can be loaded.
 */
val ANDROID_DETECTED: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess
