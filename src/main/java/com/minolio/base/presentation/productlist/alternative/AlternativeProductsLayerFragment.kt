/*
 * Shows alternative products in a layer that is dismissed by dragging it from the top or by the
 * title bar's close button. The companion wraps this fragment in a container with swipe options
 * and the caller's bundle. The view model is built from the injected repository plus the item id
 * and site number in that bundle. Its title LiveData updates the title bar created in
 * createTitleBarView.
 */
package com.minolio.base.presentation.productlist.alternative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.base.presentation.productlist.alternative.viewmodel.AlternativeProductsViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AlternativeProductApi as AlternativeProductsRepository
import unnamed.CornerMode
import unnamed.SwipeBackConfig as LayerOptions
import unnamed.ProductArgs
import unnamed.TitleBarCallback
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.toPx

class AlternativeProductsLayerFragment : Hilt_AlternativeProductsLayerFragment() {

    /**
     * Stays null until createTitleBarView stores the view; until then, title updates are skipped
     * by the null-safe call.
     */
    private var titleBar: GlobalTitleBarView? = null

    @Inject
    lateinit var repository: AlternativeProductsRepository

    // The view model is built from the item and site passed in the fragment arguments.
    override val viewModel by viewModels<AlternativeProductsViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // A missing argument becomes null inside ProductArgs instead of failing here. The
                // unchecked cast assumes this factory is asked only for this view model class.
                return AlternativeProductsViewModel(
                    repository,
                    ProductArgs(
                        arguments?.getString(EXTRA_KEY_ITEM_ID),
                        arguments?.getString(EXTRA_KEY_SITE_NO),
                    ),
                    this@AlternativeProductsLayerFragment,
                ) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the list footer; if the helper or its adapter is absent, nothing happens.
        getRecyclerViewHelper()?.adapter?.setFooterInfo(null)

        // Observing with viewLifecycleOwner stops title updates once the view is destroyed.
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            titleBar?.setTitle(it)
        }
    }

    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return GlobalTitleBarView(requireContext()).apply {
            setData(
                TitleBarData.Builder()
                    .setRightBtnList(arrayListOf("X"), "")
                    .build()
            )
            addCallback(object : TitleBarCallback {
                // Every button click closes the layer, whatever buttonType is.
                override fun onClickButton(buttonType: String, data: Any?) {
                    onBackPressed()
                }
            })
            setCornerMode(CornerMode.ROUND)
            titleBar = this
        }
    }

    companion object {
        const val EXTRA_KEY_ITEM_ID = "itemId"
        const val EXTRA_KEY_SITE_NO = "siteNo"

        /**
         * The bundle should hold EXTRA_KEY_ITEM_ID and EXTRA_KEY_SITE_NO as strings. The top
         * offset is 10 passed through toPx, then rounded to a whole pixel.
         */
        fun newInstance(bundle: Bundle): LayerContainerFragment {
            return LayerContainerFragment.newInstance(
                AlternativeProductsLayerFragment::class.java.name,
                bundle,
                LayerOptions.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .setOffsetTop(10.toPx().roundToInt())
                    .build()
            )
        }
    }
}
