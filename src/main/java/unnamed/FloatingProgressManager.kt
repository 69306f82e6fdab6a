package unnamed

/**
 * Process-wide state of the floating cart progress button and its tooltip. The views listen on
 * EventBus ("UPDATE_PROGRESS_FLOATING", "UPDATE_PROGRESS_FLOATING_TOOLTIP") and read the data from
 * ProgressBarDataManager.
 */
object FloatingProgressManager {
    private const val EVENT_UPDATE_FLOATING = "UPDATE_PROGRESS_FLOATING"
    private const val EVENT_SHOW_TOOLTIP = "UPDATE_PROGRESS_FLOATING_TOOLTIP"

    /** Whether the floating button may show; the views also check the mall and the screen. */
    var isFloatingVisible: Boolean = false

    private var isTooltipVisible: Boolean = true

    fun setTooltipVisible(visible: Boolean) {
        isTooltipVisible = visible
    }

    /** Shows the floating button with the saved progress, pulsing it when isAnimate is true. */
    fun show(isAnimate: Boolean) {
        isFloatingVisible = true
        EventBus.get().send(EVENT_UPDATE_FLOATING, isAnimate)
    }

    fun hide() {
        isFloatingVisible = false
        EventBus.get().send(EVENT_UPDATE_FLOATING, false)
    }

    fun showTooltip() {
        if (!isTooltipVisible) return
        EventBus.get().send(EVENT_SHOW_TOOLTIP)
    }

    /**
     * Reloads the progress for the given delivery codes (the last loaded ones when not given) and
     * refreshes a visible floating button with a pulse.
     */
    @JvmOverloads
    fun update(
        shppTypeDtlCd: String? = ProgressBarDataManager.savedShppTypeDtlCd,
        siteNo: String? = ProgressBarDataManager.savedSiteNo,
    ) {
        if (shppTypeDtlCd.isNullOrEmpty() || siteNo.isNullOrEmpty()) return
        ProgressBarDataManager.loadProgressBarData(
            shppTypeDtlCd,
            siteNo,
            bOnlySaveData = true,
            onSuccess = {
                if (isFloatingVisible) EventBus.get().send(EVENT_UPDATE_FLOATING, true)
            }
        )
    }

    /** Loads the progress for the last loaded delivery codes and hands the fresh result to onSuccess. */
    fun requestApi(onSuccess: (ProgressBarResult) -> Unit) {
        val shppTypeDtlCd = ProgressBarDataManager.savedShppTypeDtlCd
        val siteNo = ProgressBarDataManager.savedSiteNo
        if (shppTypeDtlCd.isEmpty() || siteNo.isEmpty()) return
        ProgressBarDataManager.loadProgressBarData(shppTypeDtlCd, siteNo, bOnlySaveData = true, onSuccess = onSuccess)
    }

    /** Forgets the floating state and the loaded progress, as after the app's main screen closes. */
    fun clearData() {
        isFloatingVisible = false
        isTooltipVisible = true
        ProgressBarDataManager.clearData()
    }
}
