/*
 * Base ConstraintLayout whose overloaded constructors allow creation from code or XML. Every
 * subclass instance gets the same view id at init.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ViewIds

abstract class AbstractPUView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        id = ViewIds.puView
    }
}
