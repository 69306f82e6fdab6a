/*
 * Member result holding an optional CertCode, whose nullable idList groups IdList entries.
 */
package com.minolio.base.domain.entity.member

import com.minolio.base.data.entity.result.MemberResult
import java.util.ArrayList

class CertCodeResult : MemberResult() {
        var result: CertCode? = null

        class CertCode {
            var idList: ArrayList<IdList>? = null
            var certCode = ""
            var echoBridge = ""
            var loginType = ""
            var loginId = ""
        }

        class IdList {
            var appNo = ""
            var id = ""
            /**
             * Puts both fields on one line; for example, appNo 1 and id abc give "appNo : 1, id :
             * abc".
             */
            override fun toString(): String {
                return "appNo : $appNo, id : $id"
            }
        }
    }
