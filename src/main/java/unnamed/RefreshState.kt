package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of a PullToRefresh layout: how far the content is pulled down, the pull distance that
 * triggers a refresh, and the current [RefreshStatus].
 *
 * A null [threshold] leaves the threshold at 0 until PullToRefresh sets it to the measured
 * indicator height.
 */
class RefreshState(
    private val scope: CoroutineScope,
    threshold: Float?,
    private val onRefreshListener: (RefreshState) -> Unit
) {
    val contentState: MutableState<RefreshStatus> = mutableStateOf(RefreshStatus.IDLE)
    val contentOffsetState: MutableFloatState = mutableFloatStateOf(0f)
    val contentThresholdState: MutableFloatState = mutableFloatStateOf(threshold ?: 0f)

    private var homingJob: Job? = null

    /**
     * Moves the content by [delta] (negative moves it up), never above its resting place. Outside
     * a refresh the status follows the new offset.
     */
    fun offset(delta: Float) {
        homingJob?.cancel()
        val newOffset = (contentOffsetState.floatValue + delta).coerceAtLeast(0f)
        contentOffsetState.floatValue = newOffset
        if (contentState.value != RefreshStatus.REFRESH) {
            contentState.value = statusFor(newOffset)
        }
    }

    /**
     * Called when the drag ends. Past the threshold the content settles at the threshold, the
     * listener runs and the content then returns home; short of it, it returns home at once.
     */
    fun offsetHoming() {
        homingJob?.cancel()
        homingJob = scope.launch {
            if (contentState.value == RefreshStatus.REACHED_THRESHOLD) {
                contentState.value = RefreshStatus.REFRESH
                animateOffsetTo(contentThresholdState.floatValue)
                onRefreshListener(this@RefreshState)
            }
            animateOffsetTo(0f)
            contentState.value = RefreshStatus.IDLE
        }
    }

    private suspend fun animateOffsetTo(target: Float) {
        animate(contentOffsetState.floatValue, target) { value, _ ->
            contentOffsetState.floatValue = value
        }
    }

    private fun statusFor(offset: Float): RefreshStatus {
        val threshold = contentThresholdState.floatValue
        return when {
            offset <= 0f -> RefreshStatus.IDLE
            threshold > 0f && offset >= threshold -> RefreshStatus.REACHED_THRESHOLD
            else -> RefreshStatus.PULLING
        }
    }
}
