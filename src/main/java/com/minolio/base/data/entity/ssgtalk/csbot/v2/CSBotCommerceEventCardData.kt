package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData

/** The data of a commerce event card message. */
class CSBotCommerceEventCardData(message: CSBotCommerceEventCardDataMessage?) :
    CSBotData<CSBotCommerceEventCardDataMessage>(message)
