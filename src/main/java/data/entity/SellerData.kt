/*
 * Extends SellerHome with three boolean flags, all false by default, and three strings that start
 * empty.
 */
package data.entity

class SellerData : SellerHome() {
    /** 차단 유무 */
    var blockedTalk = false
    var bookmarked = false
    var hidden = false
    var channelUrl = ""
        get() = field ?: ""
    var sellerHomeLikerId = ""
        get() = field ?: ""
    var phoneNumber = ""
        get() = field ?: ""

}
