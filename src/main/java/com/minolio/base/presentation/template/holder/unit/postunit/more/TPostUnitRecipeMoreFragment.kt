/*
 * Presents a recipe post's products as a bottom sheet layer with a title, a promotion line, a
 * close icon and a button that puts every listed item into the cart at once. newInstance builds it
 * by setting the config, adapter, reacting log, a copy of the product list and the derived item
 * units on the instance fields before any view exists. The sheet binding and the enter and exit
 * animations come from bottomSheetHelper, and setupSheet fills the sheet once the view is created.
 * Both close paths, a dim tap and the close icon, send the same close log, while the bulk button
 * logs, shows loading and hands the item units to CartHelper.
 */
package com.minolio.base.presentation.template.holder.unit.postunit.more

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.template.unit.postunit.TPostPromDiData
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper

import unnamed.AnimationLock
import unnamed.CartHelper
import unnamed.MallManager as DisplayMallProvider
import unnamed.ItemDecorations
import unnamed.ProductSheetBinding
import unnamed.ProductUnitAdapter
import unnamed.ProductUnitModel
import unnamed.ReactingEntry
import unnamed.ReactingBuilders as ReactingLogBuilder
import unnamed.ReactingLogger as ReactingSender
import unnamed.TemplateProperty
import unnamed.TimestampHelper as TimeStampProvider
import unnamed.setTextWithVisibility

/**
 * description : 레시피 포스트 더보기 레이어 화면
 */
class TPostUnitRecipeMoreFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    /**
     * No view model or base recycler view is used; the product list lives inside the sheet binding
     * instead.
     */
    override val viewModel: GlobalViewModel? = null

    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, ProductSheetBinding>(this)
    override val recyclerView: RecyclerView?
        get() = null

    private var property : TemplateProperty.Config? = null
    private var reactingLog: ReactingLogData? = null
    private var productAdapter: ProductUnitAdapter? = null

    private val productList = arrayListOf<ProductUnitModel>()
    private val itemUnits = arrayListOf<ItemUnit>()
    var postProm : TPostPromDiData? = null
    var layerTitle : String? = null
    var layerBtnText : String? = null

    companion object {

        /**
         * The layer state is kept in instance fields rather than in the arguments bundle, which
         * only carries the top display mall.
         */
        fun newInstance(title: String,
                        postProm: TPostPromDiData?,
                        productList: ArrayList<ProductUnitModel>,
                        layerBtnText: String,
                        property: TemplateProperty.Config): TPostUnitRecipeMoreFragment = TPostUnitRecipeMoreFragment().apply {
            arguments = BaseFragment.createBundle(DisplayMallProvider.getTopDisplayMall())
            this.property = property
            this.property?.let { this.productAdapter = ProductUnitAdapter(it) }
            this.reactingLog = ReactingLogBuilder.createBuilder(this, "00202_000000267").get()
            this.updateProductList(productList)
            this.updateItemUnits(productList)
            this.postProm = postProm
            this.layerTitle = title
            this.layerBtnText = layerBtnText
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val binding = ProductSheetBinding.inflate(inflater, container, false)
        return bottomSheetHelper.onCreateBindView(binding)
    }

    override fun onCreateEnterAnimation(mutex: AnimationLock) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()
    }

    private fun setupSheet() {

        // Expanded height is set as a ratio, so a full expanded sheet takes 84% of the available
        // height.
        bottomSheetHelper.behavior.expandedRatio = 0.84f
        // Tapping the dim area only sends the close log here.
        bottomSheetHelper.addCallback(object : BottomSheetHelper.Callback {
            override fun onClickDim() {
                sendCloseLog()
            }
        })

        bottomSheetHelper.sheetBinding.run {

            this.tvTitle.text = this@TPostUnitRecipeMoreFragment.layerTitle ?: ""

            ivClose.setOnClickListener { view -> onCloseClick(this@TPostUnitRecipeMoreFragment, view) }

            // Adapter setup is posted so it runs on a later main-thread message, after the sheet
            // view has been attached and laid out.
            rvProduct.post{
                setupProductList(this,this@TPostUnitRecipeMoreFragment)
            }

            tvProm.setTextWithVisibility(this@TPostUnitRecipeMoreFragment.postProm?.critnPrftPrftStr)

            bcPutAll.text = this@TPostUnitRecipeMoreFragment.layerBtnText
            bcPutAll.setOnClickListener { view -> onBulkCartClick(this@TPostUnitRecipeMoreFragment, view) }
        }
    }

    /**
     * Each call adds another item decoration, so it is meant to run once per sheet view; the
     * adapter receives the fragment's product list together with the reacting log.
     */
    private fun setupProductList(binding: ProductSheetBinding, fragment: TPostUnitRecipeMoreFragment) = binding.run {
        rvProduct.layoutManager = LinearLayoutManager(rvProduct.context)
        rvProduct.addItemDecoration(ItemDecorations.getNLDecoration(rvProduct.context, 8, 1))
        rvProduct.adapter = fragment.productAdapter
        fragment.productAdapter?.setData(fragment.productList, fragment.reactingLog)
    }

    private fun sendCloseLog(){
        ReactingSender.sendReacting("t00060",
            reactingLog,
            ReactingEntry("tarea_addt_val", "닫기"))
    }

    /**
     * Copies the elements into the fragment's own list, so later changes to the caller's list are
     * not seen here.
     */
    private fun updateProductList(productList: ArrayList<ProductUnitModel>) {
        this@TPostUnitRecipeMoreFragment.productList.clear()
        this@TPostUnitRecipeMoreFragment.productList.addAll(productList)
    }

    /**
     * Builds one item unit for each product in the same order; an empty product list leaves
     * itemUnits empty, and the cart call then receives an empty list.
     */
    private fun updateItemUnits(productList: ArrayList<ProductUnitModel>) {
        itemUnits.clear()
        for (unit in productList){
            itemUnits.add(unit.productUnit.itemUnit)
        }
    }

    /**
     * Logs the close first and then leaves through the back handling, matching the dim-tap path.
     */
    private fun onCloseClick(fragment: TPostUnitRecipeMoreFragment, view: View) {
        fragment.sendCloseLog()
        fragment.onBackPressed()
    }

    private fun onBulkCartClick(fragment: TPostUnitRecipeMoreFragment, view: View) {
        // The timestamp is taken before logging and the loading view, so it marks the moment of
        // the tap.
        val timeStamp = TimeStampProvider.getTimeStamp()
        ReactingSender.sendReacting("t00060",
            fragment.reactingLog,
            ReactingEntry("tarea_addt_val", "한번에담기버튼"))
        fragment.showLoadingView()
        CartHelper.onCartClick(fragment.itemUnits, fragment, tareaCd = fragment.reactingLog?.tarea_cd, timeStamp = timeStamp)
    }
}
