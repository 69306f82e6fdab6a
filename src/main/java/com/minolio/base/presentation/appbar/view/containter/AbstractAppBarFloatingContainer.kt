/*
 * Defines the contract for a ConstraintLayout that hosts a floating app bar: subclasses expose the
 * main app bar view and show or hide a floating filter and a floating top bar.
 */
package com.minolio.base.presentation.appbar.view.containter

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.minolio.base.presentation.appbar.view.AppBarViewMain

abstract class AbstractAppBarFloatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun getAppBarView(): AppBarViewMain

    abstract fun setFloatingFilterVisible(isVisible: Boolean)

    abstract fun setFloatingTopVisible(isVisible: Boolean)
}
