/*
 * Holds talk buddy and bot contact lists, assignable only within this class.
 */
package data.entity

import com.minolio.base.data.entity.ssgtalk.ContactData

class StartUpData {
    var talkBuddyList: ArrayList<ContactData>? = null
        private set
    var botList: ArrayList<ContactData>? = null
        private set
}
