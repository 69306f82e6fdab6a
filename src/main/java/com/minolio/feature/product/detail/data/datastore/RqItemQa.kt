/*
 * Subclass of ReqRQItem whose only change is returning type "qa".
 */
package com.minolio.feature.product.detail.data.datastore

class RqItemQa : ReqRQItem() {
    companion object {
    }
    override fun getType() = "qa"
}
