package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData

/** The data of a user's message that asks about products. */
class CSBotProductItemListData(message: CSBotProductItemListMessage?) :
    CSBotData<CSBotProductItemListMessage>(message)
