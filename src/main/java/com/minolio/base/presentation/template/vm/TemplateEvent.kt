package com.minolio.base.presentation.template.vm

/**
 * Events [TemplateViewModel] sends on its channel; the template screen collects them
 * (ChannelEventCollector) and scrolls or clears its sticky holders accordingly.
 */
sealed class TemplateEvent {

    /**
     * Scrolls to the first adapter item equal to [targetData], [offset] pixels from the top.
     */
    data class ScrollToTargetData(val targetData: Any?, val offset: Int = 0) : TemplateEvent()

    /**
     * Scrolls to [position] with [offset] pixels from the top; a position of -1 is ignored.
     */
    data class ScrollToPosition(val position: Int, val offset: Int = 0) : TemplateEvent()

    object StopScroll : TemplateEvent() {
        override fun toString(): String = "StopScroll"
    }

    object ClearStickyHolders : TemplateEvent() {
        override fun toString(): String = "ClearStickyHolders"
    }
}
