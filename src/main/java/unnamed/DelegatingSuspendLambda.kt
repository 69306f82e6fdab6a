/*
 * Wraps another suspend lambda that takes two arguments. Each invoke builds a fresh copy that
 * holds the given scope. That copy runs a two-state machine: state 0 calls the delegate with the
 * scope and itself as continuation, and state 1 only rethrows a failed result on resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 전달받은 suspend 함수를 CoroutineScope와 함께 한 번 호출해주는 suspend 람다
 */
class DelegatingSuspendLambda(b: BinaryFunction<*, *, *>, completion: Continuation<Any>?) : SuspendLambdaBase(2, completion),
    BinaryFunction<Any, Any, Any> {
    private val delegate = b as SuspendLambdaBase
    private lateinit var value: Any
    private var state = 0


    /**
     * The new instance starts at state 0 and keeps its own value, so concurrent invocations never
     * share state.
     */
    override fun create(value: Any, completion: Continuation<*>): Continuation<*> {
        val delegatingSuspendLambda = DelegatingSuspendLambda(delegate as BinaryFunction<*, *, *>, completion as Continuation<Any>)
        delegatingSuspendLambda.value = value
        return delegatingSuspendLambda
    }

    override fun invoke(scope: Any, continuation: Any): Any {
        return (create(scope, continuation as Continuation<*>) as DelegatingSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        val coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        when (state) {
            0 -> {
                throwOnFailure(result)
                val coroutineScope = value as CoroutineScope
                // The state is advanced before calling the delegate, so a resume after suspension
                // takes the state 1 branch.
                state = 1
                if ((delegate as BinaryFunction<Any, Any, Any>).invoke(coroutineScope, this) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The delegate's non-suspended result is discarded, and Unit is returned.
        return Unit
    }
}
