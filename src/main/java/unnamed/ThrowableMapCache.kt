/*
 * Maps a throwable class to its mapper function, building each mapper once per class through
 * ClassValue and reusing it on later lookups.
 */
package unnamed

object ThrowableMapCache : ErrorMapper() {
	
	private val exceptionCache: ClassValue<ParamFunction<Throwable, Throwable>> =
		object : ClassValue<ParamFunction<Throwable, Throwable>>() {
			override fun computeValue(type: Class<*>?): ParamFunction<Throwable, Throwable> {
				@Suppress("UNCHECKED_CAST")
				return ThrowableMapperFactory.create(type as Class<out Throwable>)
			}
		}
	
	override operator fun get(key: Class<out Throwable>): ParamFunction<Throwable, Throwable> = exceptionCache[key]
}
