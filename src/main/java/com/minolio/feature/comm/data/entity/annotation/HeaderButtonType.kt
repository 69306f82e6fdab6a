/*
 * Declares a runtime type-use annotation with no members; its companion holds the uppercase string
 * codes for header buttons such as back, search, cart and share.
 */
package com.minolio.feature.comm.data.entity.annotation

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class HeaderButtonType() {
    companion object {
        const val BACK = "BACK"
        const val KEYIN = "KEYIN"
        const val SEARCH = "SEARCH"
        const val CART = "CART"
        const val SHARE = "SHARE"
        const val CLIP = "CLIP"
    }
}
