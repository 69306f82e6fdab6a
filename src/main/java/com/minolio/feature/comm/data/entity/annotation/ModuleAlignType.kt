/*
 * Runtime annotation with no members; its companion holds the lowercase left, right and center
 * alignment strings.
 */
package com.minolio.feature.comm.data.entity.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleAlignType() {
    companion object {
        const val LEFT = "left"
        const val RIGHT = "right"
        const val CENTER = "center"
    }
}
