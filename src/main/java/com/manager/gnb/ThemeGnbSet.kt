/*
 * Root of the theme tree, wrapping an optional HeaderTheme; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.manager.gnb

import androidx.annotation.Keep

@Keep
data class ThemeGnbSet(val header: HeaderTheme?)
