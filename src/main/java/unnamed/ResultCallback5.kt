package unnamed

/**
 * Tells the screen that started an action (such as putting an item in the cart) how it ended:
 * onSuccess with the result, or onFailed with whatever the failure carried (possibly null).
 */
abstract class ResultCallback5<T> {
    abstract fun onSuccess(response: T)

    abstract fun onFailed(data: Any?)
}
