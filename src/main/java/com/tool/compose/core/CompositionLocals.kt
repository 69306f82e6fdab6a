package com.tool.compose.core

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The ItemArgs that UiItems in this composition are built with. */
val LocalUiItemProperty = staticCompositionLocalOf { createUiItemProperty() }

/** Whether the screen hosting this composition is the resumed one; true where no screen says otherwise. */
val LocalIsResumeFragment = compositionLocalOf { true }
