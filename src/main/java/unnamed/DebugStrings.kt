/*
 * Debug-string helpers for a class's simple name and an identity-hash hex address. A continuation
 * label falls back to class name plus address if toString throws.
 */
package unnamed

import kotlin.coroutines.Continuation

val Any.classSimpleName: String
    get() = this::class.java.simpleName

val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

/** 디버그용 문자열을 반환하는 확장 함수. */
fun Continuation<*>.toDebugString(): String = when (this) {
    is vx4 -> this.toString()
    else -> runCatching { "$this@${hexAddress}" }.getOrNull() ?: "${this::class.java.name}@${hexAddress}"
}
