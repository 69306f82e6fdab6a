/*
 * Maps string keys to ThemeGnbSet entries; a lookup with a missing key returns null.
 */
package com.minolio.base.data.entity.themeset

class ThemeGNBSetData : HashMap<String, ThemeGnbSet>()
