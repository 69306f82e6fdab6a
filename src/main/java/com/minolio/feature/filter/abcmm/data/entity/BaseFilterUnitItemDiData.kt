/*
 * A key-value filter unit whose key is fixed and value mutable; copy builds a new instance from
 * both.
 */
package com.minolio.feature.filter.abcmm.data.entity

import unnamed.KeyValuePair

open class BaseFilterUnitItemDiData(key: String?, value: String?) : KeyValuePair {
    override val key: String? = key
    override var value: String? = value

    open fun copy(): BaseFilterUnitItemDiData {
        return BaseFilterUnitItemDiData(key, value)
    }
}
