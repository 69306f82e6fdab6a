package com.minolio.base.data.entity.ssgtalk

import data.entity.SellerHome

/**
 * One recommended seller of the talk: its seller home and the seller-home id the contact takes.
 */
class RecSellerData {
    var sellerHomeId: String? = null
    var sellerHome: SellerHome? = null
}
