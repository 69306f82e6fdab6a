/*
 * Shows a bottom sheet that lists recipe products and has a button that adds all of them to the
 * cart at once. newInstance sets the mall arguments and builds the adapter. It also fills
 * productList and cartProducts before any view exists. onCreateBindView hands the inflated sheet
 * binding to BottomSheetHelper, and onViewCreated then calls setupSheet to bind the title, close
 * action, list, promotion text and add-all button. The helper also drives the enter and exit
 * animations and reacts to configuration changes.
 */
package com.minolio.feature.template.presentation.unit.post.more

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.template.data.entity.unit.post.TPostPromDiData
import com.tool.bottomsheet.BottomSheetHelper

import unnamed.AddToCartEventSender
import unnamed.AnalyticsTracker as AddToCartLogger
import unnamed.AnimationMutex
import unnamed.DecorationUtils as ItemDecorationUtil
import unnamed.MallManager as MallDisplayUtil
import unnamed.ViewHolderProperty as PostPropertyInfo
import unnamed.ProductUnit
import unnamed.ReactingBuilders as ReactingLogDataBuilder
import unnamed.ReactingLogger as ReactingSender
import unnamed.RecipeMoreSheetBinding
import unnamed.RecipeProductAdapter
import unnamed.RecipeProductItem
import unnamed.TimestampHelper as TimeStampProvider
import unnamed.onCartClick
import unnamed.setTextWithVisibility

class TPostUnitRecipeMoreFragment :
    AbstractGlobalCustomFragment<ViewBinding>() {
    /**
     * The sheet uses no base-class list or view model, so both overrides are null.
     */
    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null

    private var property: PostPropertyInfo? = null
    private var reactingLogData: ReactingLogData? = null
    private var adapter: RecipeProductAdapter? = null
    /**
     * These three are read once, in setupSheet, so changing them after the view is created does
     * not update the sheet.
     */
    var postProm: TPostPromDiData? = null
    var layerTitle: String? = null
    var layerBtnText: String? = null

    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, RecipeMoreSheetBinding>(this)
    private val productList = arrayListOf<RecipeProductItem>()
    /**
     * Holds the productUnit of each entry in productList, in the same order, and is what the
     * add-all button sends to the cart.
     */
    private val cartProducts = arrayListOf<ProductUnit>()

    private fun setupSheet() {
        bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
            override fun onClickDim() {
                logCloseClick()
            }

            override fun onStateChangedToInitial() {
                super.onStateChangedToInitial()
            }
        })
        // sheetBinding comes from onCreateBindView, which is why setupSheet runs from
        // onViewCreated and not earlier.
        bottomSheetHelper.sheetBinding.run {
            tvTitle.text = layerTitle ?: ""
            ivClose.setOnClickListener {
                logCloseClick()
                onBackPressed()
            }

            // Inside with(rvProduct), a plain adapter would mean the RecyclerView's own property,
            // so the fragment's adapter is named explicitly. If no adapter was built, the list
            // stays empty.
            rvProduct.post {
                with(rvProduct) {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(ItemDecorationUtil.getNLDecoration(context, 8, 1))
                    adapter = this@TPostUnitRecipeMoreFragment.adapter
                    this@TPostUnitRecipeMoreFragment.adapter?.setData(this@TPostUnitRecipeMoreFragment.productList)
                }
            }

            tvProm.setTextWithVisibility(postProm?.critnPrftPrftStr)
            bcPutAll.text = layerBtnText
            bcPutAll.setOnClickListener {
                // The timestamp is taken at the tap, before logging and loading, and is passed
                // unchanged to onCartClick.
                val timeStamp = TimeStampProvider.timeStamp
                ReactingSender.sendReacting(
                    "t00060",
                    reactingLogData,
                    UnitTextInfo("tarea_addt_val", "\uD55C\uBC88\uC5D0\uB2F4\uAE30\uBC84\uD2BC")
                )
                showLoadingView()
                // Both analytics calls get the whole cartProducts list before the cart request
                // starts.
                AddToCartLogger.logAddToCart(cartProducts)
                AddToCartEventSender.sendEventAddedToCart(cartProducts)
                onCartClick(
                    cartProducts,
                    this@TPostUnitRecipeMoreFragment,
                    tareaCd = reactingLogData?.tarea_cd,
                    timeStamp = timeStamp
                )
            }
        }
    }

    /**
     * Used by both the close icon and a tap on the dim area, so both send the same log; only the
     * icon also calls onBackPressed.
     */
    private fun logCloseClick() {
        ReactingSender.sendReacting(
            "t00060",
            reactingLogData,
            UnitTextInfo("tarea_addt_val", "닫기")
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheetHelper.onCreateExitAnimation()

    /**
     * The sheet layout is inflated without attaching it to the container, and the helper wraps it
     * and returns the binding used as the fragment's view.
     */
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = bottomSheetHelper.onCreateBindView(RecipeMoreSheetBinding.inflate(inflater, container, false))

    /**
     * Converts the items into their product units. For example, three recipe items become three
     * ProductUnit entries in the same order. Any earlier contents are cleared first, so calling it
     * twice does not duplicate entries.
     */
    private fun updateCartProducts(productList: ArrayList<RecipeProductItem>) {
        cartProducts.clear()
        productList.forEach {
            cartProducts.add(it.productUnit)
        }
    }

    /**
     * Copies the caller's items into the fragment's own list, so later changes to the caller's
     * list do not change what the adapter shows.
     */
    private fun setProductList(products: ArrayList<RecipeProductItem>) {
        productList.run {
            clear()
            addAll(products)
        }
    }

    companion object {
        fun newInstance(title: String, postProm: TPostPromDiData?, productList: ArrayList<RecipeProductItem>, layerBtnText: String, property: PostPropertyInfo): TPostUnitRecipeMoreFragment {
            return TPostUnitRecipeMoreFragment().apply {
                arguments = BaseFragment.createBundle(MallDisplayUtil.getTopDisplayMall())
                this.property = property
                // The adapter exists only when a property was given. Without it, setupSheet leaves
                // the RecyclerView with no adapter.
                this.property?.let { adapter = RecipeProductAdapter(it) }
                reactingLogData = ReactingLogDataBuilder.createBuilder(this, "00202_000000267").get()
                // Both lists are filled from the same input here, which keeps the displayed
                // products and the cart products matched.
                setProductList(productList)
                updateCartProducts(productList)
                this.postProm = postProm
                layerTitle = title
                this.layerBtnText = layerBtnText
            }
        }
    }
}
