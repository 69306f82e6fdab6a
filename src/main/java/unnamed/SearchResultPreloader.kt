/*
 * Hides a search result fragment's view while it is preloaded and reveals it later. preload sets
 * the flag and returns a callback; onViewCreated, run while the flag is set, makes the view
 * transparent and covers it with a clickable placeholder. Running the callback posts clearPreload
 * on the view, or, if the view is missing, waits for the view lifecycle owner first; clearPreload
 * restores opacity and removes the placeholder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.minolio.feature.search.result.presentation.screen.SearchResultContainerFragment

class SearchResultPreloader {

    private var preloading: Boolean = false

    val isPreload: Boolean
        get() = preloading

    val placeholderViewId: Int = View.generateViewId()

    /**
     * Call the returned lambda when the preloaded screen should be shown; it may run before the
     * view exists.
     */
    fun preload(fragment: SearchResultContainerFragment): () -> Unit {
        preloading = true
        return {
            val view = fragment.view
            if (view != null) {
                view.post { clearPreload(fragment) }
            } else {
                // No view yet: wait until the fragment's view lifecycle owner is available
                fragment.viewLifecycleOwnerLiveData.observe(fragment, PreloadObserver(fragment, this))
            }
        }
    }

    fun onViewCreated(view: View) {
        view.alpha = if (isPreload) 0f else 1f
        if (preloading) {
            // Clickable overlay that swallows touches while the view is hidden
            val placeholderView = View(view.context)
            placeholderView.id = placeholderViewId
            placeholderView.isClickable = true
            (view as? ViewGroup)?.addView(placeholderView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    fun clearPreload(fragment: SearchResultContainerFragment) {
        preloading = false
        fragment.view?.alpha = 1f
        (fragment.view as? ViewGroup)?.let {
            it.removeViewById(placeholderViewId)
        }
    }

    private class PreloadObserver(
        private val fragment: SearchResultContainerFragment,
        private val preloader: SearchResultPreloader
    ) : Observer<LifecycleOwner> {
        /**
         * Removes itself on the first emission so the preload is cleared only once.
         */
        override fun onChanged(value: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.removeObserver(this)
            fragment.view?.post { preloader.clearPreload(fragment) }
        }
    }
}
