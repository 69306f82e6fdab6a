/*
 * Routes TemplateAction events to screen collectors through an event channel that runs on its own
 * coroutine scope. Events are sent on the main dispatcher, either launched by sendEvent or
 * suspended by sendEventSync. Collectors receive them on the main-immediate dispatcher inside
 * their lifecycle scope. One pending event can be held back and is released the next time the view
 * model's hasNext LiveData emits. onCleared closes the scope.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvetix.vm.GlobalViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntentChannelDelegate as EventChannel

class TemplateChannelHelper(viewModel: GlobalViewModel) {

    private val scope = CoroutineScopeHolder()
    private val eventChannel = EventChannel<Any, TemplateAction>()

    /**
     * Holds at most one event, so a second sendPendingEvent before a flush replaces the first.
     */
    private var pendingEvent: TemplateAction? = null

    init {
        eventChannel.startChannelFlow(scope) {

        }
        viewModel.hasNext.observe(viewModel.bridgeCallback.screen.viewLifecycleOwner) {
            onHasNextChanged(it)
        }
    }

    /**
     * The value is ignored, so any emission, null included, flushes the pending event.
     */
    private fun onHasNextChanged(hasNext: Boolean?) {
        flushPendingEvent()
    }

    @Synchronized
    private fun flushPendingEvent() {
        pendingEvent?.let { sendEvent(it) }
        pendingEvent = null
    }

    fun collect(lifecycleOwner: LifecycleOwner, collector: FlowCollector<TemplateAction>) {
        lifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                eventChannel.eventChannelFlow.collect(collector)
            }
        }
    }

    fun onCleared() {
        scope.close()
    }

    fun sendEvent(event: TemplateAction, onPreCallback: suspend () -> Unit = {}, onAfterCallback: suspend () -> Unit = {}) {
        // Pre-callback, send and post-callback run in that order in one coroutine, so the
        // post-callback starts only after the send call returns.
        scope.launch(Dispatchers.Main) {
            onPreCallback()
            eventChannel.sendEvent(event)
            onAfterCallback()
        }
    }

    suspend fun sendEventSync(event: TemplateAction, context: CoroutineContext = Dispatchers.Main) {
        withContext(context) {
            eventChannel.sendEvent(event)
        }
    }

    fun sendEvents(vararg events: TemplateAction) {
        events.forEach { sendEvent(it) }
    }

    fun sendPendingEvent(event: TemplateAction) {
        pendingEvent = event
    }
}
