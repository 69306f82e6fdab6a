package unnamed

import kotlin.reflect.KProperty

/**
 * Allows delegation with "by". invoke runs on every read of the property.
 */
inline operator fun <T : Any> LazyTypeValue<out T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()

/**
 * The nullable form, so the property may read as null.
 */
inline operator fun <T : Any> NullableProvider<out T>.getValue(
    thisRef: Any?,
    p: KProperty<*>
): T? = invoke()
