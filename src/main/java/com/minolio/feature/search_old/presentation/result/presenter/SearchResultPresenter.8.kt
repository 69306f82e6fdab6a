package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import android.widget.CompoundButton

import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.SearchBannerList
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.TypoData
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import com.minolio.feature.search_old.presentation.result.SearchResultFragment

import unnamed.AdvertiseTarget
import unnamed.AreaCode
import unnamed.DisplayMallInfo
import unnamed.ItemCreator
import unnamed.KeywordTag
import unnamed.ListItem
import unnamed.LogData
import unnamed.LogParam
import unnamed.NoItemBottomData
import unnamed.ReactDivCode
import unnamed.ReactingEvent
import unnamed.RelatedQueryData
import unnamed.ReplacedPair
import unnamed.RequestParams
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.StringRes
import unnamed.TagHolder
import unnamed.addScreen
import unnamed.appendDetailFilterParams_For_Search
import unnamed.appendFilterParams
import unnamed.appendFilterParams_Casamia
import unnamed.appendFilterParams_Expanded_For_Search
import unnamed.appendFilterParams_STYLE
import unnamed.fromHtml
import unnamed.getProductBaseItem
import unnamed.getReactingDepth2
import unnamed.getTareaReplacedByFrom
import unnamed.isValid
import unnamed.safeGet
import unnamed.sendReacting

/**
 * Presenter for the search result list. It holds typo and recommend state, the selected filters,
 * and a cached top collection, and builds list items with their reacting logs.
 */
open class SearchResultPresenter : FreezingListRefreshPresenter<SearchResultListView>(), SearchResultContract {
    private var mTypoType: String? = null
    private var mTypoErr: ReplacedPair<String, String>? = null
    private var ssgRecommendList: CollectionItemUnitList? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var noItemBottomData: NoItemBottomData = NoItemBottomData()
    var query: String? = null
    private var mIsFilterSelected = false
    private var isReasearch = false
    private var isTypoErrResearch = false
    private var topDayOffCollection: ArrayList<ListItem>? = null
    private var isTopDayOffCollection = false
    private var itemCount = 0
    private val searchFilterHelper: SearchFilterHelper
    private var reactingDepth1: String
    private var reactDivCd: ReactDivCode
    private val from: String
    private var searchModeData: ModuleData.Search? = null

    companion object

    private fun setNoItemSsgRecommend(list: MutableList<ListItem>, list2: ArrayList<ItemUnit?>, itemCount: String, needEvent: Boolean, needBanner: Boolean) {
        // Stop if a view type 17 item is already in the data area, so repeated calls never add a
        // second recommendation header. Products, the more-view item and the closing item below
        // are skipped along with it.
        if (model.getItemPositionAtDataArea(17) != -1) return
        this.ssgRecommendList = CollectionItemUnitList().apply {
            itemList = list2
        }

        ssgRecommendList?.itemCount = itemCount
        val isNoItem = isNoItemList()
        val reactingDepth2 = getReactingDepth2("추천영역_SSG", isNoItem)

        SearchParam.Builder().setQuery(query).toParam()

        // During a re-search neither the header nor the bottom data is added. Only the products
        // and the more-view item follow.
        if (!isReasearch) {
            if (needBanner) {
                val item = ListItem(17, itemCount)
                item.set("no_item_ssg_recommend_query", query)
                item.set("save_ssg_recommend", needEvent)
                list.add(item)
            } else {
                val bottomData = noItemBottomData
                bottomData.setTitle1(fromHtml(SsgApplication.sActivityContext.getString(StringRes.search_no_item_bottom_title, query)))
                bottomData.setTitle2(fromHtml(SsgApplication.sActivityContext.getString(StringRes.search_no_item_bottom_title_ssg, query)))
                bottomData.setOnClickListener { _ ->
                    sendReacting(reactingDepth1, getReactingDepth2("추천영역_SSG", isNoItem), "더보기_클릭", query)
                    val builder = LogData.ReactingUnitBuilder("item")
                        .setUnitText(LogParam("tarea_addt_val", "더보기"))
                    val unitBuilder = ReactingEvent.createBuilder(
                        bridgeCallback,
                        "00001_000000014",
                        SearchEventSection.SRCHWD,
                        query,
                        builder
                    ).setSrchRsvDivCd(reactDivCd)
                        .setImpression(isImpression = true).setTareaCdOld(AreaCode(reactingDepth1, getReactingDepth2("추천영역_SSG", isNoItem)))

                    sendReacting("t00060", unitBuilder.get())

                    // The more-button click opens a new result screen for the same query with
                    // DisplayMallInfo("6001").
                    addScreen(
                        SsgApplication.sActivityContext,
                        SearchResultFragment.newInstance(DisplayMallInfo("6001"), query, false, false, searchModeData),
                        false, false
                    )
                }
                bottomData.setHasBottomLine(false)
                // noItemBottomData is always configured here but only enters the list when a
                // filter is selected.
                if (mIsFilterSelected) {
                    val item = ListItem()
                    item.setViewType(46)
                    item.setItem(noItemBottomData)
                    list.add(item)
                }
            }
        }
        // Null units are skipped, but index still counts them. For [a, null, b], b is logged with
        // unit index 2, its position in list2.
        list2.forEachIndexed { index, unit ->
            if (unit != null) {
                val held = getProductBaseItem(
                    1, unit, bridgeCallback, checkedChangeListener = checkedChangeListener
                )
                // The product item must implement both TagHolder and AdvertiseTarget. Otherwise
                // these casts throw ClassCastException.
                settingAdvertiseItem(held.item as TagHolder)
                val builder = LogData.ReactingUnitBuilder(
                    "item", unit.itemId,
                    unit.modelInfo
                ).setUnitIndex(index)
                    .setUnitText(LogParam("mylike", unit.myLikeTitleDesc))
                    .setAdvertise(held.item as AdvertiseTarget)
                val unitBuilder = ReactingEvent.ImpressionBuilder(
                    bridgeCallback,
                    "00001_000000014",
                    builder,
                    SearchEventSection.SRCHWD, query
                ).setSrchRsvDivCd(
                    reactDivCd
                ).setSiteNo(unit.siteNo)
                    .setSaleStrNo(unit.salestrNo)
                    .setImpression(isImpression = true).setTareaCdOld(AreaCode(reactingDepth1, reactingDepth2))
                ItemCreator.setReacting(
                    held,
                    unitBuilder.get()
                )
                list.add(held)
            }
        }

        //더보기
        val relatedQueryInfo = RelatedQueryData(query, DisplayMallInfo("6001"))
        val moreViewHeld = ListItem(20, relatedQueryInfo)
        ItemCreator.setReacting(moreViewHeld, reactingDepth1, getReactingDepth2("추천영역_SSG", isNoItem))
        val builder2 = LogData.ReactingUnitBuilder("item").setUnitText(LogParam("tarea_addt_val", "더보기"))
        val unitBuilder = ReactingEvent.ImpressionBuilder(
            bridgeCallback,
            "00001_000000014",
            builder2,
            SearchEventSection.SRCHWD, query
        ).setSrchRsvDivCd(reactDivCd).setTareaCdOld(AreaCode(reactingDepth1, getReactingDepth2("추천영역_SSG", isNoItem)))
        ItemCreator.setReacting(
            moreViewHeld,
            unitBuilder.get()
        )
        list.add(moreViewHeld)

        list.add(ListItem(37, null))
    }

    private fun setParamsOnSelectedFilter(params: RequestParams) {
        appendFilterParams(searchFilterHelper.selectedFilter, params, null)

        appendDetailFilterParams_For_Search(
            searchFilterHelper.selectedFilter.itemTagObjectList, params, searchFilterHelper.selectedFilter.reSearchList,
            "ctgId", "ctgLv", null, null, "brand", "filterSiteNo",
            "benefit", "minPrc", "maxPrc", "include", "exclude",
            "ecofilter"
        )
        //size_expanded
        appendFilterParams_Expanded_For_Search(
            searchFilterHelper.selectedFilter, params,
            "size", "brand", "clsFilter"
        )
        //style_filter
        appendFilterParams_STYLE(searchFilterHelper.selectedFilter, params, "styleFilter")
        //까사미아
        appendFilterParams_Casamia(
            searchFilterHelper.dtlInfo.commonFilterList,
            searchFilterHelper.selectedFilter.casamiaFilter, params
        )
    }

    private fun setRelatedQuery(data: SearchCollection?) {
        if (data != null) {
            data.srchwdRlList?.dataList?.let {
                // A null or empty related-query list leaves the top keyword view untouched.
                if (it.isEmpty()) return
                view.setTopSearchKeyword(it, reactDivCd)
            }
        }
    }

    private fun setRemoveDtl(categoryList: String?) {
        // Only the exact value "mobile_api_all" clears every filter. Other values and null leave
        // filters as they are.
        if ("mobile_api_all" == categoryList) {
            searchFilterHelper.clearAllForTargetAll()
        }
    }

    internal fun setSsgRecommendData(data: CollectionItemUnitList?) {
        data?.let {
            if (it.itemList != null && it.itemList.size > 0) {
                var ssgRecommend: MutableList<ListItem> = ArrayList()
                val isNeedLog = !isNoItemList()
                val list = it.itemList
                val count = it.itemCount
                // The header flag is the opposite of isNoItemList(). With results, a view type 17
                // header is added. With no results, the bottom-data branch runs instead. needEvent
                // is always false from here.
                setNoItemSsgRecommend(ssgRecommend, list, count, false, isNeedLog)

                // The recommendations go directly after the last view type 38 item. If there is no
                // such item, the built list is dropped and the view is not refreshed.
                val lastIndex = model.getAllItemPositionsAtDataArea(38)
                if (lastIndex != null && lastIndex.size > 0) {
                    model.addItemsAtDataArea(lastIndex[lastIndex.size - 1] + 1, ssgRecommend)
                    view.updateListView()
                }
            }
        }
    }

    private fun setTopBannerList(data: SearchCollection?, udipLogSetting: Boolean, reactDivCd: ReactDivCode?) {
        if (data == null) return

        // A null banner list becomes empty, so the view is still called and can clear old banners.
        val bannerList: List<*> = data.banrList?.dataList ?: emptyList<Any>()

        bannerList.forEachIndexed { _, tmp ->
            val target = tmp as SearchBannerList
            val builder = LogData.ReactingUnitBuilder("banr", target.id, null).apply {
                setAdvertise(target)
            }

            sendReacting(
                "t10000",
                ReactingEvent.createBuilder(
                    bridgeCallback,
                    "00001_000000007",
                    SearchEventSection.SRCHWD,
                    query,
                    builder
                ).setSrchRsvDivCd(this.reactDivCd)
                    .setSiteNo(bridgeCallback.displayMall.siteNo).get()
            )
        }

        view.setTopSearchBanners(
            bannerList, udipLogSetting,
            reactDivCd,
        )
    }

    private fun setTopDayOffCollectionCache(collection: ArrayList<ListItem>) {
        // The existing list is cleared and refilled rather than replaced, so the same instance is
        // kept.
        if (topDayOffCollection == null) {
            topDayOffCollection = ArrayList()
        } else topDayOffCollection?.clear()
        topDayOffCollection?.addAll(collection)
        // The flag becomes true even when the collection is empty.
        isTopDayOffCollection = true
    }

    private fun setTopKeywordView(searchCommonData: SearchCommon?) {
        // A typo-corrected re-search never shows the keyword view or sends this log.
        if (isTypoErrResearch) return
        searchCommonData ?: return

        var resultCount = 0
        val itemListCnt = searchCommonData.itemList?.itemCount
            ?.takeIf { !TextUtils.isEmpty(it) && TextUtils.isDigitsOnly(it) }
        if (itemListCnt != null) {
            resultCount = Integer.parseInt(itemListCnt)
        }

        searchCommonData.etcCollection?.let {
            it.typoList?.let { typo ->
                (safeGet(typo.dataList, 0) as TypoData?)?.let { typoData ->
                    mTypoErr?.let {
                        setTypoWord(searchCommonData)
                    }

                    if (typoData.autoRedirected) { // 오타검색
                        // With resultCount 0 the prefix is "검색결과|오타보정". With 5 it is
                        // "검색결과|결과없음_오타보정".
                        val textFormat = String.format(
                            "검색결과|%s오타보정", if (resultCount <= 0) "" else "결과없음_"
                        )

                        // keyWordInfo stays null when mTypoErr is null. The view then receives
                        // null and the log query falls back to "".
                        var keyWordInfo: KeywordTag? = null
                        mTypoErr?.let {
                            keyWordInfo = KeywordTag(true,
                                it.replaced,
                                it.original,
                                typoData.typoType,
                                reactDivCd)
                        }

                        keyWordInfo?.let {
                            // This local shadows the reactingDepth1 field and changes only the
                            // tag. Example input: "검색결과|오타보정|키워드_클릭|" followed by
                            // recommendKeyword.
                            val reactingDepth1 = getTareaReplacedByFrom(String.format(
                                "%s|키워드_클릭|%s", textFormat, it.recommendKeyword),
                                from, specialShopName)
                            it.reactingDepth1 = reactingDepth1
                        }
                        view.setReplaceKeywordView(keyWordInfo)

                        val unitBuilder = LogData.ReactingUnitBuilder("text").apply {
                            // typo_query and text are sent only when mTypoType is valid. Otherwise
                            // the unit has no text.
                            if (isValid(mTypoType)) {
                                addUnitText(LogParam("typo_query", keyWordInfo?.recommendKeyword ?: ""))
                                addUnitText(LogParam("text", mTypoType ?: ""))
                            }
                        }

                        // In the typo branch the log query is keyWordInfo.query and typo_query is
                        // recommendKeyword. The recommend branch below uses them the other way
                        // round.
                        val builder = ReactingEvent.createBuilder(
                            bridgeCallback,
                            "00001_000000013",
                            SearchEventSection.SRCHWD,
                            keyWordInfo?.query ?: "",
                            unitBuilder
                        ).setSrchRsvDivCd(this.reactDivCd).setSiteNo(displayMall.getOrigin())

                        sendReacting("t10000", builder.get())
                    } else { // 추천검색
                        val textFormat = String.format("검색결과|%s추천보정", if (resultCount <= 0) "" else "결과없음_")

                        var keyWordInfo: KeywordTag? = null
                        mTypoErr?.let {
                            keyWordInfo = KeywordTag(true,
                                it.replaced,
                                it.original,
                                typoData.typoType,
                                reactDivCd)
                        }

                        keyWordInfo?.let {
                            val reactingDepth1: String = getTareaReplacedByFrom(String.format(
                                "%s|키워드_클릭|%s", textFormat, it.query),
                                from, specialShopName)
                            it.reactingDepth1 = (reactingDepth1)
                        }
                        view.setRecommendKeywordView(keyWordInfo)

                        val unitBuilder = LogData.ReactingUnitBuilder("text").apply {
                            if (isValid(mTypoType)) {
                                addUnitText(LogParam("typo_query", keyWordInfo?.query ?: ""))
                                addUnitText(LogParam("text", mTypoType ?: ""))
                            }
                        }

                        val builder = ReactingEvent.createBuilder(
                            bridgeCallback,
                            "00001_000000013",
                            SearchEventSection.SRCHWD,
                            keyWordInfo?.recommendKeyword
                                ?: "",
                            unitBuilder
                        ).setSrchRsvDivCd(this.reactDivCd).setSiteNo(displayMall.getOrigin())

                        sendReacting("t10000", builder.get())
                    }
                }
            }
        }
    }

}
