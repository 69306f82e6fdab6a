/*
 * Describes how the GNB is drawn as one of three variants, each exposing its search bar data
 * through the shared searchGnbUiData property: Normal holds it directly, Tab takes it from its
 * selected tab, and Vertical falls back to a default.
 */
package com.melvetix.data

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import unnamed.SearchGnbUiData
import unnamed.getNormalGnbUiData

@Keep
sealed class GnbUiData {
    abstract val searchGnbUiData: SearchGnbUiData?

    @Keep
    data class Normal(
        @DrawableRes val logoImgResId: Int,
        @DrawableRes val subLogoImgResId: Int,
        @ColorInt val bgColor: Int,
        @ColorInt val searchBgColor: Int,
        @ColorInt val iconColor: Int,
        override val searchGnbUiData: SearchGnbUiData,
    ) : GnbUiData()

    @Keep
    data class Tab(
        val tabInfos: List<TabInfo>,
    ) : GnbUiData() {
        // If no tab is selected, the position is -1 and selectedTab and searchGnbUiData are null;
        // if several are selected, the first one wins.
        val selectedPosition = tabInfos.indexOfFirst { it.isSelected }
        val selectedTab = tabInfos.firstOrNull { it.isSelected }

        override val searchGnbUiData = selectedTab?.searchGnbUiData

        @Keep
        class TabInfo(
            val siteNo: String,
            @DrawableRes val logoImgResId: Int,
            @ColorInt val bgColor: Int,
            @ColorInt val selectedTabColor: Int,
            val gradationInfo: GradationInfo,
            val isSelected: Boolean,
            val searchGnbUiData: SearchGnbUiData = getNormalGnbUiData("6005").searchGnbUiData,
        )

        @Keep
        class GradationInfo(
            @DrawableRes val drawableResId: Int,
        )
    }

    @Keep
    data class Vertical(
        @ColorInt val iconTint: Int,
        val isShowThemeSearch: Boolean,
        override val searchGnbUiData: SearchGnbUiData = getNormalGnbUiData("6005").searchGnbUiData,
    ) : GnbUiData() {
        /** The vertical GNB lies over the page, so the status bar is see-through and its icons take the GNB's: dark icons need light mode. */
        @ColorInt val statusBarColor: Int = Color.TRANSPARENT
        /**
         * A black tint has luminance 0, which gives true; a white tint has luminance 1, which
         * gives false.
         */
        val statusBarLightMode: Boolean = ColorUtils.calculateLuminance(iconTint) < 0.5

        /**
         * It is declared in the body, so the generated equals, hashCode and copy leave it out, and
         * it can change after construction.
         */
        var searchPropId: String? = null
    }
}
