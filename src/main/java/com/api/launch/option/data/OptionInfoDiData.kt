/*
 * Bundles four nullable launch option sections in an immutable data class whose fields Java reads
 * directly.
 */
package com.api.launch.option.data

data class OptionInfoDiData(
    @JvmField val splashImage: SplashImageDiData?,
    @JvmField val popup: PopupDiData?,
    @JvmField val talkWriteFloatingInfo: TalkWriteFloatingInfo?,
    @JvmField val groceryFoodNonOperatingPopupInfo: GroceryFoodNonOperatingPopupInfoDiData?,
)
