package unnamed

/**
 * Функция, которая позволяет проверить, вычислялся ли ранее её результат
 * для заданного аргумента.
 */
interface ComputableFunction<P, R> : ParamFunction<P, R> {

    /**
     * Возвращает флаг говорящий о том, выполнялась ли функция с заданными
     * аргументами.
     */
    fun isComputed(param: P): Boolean

    /**
     * Declared as operator so an instance can be called as f(param).
     */
    override operator fun invoke(param: P): R
}
