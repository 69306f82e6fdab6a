/*
 * A horizontal RecyclerView of line items whose count scales with display width, used only for
 * looks since every touch on it is consumed. Each constructor calls initView, which inflates the
 * layout, sets up the list and submits the items. onConfigurationChanged recomputes the count and
 * submits again.
 */
package com.minolio.feature.nontemplate.memo.unit.title.bottomline

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.math.roundToInt
import unnamed.DensityUtils
import unnamed.LogUtil
import unnamed.MemoTitleAdapter
import unnamed.ViewMemoTitleBottomLineBinding

class MemoTitleBottomLineView : LinearLayout {
    /**
     * Both lateinit fields are assigned in initView, which every constructor calls before anything
     * reads them.
     */
    private lateinit var vBinding: ViewMemoTitleBottomLineBinding
    private lateinit var adapter: MemoTitleAdapter

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Gives 1..listCount, so the values are the item positions starting at one.
     */
    private fun getList(): List<Int> {
        val list = mutableListOf<Int>()
        for (i in 1..listCount) {
            list.add(i)
        }
        return list
    }

    // One line item per 10dp of display width, plus one
    private val listCount: Int
        get() {
            val pxToDp = DensityUtils.pxToDp(
                vBinding.root.context,
                DensityUtils.getDisplayWidth(vBinding.root.context)
            )
            // For example, 360dp gives 36 and 37 items, and 365dp gives 36.5, which roundToInt
            // rounds to 37, so 38 items.
            val result = (pxToDp / 10.0f).roundToInt()
            LogUtil.debug("testMemoTitleBottomView", "getListCount ${result + 1}")
            return result + 1
        }

    fun initView() {
        vBinding = ViewMemoTitleBottomLineBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = MemoTitleAdapter()

        vBinding.apply {
            // Without an animator, resubmitting after a configuration change redraws items without
            // change animations.
            rv.itemAnimator = null
            // Returning true consumes every touch, so the list cannot be scrolled or tapped.
            rv.setOnTouchListener {
                    view, motionEvent -> consumeTouchEvent(view, motionEvent)
            }
            rv.adapter = adapter
        }
        adapter.submitList(getList())
    }

    private val consumeTouchEvent: (v: View, motionEvent: MotionEvent) -> Boolean
        get() = { _: View, _: MotionEvent -> true }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LogUtil.debug("testMemoTitleBottomView", "onConfigurationChanged")
        // The display width can change, for example on rotation, so the count is recomputed and
        // the list is resubmitted.
        adapter.submitList(getList())
    }

    companion object
}
