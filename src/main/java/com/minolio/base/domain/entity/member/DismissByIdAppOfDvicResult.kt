/*
 * Member result with an optional payload of two string fields, each defaulting to empty.
 */
package com.minolio.base.domain.entity.member

import com.minolio.base.data.entity.result.MemberResult

class DismissByIdAppOfDvicResult : MemberResult() {
    var result: DismissByIdAppOfDvic? = null

    class DismissByIdAppOfDvic {
        var echoBridge = ""
        var mobilAppNo = ""
    }
}
