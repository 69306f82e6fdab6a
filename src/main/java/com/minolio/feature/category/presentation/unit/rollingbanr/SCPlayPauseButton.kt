/*
 * A play/pause image button that switches between two modes, each paired with an animated vector
 * drawable and an accessibility label. Construction reads the tint, background and scale type from
 * XML, then shows the PLAY image. changeMode updates currentMode first and then animates the
 * drawable already on screen. When the animation ends, the new mode's drawable and label are
 * swapped in. If the drawable cannot animate, static icons are set directly. The accessibility
 * prefix is prepended to the mode label whenever the image or description is refreshed.
 */
package com.minolio.feature.category.presentation.unit.rollingbanr

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import kr.co.minolio.R

internal class SCPlayPauseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs) {

    /****************************************************************************
     * [Enumerations]
     ***************************************************************************/
    enum class Mode(@DrawableRes val drawableRes: Int, @StringRes val accessibilityTxt: Int){
        /**
         * PLAY is paired with the play-to-pause animation and the pause label; PAUSE is paired
         * with the opposite.
         */
        PLAY(
            drawableRes = R.drawable.anim_vector_play_to_pause,
            accessibilityTxt = R.string.accessibility_sc_btn_pause
        ),
        PAUSE(
            drawableRes = R.drawable.anim_vector_pause_to_play,
            accessibilityTxt = R.string.accessibility_sc_btn_play
        );
    }

    /****************************************************************************
     * [Public Variable]
     ***************************************************************************/
    var currentMode: Mode = Mode.PLAY
        private set
    /**
     * Prefix for contentDescription. Changing it takes effect only at the next image or
     * description update.
     */
    private var accessibilityTargetText = ""

    /****************************************************************************
     * [Public Variable -Generator]
     ***************************************************************************/
    private val counterpartModes: Map<Mode, Mode> = mapOf(Mode.PLAY to Mode.PAUSE, Mode.PAUSE to Mode.PLAY)

    /****************************************************************************
     * Initialize
     ***************************************************************************/
    init {
        // Attributes are read before the first image is set. The image and its description are
        // then applied for PLAY.
        applyStyledAttributes(attrs)
        currentMode = Mode.PLAY
        updateImageResource()
    }

    /****************************************************************************
     * [Private Function]
     ***************************************************************************/

    /**
     * Xml 저장 속성을 가져온다.
     */
    private fun applyStyledAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SCPlayPauseButton).apply {
            // Tint precedence is the custom tint attribute, then android:tint, then the same
            // fallback color used as each getColor default.
            imageTintList = if (hasValue(R.styleable.SCPlayPauseButton_tint)) {
                ColorStateList.valueOf(getColor(R.styleable.SCPlayPauseButton_tint, Color.parseColor("#99000000")))
            } else if (hasValue(R.styleable.SCPlayPauseButton_android_tint)) {
                ColorStateList.valueOf(getColor(R.styleable.SCPlayPauseButton_android_tint, Color.parseColor("#99000000")))
            } else {
                ColorStateList.valueOf(Color.parseColor("#99000000"))
            }

            // When no background is given it is set to null, removing the default image-button
            // background.
            background = if(hasValue(R.styleable.SCPlayPauseButton_android_background)) {
                getDrawable(R.styleable.SCPlayPauseButton_android_background)
            } else {
                null
            }

            // The attribute's int is used as the ScaleType ordinal. -1 (absent) or any index
            // outside the enum falls back to CENTER.
            val scaleTypeValue = getInt(R.styleable.SCPlayPauseButton_android_scaleType, -1)
            scaleType = ImageView.ScaleType.values().getOrNull(scaleTypeValue) ?: ImageView.ScaleType.CENTER

            // Releases the TypedArray; this has to come after all reads from it.
            recycle()
        }
    }

    /**
     * 현재 모드에 따른 접근성 텍스트 변경.
     */
    private fun updateContentDescription() {
        // Prefix and label are joined without a separator, so any spacing must be part of the
        // prefix.
        contentDescription = accessibilityTargetText + context.getString(currentMode.accessibilityTxt)
    }

    /**
     * 이미지 변경 시, 접근성 텍스트 업데이트
     */
    private fun updateImageResource() {
        setImageResource(currentMode.drawableRes)
        updateContentDescription()
    }

    /****************************************************************************
     * [Public Function]
     ***************************************************************************/


    //@formatter:off
    @JvmOverloads
    fun changeMode(mode: Mode? = counterpartModes[currentMode]) {
        // A null argument or the current mode is a no-op. For example, with PLAY and no argument,
        // mode becomes PAUSE. The play-to-pause drawable on screen animates, and its end callback
        // then sets the pause-to-play drawable and the PAUSE label.
        if (mode != null && mode != currentMode) {
            currentMode = mode

            when {
                // On API 23 and up, a platform Animatable2 is used. Otherwise the compat interface
                // is tried, and anything else gets static icons.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is Animatable2 -> startAnimatedVectorAnimation()
                drawable is Animatable2Compat -> startAnimatable2CompatAnimation()
                else -> updateImageWithoutAnimation()
            }
        }
    }
    //@formatter:on


    fun setAccessibilityTargetText(@StringRes resid: Int) {
        // Resolves the string resource and delegates to the String overload.
        setAccessibilityTargetText(context.getString(resid))
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        // Replaces any tint read from XML.
        imageTintList = ColorStateList.valueOf(tintColor)
    }

    fun setAccessibilityTargetText(txt: String) {
        // Only stores the text; contentDescription is rebuilt at the next mode or image update.
        accessibilityTargetText = txt
    }

    /**
     * 애니메이션 없이 현재 모드의 이미지로 변경한다.
     */
    private fun updateImageWithoutAnimation() {
        // The static icons are chosen by the mode already set in changeMode, and the label is
        // refreshed with them.
        when (currentMode) {
            Mode.PLAY -> setImageResource(R.drawable.cmm_ic_mainbanner_play)
            Mode.PAUSE -> setImageResource(R.drawable.cmm_ic_mainbanner_pause)
        }
        updateContentDescription()
    }


    /****************************************************************************
     * [Private Function -Animation]
     ***************************************************************************/
    @RequiresApi(Build.VERSION_CODES.M)
    private fun startAnimatedVectorAnimation(){
        val animatable = drawable as Animatable2
        // While an animation is running a new start is skipped. The end callback then applies
        // whatever currentMode is at that moment.
        if (!animatable.isRunning) {
            // Clearing first keeps a single callback registered, so updateImageResource runs once
            // per animation end.
            animatable.clearAnimationCallbacks()
            animatable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    updateImageResource()
                }
            })
            animatable.start()
        }
    }

    private fun startAnimatable2CompatAnimation(){
        val compatAnimatable = drawable as Animatable2Compat
        if (!compatAnimatable.isRunning) {
            // Same pattern as the platform path: one callback at a time, and no restart while
            // running.
            compatAnimatable.clearAnimationCallbacks()
            compatAnimatable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    updateImageResource()
                }
            })
            compatAnimatable.start()
        }
    }

}
