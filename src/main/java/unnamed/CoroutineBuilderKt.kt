package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Creates a new coroutine from this suspend function without starting it.
 * Returns a [Continuation] that starts the coroutine when it is resumed.
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 */
public fun <T> (suspend () -> T).createCoroutine(
    completion: Continuation<T>
): Continuation<Unit> =
    SafeContinuation(createCoroutineUnintercepted(completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Starts a coroutine without a receiver and with result type [T].
 * This function creates and starts a new, fresh-instance of suspend function
 * in a way that it synchronously invokes this function's [invoke][Function1.invoke]
 * as the first step.
 *
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 */
public fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    // intercepted() sends this first resume through the ContinuationInterceptor of completion's
    // context, so the body may start on a dispatcher rather than synchronously on this thread. The
    // body runs until its first suspension or completion.
    createCoroutineUnintercepted(completion).intercepted().resume(Unit)
}

/**
 * Creates new coroutine with receiver specified by [this] and with result of type [T].
 * This function creates a new, fresh instance of suspendable computation every time it is invoked.
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 *
 * To start execution of suspend function immediately use [startCoroutine].
 */
public fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R, completion: Continuation<T>
): Continuation<Unit> =
    SafeContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Starts new coroutine with receiver specified by [this] and with result of type [T].
 * This function creates and starts a new, fresh-instance of suspend function
 * in a way that it synchronously invokes this function's [invoke][Function2.invoke]
 * as the first step.
 *
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 */
public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R, completion: Continuation<T>
) {
    // This is the same as the receiver-less form, with receiver bound as this inside the body. The
    // continuation is not kept, so each call runs a fresh instance.
    createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}
