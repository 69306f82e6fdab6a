/*
 * Category entry extending DispCtgList with a corner set id and nested child entries of the same
 * type; reacting lookups go to ReactingSupport.
 */
package com.minolio.base.data.entity.casamia

import com.minolio.base.data.entity.DispCtgList

import java.util.ArrayList

import unnamed.ReactingDefaults as ReactingSupport

class CasamiaAttrShopCtgList : DispCtgList() {
    var cornrSetId: String? = null
    var subCtgList: ArrayList<CasamiaAttrShopCtgList>? = null
        /**
         * Outside code can read the child list but cannot replace it.
         */
        private set

    override fun getReacting(action: String): String? {
        return ReactingSupport.getReacting(this, action)
    }
}
