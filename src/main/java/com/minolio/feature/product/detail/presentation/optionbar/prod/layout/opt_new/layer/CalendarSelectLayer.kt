/*
 * A sliding bottom sheet holds a calendar option picker. It inflates its data-binding layout into
 * itself, wraps the option panel in a swipe container, and slides the sheet in and out with 300 ms
 * translation animations. Callers first pass holiday and max-date data through initData. For each
 * select box they then call setData, which builds a CalendarOptionSelector and wires the select
 * button, and openSelectBoxLayout shows the sheet. A confirmed pick goes to the SelectBoxListener,
 * then the sheet closes and the ItemSelectedCallback runs. optBarStateType is set to 0 on open and
 * to 1 on close or swipe-finish.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeContainer
import java.util.ArrayList
import kotlin.math.roundToInt
import unnamed.BindingBr
import unnamed.CalendarOptionBarBinding
import unnamed.CalendarOptionSelector
import unnamed.DensityUtils
import unnamed.LayoutIds
import unnamed.ProductDetailView
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.SelectBoxListener
import unnamed.ViewIds

class CalendarSelectLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SwipeBackLayout.OnSwipeBackListener {

    /**
     * Inflated on first access, which already happens in init, and attached to this layer as its
     * child.
     */
    val binding: CalendarOptionBarBinding by lazy { inflateBinding(context, this) }

    var prodStockAction: ProdOptionListController? = null
    var optionBarViewHelper: ProductDetailView? = null
    private var callback: ItemSelectedCallback? = null
    private var selectBoxEventListener: SelectBoxListener? = null

    private lateinit var swipeContainer: SwipeContainer

    /**
     * 80% of the display height with bars, rounded; for example a 2400 px display gives 1920. It
     * is the option panel's height and the starting offset of the open animation.
     */
    private val maxHeight =
        ((DensityUtils.getDisplayHeightWithBars(context) * 0.80).roundToInt())

    /**
     * Set only by initData and read by setData, so initData has to come first for holidays and max
     * dates to reach the selector.
     */
    private var holidayDataList: ArrayList<String>? = null
    private var calendarMaxDate: Array<String>? = null

    // 0: open, 1: closed
    var optBarStateType = 1
    /**
     * The last confirmed option, handed to each new selector so a reopened calendar starts from
     * it.
     */
    private var selectedOption = ""

    init {
        binding.setVariable(BindingBr.vm, this)
        binding.rootLayout.visibility = View.GONE
        binding.vTouchDetector.visibility = View.GONE

        attachSwipeContainer()

        binding.layoutOptLayer.apply {
            val layoutParam = this.layoutParams as ViewGroup.LayoutParams
            layoutParam.height = maxHeight
            this.layoutParams = layoutParam
        }
    }

    private fun inflateBinding(context: Context, layer: CalendarSelectLayer): CalendarOptionBarBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.layout_option_bar_calendar,
            layer, true
        )
    }

    fun openSelectBoxLayout() {
        optBarStateType = 0
        // Puts the sheet maxHeight pixels below the parent's top, then animates translationY back
        // to 0. It becomes visible only when the animation starts.
        binding.rootLayout.y = maxHeight.toFloat()
        binding.rootLayout.animate().translationY(0f)
            .withStartAction {
                binding.rootLayout.visibility = View.VISIBLE
            }
            .setDuration(300L)
            .start()
    }

    fun closeSelectBoxLayout() {
        optBarStateType = 1
        // Deferred with post so the layer's height has been measured; the sheet slides down by
        // that height before it is hidden.
        binding.rootLayout.post {
            binding.rootLayout.animate().translationY(height.toFloat())
                .withEndAction {
                    binding.rootLayout.visibility = View.GONE
                    binding.vTouchDetector.visibility = View.GONE
                    getReturnAccessibilityView()
                }
                .setDuration(300L)
                .start()
        }
    }

    // Moves accessibility focus back to the first option view.
    fun getReturnAccessibilityView() {
        // Does nothing when the controller, its list or its first entry is null, or when that
        // entry is not a View.
        prodStockAction?.optionViewList?.firstOrNull()?.let { optionView ->
            if (optionView is View) {
                optionView.findViewById<View>(ViewIds.rootView)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * Takes layoutOptLayer out of its parent and puts it inside a new SwipeContainer that reuses
     * the same layout params object. The container is then appended to that parent, and this layer
     * listens for its swipe events.
     */
    private fun attachSwipeContainer() {
        val layoutParams = binding.layoutOptLayer.layoutParams
        swipeContainer = SwipeContainer(context, null, 0, true).apply {
            id = ViewIds.swipeContainer
            this.layoutParams = layoutParams
            setUseType(100)
            setDragDirection(SwipeBackLayout.DragDirection.TOP)
            setOnSwipeBackListener(this@CalendarSelectLayer)
        }
        val parent = binding.layoutOptLayer.parent as ViewGroup
        parent.removeView(binding.layoutOptLayer)
        swipeContainer.addChild(binding.layoutOptLayer)
        parent.addView(swipeContainer)
    }

    fun setCallback(additionalCallback: ItemSelectedCallback) {
        callback = additionalCallback
    }

    fun setData(
        selectBoxPos: Int,
        selectedIndex: Int,
        dataList: Any?,
        selectBoxEventListener: SelectBoxListener?
    ) {
        this.selectBoxEventListener = selectBoxEventListener

        binding.btnCloseCalendar.visibility = View.VISIBLE
        binding.layoutCalendar.visibility = View.VISIBLE

        // Only -1 clears the remembered option; any other index keeps it.
        selectedIndex.takeIf { it == -1 }?.apply { selectedOption = "" }
        // The max date is taken at selectBoxPos. If initData was never called, or the position is
        // out of range, an empty string is passed.
        val selectedCalendarDataSet = CalendarOptionSelector(
            binding.viewCalendar,
            binding.tvBuyTitle,
            binding.layoutOptionPrice,
            binding.tvOptionPrice,
            dataList,
            holidayDataList,
            calendarMaxDate?.getOrNull(selectBoxPos) ?: "",
            selectedOption,
            selectBoxPos
        )
        // Each setData call replaces this listener, so the button always acts on the newest
        // selector.
        binding.btnSelect.setOnClickListener {
            selectedCalendarDataSet.completeSelected()?.apply {
                // A sold-out pick is ignored and the sheet stays open. A null result from
                // completeSelected also does nothing.
                if (this.second?.isSoldOut == true) {
                    return@setOnClickListener
                }
                // Stores the pick, reports the third and second values to the listener, closes the
                // sheet, and then fires the callback.
                selectedOption = this.first
                selectBoxEventListener?.onSelectedSelectBox(this.third, this.second)
                closeSelectBoxLayout()
                callback?.onItemSelected()
            }
        }
    }

    fun initData(holidayDataList: ArrayList<String>?, calendarMaxDate: Array<String>){
        this.holidayDataList = holidayDataList
        this.calendarMaxDate = calendarMaxDate
    }

    override fun onCloseBtnClick() {

    }

    /**
     * A swipe dismissal hides the sheet at once, with no animation and no accessibility refocus.
     */
    override fun onFinish() {
        optBarStateType = 1
        binding.rootLayout.visibility = View.GONE
        binding.vTouchDetector.visibility = View.GONE
    }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {

    }

    interface ItemSelectedCallback {
        fun onItemSelected()
    }
}
