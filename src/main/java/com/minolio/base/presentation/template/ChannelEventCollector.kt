/*
 * Forwards each event from the view model's event channel to the matching scroll or sticky-holder
 * method of the fragment, which collects the channel with this collector on the main dispatcher.
 */
package com.minolio.base.presentation.template

import com.minolio.base.presentation.template.vm.TemplateEvent as ChannelEvent
import kotlinx.coroutines.flow.FlowCollector

class ChannelEventCollector(
    private val fragment: TemplateFragment,
) : FlowCollector<ChannelEvent> {

    override suspend fun emit(value: ChannelEvent) {
        when(value) {
            is ChannelEvent.ScrollToTargetData -> {
                // scrollToTargetData suspends while it collects the index search, so emit does not
                // return, and the next channel event is not handled, until that collection ends.
                fragment.scrollToTargetData(targetData = value.targetData, offset = value.offset)
            }
            is ChannelEvent.ScrollToPosition -> {
                fragment.scrollToPosition(position = value.position, offset = value.offset)
            }
            ChannelEvent.StopScroll -> {
                fragment.stopRecyclerScroll()
            }
            ChannelEvent.ClearStickyHolders -> {
                fragment.clearStickyHolders()
            }
        }
    }
}
