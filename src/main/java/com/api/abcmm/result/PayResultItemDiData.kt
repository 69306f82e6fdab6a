/*
 * One cart item in a payment response; Gson fills siteNo from cartItemSiteNo.
 */
package com.api.abcmm.result

import com.google.gson.annotations.SerializedName

data class PayResultItemDiData(
    @SerializedName("cartItemSiteNo")
    val siteNo: String?,
    val cartId: String?,
    val itemId: String?,
    val currentQty: Int?
)
