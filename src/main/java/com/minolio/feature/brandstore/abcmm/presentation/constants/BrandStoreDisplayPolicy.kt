package com.minolio.feature.brandstore.abcmm.presentation.constants

import android.util.Size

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

        /**
         * Store division (spcshopDivCd) of a module store: its menu bar shows the store name as
         * text, with no search button and no category navigation.
         */
        const val DIV_CD_MODULE = "01"

        /** Whether the menu bar shows the store name as text instead of the logo image. */
        @JvmStatic
        fun useTextLogo(spcshopDivCd: String?): Boolean = spcshopDivCd == DIV_CD_MODULE

        @JvmStatic
        fun useSearchButton(spcshopDivCd: String?): Boolean = spcshopDivCd != DIV_CD_MODULE

        /** Every store division offers like; the button still needs the store's clip info. */
        @JvmStatic
        fun useLikeButton(spcshopDivCd: String?): Boolean = true

        /** Every store division offers share; the button still needs the store's share info. */
        @JvmStatic
        fun useShareButton(spcshopDivCd: String?): Boolean = true

        @JvmStatic
        fun useAppBarCategory(spcshopDivCd: String?): Boolean = spcshopDivCd != DIV_CD_MODULE

        /** A baro-quick store division is named like the [BARO_QUICK] type. */
        @JvmStatic
        fun isBaroQuick(spcshopDivCd: String?): Boolean = getType(spcshopDivCd) == BARO_QUICK

        /** Largest logo size in dp: a module store's centred logo has less room, between the buttons on both sides. */
        @JvmStatic
        fun getLogoMaxSize(spcshopDivCd: String?): Size =
            if (spcshopDivCd == DIV_CD_MODULE) Size(110, 30) else Size(150, 30)
    }
}
