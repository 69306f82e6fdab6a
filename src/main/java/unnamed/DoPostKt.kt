package unnamed

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Launches in this scope and runs action once each of the views has run a posted message, that
 * is after the layout pass the views had pending. Cancelling the job drops the waiting posts.
 */
fun CoroutineScope.doPost(vararg views: View, action: () -> Unit): Job = launch {
    views.forEach { view -> view.awaitPost() }
    action()
}

private suspend fun View.awaitPost() = suspendCancellableCoroutine<Unit> { continuation ->
    val runnable = Runnable { if (continuation.isActive) continuation.resume(Unit) }
    post(runnable)
    continuation.invokeOnCancellation { removeCallbacks(runnable) }
}
