/*
 * Shows a grid of product unit test items for a site number chosen in newInstance. newInstance
 * stores a DisplayMall in the arguments. onCreateView inflates the layout with a
 * MaterialComponents theme, and onViewCreated sets up the title bar and the grid. loadData then
 * binds the lazily built data source to an OptionPanel. Each list that the data source loads is
 * submitted to the adapter, and a posted call then tells the video view model that the list
 * scrolled. onDestroyView releases the data source and detaches the adapter.
 */
package com.minolio.feature.product.unit.test

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.titlebar.GlobalTitleBarView
import kotlin.math.min
import kotlin.math.roundToInt
import kr.co.minolio.R
import unnamed.BaseRecyclerAdapter
import unnamed.ButtonClickListener
import unnamed.ChipTestDataSource
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutIds
import unnamed.OptionPanel
import unnamed.RollingBannerAdapter3
import unnamed.GridSpanItem as SpanItem
import unnamed.UnitSetResolver
import unnamed.ViewIds
import unnamed.HolderInfo
import unnamed.TabletUtils
import unnamed.getDisplayMall

class ProductUnitTestFragment : BaseFragment() {
    companion object {

        /**
         * The data source gets this fragment and a callback, and every list it loads goes through
         * onDataLoaded.
         */
        private fun createPresenter(fragment: ProductUnitTestFragment): ChipTestDataSource {
            return ChipTestDataSource(fragment, { dataList -> onDataLoaded(fragment, dataList) })
        }

        private fun onDataLoaded(fragment: ProductUnitTestFragment, dataList: ArrayList<HolderInfo>) {
            // Updates run inside runWithLock, the same wrapper that loadData uses for binding.
            fragment.runWithLock {
                updateList(fragment, dataList)
            }
        }

        private fun updateList(fragment: ProductUnitTestFragment, list: ArrayList<HolderInfo>) {
            fragment.adapter.submitList(list)

            // Deferred with post so the scroll notice runs on a later pass of the main thread's
            // queue rather than inside submitList.
            fragment.requireView().post {
                notifyScrolled(fragment)
            }
        }

        private fun notifyScrolled(fragment: ProductUnitTestFragment) {
            val vm = fragment.videoViewModel
            vm.onScrolled()
        }

        /**
         * Reading presenter here creates the lazy data source if nothing has done so yet.
         */
        private fun bindPresenter(fragment: ProductUnitTestFragment) {
            val view = fragment.requireView()
            OptionPanel(view, fragment.presenter)
        }

        /**
         * Any unit set other than the two listed gets the default site number. setupTitleBar later
         * reads the number back through getDisplayMall.
         */
        fun newInstance(unitSet: GlobalUnitSet): ProductUnitTestFragment {
            val siteNo = when(unitSet) {
                GlobalUnitSet.NON_FOOD -> "6009"
                GlobalUnitSet.FOOD -> "7018"
                else -> "6005"
            }
            val mall = DisplayMall(siteNo)
            mall.isUsingSet = true
            val args = BaseFragment.createBundle(mall)
            val fragment = ProductUnitTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter = RollingBannerAdapter3(this, videoViewModel)
    /**
     * Lazy because the data source takes this fragment. onDestroyView also reads presenter, so the
     * data source may be built there if loadData never ran.
     */
    private val lazyPresenter = lazy {
        createPresenter(this)
    }
    private val presenter: ChipTestDataSource
        get() = lazyPresenter.value

    private fun setupRecyclerView(view: View) {
        val vRecyclerView = view.findViewById<RecyclerView>(ViewIds.rvResult)

        // Tablets get four columns and other devices two. The span lookup caps each item's width
        // at this count.
        val isTablet = TabletUtils.isTablet(SsgApplication.sActivityContext)
        val layoutManager = GridLayoutManager(vRecyclerView.context, if (isTablet) 4 else 2)
        val lookup = ProductUnitTestSpanSizeLookup(vRecyclerView, layoutManager)
        layoutManager.spanSizeLookup = lookup
        vRecyclerView.layoutManager = layoutManager
        val gridInfo = UnitSetResolver.getGridInfo(this)
        // 세로/가로 간격 모두 divider 값 사용
        val verticalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridInfo.divider.toFloat(), vRecyclerView.resources.displayMetrics)
            .roundToInt()
        // edge is converted from dp to pixels in the same way and passed as the decoration's third
        // argument. For example, 8 dp on a density 2.0 screen becomes 16 pixels.
        val muchCompact = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridInfo.edge.toFloat(), vRecyclerView.resources.displayMetrics)
            .roundToInt()
        val decoration = GridSpacingItemDecoration(verticalGap, verticalGap, muchCompact)
        vRecyclerView.addItemDecoration(decoration)
        vRecyclerView.setAdapter(adapter)

        // Every scroll step is forwarded to the video view model, the same call that updateList
        // makes after new data arrives.
        vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                videoViewModel.onScrolled()
            }
        })

        videoViewModel.setAnchorView(vRecyclerView)
    }

    private fun setupTitleBar(view: View) {
        val vTitleBar = view.findViewById<GlobalTitleBarView>(ViewIds.vTitleBar)

        // 1. DisplayMall의 siteNo를 확인해서 제목 변경
        val siteNo = getDisplayMall().siteNo

        // Any site number other than the two listed falls back to the demo title.
        when (siteNo) {
            "7018" -> vTitleBar.setTitle("가온몰 상품유닛 테스트")
            "6009" -> vTitleBar.setTitle("누리 상품유닛 테스트")
            else   -> vTitleBar.setTitle("Demo 상품유닛 테스트")
        }

        // 2. [공통 네비게이션] 뒤로가기 등 공통 기능 설정
        vTitleBar.addCallback(object : ButtonClickListener {
            // Every title bar button, whatever its buttonType, triggers back navigation.
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    override fun loadData() {
        runWithLock {
            bindPresenter(this)
        }
    }

    // 1. [레이아웃 인플레이션] 이 Fragment가 사용할 XML을 띄웁니다.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // MaterialComponents 테마를 적용한 테마 래퍼 생성
        val context = ContextThemeWrapper(context, R.style.Theme_MaterialComponents)

        // 생성된 context로 인플레이터를 만듭니다.
        val localInflater = LayoutInflater.from(context)

        // admin_test_product_unit 레이아웃을 inflate해 반환합니다.
        return localInflater.inflate(LayoutIds.admin_test_product_unit, container, false)
    }

    /**
     * The data source is told first. The adapter is then detached from the list before the base
     * class tears down the view.
     */
    override fun onDestroyView() {
        presenter.onDestroyView()
        view?.findViewById<RecyclerView>(ViewIds.rvResult)?.adapter = null
        super.onDestroyView()
    }

    // 2. [초기화] 뷰가 생성된 후, 타이틀바와 목록을 설정합니다.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleBar(view)
        setupRecyclerView(view)
    }

    /**
     * Sizes each item from its span item in the adapter, never wider than the layout's span count.
     */
    class ProductUnitTestSpanSizeLookup(private val recyclerView: RecyclerView, private val spanLayoutManager: GridLayoutManager) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val adapter = recyclerView.adapter as? BaseRecyclerAdapter
            val item = adapter?.getSpanItem(position)
            // If the adapter is not a BaseRecyclerAdapter or has no span item at this position,
            // the default SupportGridSpan size is used.
            if (item == null) {
                return SpanItem.SupportGridSpan().spanSize
            }
            // On a phone with 2 columns, an item asking for span 4 gets 2, and one asking for 1
            // keeps 1.
            return min(spanLayoutManager.spanCount, item.spanSize)
        }
    }
}
