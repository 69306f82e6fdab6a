package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The product list a bot message carries.
 */
class CSBotProductListData {
    /** One order of the list. */
    class OrderProductListData
}
