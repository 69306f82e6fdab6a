/*
 * Shows a bottom sheet with a progress indicator, title, subtitle, delivery icon, cart button and
 * a grid of products, all taken from a ProgressBarResult. newInstance calls setData before any
 * view exists, and setData fills the shared fields productData, uiData, productList and logData.
 * After the view is created, initView builds the grid and calls setView to render those fields,
 * and onResumeFragment re-renders when ProgressBarDataManager holds a different result.
 * BottomSheetHelper owns the sheet binding, enter and exit animations and collapse events, and a
 * collapse is treated as closing the sheet.
 */
package com.minolio.feature.product.unit.progressbar

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper
import java.util.ArrayList
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BasePBItem
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.FloatingProgressManager
import unnamed.FragmentStackManager2
import unnamed.GridSpacingDecoration2
import unnamed.ItemListAdapter
import unnamed.LogUtil
import unnamed.MallManager
import unnamed.NavigationBarHelper
import unnamed.ProgressBarDataManager
import unnamed.ProgressBarResult
import unnamed.ProgressBarSheetBinding
import unnamed.ProgressBarUiData
import unnamed.ReactingBuilders
import unnamed.UrlOpener
import unnamed.enqueueImpression
import unnamed.FrescoImageLoader.loadImage
import unnamed.sendReacting
import unnamed.setTextWithVisibility
import unnamed.toPx

/**
 * setView only renders what setData stored, so setData must run before the view is created or
 * nothing is drawn.
 */
class ProgressBarFragment : AbstractGlobalCustomFragment<ViewBinding>() {
    override var viewModel: GlobalViewModel? = null
    /**
     * Created in initView; until then setView's call to setData on it is skipped by the safe call.
     */
    private var productAdapter: ItemListAdapter? = null
    /**
     * Rebuilt by every setData call and shared by the impression log and both click logs; it stays
     * null if no data was ever set.
     */
    private var logData: ReactingLogData? = null
    private var productData: ProgressBarResult? = null
    private var uiData: ProgressBarUiData? = null
    private var productList = ArrayList<BasePBItem>()

    /**
     * A dim ratio of 0 leaves the content behind the sheet undimmed, and the sheet width is capped
     * at 500dp converted to pixels.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, ProgressBarSheetBinding>(
        this,
        BottomSheetHelper.Options.Builder()
            .setDimRatio(0f)
            .setMaxWidth(500.toPx().roundToInt())
            .build()
    )

    override var recyclerView: RecyclerView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The navigation bar is recoloured when the sheet is created and reset when it collapses
        // in initCallback.
        val colorGray900 = ResourcesCompat.getColor(resources, R.color.gray900, null)
        NavigationBarHelper.setNavigationBarColor(colorGray900, false)

        // The helper wraps the inflated sheet binding, and later code reads that binding back
        // through bottomSheetHelper.sheetBinding.
        return bottomSheetHelper.onCreateBindView(
            ProgressBarSheetBinding.inflate(inflater, container, false)
        )
    }

    public override fun onCreateEnterAnimation(animatable: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(animatable)
    }

    public override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Refreshes only when data was set earlier and the saved result is different. If
        // savedResult is null, setData ignores it, so the old data is simply rendered again.
        if (productData != null && productData != ProgressBarDataManager.savedResult) {
            setData(ProgressBarDataManager.savedResult)

            if (productData != null) {
                setView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initCallback, and both need the sheet that onCreateBindView has
        // already built.
        initView(view)
        initCallback()
    }

    fun initCallback() {
        bottomSheetHelper.getBehavior().addBottomSheetCallback(object :
            BottomSheetHelper.BottomSheetBehavior.SlideCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Per its log message, state 3 is expanded, which is only logged.
                    3 -> {
                        LogUtil.d(
                            TAG,
                            "bottomSheet newState STATE_EXPANDED"
                        )
                    }

                    // State 4, collapsed, acts as closing: it restores the navigation bar, logs a
                    // close click carrying the cart total, and calls
                    // FloatingProgressManager.show(false).
                    4 -> {
                        NavigationBarHelper.resetNavigationBarColor()

                        sendReacting(
                            "t00060", logData,
                            UnitTextInfo("tarea_addt_val", "닫기"),
                            UnitTextInfo("text", uiData?.origin?.cartTotAmt?.toString())
                        )

                        FloatingProgressManager.show(false)
                        LogUtil.d(
                            TAG,
                            "bottomSheet newState STATE_COLLAPSED"
                        )
                    }
                }
            }
        })
    }

    fun initView(view: View) {
        view.rootView.setOnClickListener(null)
        view.isClickable = false

        val sheetBinding = bottomSheetHelper.sheetBinding

        // Posted so view.width is measured after layout; read earlier it would be 0 and the phone
        // branch would always win.
        sheetBinding.root.post {
            // Uses the same 500dp threshold as the sheet's maximum width; a 600dp-wide view gets
            // 20dp side padding and the shadowed background.
            val isTablet = view.width >= 500.toPx().roundToInt()
            if (isTablet) { // 태블릿
                sheetBinding.root.setPadding(
                    20.toPx().roundToInt(),
                    38.toPx().roundToInt(),
                    20.toPx().roundToInt(),
                    0
                )

                sheetBinding.root.setBackgroundResource(DrawableRes2.progress_bar_sheet_shape_shadow)
            } else { // 폰
                sheetBinding.root.setPadding(
                    0,
                    38.toPx().roundToInt(),
                    0,
                    0
                )

                sheetBinding.root.setBackgroundResource(DrawableRes2.progress_bar_sheet_shape)
            }
        }

        val rvItems = sheetBinding.rvItems

        // Must match the full-row span of 4 returned by ProductSpanSizeLookup, so product cells of
        // span 1 fit four per row.
        val spanCount = 4

        val lm = GridLayoutManager(rvItems.context, spanCount)
        lm.spanSizeLookup = ProductSpanSizeLookup(rvItems)
        rvItems.layoutManager = lm
        rvItems.addItemDecoration(
            GridSpacingDecoration2(
                10.toPx().roundToInt(),
                10.toPx().roundToInt()
            )
        )

        productAdapter = ItemListAdapter()
        sheetBinding.rvItems.adapter = productAdapter

        // Renders the data given to newInstance, now that the adapter exists.
        setView()

        // Uses the logData built in setData, which is null if no data was set.
        enqueueImpression(this, logData)
    }

    fun setData(data: ProgressBarResult?) {
        // A null result is ignored and the previous data is kept.
        if (data == null) return

        productData = data
        uiData = data.uiData
        productList = data.productList

        // Built from the current top display mall's site number and the shipping type name stored
        // just above.
        logData = ReactingBuilders.createBuilder(this, "00116_000000488")
            .setImpression()
            .setInfloSiteNo(MallManager.getTopDisplayMall().siteNo)
            .setDtlInfo(ReactingLogData.DtlInfo("text").apply {
                setUnitText(UnitTextInfo("text", uiData?.shppTypeNm))
            }).get()
    }

    fun setView() {
        // Without uiData nothing is rendered and the cart button gets no listener.
        if (uiData == null) return

        val sheetBinding = bottomSheetHelper.sheetBinding

        if (uiData?.indicatorColor != null) {
            // The color is a resource ID. A value of 0 leaves the indicator's visibility as the
            // layout had it, because this code never hides it.
            val indicatorColor: Int = uiData?.indicatorColor ?: return

            if (indicatorColor != 0) {
                sheetBinding.vIndicator.visibility = View.VISIBLE
                sheetBinding.vIndicator.setIndicatorColor(
                    ResourcesCompat.getColor(
                        SsgApplication.getContext().resources,
                        indicatorColor,
                        null
                    )
                )
                // A null progress shows 0, and the value is set without animation.
                sheetBinding.vIndicator.setProgressCompat(uiData?.progress ?: 0, false)
            }
        }

        sheetBinding.tvTitle.setTextWithVisibility(uiData?.title)

        // Puts the shipping type name before the subtitle when it is non-empty; for example, "A"
        // and "B" give "A B". Otherwise only the subtitle is shown.
        val strSubtitle: String? =
            if (uiData?.shppTypeNm != null && uiData!!.shppTypeNm!!.isNotEmpty()) {
                "${uiData?.shppTypeNm} ${uiData?.subTitle}"
            } else {
                uiData?.subTitle
            }

        sheetBinding.tvSubTitle.setTextWithVisibility(strSubtitle)

        uiData?.deliIconUrl?.let { iconUrl ->
            if (iconUrl.isNotEmpty()) {
                // The listener sets the view's aspect ratio once the image has loaded, so the icon
                // keeps its proportions.
                loadImage(
                    700,
                    sheetBinding.sdImage,
                    iconUrl,
                    null,
                    ImageAspectRatioListener(sheetBinding)
                )
            }
        }

        // Each setView call replaces this listener, and uiData is read when the button is clicked,
        // not when the listener is set.
        sheetBinding.btnCartPage.setOnClickListener {
            // 장바구니로가기
            sendReacting(
                "t00060", logData,
                UnitTextInfo("tarea_addt_val", "장바구니바로가기"),
                UnitTextInfo("text", uiData?.origin?.cartTotAmt?.toString())
            )

            UrlOpener.openUrl(uiData?.cartUrl)
        }

        sheetBinding.clBottomSheet.contentDescription = uiData?.initialAccessibilityMsg

        // Before initView creates the adapter this call is skipped, and the product list is only
        // shown when setView next runs.
        productAdapter?.setData(productList)
    }

    fun updateView() {
        setView()
    }

    companion object {
        const val TAG: String = "ProgressBarFragment"

        @JvmStatic
        fun getInstance(): ProgressBarFragment? {
            val fragment =
                FragmentStackManager2.getTopFragment(SsgApplication.sActivityContext)
            return fragment as? ProgressBarFragment
        }

        @JvmStatic
        fun newInstance(progressBarData: ProgressBarResult): ProgressBarFragment {
            // setData runs here, before any view exists, so initView's setView call has data to
            // render.
            return ProgressBarFragment().apply {
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
                setData(progressBarData)
            }
        }

        @JvmStatic
        fun close() {
            // Has an effect only while this fragment is the top fragment.
            getInstance()?.onBackPressed()
        }
    }
}
