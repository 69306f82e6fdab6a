/*
 * Runtime annotation with no members whose companion lists lowercase string codes for collection
 * kinds, kept as plain string constants rather than an enum.
 */
package com.minolio.feature.comm.data.entity.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class SCCollectionType() {
    companion object {
        const val EVENT = "event"
        const val POST = "post"
        const val STORE = "store"
        const val FORYOU = "foryou"
        const val SSGTV = "ssgtv"
        const val TASTE = "taste"
        const val PNSHOP = "pnshop"
        const val MDPICK = "mdpick"
    }
}
