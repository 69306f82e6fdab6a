/*
 * Shows an admin test screen that lists product units for one unit set in a two-column grid.
 * newInstance packs a DisplayMall into the arguments, and onViewCreated wires up the title bar and
 * the list. loadData then builds a binder around the lazily created presenter. Each list the
 * presenter delivers replaces the adapter's items and nudges the content helper. onDestroyView
 * tells the presenter first, then detaches the adapter, which lives as long as the fragment rather
 * than the view.
 */
package com.minolio.base.infrastructure.admin.fragment.pdunit

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.TitleBarCallback
import unnamed.BaseUnitAdapter
import unnamed.MallManager
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.GridInfoProvider
import unnamed.LayoutIds
import unnamed.ViewIds
import kr.co.minolio.R
import unnamed.ProductUnitPresenter
import unnamed.ProductUnitBinder
import unnamed.SpaceItemDecoration
import unnamed.TextViewHolder
import kotlin.math.roundToInt

class ProductUnitTestFragment : BaseFragment() {

    companion object {

        /**
         * NON_FOOD gets one mall code and every other unit set gets the other. usingSet is
         * switched on before the DisplayMall goes into the arguments bundle.
         */
        fun newInstance(unitSet: GlobalUnitSet): ProductUnitTestFragment {
            val bundle = BaseFragment.createBundle(
                DisplayMallInfo(
                    when (unitSet) {
                        GlobalUnitSet.NON_FOOD -> "6009"
                        else -> "6005"
                    }
                ).apply {
                    usingSet = true
                }
            )
            return ProductUnitTestFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The adapter is built with the fragment instance, so it outlives each view. The fragment
     * registers itself as the bridge callback and its content helper as the video event listener.
     */
    private val adapter = ProductUnitAdapter().apply {
        setBridgeCallback(this@ProductUnitTestFragment)
        setVideoEventListener(getContentHelper())
    }

    /**
     * The presenter is created on the first getPresenter call. Its callback swaps the whole item
     * list and refreshes everything under runWithLock, so no finer change notifications are sent.
     */
    private val presenterLazy = lazy {
        ProductUnitPresenter(this) { dataList ->
            runWithLock {
                adapter.setItems(dataList)
                adapter.notifyDataSetChanged()
                // recycler view가 다 그려지고나서 한번 수행됨.
                requireView().post {
                    getContentHelper().onScrolled()
                }
            }
        }
    }

    override fun loadData() = runWithLock {

        // requireView throws unless onCreateView has already returned a view, so loadData must run
        // after view creation. Calling getPresenter here is what creates the presenter.
        ProductUnitBinder(requireView(), getPresenter())
    }


    private fun getPresenter(): ProductUnitPresenter {
        return presenterLazy.value
    }

    private fun setupList(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.rvResult).apply {
            val span = 2
            layoutManager = GridLayoutManager(this.context, span).apply {
                // Each position's span comes from the adapter. With two columns, an item with
                // spanSize 2 fills a row and spanSize 1 takes half.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return this@ProductUnitTestFragment.adapter.getItemSpanItem(position).spanSize
                    }
                }
            }

            // The divider and edge sizes are in dp and are converted to whole pixels. For example,
            // 4 dp at density 2.5 becomes 10 px.
            val gridInfo = GridInfoProvider.getGridInfo(this@ProductUnitTestFragment)
            val divider = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                gridInfo.divider,
                this.resources.displayMetrics
            ).roundToInt()
            val edge = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                gridInfo.edge,
                this.resources.displayMetrics
            ).roundToInt()

            addItemDecoration(
                SpaceItemDecoration(
                    divider,
                    divider,
                    edge
                )
            )

            adapter = this@ProductUnitTestFragment.adapter
            // Every scroll event reaches the content helper, just like the post after a data load.
            // It therefore sees position changes from both scrolling and new data.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    getContentHelper().onScrolled()
                }
            })
        }
        getContentHelper().setAnchorView(recyclerView)
    }

    private fun setupTitleBar(view: View) {
        view.findViewById<GlobalTitleBarView>(ViewIds.vTitleBar).apply {
            addCallback(object : TitleBarCallback {
                override fun onClickButton(
                        buttonType: String,
                        value: Any?
                ) {
                    // Every title bar button acts as back, whatever its type or value.
                    onBackPressed()
                }
            })
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // 스타일을 설정한 contextThemeWrapper를 생성하고, LayoutInflater를 생성한다.
        val localInflater =
            LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_MaterialComponents))

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return localInflater.inflate(LayoutIds.admin_test_product_unit, container, false)
    }


    override fun onDestroyView() {
        // Clearing the adapter makes the RecyclerView drop its link to the long-lived adapter, so
        // the adapter no longer points into the destroyed view hierarchy.
        getPresenter().onDestroyView()
        view?.findViewById<RecyclerView>(ViewIds.rvResult)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleBar(view)
        setupList(view)
    }

    /**
     * The top display mall is read once, when the fragment instance builds this adapter.
     */
    internal class ProductUnitAdapter : BaseUnitAdapter(MallManager.getTopDisplayMall()) {

        override fun onBindVHolder(holder: RecyclerView.ViewHolder?, position: Int) {

            // Int.MIN_VALUE marks a plain text row. If the item is not a String or the view is not
            // a TextView, binding is skipped silently.
            if (getItemViewType(position) == Int.MIN_VALUE) {

                val item = getItem(position) as? String ?: return

                val itemView = holder?.itemView as? TextView ?: return

                itemView.text = item

            } else {
                super.onBindVHolder(holder, position)
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == Int.MIN_VALUE) {
                // Padding is 15 dp sideways and 8 dp vertically, so at density 2 that is 30 px and
                // 16 px. Text is white on dark gray.
                val v = TextView(parent.context)
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    v.resources.displayMetrics
                ).roundToInt()
                val verticalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    v.resources.displayMetrics
                ).roundToInt()
                v.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                v.setTextColor(Color.WHITE)
                v.setBackgroundColor(Color.DKGRAY)
                return TextViewHolder(v)
            }

            // Every other view type is left to the base adapter.
            return super.onCreateViewHolder(parent, viewType)
        }

    }

}
