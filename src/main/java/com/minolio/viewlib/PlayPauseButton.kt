/*
 * An image button that toggles between two modes, each with a drawable and an accessibility
 * string. changeMode records the new mode first, then starts the shown drawable's animation if it
 * is animatable. When the animation ends, a callback replaces the drawable with the tinted one for
 * whatever mode is current then. Drawables that cannot animate are swapped straight to a static
 * icon.
 */
package com.minolio.viewlib

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import kr.co.minolio.R

class PlayPauseButton : AppCompatImageButton {

    var currentMode = Mode.PLAY
        private set
    /**
     * Read only when a drawable is loaded, so setTintColor affects the next icon swap, not the
     * icon already shown.
     */
    private var tintColor = Color.parseColor("#99000000")
    /**
     * Assigned at the end of init; changeMode's default argument reads it, so changeMode() must
     * not run before init finishes.
     */
    private lateinit var oppositeMode: Map<Mode, Mode>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    /**
     * Each of the shorter constructors delegates here, so init runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context,attrs,defStyleAttr){
        init()
    }

    fun init() {
        background = null
        currentMode = Mode.PLAY
        showCurrentIcon()
        scaleType = ImageView.ScaleType.CENTER
        oppositeMode = mapOf(Mode.PLAY to Mode.PAUSE, Mode.PAUSE to Mode.PLAY)
    }

    fun setTintColor(color: Int) {
        tintColor = color
    }

    @JvmOverloads
    fun changeMode(mode: Mode? = oppositeMode[currentMode]) {
        mode?.let {
            if (mode == currentMode) return
            // Set before animating because the end callback loads the drawable for currentMode.
            currentMode = mode

            //버전별 애니메이션 처리
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API M and above, the platform Animatable2 is checked before the compat
                // interface.
                when (drawable) {
                    is Animatable2 -> animateVector()
                    is Animatable2Compat -> animateVectorCompat()
                    else -> showStaticIcon()
                }
            } else {
                when (drawable) {
                    is Animatable2Compat -> animateVectorCompat()
                    else -> showStaticIcon()
                }
            }
        }
    }

    private fun showCurrentIcon() {
        setImageDrawable(getTintMutate(context, currentMode.drawableRes, tintColor))
        contentDescription = context.getString(currentMode.accessibilityTxt)
    }

    private fun showStaticIcon() {
        if (currentMode == Mode.PLAY) {
            contentDescription = context.getString(R.string.accessibility_banner_rolling_play)
            setImageDrawable(getTintMutate(context, R.drawable.cmm_ic_mainbanner_play, tintColor))
        } else {
            contentDescription = context.getString(R.string.accessibility_banner_rolling_pause)
            setImageDrawable(getTintMutate(context, R.drawable.cmm_ic_mainbanner_pause, tintColor))
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun animateVector() {
        val d = drawable as Animatable2
        // A running animation is left alone. Its callback still shows the latest mode's icon
        // because it reads currentMode when the animation ends.
        if( d.isRunning ) return

        // Clearing first keeps a single end callback, so repeated toggles do not stack icon swaps.
        d.clearAnimationCallbacks()
        d.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                showCurrentIcon()
            }
        })
        d.start()
    }

    private fun animateVectorCompat() {
        val d = drawable as Animatable2Compat
        if( d.isRunning ) return

        d.clearAnimationCallbacks()
        d.registerAnimationCallback(object: Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                showCurrentIcon()
            }
        })
        d.start()
    }

    /**
     * The mutate call keeps the tint off other drawables loaded from the same resource. The result
     * is null if the resource cannot be loaded.
     */
    fun getTintMutate(context: Context, drawableRes: Int, color: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)?.let {
            DrawableCompat.wrap(it.mutate()).apply {
                DrawableCompat.setTint(this, color)
            }
        }
    }

    enum class Mode(@DrawableRes val drawableRes: Int, @StringRes val accessibilityTxt: Int) {
        PLAY(R.drawable.anim_vector_play_to_pause, R.string.accessibility_banner_rolling_play),
        PAUSE(R.drawable.anim_vector_pause_to_play, R.string.accessibility_banner_rolling_pause);
    }
}
