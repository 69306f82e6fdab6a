/*
 * Switches a filter detail screen between its content pager, a loading stub and an error stub,
 * driven by view-model LiveData. The binding is held weakly, so every view call silently does
 * nothing once it has been collected. setObserver wires three sources: combinedLiveData picks
 * error or content once loading has ended, networkState shows the error on Fail, and isLoading
 * shows the loading stub. When the error stub inflates, its retry button and an image height cap
 * are set up, and the cap is reapplied on configuration changes.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.tool.component.constants.button.ButtonCornerType
import com.tool.viewgroup.ConfigureConstraintLayout
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class FilterStateController(vBinding: FilterBinding2) {
    private val viewRef: WeakReference<FilterBinding2> = WeakReference(vBinding)

    companion object {
        @JvmStatic
        fun onErrorViewInflated(
            mall: DisplayMall,
            model: BaseFilterDetailViewModel<*>,
            stub: ViewStub,
            view: View
        ) {
            // Runs from the stub's inflate listener, with view being the freshly inflated error
            // layout.
            val binding = ViewFilterDetailErrorBinding.bind(view)
            binding.lyRoot.setCallback(object : ConfigureConstraintLayout.OnConfigurationChangedListener {
                override fun onConfigurationChanged(newConfig: Configuration?) {
                    updateImageHeight(binding, view, newConfig)
                }
            })
            // Applies the cap once now, since the listener above only fires on later configuration
            // changes.
            updateImageHeight(binding, view, null)
            // The mall type picks rounded or square corners for the retry button.
            binding.btnRetry.cornerType = if(mall.isEmartMallOrGrocery()) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT
            binding.btnRetry.setOnClickListener {
                onRetryClick(model, it)
            }
        }

        private fun onRetryClick(model: BaseFilterDetailViewModel<*>, view: View) {
            model.refreshData()
        }

        // newConfig is not read; the cap depends only on whether TabletUtils reports a tablet,
        // giving 320 or 200 passed through toPx.
        private fun updateImageHeight(binding: ViewFilterDetailErrorBinding, view: View, newConfig: Configuration?) {
            binding.sdImage.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxHeight = if (TabletUtils.isTablet(view.context)) {
                        320.toPx().roundToInt()
                    } else {
                        200.toPx().roundToInt()
                    }
                }
            }
        }
    }

    /**
     * On a ViewStub, GONE applies to the inflated view if there is one and does not trigger
     * inflation otherwise.
     */
    fun hideStateViews() {
        viewRef.get()?.run {
            vsLoading.visibility = View.GONE
            vsError.visibility = View.GONE
        }
    }

    fun showError(displayMall: DisplayMall, mvModel: BaseFilterDetailViewModel<*>) {
        // Hiding both stubs first leaves at most one of loading and error visible.
        hideStateViews()

        viewRef.get()?.run {
            vsError?.apply {
                // The listener must be set before visibility changes, because making the stub
                // visible is what inflates it; a ViewStub inflates only once, so later calls just
                // reshow the existing error view.
                setOnInflateListener { stub, inflated ->
                    onErrorViewInflated(displayMall, mvModel, stub, inflated)
                }
                visibility = View.VISIBLE
            }
        }
    }

    fun showLoading() {
        hideStateViews()

        viewRef.get()?.run {
            vsLoading?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    fun setObserver(fragment: BaseFragment, viewPager: ViewPager, viewModel: BaseFilterDetailViewModel<*>) {
        // Removing first stops repeated setObserver calls from stacking duplicate observers on the
        // same owner.
        viewModel.combinedLiveData.removeObservers(fragment.viewLifecycleOwner)
        viewModel.combinedLiveData.observe(fragment.viewLifecycleOwner) {
            // The pair is (error flag, loading flag): (true, false) hides the pager and shows the
            // error, (false, false) shows the pager and hides both stubs, and any pair with
            // loading true is left to the isLoading observer.
            val isServerErrorials = it.first
            val isLoading = it.second

            if (!isLoading) {
                if (isServerErrorials) {
                    viewPager.visibility = View.INVISIBLE
                    showError(fragment.displayMall, viewModel)
                } else {
                    viewPager.visibility = View.VISIBLE
                    hideStateViews()
                }
            }
        }

        viewModel.networkState.removeObservers(fragment.viewLifecycleOwner)
        viewModel.networkState.observe(fragment.viewLifecycleOwner) {
            when (it) {
                // Only Fail reacts; other outcomes leave the views as the other observers set
                // them.
                Outcome.Fail -> {
                    viewPager.visibility = View.INVISIBLE
                    showError(fragment.displayMall, viewModel)
                }
                else -> {

                }
            }
        }

        viewModel.isLoading.removeObservers(fragment.viewLifecycleOwner)
        viewModel.isLoading.observe(fragment.viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                viewPager.visibility = View.INVISIBLE
                showLoading()
            }
        }
    }
}
