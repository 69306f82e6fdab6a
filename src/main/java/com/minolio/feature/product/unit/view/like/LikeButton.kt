/*
 * Like toggle whose icon follows the view's selected state: a StateListDrawable shows the filled
 * icon when selected and the outline icon otherwise. The initial selection comes from the
 * LikeButton_selected layout attribute. Later changes come from onClickLikeButton, which also
 * plays the on or off animation, or from updateLikeState, which asks LikeStore2 about the item
 * given to setILikeData. While attached to a window the button is registered in
 * LikeObserverRegistry, and each onLikeClicked callback re-runs updateLikeState.
 */
package com.minolio.feature.product.unit.view.like

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.animation.AnimationSet
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.IconButtonType
import unnamed.AnimationProvider
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.LikeItemInfo
import unnamed.LikeObserver
import unnamed.LikeObserverRegistry
import unnamed.LikeStore2
import unnamed.StringResourceIds

class LikeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ButtonComponent(context, attrs, defStyleAttr), AnimationProvider, LikeObserver {
    /**
     * Item whose likeId updateLikeState looks up; while it is null, updateLikeState leaves the
     * selected state unchanged.
     */
    private var likeData: LikeItemInfo? = null
    init {
        selectedSetRes = R.style.btn_icon_primary_01

        // 선택 상태에서는 채워진 아이콘, 그 외에는 기본 아이콘
        val drawable = StateListDrawable()
        // Order matters: StateListDrawable uses the first entry that matches, so the selected
        // entry must come before WILD_CARD, which matches every state. mutate() gives each
        // drawable its own state instead of sharing it with other users of the same resource.
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            AppCompatResources.getDrawable(context, DrawableRes2.svg_like_fill)?.mutate()
        )
        drawable.addState(
            StateSet.WILD_CARD,
            AppCompatResources.getDrawable(context, DrawableRes2.svg_like)?.mutate()
        )
        setCompoundDrawables(drawable, null)
        setClipChildren(false)
        setClipToPadding(false)
        setContentDescription(context.getResources().getString(StringResourceIds.accessibility_like))
        isEnabledClickEffect = false
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent)
        // The gray style is assigned only when the layout supplies no bc_normalSetStyle.
        if (!ta.hasValue(R.styleable.ButtonComponent_bc_normalSetStyle)) {
            normalSetRes = R.style.btn_icon_gray_01
        }
        readButtonType(ta, IconButtonType.SM)
        ta.recycle()
        // A second TypedArray for the LikeButton styleable, also recycled after use; the initial
        // selected state defaults to false.
        val taa: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeButton)
        setSelected(
            taa.getBoolean(R.styleable.LikeButton_selected, false)
        )
        taa.recycle()
    }

    /**
     * Tints the unselected icon with a button colour set style (for example
     * R.style.btn_icon_white_01 over a dark brand header).
     */
    fun setButtonTint(@StyleRes colorSetStyle: Int) {
        normalSetRes = colorSetStyle
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * Both animation getters delegate explicitly to the AnimationProvider defaults, which
     * onClickLikeButton plays on vComponent.
     */
    override fun getCoreOffAnimSet(): AnimationSet {
        return super<AnimationProvider>.getCoreOffAnimSet()
    }

    override fun getCoreOnAnimSet(): AnimationSet {
        return super<AnimationProvider>.getCoreOnAnimSet()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LikeObserverRegistry.get().register(this)
    }

    fun onClickLikeButton(isSelected: Boolean) {
        // Cancels any animation still running on vComponent before the new one starts.
        vComponent.clearAnimation()
        if (isSelected) {
            setSelected(true)
            vComponent.startAnimation(getCoreOnAnimSet())
        } else {
            setSelected(false)
            vComponent.startAnimation(getCoreOffAnimSet())
        }
    }

    /**
     * Unregisters before the superclass detach, pairing with the registration in
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        LikeObserverRegistry.get().unRegister(this)
        super.onDetachedFromWindow()
    }

    override fun onLikeClicked() {
        updateLikeState()
    }

    fun setILikeData(iLikeData: LikeItemInfo) {
        this.likeData = iLikeData
    }

    fun updateLikeState() {
        if (likeData != null) {
            val prodId = (likeData!!.likeId)
            // Short-circuits: when getMyLikeSize is 0 the button is deselected without calling
            // isMyLike; otherwise it is selected only if isMyLike returns true for the item's
            // likeId.
            setSelected((LikeStore2.getMyLikeSize() > 0) && LikeStore2.isMyLike(prodId))
        }
    }
}
