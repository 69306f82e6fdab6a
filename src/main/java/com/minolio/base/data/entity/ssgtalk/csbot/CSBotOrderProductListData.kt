package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * An order entry of the order product list message.
 */
class CSBotOrderProductListData
