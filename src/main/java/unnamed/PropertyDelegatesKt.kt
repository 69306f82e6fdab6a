package unnamed

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue as LazyTypeValue
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue as NullableProvider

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
