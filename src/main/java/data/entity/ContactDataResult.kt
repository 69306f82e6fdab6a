/*
 * SsgTalkResult carrying one nullable ContactData, null until assigned.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult
import com.minolio.base.data.entity.ssgtalk.ContactData

class ContactDataResult : SsgTalkResult() {
    var data: ContactData? = null
}
