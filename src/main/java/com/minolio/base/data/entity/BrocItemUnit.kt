/*
 * Extends ItemUnit with a read-only prcDcRt and formats reacting text through ItemReactingFormat.
 */
package com.minolio.base.data.entity

import unnamed.ItemReactingFormat

class BrocItemUnit : ItemUnit() {
    var prcDcRt: String? = null
        private set

    override fun getReacting(reacting: String): String {
        return ItemReactingFormat.format(this, reacting)
    }
}
