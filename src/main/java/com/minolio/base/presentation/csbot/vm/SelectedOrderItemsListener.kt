/*
 * Handles the server's reply to an order item selection. It copies the order numbers, item
 * sequences, shipping number and count from the selected product data, attaches the returned
 * products, and sends the result as a user message with code 1501 and the localized selected text.
 */
package com.minolio.base.presentation.csbot.vm

import com.minolio.base.data.datastore.ssgtalk.ReqCsbotClickOrderItems
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotOrderItemsResult
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSelectedCommerceItemListData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSelectedCommerceItemListDataMessage
import com.minolio.base.presentation.csbot.entity.CSOrderProductItemData
import unnamed.DataRequest
import unnamed.R
import unnamed.getString
import unnamed.setOrderProductUIData

class SelectedOrderItemsListener(private val orderProductData: CSOrderProductItemData, private val model: CSChatViewModel): DataRequest.ResultCallback<ReqCsbotClickOrderItems, CSBotOrderItemsResult>() {
    override fun onResultSuccess(isSuccess: Boolean, request: ReqCsbotClickOrderItems?, data: CSBotOrderItemsResult?) {
        super.onResultSuccess(isSuccess, request, data)
        // A null result sends nothing, while super has already run its base handling.
        data?.let { result ->
            val message = model.bridgeCallback.fragmentActivity.getString(R.string.talk_csbot_happytalk_message_selected)
            val csProductData = CSBotSelectedCommerceItemListDataMessage(
                    type = orderProductData.type,
                    orordNo = orderProductData.orordNo,
                    ordNo = orderProductData.ordNo,
                    orordItemSeqs = orderProductData.orordItemSeqs,
                    ordItemSeqs = orderProductData.ordItemSeqs,
                    orignOrordItemSeqs = orderProductData.orignOrordItemSeqs,
                    orignOrdItemSeqs = orderProductData.orignOrdItemSeqs,
                    ordItemCnt = orderProductData.ordItemCnt,
                    shppNo = orderProductData.shppNo,
                    products = result.data,
                    "userSelectedCommerceItemList"
            )
            // The UI data is set from the same product list that the message carries.
            setOrderProductUIData(result.data)
            // The item count appears both inside the message and on the outer wrapper.
            val csProductResponseData = CSBotSelectedCommerceItemListData(
                    ordItemCnt = orderProductData.ordItemCnt,
                    message = csProductData
            )
            model.sendUserMessage(1501, "userSelectedCommerceItemList",
                    message, csProductResponseData)
        }
    }
}
