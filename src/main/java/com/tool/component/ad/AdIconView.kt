/*
 * A small ad badge that inflates a layout holding one text view and styles it from XML attributes.
 * On click, it asks AdInfoUtils to show ad information for the text stored with setData. On first
 * attach, it checks whether it sits inside an AdGroupLayout, which sets mode and picks the
 * ancestor that owns the ad info layer. On each later attach or configuration change, it posts a
 * task to that ancestor that removes any ad info layer and its tag data.
 */
package com.tool.component.ad

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import unnamed.AdGroupLayout
import unnamed.AdInfoUtils
import unnamed.AdMode
import unnamed.AppConfig
import kr.co.minolio.R
import unnamed.CornerType

class AdIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Grouped when the direct parent is an AdGroupLayout, Default otherwise; it is assigned on
     * first attach and passed along on click.
     */
    var mode: AdMode = AdMode.Default

    private val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.aiv_button_default_padding)

    /**
     * The group that holds the ad info layer: the grandparent in Grouped mode and the parent
     * otherwise. It is null until first attach, or when that ancestor is not a ViewGroup.
     */
    private var parentGroup: ViewGroup? = null

    /**
     * Passed unchanged to AdInfoUtils on click; stays 0 unless set from aiv_layer_h_gap or
     * setLayerHGap.
     */
    private var layerHGap = 0

    private val iconView: TextView

    init {
        inflate(context, R.layout.view_ad_icon, this)

        iconView = findViewById(R.id.tvAdIcon)

        readAttributes(context, attrs)

        if (ViewCompat.isAttachedToWindow(this)) {
            mode = if (parent is AdGroupLayout) AdMode.Grouped else AdMode.Default
            parentGroup = (if (mode == AdMode.Grouped) parent.parent else parent) as? ViewGroup
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Because the listener removes itself, mode and parentGroup are resolved only
                    // once, and a later move to another parent keeps the first values.
                    removeOnAttachStateChangeListener(this)

                    mode = if (this@AdIconView.parent is AdGroupLayout) AdMode.Grouped else AdMode.Default
                    parentGroup = (if (mode == AdMode.Grouped) parent.parent else parent) as? ViewGroup
                    // parentGroup was only just resolved, so the clear is posted from here as
                    // well.
                    parentGroup.postClearAdInfo()
                }

                override fun onViewDetachedFromWindow(view: View) { }
            })
        }

        setOnClickListener { handleClick(this, it) }

        contentDescription = context.getString(R.string.accessibility_ad)
    }

    private fun paddingFor(paddingOn: Boolean) = if (paddingOn) defaultPadding else 0

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.AdIconView).run {
            setCornerType(
                when (getInteger(R.styleable.AdIconView_aiv_cornerType, -1)) {
                    0 -> CornerType.RECT
                    1 -> CornerType.OVAL
                    2 -> CornerType.RADIUS
                    else -> if (AppConfig.isGroceryApp()) CornerType.RADIUS else CornerType.RECT
                }
            )

            setBgColor()

            // When aiv_padding is present, it applies to all four sides and the per-side flags are
            // ignored. Each true flag gives defaultPadding pixels, and each false flag gives 0.
            if (hasValue(R.styleable.AdIconView_aiv_padding)) {
                setButtonPadding(getBoolean(R.styleable.AdIconView_aiv_padding, false))
            } else {
                setButtonPadding(
                    getBoolean(R.styleable.AdIconView_aiv_paddingLeft, false),
                    getBoolean(R.styleable.AdIconView_aiv_paddingTop, false),
                    getBoolean(R.styleable.AdIconView_aiv_paddingRight, false),
                    getBoolean(R.styleable.AdIconView_aiv_paddingBottom, false)
                )
            }

            if (hasValue(R.styleable.AdIconView_aiv_layer_h_gap)) {
                layerHGap = getDimensionPixelSize(R.styleable.AdIconView_aiv_layer_h_gap, 0)
            }

            recycle()
        }
    }

    fun setData(dispTxt: String?) {
        // handleClick reads this tag back and does nothing unless it is a String, so null turns
        // off the click action.
        setTag(R.id.data, dispTxt)
    }

    fun setBgColor() {
        ViewCompat.setBackgroundTintList(
            iconView,
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.black_alpha20, null))
        )
    }

    fun setButtonPadding(allPaddingOn: Boolean) {
        setButtonPadding(allPaddingOn, allPaddingOn, allPaddingOn, allPaddingOn)
    }

    fun setButtonPadding(leftPaddingOn: Boolean, topPaddingOn: Boolean, rightPaddingOn: Boolean, bottomPaddingOn: Boolean) {
        setPadding(paddingFor(leftPaddingOn), paddingFor(topPaddingOn), paddingFor(rightPaddingOn), paddingFor(bottomPaddingOn))
    }

    fun setCornerType(cornerType: CornerType) {
        // OVAL and RADIUS get their own shapes, while RECT and any other value get the rectangle
        // shape.
        iconView.setBackgroundResource(when (cornerType) {
            CornerType.OVAL -> R.drawable.shape_ad_icon_bg_oval
            CornerType.RADIUS -> R.drawable.shape_ad_icon_bg_radius
            else -> R.drawable.shape_ad_icon_bg_rect
        })
    }

    fun setLayerHGap(layerHGap: Int) {
        this.layerHGap = layerHGap
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        parentGroup.postClearAdInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        parentGroup.postClearAdInfo()
    }

    private fun ViewGroup?.postClearAdInfo() {
        // Does nothing while the group is null; otherwise the clear runs later on the group's
        // message queue, not inside the current callback.
        this?.post { clearAdInfo(this) }
    }

    companion object {
        private fun handleClick(adIconView: AdIconView, clicked: View) {
            // Both parentGroup and the stored text must be present, or the click is ignored.
            adIconView.parentGroup?.also { parent ->
                (adIconView.getTag(R.id.data) as? String)?.also { dispTxt ->
                    AdInfoUtils.onClickAdIcon(parent, adIconView, dispTxt, adIconView.mode, adIconView.layerHGap)
                }
            }
        }

        /**
         * Removes both the layer view and its tag data from the group, so no ad info layer is left
         * over after reattachment or a configuration change.
         */
        private fun clearAdInfo(group: ViewGroup) {
            AdInfoUtils.removeAdInfoLayerView(group)
            AdInfoUtils.removeAdInfoLayerTagData(group)
        }
    }
}
