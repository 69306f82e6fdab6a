/*
 * A wrapping list of benefit items that lays chips out left to right with FlowLayoutManager and
 * caps them at a configurable number of lines. The constructor reads the line cap from XML and
 * sets 4dp gaps. initView must run before setData, because initView creates the adapter that
 * setData fills. setData hides the whole view when there is nothing to show.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.layoutmanager.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.BenefitAdapter
import unnamed.BenefitViewItem
import unnamed.ScreenContext
import kr.co.minolio.R
import unnamed.UnitSetResolver

class ProdUnitBottomBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Declared above init because Kotlin runs initializers in order, and readAttributes in init
     * already sets its maxLine.
     */
    private val layoutManager: FlowLayoutManager = FlowLayoutManager()
    /**
     * Created only in initView, so until then setData just toggles visibility. This private field
     * is separate from RecyclerView's own adapter, which initView attaches through setAdapter.
     */
    private var adapter: BenefitAdapter? = null

    init {
        readAttributes(context, attrs)

        // Converts 4dp to whole pixels for both gaps; at density 2.75, 4 × 2.75 = 11.0 gives 11
        // px.
        val space = context.resources.displayMetrics
            .let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    it
                )
            }
            .roundToInt()

        layoutManager.horizontalGap = space
        layoutManager.verticalGap = space

        // Disabling nested scrolling keeps this list from claiming scroll gestures inside an
        // enclosing scroll container, and a null itemAnimator makes data changes redraw without
        // animation.
        isNestedScrollingEnabled = false
        itemAnimator = null
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setLayoutManager(layoutManager)
    }

    /**
     * View의 최대 라인수 설정 값 획득
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // A view built in code has no attrs and gets the same two-line cap as XML that omits
        // android:maxLines.
        if (attrs != null) {
            // styles 에 명시된 속성 값들을 획득
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProductBottomBenefitView,
                0, 0
            )

            // 최대 라인수 얻기
            layoutManager.maxLine =
                ta.getInteger(
                    R.styleable.ProductBottomBenefitView_android_maxLines,
                    2
                )

            // The TypedArray goes back to the pool only after maxLine has been read from it.
            ta.recycle()
        } else
            layoutManager.maxLine = 2
    }

    fun initView(bridgeCallback: ScreenContext?) {

        // 최소 높이 주입 (식품은 16, 일반은 20)
        minimumHeight =
            context.resources.displayMetrics.let {
                // The minimum height is 16dp for the FOOD unit set and 20dp otherwise; at density
                // 3 that is 48 px or 60 px.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.FOOD) 16f else 20f,
                    it
                )
            }.roundToInt()

        adapter = BenefitAdapter(bridgeCallback)
        setAdapter(adapter)
    }

    fun setData(
        dataList: ArrayList<BenefitViewItem>?,
        callback: BenefitAdapter.BenefitClickListener?
    ) {

        // A null or empty list returns before touching the adapter, so earlier items stay in the
        // adapter while the view is hidden.
        if (dataList.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        adapter?.setData(dataList, callback)
        visibility = VISIBLE
    }
}
