/*
 * Passes a retry action to LiveDataAwaiter, along with whether the fragment is resumed when await
 * is called.
 */
package unnamed

import com.minolio.base.presentation.BaseFragment

class ResumeRetryGate(
    private val fragment: BaseFragment,
) {
    private val retryHelper = LiveDataAwaiter(fragment)

    fun await(retry: () -> Unit) = retryHelper.await(fragment.isResumeFragment()) { retry() }
}
