package com.tool.compose.core

import unnamed.VideoEventListener

/**
 * Adds no overrides, so every callback keeps the Adapter's behaviour.
 */
internal class UiItemPropertyImpl  : VideoEventListener.Adapter()
