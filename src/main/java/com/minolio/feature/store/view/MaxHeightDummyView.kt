/*
 * A view whose height is set to the value the height calculator gives for the views passed to
 * updateHeight.
 */
package com.minolio.feature.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.ViewHeightCalculator

class MaxHeightDummyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
     : View(context, attrs, defStyleAttr) {

    private val heightCalculator = ViewHeightCalculator()

    private var currentHeight = 0

    fun updateHeight(vararg views: View) {
        heightCalculator.calculateViewHeight(arrayOf(*views)) {
            // Skips the layout params update when the height is unchanged; currentHeight starts at
            // 0, so a first result of 0 is skipped as well.
            if(currentHeight != it) {
                layoutParams = layoutParams.apply {
                    height = it
                }
                currentHeight = it
            }
        }
    }

}
