/*
 * SsgTalkResult carrying a name and a birthday string, both empty by default.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult

class MemberBrtdyInfoData : SsgTalkResult() {
    var name = ""
        get() = field ?: ""
    var birthday =""
        get() = field ?: ""
}
