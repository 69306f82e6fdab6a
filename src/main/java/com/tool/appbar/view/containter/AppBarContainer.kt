/*
 * Base layout for app bar containers: a LinearLayout that also implements ContextProvider. It
 * passes the three standard view constructors through and holds a nullable event listener that any
 * caller may set.
 */
package com.tool.appbar.view.containter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import unnamed.AppBarEventListener
import unnamed.ContextProvider

abstract class AppBarContainer : LinearLayout, ContextProvider {

    var appBarEventListener: AppBarEventListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
