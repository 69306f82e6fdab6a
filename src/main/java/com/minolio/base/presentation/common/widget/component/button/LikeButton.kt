/*
 * Shows a like button whose selected state switches between a filled and an outline heart. While
 * attached it is registered with the like registry, which calls onLikeClicked, and that recomputes
 * the selection from the cached likes for the id in likeData. onClickLikeButton instead sets the
 * selection at once and plays the shared on or off animation.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.appcompat.content.res.AppCompatResources
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.AnimationCallbacks
import unnamed.ButtonBackgroundType as BackgroundType
import unnamed.ButtonCornerType as CornerType
import kr.co.minolio.R
import unnamed.LikeStore2 as DataCacheStore
import unnamed.LikeObserver as LikeListener
import unnamed.LikeObserverRegistry as LikeManager
import unnamed.LikeStatus
import unnamed.ProgressCallbacks
import unnamed.ButtonSize

class LikeButton : ButtonComponent, AnimationCallbacks,
        ProgressCallbacks.Tint, LikeListener {

    /**
     * While this stays null, updateLikeState leaves the selection unchanged.
     */
    private var likeData: LikeStatus? = null

    fun setILikeData(iLikeData: LikeStatus) {
        this.likeData = iLikeData
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        // Selected states match first and show the filled icon, and every other state falls back
        // to the outline.
        val backgroundDrawable =
            StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    AppCompatResources.getDrawable(context, R.drawable.svg_like_fill)?.mutate()
                )
                addState(
                    StateSet.WILD_CARD,
                    AppCompatResources.getDrawable(context, R.drawable.svg_like)?.mutate()
                )
            }
        setCompoundDrawables(backgroundDrawable, null)
        clipChildren = false
        clipToPadding = false
        contentDescription = context.resources.getString(R.string.accessibility_like)
    }

    override fun getComponent(): ButtonComponent = this

    override fun getObject(): Any = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unRegister in onDetachedFromWindow, so only attached buttons
        // receive registry callbacks.
        LikeManager.get().register(this)
    }

    override fun onDetachedFromWindow() {
        LikeManager.get().unRegister(this)
        super.onDetachedFromWindow()
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.LikeButton,
        ).also {
            readSize(it, R.styleable.LikeButton_bc_size, ButtonSize.M)
            readBackgroundType(it, R.styleable.LikeButton_bc_backgroundType, BackgroundType.Default)
            readCornerType(it, R.styleable.LikeButton_bc_cornerType, CornerType.Default)
            setBackgroundColor(it.getColor(R.styleable.LikeButton_android_background, Color.TRANSPARENT))

            // Maps the integer attribute to a tint name, so 0 gives CLEAR, 1 gives WHITE, and any
            // other value gives GRAY.
            it.getInteger(R.styleable.LikeButton_offButtonTint, 0).also { type ->
                setButtonTint(
                    when (type) {
                        0 -> "CLEAR"
                        1 -> "WHITE"
                        else -> "GRAY"
                    }
                )
            }
            // Sets the initial selection from XML, false by default, and later registry updates
            // may override it.
            isSelected = it.getBoolean(R.styleable.LikeButton_selected, false)
        }.recycle()
    }

    fun onClickLikeButton(likeState: Boolean) {
        // Cancels any running animation first, so a quick second tap replaces it instead of
        // overlapping it.
        vComponent.clearAnimation()
        if (likeState) {
            isSelected = true
            vComponent.startAnimation(getCoreOnAnimSet())
        } else {
            isSelected = false
            vComponent.startAnimation(getCoreOffAnimSet())
        }
    }

    override fun onLikeClicked() {
        updateLikeState()
    }

    fun updateLikeState() {
        likeData?.let {
            // The size check comes first and short-circuits, so with zero cached likes the button
            // deselects without calling isMyLike.
            isSelected = DataCacheStore.getMyLikeSize() > 0 && DataCacheStore.isMyLike(it.likeId)
        }
    }
}
