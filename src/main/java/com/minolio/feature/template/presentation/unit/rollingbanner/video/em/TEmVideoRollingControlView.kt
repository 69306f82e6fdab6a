/*
 * Runs the play/pause and show-all controls of a video rolling banner. As a rolling listener, it
 * switches the play/pause icon to PAUSE when rolling starts and to PLAY when it stops. The first
 * icon comes from XML attributes, from the isRolling constructor or from initPlayingState. A
 * show-all click logs the event with logData and then calls onShowAllClicked, and the same logData
 * is handed to the play/pause child.
 */
package com.minolio.feature.template.presentation.unit.rollingbanner.video.em

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView.MediaState as PlayPauseState
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.DrawableRes2
import unnamed.RollingBannerControlBinding
import unnamed.sendReacting

class TEmVideoRollingControlView : ConstraintLayout, GlobalRollingViewPager.RollingListener {

    var logData: ReactingLogData? = null
    fun setReactingLogData(logData: ReactingLogData?) {
        this.logData = logData
        binding.bcPlayPause.setLogData(logData)
    }

    private val binding = RollingBannerControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With no primary constructor, Kotlin runs the binding initializer and this block after super
     * and before either constructor's body, so both bodies can use binding.
     */
    init {
        setBackgroundResource(DrawableRes2.shape_template_rolling_control_bg)
        binding.bcShowAll.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("text", "", "")),
                arrayOf(UnitTextInfo("tarea_addt_val", "더보기"))
            )
            onShowAllClicked.invoke()
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding.bcPlayPause.initAttributes(context, attrs)
    }

    // Built without XML attributes; only the initial play/pause icon is set.
    constructor(context: Context, isRolling: Boolean) : super(context, null, 0) {
        if (isRolling) {
            // Rolling maps to the PAUSE icon and stopped maps to PLAY, the same mapping
            // onStartRolling and onStopRolling use.
            binding.bcPlayPause.setMediaIcon(PlayPauseState.PAUSE)
        } else {
            binding.bcPlayPause.setMediaIcon(PlayPauseState.PLAY)
        }
    }

    override fun onStartRolling() {
        binding.bcPlayPause.updateMediaIcon(PlayPauseState.PAUSE)
    }

    override fun onStopRolling() {
        binding.bcPlayPause.updateMediaIcon(PlayPauseState.PLAY)
    }

    /**
     * Uses the same mapping as the isRolling constructor and sets the starting icon after
     * construction.
     */
    fun initPlayingState(isRolling: Boolean) {
        if (isRolling){
            binding.bcPlayPause.setMediaIcon(PlayPauseState.PAUSE)
        } else {
            binding.bcPlayPause.setMediaIcon(PlayPauseState.PLAY)
        }
    }

    fun setPlayPauseButtonClickEvent(event: () -> Unit) {
        // Only the play/pause child's click is rerouted; the show-all click still goes through
        // onShowAllClicked.
        binding.bcPlayPause.setOnPlayClicked(event)
    }

    var onShowAllClicked: () -> Unit = {}

}
