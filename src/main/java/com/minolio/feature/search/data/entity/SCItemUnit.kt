/*
 * Extends ItemUnit with two privately settable fields and hands the reacting lookup to a helper.
 */
package com.minolio.feature.search.data.entity

import com.minolio.base.data.entity.ItemUnit
import unnamed.ReactingHelper

class SCItemUnit : ItemUnit() {

    var recomtype: String? = null
        private set

    var unitInx: String? = null
        private set

    /**
     * Reacting을 반환합니다.
     */
    override fun getReacting(keyword: String): String {
        // The result comes wholly from ReactingHelper, given this unit and the keyword.
        return ReactingHelper.resolveReacting(this, keyword)
    }
}
