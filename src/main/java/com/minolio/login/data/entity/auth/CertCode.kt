/*
 * Moshi-generated-adapter model pairing a cert code with its IdList entries, echoBridge and login
 * fields, all nullable.
 */
package com.minolio.login.data.entity.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CertCode {
    var idList : List<IdList>? = null
    var certCode : String? = null
    var echoBridge : String? = null
    var loginType : String? = null
    var loginId : String? = null
}
