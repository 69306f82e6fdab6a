/*
 * Result page carrying a total count, next page number and seller list.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult

class SellerList : SsgTalkResult() {

    var total = 0
    var nextPage = 0
    var sellerHomeList: ArrayList<SellerData>? = null

}
