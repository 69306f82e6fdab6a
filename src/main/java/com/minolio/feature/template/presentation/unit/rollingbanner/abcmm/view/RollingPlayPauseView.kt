package com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R
import unnamed.sendReacting

/**
 * Play/pause button of a rolling banner. The icon shows the action a tap performs: PAUSE while the
 * banner rolls, PLAY once it has stopped.
 */
class RollingPlayPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    enum class MediaState(@DrawableRes val iconRes: Int, @StringRes val accessibilityTxt: Int) {
        PLAY(R.drawable.cmm_ic_mainbanner_play, R.string.accessibility_sc_btn_play),
        PAUSE(R.drawable.cmm_ic_mainbanner_pause, R.string.accessibility_sc_btn_pause)
    }

    var mediaState: MediaState = MediaState.PLAY
        private set

    private var logData: ReactingLogData? = null

    init {
        setMediaIcon(MediaState.PLAY)
    }

    /**
     * Reads tint and background from the layout. Without a tint the icon is drawn white; without a
     * background none is drawn.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SCPlayPauseButton).apply {
            imageTintList = when {
                hasValue(R.styleable.SCPlayPauseButton_tint) ->
                    ColorStateList.valueOf(getColor(R.styleable.SCPlayPauseButton_tint, Color.WHITE))
                hasValue(R.styleable.SCPlayPauseButton_android_tint) ->
                    ColorStateList.valueOf(getColor(R.styleable.SCPlayPauseButton_android_tint, Color.WHITE))
                else -> ColorStateList.valueOf(Color.WHITE)
            }
            background = if (hasValue(R.styleable.SCPlayPauseButton_android_background)) {
                getDrawable(R.styleable.SCPlayPauseButton_android_background)
            } else {
                null
            }
            recycle()
        }
    }

    /**
     * Log data sent with the play/pause click.
     */
    fun setLogData(logData: ReactingLogData?) {
        this.logData = logData
    }

    /**
     * Shows the icon of [state] at once, even when it is already shown.
     */
    fun setMediaIcon(state: MediaState) {
        mediaState = state
        setImageResource(state.iconRes)
        contentDescription = context.getString(state.accessibilityTxt)
    }

    /**
     * Follows a rolling state change; nothing is redrawn when the state is unchanged.
     */
    fun updateMediaIcon(state: MediaState) {
        if (state != mediaState) {
            setMediaIcon(state)
        }
    }

    /**
     * A tap sends the play/pause log and then runs [event].
     */
    fun setOnPlayClicked(event: () -> Unit) {
        setOnClickListener {
            sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "정지_재생"))
            event.invoke()
        }
    }
}
