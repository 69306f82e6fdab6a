package com.minolio.feature.brandstore.abcmm.presentation.constants

/**
 * The kind of brand store a screen shows, which decides its header, menu bar and links. A store
 * type travels between screens by its name (see [BrandStoreInfo]).
 */
enum class BrandStoreDisplayPolicy {
    NORMAL,
    BLOSSOM,
    FAMILY,
    GIFTSHOP,
    BARO_QUICK;

    companion object {
        /** The type with the given name; an empty or unknown name is a [NORMAL] store. */
        @JvmStatic
        fun getType(typeStr: String?): BrandStoreDisplayPolicy =
            entries.firstOrNull { it.name == typeStr } ?: NORMAL
    }
}
