/*
 * Base RelativeLayout for app bar views that holds one optional AppBarEventListener, which
 * subclasses call on user actions; the setter and the public property assign the same field.
 */
package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import unnamed.AppBarEventListener

abstract class AppBarView : RelativeLayout {
    var mAppBarEventListener: AppBarEventListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setAppBarEventListener(appBarEventListener: AppBarEventListener?) {
        mAppBarEventListener = appBarEventListener
    }
}
