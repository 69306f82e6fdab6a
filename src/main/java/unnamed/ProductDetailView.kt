package unnamed

import androidx.collection.ArrayMap

/**
 * Contract for a product detail screen that lets callers read its state, toggle loading, close
 * option bars and post list work.
 */
interface ProductDetailView {
    val pDBrazeProperty: ArrayMap<String, Any>?

    val fragmentState: FragmentState

    fun isLiveScreen(): Boolean

    fun showLoadingView()

    fun hideLoadingView()

    fun closeAllOptionBar()

    fun closeOptionBar()

    fun postOnRecyclerView(runnable: Runnable?)

    fun clearSelectedOptionByCart()
}
