package unnamed

import java.lang.reflect.Constructor

/**
 * Builds, per exception class, the function the error mappers cache: it makes a fresh exception of
 * the same class with the given one as its cause (so a rethrow keeps the original stack as the
 * cause). Classes whose constructors can't do that map an exception to itself.
 */
object ThrowableMapperFactory {

    fun create(type: Class<out Throwable>): ParamFunction<Throwable, Throwable> {
        // Constructors with more parameters first: (message, cause) keeps more than (cause).
        val constructors = type.constructors.sortedByDescending { it.parameterTypes.size }
        for (constructor in constructors) {
            val copier = copierOf(constructor) ?: continue
            return object : ParamFunction<Throwable, Throwable> {
                override fun invoke(param: Throwable): Throwable =
                    runCatching { copier(param) }.getOrNull() ?: param
            }
        }
        return object : ParamFunction<Throwable, Throwable> {
            override fun invoke(param: Throwable): Throwable = param
        }
    }

    private fun copierOf(constructor: Constructor<*>): ((Throwable) -> Throwable)? {
        val types = constructor.parameterTypes
        return when {
            types.size == 2 && types[0] == String::class.java && types[1] == Throwable::class.java ->
                { e -> constructor.newInstance(e.message, e) as Throwable }
            types.size == 1 && types[0] == Throwable::class.java ->
                { e -> constructor.newInstance(e) as Throwable }
            types.size == 1 && types[0] == String::class.java ->
                { e -> (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }
            types.isEmpty() ->
                { e -> (constructor.newInstance() as Throwable).also { it.initCause(e) } }
            else -> null
        }
    }
}
