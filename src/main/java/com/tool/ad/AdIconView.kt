/*
 * A LinearLayout that inflates an ad badge and styles it from XML attributes: corner shape,
 * per-side padding and a horizontal layer gap. On its first attach it picks the group that ad info
 * layers live in, which is the parent, or the grandparent when the parent is a VideoUnitView. On
 * attach and on configuration change it posts removal of any layer left in that group. It is
 * clickable only while setData has stored a tag. A click opens a layer through onClickAdIcon, as a
 * popup inside a video unit and inline elsewhere.
 */
package com.tool.ad

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import unnamed.AdPlacement
import unnamed.AdInfoShowType
import kr.co.minolio.R
import unnamed.CornerType
import unnamed.MallManager
import unnamed.VideoUnitView
import unnamed.ViewIds
import unnamed.onClickAdIcon
import unnamed.removeAdInfoLayerTagData
import unnamed.removeAdInfoLayerView

class AdIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stays Default until the first attach decides it.
     */
    private var placement: AdPlacement = AdPlacement.Default
    /**
     * Target group for showing and clearing the info layer; null before the first attach.
     */
    private var parentGroup: ViewGroup? = null
    /**
     * Passed to onClickAdIcon; 0 unless the aiv_layer_h_gap attribute or setLayerHGap sets it.
     */
    private var layerHGap = 0

    private val defaultPadding: Int = context.resources.getDimensionPixelSize(R.dimen.aiv_button_default_padding)
    private lateinit var badgeView: TextView

    init {
        // Inflation must come first: readAttributes calls setCornerType, which uses the lateinit
        // badgeView.
        inflate(context, R.layout.view_ad_icon, this)
        badgeView = findViewById(ViewIds.tvAdIcon)
        readAttributes(context, attrs)

        // A view under construction is normally not attached yet, so the listener branch is the
        // usual path.
        isAttachedToWindow.let { attached ->
            if (attached) {
                placement = parent.let { parent ->
                    if (parent is VideoUnitView) AdPlacement.VideoUnit else AdPlacement.Default
                }
                val parentViewGroup = if (placement == AdPlacement.VideoUnit) {
                    // In a video unit the group is the VideoUnitView's own parent, so the layer
                    // sits beside the video rather than inside it.
                    parent.parent as? ViewGroup
                } else {
                    parent as? ViewGroup
                }
                parentGroup = parentViewGroup

            } else
                addOnAttachStateChangeListener(object : OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(v: View) {
                        // Removed after the first attach, so later re-attaches keep the first
                        // parentGroup.
                        removeOnAttachStateChangeListener(this)

                        placement = parent.let { parent ->
                            if (parent is VideoUnitView) AdPlacement.VideoUnit else AdPlacement.Default
                        }
                        val parentViewGroup = if (placement == AdPlacement.VideoUnit) {
                            parent.parent as? ViewGroup
                        } else {
                            parent as? ViewGroup
                        }
                        parentGroup = parentViewGroup
                        scheduleCleanup()
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
        }
        contentDescription = context.getString(R.string.accessibility_ad)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.AdIconView).also { s ->
            val cornerType: CornerType = when (s.getInteger(R.styleable.AdIconView_aiv_cornerType, -1)) {
                0 -> CornerType.RECT
                1 -> CornerType.OVAL
                2 -> CornerType.RADIUS
                else -> null
            }
                ?: if (isInEditMode) CornerType.RECT
                else if (MallManager.topDisplayMall.isEmartMallOrGrocery()) CornerType.RADIUS else CornerType.RECT
            setCornerType(cornerType)
            applyBackgroundTint()

            val paddingAttr = R.styleable.AdIconView_aiv_padding
            // When aiv_padding is present it overrides all four side attributes; for example, true
            // gives defaultPadding on every side.
            if (s.hasValue(paddingAttr))
                setButtonPadding(s.getBoolean(paddingAttr, false))
            else
                setButtonPadding(
                    leftPaddingOn = s.getBoolean(R.styleable.AdIconView_aiv_paddingLeft, false),
                    rightPaddingOn = s.getBoolean(R.styleable.AdIconView_aiv_paddingRight, false),
                    topPaddingOn = s.getBoolean(R.styleable.AdIconView_aiv_paddingTop, false),
                    bottomPaddingOn = s.getBoolean(R.styleable.AdIconView_aiv_paddingBottom, false)
                )


            val layerAttr = R.styleable.AdIconView_aiv_layer_h_gap
            if (s.hasValue(layerAttr)) {
                layerHGap = s.getDimensionPixelSize(layerAttr, 0)
            }

        }.recycle()
    }


    private fun resolvePadding(paddingOn: Boolean) = if (paddingOn) defaultPadding else 0

    /**
     * @param leftPaddingOn 왼쪽 패딩 필요 여부
     * @param topPaddingOn 위쪽 패딩 필요 여부
     * @param rightPaddingOn 오른쪽 패딩 필요 여부
     * @param bottomPaddingOn 아래쪽 패딩 필요 여부
     */
    fun setButtonPadding(
        leftPaddingOn: Boolean,
        topPaddingOn: Boolean,
        rightPaddingOn: Boolean,
        bottomPaddingOn: Boolean
    ) =
        setPadding(
            resolvePadding(leftPaddingOn),
            resolvePadding(topPaddingOn),
            resolvePadding(rightPaddingOn),
            resolvePadding(bottomPaddingOn)
        )

    /**
     * Posting defers the removal until after the current attach or configuration pass on the UI
     * thread.
     */
    private fun scheduleCleanup() {

        // Nothing happens while parentGroup is null. On the first attach, onAttachedToWindow runs
        // before the attach listener sets parentGroup, so the listener schedules it again.
        parentGroup?.let { parentGroup ->
            parentGroup.post {
                // Uses the group captured at scheduling time, even if parentGroup changes before
                // the post runs.
                removeAdInfoLayerView(parentGroup)
                removeAdInfoLayerTagData(parentGroup)
            }
        }
    }

    private fun applyBackgroundTint() {
        ViewCompat.setBackgroundTintList(
            badgeView, ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, R.color.black_alpha20, null)
            )
        )
    }

    /**
     * The when covers every CornerType, so each value maps to its own drawable.
     */
    fun setCornerType(cornerType: CornerType) =
        badgeView.setBackgroundResource(
            when (cornerType) {
                CornerType.OVAL -> R.drawable.shape_ad_icon_bg_oval
                CornerType.RECT -> R.drawable.shape_ad_icon_bg_rect
                CornerType.RADIUS -> R.drawable.shape_ad_icon_bg_radius
            }
        )

    /**
     * A null text clears the tag, which makes the view unfocusable and unclickable with no
     * listener.
     */
    fun setData(dispTxt: String?) {
        setTag(ViewIds.data, dispTxt)
        updateClickable()
    }

    fun setLayerHGap(layerHGap: Int) {
        this.layerHGap = layerHGap
    }

    private fun updateClickable() {
        // Any non-null tag enables clicking; the click listener itself ignores tags that are not
        // Strings.
        getTag(ViewIds.data)?.let {
            isFocusable = true
            isClickable = true
            setOnClickListener(clickListener)
        } ?: run {
            isFocusable = false
            isClickable = false
            setOnClickListener(null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleCleanup()
        // Re-applies clickability from the tag stored by any setData call made before attaching.
        updateClickable()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A configuration change also drops any open info layer from the group.
        scheduleCleanup()
    }

    fun setButtonPadding(allPaddingOn: Boolean) =
        setButtonPadding(allPaddingOn, allPaddingOn, allPaddingOn, allPaddingOn)


    /**
     * Declared after init, which never calls updateClickable, so the listener is initialized
     * before setData or onAttachedToWindow installs it.
     */
    private val clickListener = OnClickListener {

        val v = this
        // Before the first attach parentGroup is null and a click does nothing.
        val parentGroup = v.parentGroup

        parentGroup?.also { vParent ->

            v.getTag(ViewIds.data)?.also ada@{ data ->
                if (data !is String) return@ada

                // Inside a video unit the layer opens as a popup, so it is not drawn under the video surface.
                val showType = if (v.placement == AdPlacement.VideoUnit) AdInfoShowType.Popup else AdInfoShowType.Inline
                onClickAdIcon(vParent, v, data, showType, v.layerHGap)
            }
        }
    }
}
