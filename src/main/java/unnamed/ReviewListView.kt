/*
 * View contract for a review list: reports errors, per-index loaded review data and loading state.
 */
package unnamed

import android.content.Context

interface ReviewListView : ContextProvider {
    override fun getContext(): Context?
    fun showErrorAlertMessage(message: String?)
    fun loadComplete(index: Int, reviewUiData: ReviewPostUiData?)
    fun showLoadingView()
    fun hideLoadingView()
}
