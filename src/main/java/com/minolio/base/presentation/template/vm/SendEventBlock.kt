package com.minolio.base.presentation.template.vm

/**
 * Runs before, sends the event, then runs after, each awaited in order.
 */
internal suspend fun TemplateViewModel.SendEventBlock(
    before: suspend () -> Unit, event: TemplateEvent, after: suspend () -> Unit
) {

        /**
         * 앞뒤 작업 사이에 [channel]로 이벤트 전송
         */
        before()
        channel.sendEvent(event = event)
        after()
}
