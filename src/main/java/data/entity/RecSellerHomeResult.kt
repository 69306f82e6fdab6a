/*
 * SsgTalkResult carrying one nullable SellerHome, which stays null until assigned.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult

class RecSellerHomeResult : SsgTalkResult() {
    var sellerHome: SellerHome? = null
}
