/*
 * Handles the server's reply to a commerce event selection. When the reply carries event info, it
 * wraps that event with the selected promotion ID into a user-selected event card, updates the
 * event UI data, and sends the card as a user message with code 1502 and the localized
 * selected-event text.
 */
package com.minolio.base.presentation.csbot.vm

import com.minolio.base.data.datastore.ssgtalk.ReqCsbotClickEventItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventItemResult
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotCommerceEventCardData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotCommerceEventCardDataMessage
import com.minolio.base.presentation.csbot.entity.CSEventItemData
import unnamed.DataRequest
import unnamed.R
import unnamed.getString
import unnamed.setEventUIData

class SelectedCommerceEventListener(private val eventItemData: CSEventItemData, private val model: CSChatViewModel): DataRequest.ResultCallback<ReqCsbotClickEventItem, CSBotEventItemResult>() {
    override fun onResultSuccess(isSuccess: Boolean, request: ReqCsbotClickEventItem?, data: CSBotEventItemResult?) {
        // Super runs before the null check, so the base handling happens for every response.
        super.onResultSuccess(isSuccess, request, data)
        // A null result, or one without eventInfo, sends nothing.
        if (data == null) return
        data.data?.eventInfo?.let { eventInfo->
            val message = model.bridgeCallback.fragmentActivity.getString(R.string.talk_csbot_event_message_selected)
            // The card's event list holds only the one returned event.
            val events = arrayListOf(eventInfo)
            val csEventData = CSBotCommerceEventCardDataMessage(
                showableProduct = null,
                eventList = events,
                showableProductMessage = null,
                eventListMessage = null,
                promId = eventItemData.promId,
                type = "userSelectedCommerceEventList"
            )
            setEventUIData(events)
            model.sendUserMessage(1502, "userSelectedCommerceEventList", message, CSBotCommerceEventCardData(csEventData))
        }
    }
}
