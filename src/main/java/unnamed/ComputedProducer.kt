/*
 * Producer that can also report whether its value is computed yet.
 */
package unnamed

interface ComputedProducer<out T> : Producer<T> {
    override fun invoke(): T

    fun isComputed(): Boolean
}
