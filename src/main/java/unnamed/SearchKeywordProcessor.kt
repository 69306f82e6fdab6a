/*
 * Builds the ordered holder list for the search autocomplete panel, plus a separate single
 * shortcut banner holder. procKeyword first shows up to three recent queries that match the typed
 * text, then the autocomplete keywords. Each keyword is wrapped in a KeywordHolder that carries a
 * reacting log builder. When anything was added, a spacer holder goes first. unitIndex runs across
 * both sections, so logged unit indexes stay contiguous. procShortcut looks only at the first
 * autocomplete entry.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineItemDiData

/**
 * 키워드 처리를 담당하는 프로세서
 */
class SearchKeywordProcessor(
    searchInfo: SearchInfo,
    private val bridgeCallback: ScreenContext,
) {
    private val keywordMatcher = KeywordMatcher()
    /**
     * Recent queries are read per displayMall, and this key is fixed at construction.
     */
    private val queryKey = searchInfo.getRecentQueryKey(bridgeCallback.displayMall)

    fun procKeyword(
        query: String,
        dataList: ArrayList<AutoSearchEngineItemDiData>?,
    ): ArrayList<HolderInfo> {
        val keywordList = arrayListOf<HolderInfo>()
        val keywordHistoryResultList =
            RecentSearchStore.getQueries(queryKey).take(3)

        var unitIndex = 0
        // This changes the caller's list: autocomplete entries whose keyword equals one of the
        // taken recent queries are removed, so the same word is not listed twice.
        dataList?.removeAll { data -> keywordHistoryResultList.any { it.query == data?.keyword } }

        for (data in keywordHistoryResultList) {
            // An empty result means the recent query does not match the typed text, so the entry
            // is skipped and uses no unit index.
            val listFontColor = keywordMatcher.matchesChar(data.query, query)

            if (listFontColor.isNotEmpty()) {
                // Each recent-query row requests an impression with isAlwaysSend, unlike the
                // autocomplete rows.
                SearchUiMapper.getKeywordUiData(data, listFontColor)?.apply {
                    keywordList.add(
                        ItemViewFactory.setReacting(
                            ItemViewFactory.create(KeywordHolder::class.java, this),
                            ReactingBuilders.createBuilder(
                                bridgeCallback,
                                "00003_000000002",
                                CommType.SRCHWD,
                                query,
                                ReactingLogData.DtlInfo("srchwd", keyword.toString())
                                    .setUnitIndex(unitIndex)
                            ).setImpression(isAlwaysSend = true).get(),
                        ),
                    )
                    // unitIndex advances only for holders actually added, so a null
                    // getKeywordUiData leaves no gap in the numbering.
                    unitIndex++
                }
            }
        }
        dataList?.let { lists ->
            // 자동완성 항목들을 반복하면서 처리
            lists.forEachIndexed { index, item ->
                SearchUiMapper.getKeywordUiData(item, query)?.apply {
                    // Only the autocomplete entry at list index 0 gets an impression call. Here
                    // index is the position in the filtered list, not unitIndex.
                    val reactBuilder = ReactingBuilders.createBuilder(
                        bridgeCallback,
                        "00003_000000002",
                        CommType.SRCHWD,
                        query,
                    ).apply {
                        // 리액팅 정보 설정
                        if (index == 0) setImpression()
                    }
                    val unitInfo = ReactingInfoHolder.UnitInfoHolder("srchwd", keyword.toString(), unitIndex.toString())
                    // 항목 단위 추가 데이터 설정
                    val dtlInfo = ReactingLogData.DtlInfo("srchwd", keyword.toString(), item?.type).setUnitIndex(unitIndex)
                    val dtl = ReactingInfoHolder.DtlInfoHolder(dtlInfo)
                    // The same srchwd unit and detail data are also attached to the UI data as
                    // reactVolatileInfo before the holder is created from it.
                    reactVolatileInfo = ReactingInfoHolder(unitInfo, dtl)
                    val holder = ItemViewFactory.create(KeywordHolder::class.java, this)
                    ItemViewFactory.setReacting(holder, reactBuilder.get())
                    keywordList.add(holder)
                    unitIndex++
                }
            }
        }

        // The spacer is inserted at position 0 after both loops, so an empty result stays empty.
        if (!keywordList.isEmpty()) {
            keywordList.add(
                0,
                ItemViewFactory.create(
                    DynamicSpaceHolder::class.java,
                    UiFormatUtils.toPx(10),
                ),
            )
        }
        return keywordList
    }

    fun procShortcut(query: String, dataList: ArrayList<AutoSearchEngineItemDiData>?): ArrayList<HolderInfo> {
        val shortcutList = arrayListOf<HolderInfo>()
        // A null or empty dataList, or a null getTextBanrUiData result, returns an empty list;
        // otherwise the list holds one TextBanrHolder.
        dataList?.firstOrNull()?.run {
            getTextBanrUiData(this)?.apply {
                val holder = ItemViewFactory.create(TextBanrHolder::class.java, this)
                // The logged unit text joins the first entry's linkName and linkDescription with a
                // space.
                val builder =
                    ReactingBuilders.createBuilder(bridgeCallback, "00003_000000002", CommType.SRCHWD, query, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", StringUtils.concatString(arrayOf(this@run.linkName, this@run.linkDescription), " "))))

                shortcutList.add(ItemViewFactory.setReacting(holder, builder.get()))
            }
        }
        return shortcutList
    }
}
