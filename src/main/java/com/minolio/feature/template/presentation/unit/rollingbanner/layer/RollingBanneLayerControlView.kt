package com.minolio.feature.template.presentation.unit.rollingbanner.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView.MediaState
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.IndexRollingControlBinding
import unnamed.sendReacting

/**
 * Page counter, play/pause button and show-all button over a rolling banner. Registered as the
 * pager's rolling status listener, it keeps the play/pause icon in step with rolling.
 */
class RollingBanneLayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GlobalRollingViewPager.RollingStatusChangeListener {

    /**
     * Must stay above the init block, which reads it.
     */
    private val binding = IndexRollingControlBinding.inflate(LayoutInflater.from(context), this)

    var logData: ReactingLogData? = null
        private set

    /**
     * True while the banner rolls; the play/pause click hands the toggled value to its handler.
     */
    private var isPlaying = false

    init {
        binding.bcPlayPause.initAttributes(context, attrs)
    }

    /**
     * Also passed to the play/pause button, so its logs use the same data.
     */
    fun setReactingLogData(logData: ReactingLogData?) {
        this.logData = logData
        binding.bcPlayPause.setLogData(logData)
    }

    /**
     * Page is zero-based, so 0 shows "01".
     */
    fun setCurrentPage(page: Int) {
        binding.tvPage.text = String.format("%02d", page + 1)
    }

    /**
     * Shows the current page and the total, e.g. (0, 5) gives "01" and "/05".
     */
    fun setPage(page: Int, total: Int) {
        setCurrentPage(page)
        binding.tvPageTotal.text = String.format("/%02d", total)
    }

    /**
     * Sets the starting icon: pause while rolling, play when stopped.
     */
    fun initPlayingState(isRolling: Boolean) {
        isPlaying = isRolling
        binding.bcPlayPause.setMediaIcon(if (isRolling) MediaState.PAUSE else MediaState.PLAY)
    }

    /**
     * A tap toggles the state and passes it on: true asks the pager to start rolling, false to
     * stop. The icon follows once the pager reports the change.
     */
    fun setPlayPauseButtonClickEvent(event: (Boolean) -> Unit) {
        binding.bcPlayPause.setOnClickListener {
            event.invoke(!isPlaying)
        }
    }

    /**
     * The show-all log is sent before [event] runs.
     */
    fun setOnShowAllClicked(event: () -> Unit) {
        binding.ivShowAll.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.DtlInfo("text", "", ""))),
                arrayOf(UnitTextInfo("tarea_addt_val", "더보기"))
            )
            event.invoke()
        }
    }

    override fun onStartRolling() {
        isPlaying = true
        binding.bcPlayPause.updateMediaIcon(MediaState.PAUSE)
    }

    override fun onStopRolling() {
        isPlaying = false
        binding.bcPlayPause.updateMediaIcon(MediaState.PLAY)
    }
}
