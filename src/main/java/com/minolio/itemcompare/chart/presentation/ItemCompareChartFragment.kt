/*
 * Shows a side-by-side comparison of the items passed in the arguments bundle, with a fixed
 * row-header list on the left and a body grid on the right that has one column per item. The
 * companion builds the helpers, reads the arguments and supplies the view model factory, while the
 * instance properties reach these through lazies. The view-bound lazies are replaced in
 * onDestroyView, so a recreated view gets fresh helpers. onViewCreated wires the title bar, the
 * top button and the hierarchy listeners, then runs bodyHelper.setupView and setupGrid, and
 * finally feeds view model row-header data into the header adapter.
 */
package com.minolio.itemcompare.chart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.itemcompare.chart.presentation.vm.ItemCompareChartViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AppBarEventListener
import unnamed.ButtonClickListener
import unnamed.DividerLineDecoration
import unnamed.DynamicSpaceHolder
import unnamed.FragmentItemCompareChartBinding
import unnamed.GridEdgeSpacingDecoration
import unnamed.GridSpanItem
import unnamed.HolderInfo
import unnamed.ItemCompareItemViewRepository
import unnamed.ItemViewFactory
import unnamed.MallManager
import unnamed.ScrollSyncHelper
import unnamed.StringResourceIds
import unnamed.getParcelableArrayListOrNull
import unnamed.removeAllItemDecorations
import unnamed.toPx

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class ItemCompareChartFragment : Hilt_ItemCompareChartFragment<FragmentItemCompareChartBinding>() {
    companion object {
        /**
         * Reads binding.rvRowHeader, so it may only run while a view exists, and it passes this
         * fragment as both bridge callback and video event source.
         */
        private fun createRowHeaderHelper(fragment: ItemCompareChartFragment): GlobalRecyclerViewHelper {
            return GlobalRecyclerViewHelper(
                recyclerView = fragment.binding.rvRowHeader,
                bridgeCallback = fragment,
                videoEventListener = fragment.videoViewModel(),
            )
        }

        /**
         * Wraps the current binding, so bodyHelperLazy is rebuilt for each new view.
         */
        private fun createBodyHelper(fragment: ItemCompareChartFragment): ScrollSyncHelper {
            return ScrollSyncHelper(fragment.binding)
        }

        /**
         * Starts from the bundle created for the current top display mall and adds the items under
         * the key that readItemList reads back.
         */
        fun newInstance(itemList: ArrayList<out ItemUnit>): ItemCompareChartFragment {
            return ItemCompareChartFragment().apply {
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()).apply {
                    putParcelableArrayList("BUNDLE_KEY_ITEM_LIST", itemList)
                }
            }
        }

        private fun createViewModelFactory(
            fragment: ItemCompareChartFragment,
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds ItemCompareChartViewModel. It reads repository
            // and itemList, so injection must be done before viewModel is first touched.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ItemCompareChartViewModel(
                        repository = fragment.repository,
                        itemList = fragment.itemList,
                        bridgeCallback = fragment,
                    ) as T
                }
            }
        }

        private fun findBodyRecyclerView(fragment: ItemCompareChartFragment): RecyclerView {
            return fragment.binding.rvBody
        }

        /**
         * A missing bundle or key yields an empty list rather than null.
         */
        private fun readItemList(fragment: ItemCompareChartFragment): ArrayList<ItemUnit> {
            return fragment.arguments?.getParcelableArrayListOrNull("BUNDLE_KEY_ITEM_LIST", ItemUnit::class.java)
                ?: ArrayList()
        }

        private fun submitItemList(
            fragment: ItemCompareChartFragment,
            list: ArrayList<HolderInfo>,
        ) {
            // If the header helper has no adapter yet, the list is dropped.
            fragment.rowHeaderHelper.getAdapter()?.submitList(list)
        }
    }

    @Inject
    lateinit var repository: ItemCompareItemViewRepository

    /**
     * Created on first access through viewModelLazy and kept in this fragment's ViewModelStore, so
     * it outlives view recreation.
     */
    override val viewModel: ItemCompareChartViewModel
        get() {
            return viewModelLazy.value
        }

    /**
     * The body list rvBody, which setupGrid gives the grid layout.
     */
    override val recyclerView: RecyclerView
        get() {
            return recyclerViewLazy.value
        }

    /**
     * (고정) 왼쪽 헤더의 RecyclerView.Helper
     */
    private val rowHeaderHelper: GlobalRecyclerViewHelper
        get() {
            return rowHeaderHelperLazy.value
        }

    /**
     * (스크롤) 오른쪽 데이터 리스트의 ScrollSyncHelper
     */
    private val bodyHelper: ScrollSyncHelper
        get() {
            return bodyHelperLazy.value
        }

    private val itemList: ArrayList<ItemUnit>
        get() {
            return itemListLazy.value
        }

    /**
     * The store owner is the fragment itself.
     */
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * Uses the fragment's default creation extras when it provides them and empty extras
     * otherwise, while the factory always comes from createViewModelFactory.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = ItemCompareChartViewModel::class,
        storeProducer = { storeOwnerLazy.value.viewModelStore },
        extrasProducer = {
            storeOwnerLazy.value.let {
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        },
        factoryProducer = {
            createViewModelFactory(this)
        },
    )

    /**
     * Declared var so that onDestroyView can swap in a fresh lazy; otherwise it would keep the
     * destroyed view's RecyclerView.
     */
    private var recyclerViewLazy = lazy {
        findBodyRecyclerView(this)
    }

    private var rowHeaderHelperLazy = lazy {
        createRowHeaderHelper(this)
    }

    private var bodyHelperLazy = lazy {
        createBodyHelper(this)
    }

    /**
     * Kept as a val because the arguments do not change between views, so the list is read only
     * once.
     */
    private val itemListLazy = lazy {
        readItemList(this)
    }

    private fun setupGrid() {
        // 본문 RecyclerView의 GridLayoutManager 설정
        with(recyclerView) {
            // The span count equals the number of items, so 3 items give 3 columns.
            val gridLayoutManager = GridLayoutManager(
                context,
                itemList.size, // 비교 아이템 개수 수 (열 개수)
                GridLayoutManager.VERTICAL,
                false,
            )
            // SpanSizeLookup 설정
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 3 columns, a SupportGridSpan item takes all 3 and every other position
                    // takes 1. A missing adapter or item falls to the else branch and takes 1.
                    return when (recyclerViewHelper?.getAdapter()?.getSpanItem(position)) {
                        // 공간을 채우는 아이템은 모든 열을 차지
                        is GridSpanItem.SupportGridSpan -> gridLayoutManager.spanCount
                        // 일반 아이템은 1개 열만 차지
                        else -> 1
                    }
                }
            }

            layoutManager = gridLayoutManager

            // 헤더와 본문 모두에 다이나믹한 여백 아이템 설정
            rowHeaderHelper.getAdapter()?.setFooterInfo(
                ItemViewFactory.create(DynamicSpaceHolder::class.java, 40.toPx().roundToInt()),
            )
            recyclerViewHelper?.getAdapter()?.setFooterInfo(
                ItemViewFactory.create(DynamicSpaceHolder::class.java, 40.toPx().roundToInt()),
            )
        }

        binding.apply {
            // Clearing first keeps repeated calls from stacking a second divider or spacing
            // decoration.
            rvRowHeader.removeAllItemDecorations()
            rvBody.removeAllItemDecorations()

            // 아이템 간 구분선 추가
            rvRowHeader.addItemDecoration(DividerLineDecoration())

            // GridEdgeSpacingDecoration 적용
            rvBody.addItemDecoration(GridEdgeSpacingDecoration())
        }
    }

    /**
     * Delegates the initial load to the view model.
     */
    override fun loadData() {
        return viewModel.loadInit()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the helper still works against the current view.
        bodyHelper.onDestroyView()
        super.onDestroyView()
        // Fresh lazies make the next view look up its own RecyclerView and build new helpers
        // rather than reuse objects tied to the destroyed one.
        recyclerViewLazy = lazy { findBodyRecyclerView(this) }
        rowHeaderHelperLazy = lazy { createRowHeaderHelper(this) }
        bodyHelperLazy = lazy { createBodyHelper(this) }
    }

    @Suppress("NoNameShadowing")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            vTitleBar.setTitle(StringResourceIds.item_compare_chart_title)
            vTitleBar.addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Only the BACK button is handled and other button types are ignored.
                    if (buttonType == "BACK") {
                        onBackPressed()
                    }
                }
            })

            // 스크롤 리스너 등록
            rvBody.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any offset above 0 shows the top button, and offset 0, the very top, hides
                    // it again.
                    btnTop.visibility = if (recyclerView.computeVerticalScrollOffset() > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
            // 처음에는 맨 위로 버튼을 숨긴다
            btnTop.visibility = View.GONE
            // The go-back callback does nothing, and a top click smooth-scrolls the body to
            // position 0.
            btnTop.setAppBarEventListener(object : AppBarEventListener {
                override fun onAppbarGoBackClick() {
                    // nop
                }

                override fun onAppbarTopClick() {
                    rvBody.smoothScrollToPosition(0)
                }
            })

            flRowHeader.setOnHierarchyChangeListener(BringToFrontListener())
            // Each FrameLayout added to the body gets a minimum width equal to the root view width
            // minus the header width. For example, 1080 minus 300 gives 780 px, so it covers the
            // area right of the header. It is then brought to the front.
            flBody.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    if (child is FrameLayout) {
                        (child as FrameLayout).minimumWidth =
                            requireView().width - flRowHeader.layoutParams.width
                        (child as FrameLayout).bringToFront()
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) = Unit
            })
        }

        // The first bodyHelper access here creates it from the current binding, and setupView runs
        // before setupGrid sets the layout manager, footers and decorations.
        bodyHelper.setupView()
        setupGrid()
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, and each
        // emission replaces the header adapter's list.
        viewModel.rowHeaderLiveData.observe(viewLifecycleOwner) { list ->
            submitItemList(this, list)
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentItemCompareChartBinding {
        // Passing false leaves attaching the root to the fragment machinery.
        return FragmentItemCompareChartBinding.inflate(inflater, container, false)
    }
}
