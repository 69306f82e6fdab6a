/*
 * SsgTalkResult carrying a nullable list of ContactData, null rather than empty until set.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult
import com.minolio.base.data.entity.ssgtalk.ContactData

class ContactList : SsgTalkResult() {
    var content: ArrayList<ContactData>? = null
}
