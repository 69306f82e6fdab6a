/*
 * Shows the URL test case list inside the BaseFragment recycler setup, with a header carrying back
 * and menu buttons and a bottom bar that jumps the list to the top. The view model is built by a
 * hand-written factory from the injected repository and this fragment, and onViewCreated hands it
 * to the adapter through UrlTestCaseAdapterProperty. UrlTestCaseClickPosition is shared static
 * state: when isKeepClickPosition is set, the saved click position is reapplied after the
 * adapter's next data change, and the saved value is cleared on every view creation.
 */
package com.admin.urltest.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.urltest.presentation.vm.UrlTestCaseViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.appbar.view.AppBarViewTop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AppBarEvent
import unnamed.MallManager as DisplayMallUtils
import unnamed.FooterInfo
import unnamed.UrlTestCaseBinding as FragmentUrlTestCaseBinding
import unnamed.UrlTestCaseAdapterProperty
import unnamed.UrlTestCaseClickPosition
import unnamed.UrlTestCaseFooter
import unnamed.UrlTestCaseMenuHelper
import unnamed.UrlTestCaseRepository
import unnamed.postOnAdapterDataChanged
import unnamed.scrollToPositionWithOffset
import unnamed.toPx

@AndroidEntryPoint
class UrlTestCaseFragment : Hilt_UrlTestCaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): UrlTestCaseFragment {
            // Stores the current top display mall in the arguments bundle through
            // BaseFragment.createBundle.
            return UrlTestCaseFragment().apply {
                arguments = BaseFragment.createBundle(displayMall = DisplayMallUtils.topDisplayMall)
            }
        }
    }

    @Inject
    lateinit var repository: UrlTestCaseRepository

    /**
     * The factory ignores aClass and always builds UrlTestCaseViewModel, so it serves only this
     * view model type. The lambda runs on first access of viewModel and reads repository then, so
     * that access must come after Hilt has injected the field.
     */
    private val viewModelLazy = viewModels<UrlTestCaseViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return UrlTestCaseViewModel(repository = repository, fragment = this@UrlTestCaseFragment) as T
                }
            }
        }
    )

    /**
     * Lazy, so the helper holding this fragment is built only when first used.
     */
    private val menuHelperLazy = lazy { UrlTestCaseMenuHelper(this) }

    private val menuHelper: UrlTestCaseMenuHelper
        get() = menuHelperLazy.value

    override val viewModel: UrlTestCaseViewModel
        get() = viewModelLazy.value

    /**
     * Returns a FrameLayout whose only child is the scroll-to-top app bar, laid over the list.
     */
    override fun createFloatingView(inflater: LayoutInflater, container: ViewGroup?): View {
        val layout = FrameLayout(requireContext())

        val appbar = AppBarViewTop(context = layout.context).apply {
            setAppBarEventListener(
                appBarEventListener = object : AppBarEvent.AppBarEventListener {
                    override fun onAppbarTopClick() {
                        // Stopping first keeps a running fling from carrying the list away from
                        // the top right after the jump.
                        recyclerView?.stopScroll()
                        recyclerView?.scrollToPositionWithOffset(position = 0, offset = 0)
                    }
                }
            )
        }
        // The scroll-to-top bar is only shown once the list has been scrolled down.
        recyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // computeVerticalScrollOffset is 0 only at the very top, so the bar hides
                    // again once the list reaches position 0.
                    appbar.visibility = if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
                }
            }
        )
        // Full width, wrapped height and BOTTOM gravity pin the bar to the lower edge of the
        // overlay.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        layout.addView(appbar, layoutParams)
        return layout
    }

    override fun createHeaderView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Back goes through onBackPressed, and More opens the menu anchored to the tapped button.
        val binding = FragmentUrlTestCaseBinding.inflate(inflater, container, false).apply {
            bcBtnBack.setOnClickListener {
                onBackPressed()
            }
            bcBtnMore.setOnClickListener { view ->
                menuHelper.showMenu(anchorView = view)
            }
        }
        return binding.root.apply {
            // Deferred with post so that the header is raised above its siblings only after the
            // current layout work has put them in place.
            post {
                bringToFront()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the helper before the base class tears the view down.
        menuHelper.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.WHITE)
        // Restore the last clicked position once the adapter has its data; hidden until then.
        if (UrlTestCaseClickPosition.isKeepClickPosition) {
            UrlTestCaseClickPosition.recentClickPosition?.let {
                recyclerView?.apply {
                    visibility = View.INVISIBLE
                    postOnAdapterDataChanged {
                        // The first value of the pair is the position and the second is the
                        // offset, both passed straight to scrollToPositionWithOffset.
                        scrollToPositionWithOffset(position = it.first, offset = it.second)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        // Cleared whether or not a restore was scheduled, so a saved position is used at most
        // once. The pending lambda has already captured the pair it needs.
        UrlTestCaseClickPosition.recentClickPosition = null
        recyclerViewHelper?.getAdapter()?.apply {
            // The adapter receives the view model so that its items can reach it, along with a
            // footer whose height is 100 converted by toPx and rounded to whole pixels.
            setCustomProperty(urlTestCaseAdapterProperty = UrlTestCaseAdapterProperty(viewModel = viewModel))
            setFooterInfo(
                footerInfo = FooterInfo.create(UrlTestCaseFooter::class.java, height = 100.toPx().roundToInt())
            )
        }
    }
}
