/*
 * Builds a fresh Loading IntroState for a screen, turning a null item id into "".
 */
package com.minolio.feature.product.detail.presentation.common.intro

import unnamed.Screen

fun getIntroState(
    screen: Screen = Screen.PROD,
    itemId: String? = ""
) = IntroState(
    screen = screen,
    itemId = itemId ?: "",
    uiState = UiState.Loading
)
