/*
 * Shared identity, constant and no-op function objects, reusable wherever such a callback is
 * required.
 */
package unnamed

val IDENTITY = ParamFunction<Any?, Any?> { it }
val ALWAYS_TRUE = ParamFunction<Any?, Boolean> { true }
val RETURN_NULL = ParamFunction<Any?, Any?> { null }
val DO_NOTHING_1 = ParamFunction<Any?, Unit> { }
val DO_NOTHING_2 = BinaryFunction<Any?, Any?, Unit> { _, _ -> }
val DO_NOTHING_3 = TriFunction<Any?, Any?, Any?, Unit> { _, _, _ -> }

/**
 * The cast only changes the static type, and the lambda never reads its argument, so one instance
 * serves every T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> alwaysTrue() = ALWAYS_TRUE as ParamFunction<T, Boolean>
