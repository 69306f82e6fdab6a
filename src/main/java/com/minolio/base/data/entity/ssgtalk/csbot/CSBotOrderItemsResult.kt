package com.minolio.base.data.entity.ssgtalk.csbot

import com.minolio.base.data.entity.common.GetOCommonData

/** Reply of the order-items inquiry: data lists the products of the picked order. */
class CSBotOrderItemsResult : GetOCommonData<ArrayList<CSBotOrderProductListData>>()
