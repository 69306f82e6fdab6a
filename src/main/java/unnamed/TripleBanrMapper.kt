/*
 * Turns a TripleBanrDiData into UI data holding at most three non-null banners, or null when none
 * remain.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.search.result.data.entity.unit.triplebanr.TripleBanrDiData
import unnamed.TripleBanrUiData as TripleBannerUiData

/**
 * 최대 3개까지 사용하므로 3개 이후는 무시한다.
 * */
fun getTripleBanrUiData(data: TripleBanrDiData): TripleBannerUiData? {

    val list: MutableList<ClientModuleBannerList> = mutableListOf()

    // return@forEach only skips the current element: null entries are passed over and, once three
    // are kept, every later one is ignored. For example [a, null, b, c, d] gives [a, b, c].
    data.tripleBanrList?.forEach { banr ->
        if (list.size == 3) return@forEach
        list.add(banr ?: return@forEach)
    }

    // A missing or all-null list yields null instead of empty UI data.
    return if (list.isNotEmpty()) TripleBannerUiData(list) else null
}
