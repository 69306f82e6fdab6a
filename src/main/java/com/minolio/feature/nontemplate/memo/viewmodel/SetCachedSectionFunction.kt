/*
 * Wraps the model's setCachedSection as a two-argument function value, passing the section and the
 * nullable holder list straight through.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.HolderInfo
import unnamed.NoteSection

internal class SetCachedSectionFunction(private val receiver: MemoViewModel) : (Enum<NoteSection>, List<HolderInfo>?) -> Unit {
    override fun invoke(p1: Enum<NoteSection>, p2: List<HolderInfo>?) {
        receiver.setCachedSection(p1, p2)
    }
}
