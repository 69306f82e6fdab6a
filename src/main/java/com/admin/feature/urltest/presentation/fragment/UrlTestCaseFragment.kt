/*
 * Shows the URL test case list as a BaseFragment screen, with its own header above the list and a
 * scroll-to-top bar below it. The view model comes from a hand-written factory that passes in the
 * injected repository and this fragment. The header's back button goes to onBackPressed, and its
 * more button opens a lazily built menu that onDestroyView releases. When keeping is enabled,
 * onViewCreated restores the last stored click position once the adapter data changes, and then
 * clears it.
 */
package com.admin.feature.urltest.presentation.fragment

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
import com.admin.feature.urltest.presentation.vm.UrlTestCaseViewModel
import com.minolio.base.presentation.BaseFragment
import com.tool.appbar.view.AppBarViewTop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AppBarEventListener
import unnamed.ClickPositionStore
import unnamed.DynamicSpaceHolder
import unnamed.ItemViewFactory
import unnamed.MallManager
import unnamed.UrlTestCaseBinding
import unnamed.UrlTestCaseMenu
import unnamed.UrlTestCaseProperty
import unnamed.UrlTestCaseRepository
import unnamed.scrollToPositionWithOffset
import unnamed.postOnAdapterDataChanged
import unnamed.toPx

@AndroidEntryPoint
class UrlTestCaseFragment : Hilt_UrlTestCaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): UrlTestCaseFragment {
            // Arguments come from createBundle for the mall that MallManager.getTopDisplayMall()
            // returns at creation time.
            return UrlTestCaseFragment().apply {
                this.arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }


    @Inject
    lateinit var repository: UrlTestCaseRepository

    /**
     * The factory ignores aClass and always casts a new UrlTestCaseViewModel to T. The viewModels
     * delegate is lazy and Hilt injects on attach, so repository is set before the first read.
     */
    override val viewModel: UrlTestCaseViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return UrlTestCaseViewModel(repository, this@UrlTestCaseFragment) as T
            }
        }
    }

    /**
     * Created on first use. onDestroyView also reads it, so a menu that was never shown is built
     * just to be released.
     */
    private val menu: UrlTestCaseMenu by lazy { UrlTestCaseMenu(this) }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = UrlTestCaseBinding.inflate(inflater, parent, false).apply {
            this.bcBtnBack.setOnClickListener { onBackPressed() }
            this.bcBtnMore.setOnClickListener { menu.showMenu(it) }
        }
        binding.root.post {
            // Keep the header above its sibling views once it is laid out
            binding.root.bringToFront()
        }
        return binding.root
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return FrameLayout(requireContext()).apply {
            val appBarViewTop = AppBarViewTop(this.context).apply {
                this.mAppBarEventListener = object : AppBarEventListener {
                    override fun onAppbarTopClick() {
                        // Stopping first keeps a running fling from carrying the list away from
                        // the top after the jump.
                        this@UrlTestCaseFragment.recyclerView?.stopScroll()
                        this@UrlTestCaseFragment.recyclerView?.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
            // The listener is attached only if recyclerView is already set while this bottom view
            // is built; otherwise the bar's visibility never reacts to scrolling.
            this@UrlTestCaseFragment.recyclerView?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset is 0 only at the very top, so an offset of 0 hides the bar and an
                    // offset of 1 pixel shows it.
                    appBarViewTop.visibility =
                        if (recyclerView.computeVerticalScrollOffset() > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            })
            // The bar fills the width and sits on the bottom edge of the FrameLayout, over
            // whatever lies behind it.
            this.addView(appBarViewTop, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.BOTTOM
            })
        }
    }

    override fun onDestroyView() {
        // Releases the menu before the base class tears down the view.
        menu.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.WHITE)

        // The list stays invisible until the adapter reports changed data. It is then scrolled to
        // the stored position (first) and offset (second) and shown, so the user never sees it
        // jump down from the top.
        if (ClickPositionStore.isKeepClickPosition) {
            ClickPositionStore.recentClickPosition?.let { position ->
                this@UrlTestCaseFragment.recyclerView?.apply {
                    this.visibility = View.INVISIBLE
                    this.postOnAdapterDataChanged {
                        this.scrollToPositionWithOffset(
                            position.first,
                            position.second
                        )
                        this.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Cleared whether or not it was used, so a stale position cannot apply to a later visit.
        // The pending block has already captured its own copy.
        ClickPositionStore.recentClickPosition = null

        // Skipped entirely if the helper or its adapter is null. Otherwise it gives the adapter a
        // UrlTestCaseProperty bound to the view model and a spacer footer whose height is 100
        // converted by toPx and rounded.
        this.recyclerViewHelper?.getAdapter()?.let { adapter ->
            adapter.customProperty = UrlTestCaseProperty(viewModel)
            adapter.setFooterInfo(ItemViewFactory.create(
                DynamicSpaceHolder::class.java,
                100.toPx().roundToInt()
            ))
        }
    }

}
