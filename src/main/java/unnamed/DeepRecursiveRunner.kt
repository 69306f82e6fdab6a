/*
 * Runs deep recursion on the heap instead of the thread stack. Each callRecursive suspends after
 * storing its input and caller continuation, and runCallLoop then invokes the block or resumes the
 * waiting continuation. The mutable fields block, completion, result and input are the state
 * shared by all these steps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A success result wrapping COROUTINE_SUSPENDED: no result yet. */
private val undecidedResult = Result.success(COROUTINE_SUSPENDED)

/** 以续体链代替调用栈执行深度递归函数，由 [runCallLoop] 循环驱动。 */
@Suppress("UNCHECKED_CAST")
internal class DeepRecursiveRunner<T, R>(block: suspend DeepRecursiveScope<T, R>.(T) -> R, value: T) : DeepRecursiveScope<T, R>(), Continuation<R> {
    private var block: suspend DeepRecursiveScope<*, *>.(Any?) -> Any? = block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
    private var completion: Continuation<Any?>? = this as Continuation<Any?>
    private var result: Result<Any?> = undecidedResult
    private var input: Any? = value

    // For recursion into the same function, this records the caller and argument, then suspends so
    // runCallLoop starts the next call.
    override suspend fun callRecursive(value: T): R = suspendCoroutineUninterceptedOrReturn {
        completion = it as Continuation<Any?>
        input = value
        COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        // A null completion tells the loop that the top-level call has finished.
        completion = null
        this.result = result
    }

    fun runCallLoop(): R {
        while (true) {
            val result = result
            val completion = completion
            if (completion == null) {
                return result.getOrThrow() as R
            }
            // No pending result means a call is due; for example, after callRecursive(3) the block
            // runs with input 3.
            if (result == undecidedResult) {
                val o = try {
                    (block as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(this, input, completion)
                } catch (e: Throwable) {
                    // A throw resumes the caller with the exception, so it moves up one level per
                    // loop turn.
                    completion.resumeWithException(e)
                    continue
                }
                if (o !== COROUTINE_SUSPENDED)
                    completion.resume(o)
            } else {
                // Reset this before resuming, since resuming may store a new result or schedule a
                // new call.
                this.result = undecidedResult
                completion.resumeWith(result)
            }
        }
    }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn {
            val currentBlock = this.block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
            val previousBlock = this@DeepRecursiveRunner.block
            // Switching to another function swaps block and wraps the caller, so the previous
            // block is restored when this call returns.
            if (currentBlock !== previousBlock) {
                this@DeepRecursiveRunner.block = currentBlock
                completion = createInitialContinuation(previousBlock, it as Continuation<Any?>)
            } else {
                completion = it as Continuation<Any?>
            }
            input = value
            COROUTINE_SUSPENDED
        }

    private fun createInitialContinuation(
        currentFunction: suspend DeepRecursiveScope<*, *>.(Any?) -> Any?,
        cont: Continuation<Any?>,
    ): Continuation<Any?> = InitialContinuation(EmptyCoroutineContext, this, currentFunction, cont)

    /** 恢复时还原先前的函数与续体，并记下结果。 */
    private class InitialContinuation(
        override val context: CoroutineContext,
        private val runner: DeepRecursiveRunner<*, *>,
        private val block: suspend DeepRecursiveScope<*, *>.(Any?) -> Any?,
        private val continuation: Continuation<Any?>,
    ) : Continuation<Any?> {
        override fun resumeWith(result: Result<Any?>) {
            runner.block = block
            runner.completion = continuation
            runner.result = result
        }
    }
}
