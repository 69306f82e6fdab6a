/*
 * Predicate that keeps only CS bot items whose type field equals 0.
 */
package com.minolio.base.presentation.csbot.vm

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem

object ItemTypeZeroFilter: (CSBotItem) -> Boolean {
    override fun invoke(it: CSBotItem): Boolean {
        return it.type == 0
    }
}
