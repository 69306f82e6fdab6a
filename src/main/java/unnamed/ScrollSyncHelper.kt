/*
 * Keeps a compare chart's row header list and body list scrolled together vertically. Each list
 * gets a listener that scrolls the other list by the same dy.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollSyncHelper(
    private var _binding: FragmentItemCompareChartBinding?
) {

    /**
     * The listeners are lazy, so each is created once, and the same instance can be removed and
     * re-added.
     */
    private val bodyScrollListener = lazy {
        BodyScrollListener(this)
    }

    private val headerScrollListener = lazy {
        HeaderScrollListener(this)
    }

    fun getHeaderScrollListener(): RecyclerView.OnScrollListener {
        return headerScrollListener.value
    }

    fun getBodyScrollListener(): RecyclerView.OnScrollListener {
        return bodyScrollListener.value
    }

    /**
     * This throws after onDestroyView, so setupView and the listeners must run only while the view
     * exists.
     */
    val binding: FragmentItemCompareChartBinding get() = _binding!!

    fun onDestroyView() {
        // Fails if the binding was already released
        binding
        _binding = null
    }

    fun setupView() {
        binding.rvRowHeader.addOnScrollListener(getBodyScrollListener())
        binding.rvBody.addOnScrollListener(getHeaderScrollListener())
    }

}
