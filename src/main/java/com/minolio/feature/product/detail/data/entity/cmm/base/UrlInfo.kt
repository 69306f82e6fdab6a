/*
 * Carries one nullable URL that only code inside this class can assign.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base

class UrlInfo {
    var itemSsgColectUrl: String? = null
        private set
}
