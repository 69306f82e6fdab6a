/*
 * Wraps one header theme, which may be null.
 */
package com.minolio.base.data.entity.themeset

data class ThemeGnbSet
(
    val header: HeaderTheme?
)
