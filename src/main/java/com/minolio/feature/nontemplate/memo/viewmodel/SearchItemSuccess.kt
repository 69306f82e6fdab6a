/*
 * Records the loaded search index, marks network success, and appends each pair's holders to the
 * section list matching its first value; sections with no list are skipped.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.HolderInfo
import kotlin.jvm.internal.Ref.IntRef
import unnamed.Pair2

internal class SearchItemSuccess(
    private val model: MemoViewModel,
    private val indexRef: IntRef,
    private val list: ArrayList<Pair2<Int, ArrayList<HolderInfo>>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.loadedSearchIndex = indexRef.element
        model.networkSuccess()

        list.forEach { pair2 ->
            model.getHolderInfoList(pair2.first)?.addAll(pair2.second)
        }
    }
}
