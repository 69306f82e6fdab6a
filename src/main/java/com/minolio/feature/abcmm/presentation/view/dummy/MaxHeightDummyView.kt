package com.minolio.feature.abcmm.presentation.view.dummy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import unnamed.LogUtil
import unnamed.StoreUiMaskSpec
import unnamed.ViewHeightCalculator

/**
 * 어떤 viewGroup이던 View의 Visibility가 gone일 경우나 GroupView가 gone일 경우 layout계산이 이루어지지 않아
 * View의 높이가 일정하지 않을 경우 문제가 발생할 수 있다.
 * 이를 맞춰주기 위한 작정 높이를 잡아주는 View.
 * 해당 View의 고도를 각각의 Mask Bind시 View의 gone여부에 따라 계산하여 동일한 높이를 적용한다.
 * **/
class MaxHeightDummyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private fun applyHeight(view: MaxHeightDummyView, height: Int) {
            // Skip when the height is unchanged, because reassigning layoutParams requests another
            // layout pass.
            if (view.currentHeight != height) {
                // The view must already have layout params. A null value fails this cast.
                view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
                    this.height = height
                }
                view.currentHeight = height
            }
        }
    }

    private var currentHeight = 0
    private val heightCalculator = ViewHeightCalculator(isMaxHeight = true)

    fun updateHeight(
        vararg views: View?
    ) {
        heightCalculator.calculateViewHeight(
            views.filterNotNull().toTypedArray()  // 여러 개의 View를 전달
        ) { maxHeight ->
            applyHeight(this, maxHeight.toInt())
        }
    }

    fun updateHeightWithMaskSpec(parent: View, spec: StoreUiMaskSpec, showLog : Boolean = false) {
        val views = mutableListOf<View>().apply {
            // Only ids from the spec's valid indices that exist under parent are collected. Ids
            // with no matching view are skipped.
            spec.runValidIndices {
                collectViewById(parent, this, it.toInt())
            }
            // With no matching views this view is hidden, but updateHeight still runs with an
            // empty array.
            this@MaxHeightDummyView.visibility = if (this.isNotEmpty()) {
                VISIBLE
            } else {
                GONE
            }
            if (showLog) {
                LogUtil.debug("StoreViewCalculator","maskSpec V's : " + map { it.id })
            }
        }.toTypedArray<View>()
        updateHeight(*views)
    }

    private fun collectViewById(view: View, list: MutableList<View>, layoutId : Int) {
        view.findViewById<View>(layoutId)?.let {
            list.add(it)
        }
    }

}
