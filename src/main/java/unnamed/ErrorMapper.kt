/*
 * Maps a throwable class to a function that transforms throwables.
 */
package unnamed

abstract class ErrorMapper {
    abstract operator fun get(key: Class<out Throwable>): ParamFunction<Throwable, Throwable>
}
