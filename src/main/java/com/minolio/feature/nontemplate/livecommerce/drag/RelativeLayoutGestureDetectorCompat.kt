package com.minolio.feature.nontemplate.livecommerce.drag

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.widget.RelativeLayout

/**
 * A RelativeLayout that is its own [GestureDetector.OnGestureListener]: a subclass feeds its touch
 * events to a GestureDetector built on itself and handles the taps, scrolls and flings in the same
 * class that lays out and drags its views.
 */
abstract class RelativeLayoutGestureDetectorCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener
