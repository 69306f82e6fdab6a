/*
 * Shows item market content in a full-screen layer with a title bar that closes it and a list
 * driven by ItemMarketViewModel. newInstance wraps this class name, the bundle and a top-drag
 * swipe-back config in a LayerContainerFragment. The view model is created lazily from the landing
 * URL parameters and a full-case-test flag in the arguments. loadData, the list adapter and the
 * title observer all share that one view model instance.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen

import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalFragment
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.viewmodel.ItemMarketViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import androidx.recyclerview.widget.DividerItemDecoration as AnchorItemDecoration
import unnamed.AnimationHost
import unnamed.ButtonClickListener
import unnamed.CornerMode
import unnamed.DensityUtils
import unnamed.GlobalTitleBarUiData
import unnamed.SwipeBackConfig
import unnamed.ViewModelHolder
import unnamed.getLandingUrl
import unnamed.getParametersFromUrl

class ITMKFragment : AbstractGlobalFragment(), AnimationHost {

    private var titleBar: GlobalTitleBarView? = null

    /**
     * The factory runs on first access, so arguments are read then; with no arguments the landing
     * URL is null and the flag falls back to false.
     */
    private val viewModel: ItemMarketViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                val landingUrl = arguments?.getLandingUrl()
                val param = landingUrl.getParametersFromUrl()
                val isFullCaseTest: Boolean = arguments?.getBoolean(EXTRA_KEY_FULL_CASE_TEST) ?: false
                @Suppress("UNCHECKED_CAST")
                return ItemMarketViewModel(
                    param,
                    this@ITMKFragment,
                    isFullCaseTest
                ) as T
            }
        }
    }

    companion object {
        const val EXTRA_KEY_FULL_CASE_TEST = "isFullCaseTest"

        /**
         * Returns the layer container, not this fragment, so the swipe-back config applies to the
         * whole layer.
         */
        fun newInstance(bundle: Bundle): LayerContainerFragment {
            return LayerContainerFragment.newInstance(
                ITMKFragment::class.java.name,
                bundle,
                SwipeBackConfig.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .build()
            )
        }
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        titleBar = GlobalTitleBarView(requireContext()).apply {
            val globalTitleBarUiData =
                GlobalTitleBarUiData.Builder().setRightBtnList(arrayListOf("BACK"), "")
                    .build()
            setData(globalTitleBarUiData)
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Every button click closes the screen whatever buttonType says; BACK is the
                    // only button configured above.
                    onBackPressed()
                }
            })
            setCornerMode(CornerMode.RECT)
        }


        // Non-null here because titleBar was assigned just above.
        return titleBar!!
    }

    override fun loadData() {
        getViewModel().loadInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 아이템 사이에 8dp 투명 간격을 둔다
        val anchorItemDecoration = AnchorItemDecoration(context, RecyclerView.VERTICAL).apply {
            setDrawable(
                ShapeDrawable().apply {
                    // The divider height is the gap size, converted from dp so it scales with
                    // screen density.
                    intrinsicHeight = DensityUtils.dpToPx(context, 8)
                    setColorFilter(0, PorterDuff.Mode.SRC_IN)
                }
            )
        }

        // If recyclerViewHelper is null, no spacing, holder or footer setting is applied.
        recyclerViewHelper?.getRecyclerView()?.addItemDecoration(anchorItemDecoration)
        recyclerViewHelper?.getAdapter()?.let { adapter ->
            adapter.setCustomProperty(ViewModelHolder<ItemMarketViewModel>(getViewModel()))
            adapter.setFooterInfo(null)
        }

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // titles never reach a stale bar.
        getViewModel().titleLiveData.observe(viewLifecycleOwner) { title ->
            titleBar?.setTitle(title)
        }
    }

    override fun getViewModel(): ItemMarketViewModel = viewModel
}
