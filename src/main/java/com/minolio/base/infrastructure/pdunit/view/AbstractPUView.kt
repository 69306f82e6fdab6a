/*
 * Base ConstraintLayout for product-unit views that gives every instance the fixed id R.id.puView,
 * so it can be found by that id.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.minolio.R

abstract class AbstractPUView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    id = R.id.puView
  }
}
