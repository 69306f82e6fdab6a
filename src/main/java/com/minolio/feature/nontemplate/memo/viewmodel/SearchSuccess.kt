/*
 * Applies a search result by recording the loaded search index, marking network success and hiding
 * loading. It then installs each pair's holder list under the section its first value names.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.HolderInfo
import kotlin.jvm.internal.Ref.IntRef
import unnamed.NoteSection
import unnamed.Pair2

internal class SearchSuccess(private val model: MemoViewModel,
    private val indexRef: IntRef,
    private val list: ArrayList<Pair2<Int, ArrayList<HolderInfo>>>) : suspend () -> Unit {
    override suspend fun invoke() {
        model.loadedSearchIndex = indexRef.element
        model.networkSuccess()
        model.hideLoading()

        list.forEach { pair2 ->
            when (pair2.first) {
                NoteSection.SEARCH_FILTER.ordinal -> {
                    // The search filter list is set only while it is absent or empty, so a filter
                    // list already loaded is kept across later results.
                    if (model.getHolderInfoList(NoteSection.SEARCH_FILTER).isNullOrEmpty()) {
                        model.setHolderInfoList(pair2.second, pair2.first)
                    }
                }
                else -> {
                    model.setHolderInfoList(pair2.second, pair2.first)
                }
            }
        }
    }
}
