/*
 * An image button that shows an ad icon and, when clicked, passes its parent, itself, the string
 * tag stored under R.id.data and a popup or inline show type to onClickAdIcon. setData stores that
 * tag. On attach, on a configuration change and on detach, it posts a call that runs
 * removeAdInfoLayerView and removeAdInfoLayerTagData on its parent. In POPUP mode it also
 * registers a draw listener that posts the same call each time the icon is drawn at a negative
 * screen x.
 */
package com.minolio.base.presentation.common.widget.component.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageButton

import unnamed.AdInfoShowType
import unnamed.onClickAdIcon
import unnamed.removeAdInfoLayerTagData
import unnamed.removeAdInfoLayerView
import kr.co.minolio.R

class AdIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * Holds "VIEW" or "POPUP" and is set only in parseAttributes. It picks the click's show type
     * and decides whether the draw listener is added and removed.
     */
    private var layerType = "VIEW"

    // Clears the ad info layer once the icon has moved off the left edge of the screen
    private val onDrawListener = ViewTreeObserver.OnDrawListener {
        // Index 0 receives the screen x and index 1 the y; only x is tested, so an icon drawn at x
        // = -5 clears the layer while one at x = 0 does not.
        val location = IntArray(2)
        getLocationOnScreen(location)
        if (location[0] < 0) {
            scheduleClearAdInfo()
        }
    }

    init {
        // Attributes are read first, so layerType is final before any click or attach can read it.
        parseAttributes(context, attrs)
        setOnClickListener { v ->
            (parent as? ViewGroup)?.run {
                val data = v.getTag(R.id.data)
                // A click does nothing when the parent is not a ViewGroup or the tag is not a
                // String, for example after setData(null).
                if (data is String) {
                    onClickAdIcon(this, v, data, if (this@AdIconView.layerType == "POPUP") AdInfoShowType.Popup else AdInfoShowType.Inline)
                }
            }
        }
        contentDescription = "${context.getString(R.string.accessibility_ad)}"
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.AdIconView
        ).run {
            val mode = getInteger(
                R.styleable.AdIconView_aiv_iconMode, 0
            )
            // Mode 1 picks the white icon; the default 0 and any other value fall to the regular
            // icon.
            setImageResource(
                when (mode) {
                    1 -> {
                        R.drawable.cmm_ic_ad_kr_white
                    }
                    else -> {
                        R.drawable.cmm_ic_ad_kr
                    }
                }
            )
            val layer = getInteger(
                R.styleable.AdIconView_aiv_layerType, 0
            )
            // Only layer value 1 gives POPUP; 0 or anything else gives VIEW.
            layerType = when (layer) {
                1 -> "POPUP"
                else -> "VIEW"
            }
            // Recycling comes after both reads, since the TypedArray must not be used once it is
            // recycled.
            recycle()
        }
    }

    /**
     * Posting to the parent defers removal until after the current pass; nothing happens when the
     * parent is not a ViewGroup.
     */
    private fun scheduleClearAdInfo() {
        (parent as? ViewGroup)?.let { group ->
            group.post {
                clearAdInfo(group)
            }
        }
    }

    private fun clearAdInfo(parent: ViewParent) {
        (parent as ViewGroup).run {
            removeAdInfoLayerView(this)
            removeAdInfoLayerTagData(this)
        }
    }

    fun setData(data: String?) {
        setTag(R.id.data, data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the listener only in POPUP mode matches the removal in onDetachedFromWindow,
        // because layerType never changes after init.
        if (layerType == "POPUP") {
            viewTreeObserver.addOnDrawListener(onDrawListener)
        }
        scheduleClearAdInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        scheduleClearAdInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (layerType == "POPUP") {
            viewTreeObserver.removeOnDrawListener(onDrawListener)
        }
        scheduleClearAdInfo()
    }
}
