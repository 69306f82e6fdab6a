/*
 * Moshi-mapped pair of appNo and id; toString prints both, showing "null" for unset fields.
 */
package com.minolio.login.data.entity.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdList {
    var appNo : String? = null
    var id : String? = null

    override fun toString(): String {
        return "appNo : $appNo, id : $id"
    }
}
