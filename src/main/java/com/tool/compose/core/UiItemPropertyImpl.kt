package com.tool.compose.core

import unnamed.VideoEventListener

/**
 * Adds no overrides, so every callback keeps the EmptyVideoEventListener behaviour (does nothing).
 */
internal class UiItemPropertyImpl  : VideoEventListener.EmptyVideoEventListener()
