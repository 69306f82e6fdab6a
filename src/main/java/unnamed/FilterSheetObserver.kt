package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.presentation.vm.FilterDetailViewModel
import java.lang.ref.WeakReference

/**
 * Shows the filter detail sheet's loading and error stubs from the view model's loading and
 * network state, and hides the pager while either is shown.
 */
class FilterSheetObserver(binding: FilterBinding2) {
    /** Held weakly so the observer does not keep the binding alive. */
    private val bindingRef: WeakReference<FilterBinding2> = WeakReference(binding)

    private fun hideStateViews() {
        bindingRef.get()?.run {
            vsLoading.visibility = View.GONE
            vsError.visibility = View.GONE
        }
    }

    private fun showLoading() {
        hideStateViews()
        bindingRef.get()?.vsLoading?.visibility = View.VISIBLE
    }

    private fun showError(viewModel: FilterDetailViewModel) {
        hideStateViews()
        bindingRef.get()?.vsError?.apply {
            // The listener must be set before the stub is made visible, since that inflates it.
            setOnInflateListener { _, inflated ->
                ViewFilterDetailErrorBinding.bind(inflated).btnRetry.setOnClickListener { viewModel.refreshData() }
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Observers are removed first, so calling this again with the same view lifecycle owner does
     * not stack duplicates.
     */
    fun setObserver(fragment: BaseFragment, viewPager: ViewPager, viewModel: FilterDetailViewModel) {
        val owner = fragment.viewLifecycleOwner
        viewModel.isLoading.removeObservers(owner)
        viewModel.isLoading.observe(owner) { isLoading ->
            if (isLoading) {
                viewPager.visibility = View.INVISIBLE
                showLoading()
            } else if (viewModel.networkState.value != Outcome.Fail) {
                viewPager.visibility = View.VISIBLE
                hideStateViews()
            }
        }
        viewModel.networkState.removeObservers(owner)
        viewModel.networkState.observe(owner) {
            if (it == Outcome.Fail) {
                viewPager.visibility = View.INVISIBLE
                showError(viewModel)
            }
        }
    }
}
