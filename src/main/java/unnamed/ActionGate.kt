/*
 * Holds callbacks until both the common menu data and the info2 data in MainMenuRepository have
 * reported true, then runs them in the order they were added and empties the queue. Two
 * forever-observers set flags on one shared Ready instance and republish it through
 * readyStateLiveData, and that LiveData's observer drains the queue. startAction adds to the queue
 * and, once the start menu is initialised, republishes the current state so an action added after
 * readiness runs at once.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedList
import java.util.Queue
import kotlin.Function0
import kotlin.Function1
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 공통 메뉴 정보와 info2 정보가 모두 준비되었을 때
 * 그 전에 등록되어 대기하고 있던 액션들을 실행하기 위한 객체
 */
object ActionGate {
    private val pendingActions: Queue<Function0<Unit>> = LinkedList()
    /**
     * Mutable, and the same instance is set again each time; LiveData dispatches on every setValue
     * even when the value is identical.
     */
    private data class Ready(var commonReady: Boolean, var info2Ready: Boolean)
    private var readyState = Ready(false, false)
    private var readyStateLiveData = MutableLiveData(readyState)

    private val commonReadyObserver = Observer<Boolean> {
        onCommonReadyChanged(it)
    }
    private val info2ReadyObserver = Observer<Boolean> {
        onInfo2ReadyChanged(it)
    }

    init {
        // The readiness observer is registered last, so flags already set here are seen in its
        // first callback, which drains the queue when both are true.
        MainMenuRepository.info2LiveData.observeForever(info2ReadyObserver)
        MainMenuRepository.commonMenuLiveData.observeForever(commonReadyObserver)
        readyStateLiveData.observeForever(FunctionObserver(::runPendingActions))
    }

    private fun onInfo2ReadyChanged(info2Ready: Boolean) {
        // A false value is ignored, so a flag never returns to false once set.
        if (info2Ready) {
            readyState.info2Ready = true
            readyStateLiveData.value = readyState
        }
    }

    private fun onCommonReadyChanged(commonReady: Boolean) {
        if (commonReady) {
            readyState.commonReady = true
            readyStateLiveData.value = readyState
        }
    }

    private fun runPendingActions(readyState: Ready) {
        if (readyState.commonReady && readyState.info2Ready) {
            pendingActions.run {
                if (size > 0) {
                    forEach {
                        // 등록된 pendingActions를 실행한 뒤 비움
                        it()
                    }
                    clear()
                }
            }
        }
    }

    @JvmStatic
    fun startAction(action: Function0<Unit>) {
        pendingActions.add(action)
        // Otherwise the action waits for the next readiness change to be published.
        if (MainMenuRepository.isInitStartMenu) {
            // 시작 메뉴 초기화가 끝난 상태라면 준비 상태를 다시 알려 대기 중인 액션 실행을 시도
            readyStateLiveData.value = readyState
        }
    }

    // 전달받은 함수를 실행하는 Observer, 같은 함수를 감싼 Observer끼리는 같은 것으로 취급
    private class FunctionObserver(private val function: Function1<Ready, Unit>) : Observer<Ready>, FunctionAdapter {
        override fun onChanged(value: Ready) {
            function(value)
        }
        override fun getFunctionDelegate() = function as Function<*>
        /**
         * Equality rests on the wrapped function, so two wrappers of ::runPendingActions compare
         * equal.
         */
        override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun hashCode() = getFunctionDelegate().hashCode()
    }
}
