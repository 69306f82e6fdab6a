package com.minolio.base.data.entity.ssgtalk

import data.entity.SellerData
import data.entity.SellerHome
import data.entity.SellerList
import java.io.Serializable

/**
 * One contact of SSG Talk: a buddy, a bot or a seller home. For a seller, id is the seller-home id
 * and splVenId the vendor id of its store; talkId is the id the chat server knows the contact by.
 * group, filter, isSelected and isActive are list state kept on the client only.
 */
class ContactData : Serializable {
    var id: String? = null
    var talkId: String? = null
    var nickName: String? = null
    var profileUrl: String? = null
    var splVenId: String? = null
    var isBookmarked: Boolean = false

    var group: GROUP? = null
    var filter: Int = 0
    var isSelected: Boolean = false
    var isActive: Boolean = false

    /**
     * The section of a contact list a row belongs to; EMPTY and SEARCH are placeholder rows.
     */
    enum class GROUP {
        EMPTY,
        SEARCH,
        SELLER,
        NOT_FRIEND_SELLER,
        SELLER_RECOMMEND
    }

    companion object {
        /**
         * A contact row for a seller home, in the given group. The bookmark flag is only known for
         * a SellerData; a plain SellerHome gives false.
         */
        @JvmStatic
        fun getSellerToContactData(sellerHome: SellerHome, group: GROUP): ContactData {
            return ContactData().apply {
                id = sellerHome.sellerHomeId
                talkId = sellerHome.sellerHomeTalkId
                nickName = sellerHome.sellerHomeName
                profileUrl = sellerHome.profileImageUrl
                splVenId = sellerHome.splVenId
                isBookmarked = (sellerHome as? SellerData)?.bookmarked ?: false
                this.group = group
            }
        }

        /**
         * One contact row per seller home of the list, in list order; an empty list when the
         * response holds none.
         */
        @JvmStatic
        fun getSellerToContactData(sellerList: SellerList, group: GROUP): ArrayList<ContactData> {
            return sellerList.sellerHomeList?.mapTo(ArrayList()) { getSellerToContactData(it, group) } ?: ArrayList()
        }
    }
}
