/*
 * Shows two web views in two vertical RecyclerViews, one for each half of a HolderInfo pair that
 * the view model publishes through LiveData. The item list arrives as a parcelable bundle argument
 * and is read lazily. It then goes to the view model factory and to a top sheet helper that is
 * rebuilt for each view. onViewCreated wires the title bar, both lists, a shared scroll-to-top
 * button and the LiveData observer. The first WebViewHolder2 created in each list gets a zoom
 * handler, which the top button resets. onDestroyView drops the zoom handlers and the sheet
 * helper's view state.
 */
package com.minolio.itemcompare.image.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.itemcompare.image.presentation.vm.ItemCompareImageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppBarEventListener
import unnamed.BaseRecyclerAdapter
import unnamed.BaseUnitViewHolder
import unnamed.BouncyEdgeEffectFactory
import unnamed.FooterListAdapter
import unnamed.FragmentItemCompareImageBinding
import unnamed.HolderInfo
import unnamed.ImageCompareTopSheetHelper
import unnamed.ItemCompareItemViewRepository
import unnamed.MallManager
import unnamed.StringResources
import unnamed.TitleBarCallback
import unnamed.ViewZoomHandler
import unnamed.WebViewHolder2
import unnamed.getParcelableArrayListOrNull

/**
 * 이미지 상품 비교 화면
 */
@AndroidEntryPoint
class ItemCompareImageFragment : Hilt_ItemCompareImageFragment<FragmentItemCompareImageBinding>() {

    companion object {
        /**
         * Stores the list under the same key that itemList reads, inside the bundle built by
         * createBundle for the top display mall.
         */
        fun newInstance(itemList: ArrayList<out ItemUnit>): ItemCompareImageFragment {
            return ItemCompareImageFragment().apply {
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()).apply {
                    putParcelableArrayList("BUNDLE_KEY_ITEM_LIST", itemList)
                }
            }
        }
    }

    /**
     * One handler per list. Each stays null until that list creates its first WebViewHolder2, so
     * until then the top button's safe calls skip zoom reset for that list.
     */
    private var zoomHelper01: ViewZoomHandler? = null
    private var zoomHelper02: ViewZoomHandler? = null

    // Lazy initialized
    @Inject
    lateinit var repository: ItemCompareItemViewRepository

    /**
     * The factory runs only on the first access of viewModel, so repository must already be
     * injected by then. The unchecked cast returns this view model for any requested class.
     */
    override val viewModel: ItemCompareImageViewModel by viewModels<ItemCompareImageViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ItemCompareImageViewModel(repository, itemList, this@ItemCompareImageFragment) as T
            }
        }
    })

    /**
     * A missing arguments bundle or key yields an empty list, so the view model and sheet helper
     * never receive null.
     */
    private val itemList: ArrayList<ItemUnit> by lazy {
        arguments?.getParcelableArrayListOrNull("BUNDLE_KEY_ITEM_LIST", ItemUnit::class.java) ?: ArrayList()
    }

    /**
     * Built in onViewCreated from the container of the current binding, so each new view gets its
     * own helper.
     */
    private lateinit var sheetController: ImageCompareTopSheetHelper

    override fun onCreateBindView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
    ): FragmentItemCompareImageBinding {
        return FragmentItemCompareImageBinding.inflate(inflater, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sheetController.onConfigurationChanged()
    }

    /**
     * Nulling the handlers lets the == null checks attach fresh handlers to the next view's
     * WebViews instead of keeping ones bound to the destroyed view.
     */
    override fun onDestroyView() {
        zoomHelper01 = null
        zoomHelper02 = null
        sheetController.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TitleBar
        binding.vTitleBar.setTitle(StringResources.item_compare_image_title)
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Only the "BACK" button type is acted on; every other type and its data are
                // ignored.
                if (buttonType == "BACK") {
                    onBackPressed()
                }
            }
        })

        // RecyclerView01 - Web
        binding.rvWeb01.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Each list gets its own FooterListAdapter, with this fragment as bridge callback and
            // the video view model as listener.
            adapter = FooterListAdapter(
                bridgeCallback = this@ItemCompareImageFragment,
                videoListener = videoViewModel()
            ).also { footerAdapter ->
                footerAdapter.addViewHolderCallback(object : BaseRecyclerAdapter.ViewHolderCallback() {
                    override fun onViewHolderCreated(bvh: BaseUnitViewHolder, viewType: Int) {
                        // Only the first WebViewHolder2 gets a handler. Later web holders in this
                        // list stay without zoom handling until onDestroyView clears the field.
                        if (zoomHelper01 == null && bvh is WebViewHolder2) {
                            zoomHelper01 = ViewZoomHandler(bvh.vWebView).apply {
                                setQuickScaleEnabled(true)
                            }
                        }
                    }
                })
            }
            edgeEffectFactory = BouncyEdgeEffectFactory()
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Hidden only when both lists sit at offset 0. For example, if this list is at
                    // 0 and rvWeb02 is at 120, the button stays VISIBLE, so scrolling one list
                    // back to the top does not hide it while the other is still scrolled.
                    binding.btnTop.visibility = if ((recyclerView.computeVerticalScrollOffset() <= 0) &&
                        (binding.rvWeb02.computeVerticalScrollOffset() <= 0)
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            })
        }

        // RecyclerView02 - Web
        binding.rvWeb02.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = FooterListAdapter(
                bridgeCallback = this@ItemCompareImageFragment,
                videoListener = videoViewModel()
            ).also { footerAdapter ->
                footerAdapter.addViewHolderCallback(object : BaseRecyclerAdapter.ViewHolderCallback() {
                    override fun onViewHolderCreated(bvh: BaseUnitViewHolder, viewType: Int) {
                        if (zoomHelper02 == null && bvh is WebViewHolder2) {
                            zoomHelper02 = ViewZoomHandler(bvh.vWebView).apply {
                                setQuickScaleEnabled(true)
                            }
                        }
                    }
                })
            }
            edgeEffectFactory = BouncyEdgeEffectFactory()
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Mirrors the rvWeb01 listener, with the roles of the two lists swapped.
                    binding.btnTop.visibility = if ((recyclerView.computeVerticalScrollOffset() <= 0) &&
                        (binding.rvWeb01.computeVerticalScrollOffset() <= 0)
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            })
        }

        // TopButton
        binding.btnTop.apply {
            // Starts hidden and only changes once a scroll listener fires.
            visibility = View.GONE
            setAppBarEventListener(object : AppBarEventListener {
                // Go-back from this button does nothing here; back navigation comes only from the
                // title bar callback.
                override fun onAppbarGoBackClick() {
                }

                // Resets both lists and both zoom levels together; a list with no handler yet is
                // only scrolled.
                override fun onAppbarTopClick() {
                    binding.rvWeb01.scrollToPosition(0)
                    binding.rvWeb02.scrollToPosition(0)
                    zoomHelper01?.setDefaultZoom()
                    zoomHelper02?.setDefaultZoom()
                }
            })
        }

        // Built after binding exists, from the current view's sheet container, and given the same
        // item list as the view model.
        sheetController = ImageCompareTopSheetHelper(binding.flSheetContainer)
        sheetController.setupView(itemList)

        // LiveData - SubscribeUrl
        viewModel.getWebUrlsLiveData().observe(viewLifecycleOwner) {
            updateWebUrls(it)
        }
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    /**
     * Exposes no list to the base class; both RecyclerViews are managed only here.
     */
    override val recyclerView: RecyclerView?
        get() = null

    /**
     * The pair's first half feeds rvWeb01 and the second half feeds rvWeb02, each as a list of
     * zero or one entry. For example, (info, null) shows one item in rvWeb01 and clears rvWeb02.
     */
    private fun updateWebUrls(pair: Pair<HolderInfo?, HolderInfo?>) {
        // RecyclerView.01
        val footerAdapter01 = binding.rvWeb01.adapter
        // If the adapter is not a FooterListAdapter, this list is left unchanged.
        if (footerAdapter01 is FooterListAdapter) {
            val footerList = pair.first?.let { arrayListOf(it) } ?: ArrayList()
            footerAdapter01.submitList(footerList)
        }

        // RecyclerView.02
        val footerAdapter02 = binding.rvWeb02.adapter
        if (footerAdapter02 is FooterListAdapter) {
            val footerList = pair.second?.let { arrayListOf(it) } ?: ArrayList()
            footerAdapter02.submitList(footerList)
        }
    }
}
