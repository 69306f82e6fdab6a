package unnamed

import com.minolio.base.presentation.BaseFragment

/**
 * The base template screen's queue of [UiEvent.Enqueue] items: they are shown only while
 * [fragment] is resumed, in arrival order, through the template task queue.
 */
class TemplateQueueManager(private val fragment: BaseFragment) {

    private val taskQueue = TemplateTaskQueue()

    fun enqueue(item: UiEvent.Enqueue) {
        taskQueue.enqueue(TemplateAction.ItemDataAction(item.data), fragment)
    }

    fun pause() {
        taskQueue.pause()
    }

    fun resume() {
        taskQueue.resume(fragment)
    }

    fun clear() {
        taskQueue.clear()
    }
}
