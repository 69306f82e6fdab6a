/*
 * Snapshot of the intro screen: which screen, which item, and its load state.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import unnamed.Screen

data class IntroState(
    val screen: Screen = Screen.PROD,
    val itemId: String = "",
    val uiState: UiState<Any> = UiState.Loading
)
