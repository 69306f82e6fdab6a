/*
 * Lets lazy storage values back properties declared with by. Each property read calls invoke on
 * the value.
 */
package unnamed

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue

inline operator fun <T : Any> NotNullLazyValue<out T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()

inline operator fun <T : Any> NullableLazyValue<out T>.getValue(
    thisRef: Any?,
    p: KProperty<*>
): T? = invoke()
