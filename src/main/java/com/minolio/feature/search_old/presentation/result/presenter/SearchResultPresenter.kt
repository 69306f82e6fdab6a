/*
 * Drives a paged product search result list: it picks a request target for the page and search
 * mode, sends the request through the repository or the interactor, and turns the SearchCommon
 * response into ListItem rows in the shared model. A full first-page search (target
 * mobile_api_all) runs loadItemAll and then processUI, which builds the filter bar, ad rows,
 * collection blocks and item rows on the IO dispatcher and posts them through the Main dispatcher
 * helpers before it loads the late collection data, bottom blocks and recommendations. Item and
 * filter pages go through setListDataByNewApi, and special, template, seller and chat modes go
 * through setListData. Several fields carry state between these passes: mCollectionOrderList holds
 * the server collection positions, addedCollectionOrderList the ones already placed,
 * adInsertedIndex the ad slots and reactIndex the running impression index. That is why
 * initCollectionList and clearIndex must run before a new first page is built.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.api.abcmm.GetCommonData
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.environs.SsgApplication
import unnamed.AdvertInfo as IAdvertise
import com.minolio.feature.search_old.data.entity.RecomQRData
import com.minolio.feature.legacy.data.entity.Total
import com.minolio.feature.search_old.data.entity.TypoData
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.CollectionItemCrossRecomList
import com.minolio.feature.search_old.data.entity.collection.CollectionDataItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.data.entity.DayOffInfo
import com.minolio.feature.legacy.data.entity.FilterList
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.SearchBannerList
import com.minolio.feature.search_old.data.entity.SrchwdrlRecomList
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResult2
import com.minolio.feature.search_old.presentation.result.SearchResultFragment
import unnamed.AdvertiseTarget
import unnamed.AdvertInfo
import unnamed.AdTracker
import unnamed.AreaCode
import unnamed.AnalyticsManager
import unnamed.BridgeCallback
import unnamed.CollectionType
import unnamed.CollectionTitleData
import unnamed.CollectionImageHelper
import unnamed.StringUtils
import unnamed.ItemCreator
import unnamed.ItemListBuilder
import unnamed.ItemImageSize
import unnamed.ReactingBuilders as ImpressionLog
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.ListModel
import java.util.Collections as ListSorter
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.Logger
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.ReactDivCodeHelper
import unnamed.ItemCreator as ReactingHelper
import unnamed.ReactingLogger
import unnamed.ReactingBuilders as ReactingSupportBuilder
import unnamed.ReactingBuilders as ReactingEvent
import com.talmetec.reacting.dao.ReactingLogData as ReactingUnit
import unnamed.CommType as ReactingPage
import unnamed.RelatedQueryData
import unnamed.RelatedProductData
import unnamed.RequestParams
import unnamed.PresenterResultCallback as ResultCallback
import unnamed.ResourceUtil
import unnamed.R
import unnamed.CommType as SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.ProductBaseItemHelper as SearchFromUtils
import unnamed.SearchResultContract
import unnamed.SearchResultCallback
import unnamed.SearchResultInteractor
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.SearchModeType
import unnamed.SearchResultDataSource
import unnamed.LinkItem as SwipeMoreData
import unnamed.LinkItem as SwipeMoreInfo
import unnamed.ProductUnitDataBuilder as SwipeProductUnitCreator
import unnamed.ProductUnit as TagHolder
import unnamed.GridSpanItem
import unnamed.NoItemBottomData
import unnamed.NoResultTitleData
import unnamed.ProductUnitDataBuilder as ProductSwipeHelper
import unnamed.ProductUnitHelper as ProductUnitMapper
import kotlin.Pair
import unnamed.SearchTitleData
import unnamed.SearchParam
import unnamed.SearchViewTypeUtil
import unnamed.SectionTitleData
import unnamed.StringUtils2
import unnamed.StringUtils2 as StringUtil
import unnamed.StringUtils2 as StringArrayUtil
import unnamed.StringUtils2 as TextJoiner
import unnamed.TitleData
import unnamed.ToastManager
import unnamed.FilterConverter
import com.minolio.feature.legacy.data.entity.ItemTagObject as FilterItemTagObject
import unnamed.FilterHeaderData
import unnamed.FragmentUtils
import unnamed.StringUtils2 as HtmlUtil
import unnamed.ItemCreator as HolderItemCreator
import unnamed.getSwipeProductUnitData
import unnamed.getProductBaseItem
import unnamed.ProductBaseItemHelper.getReactingDepth2
import unnamed.ProductBaseItemHelper.getTareaReplacedByFrom
import unnamed.isValid
import unnamed.sendReacting
import unnamed.safeGet
import unnamed.toKeywordUiList
import unnamed.KeywordRankingData
import unnamed.KeywordTag
import unnamed.DataRequest
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.addScreen
import unnamed.FilterParamAppender.appendDetailFilterParams_For_Search
import unnamed.FilterParamAppender.appendFilterParams
import unnamed.FilterParamAppender.appendFilterParams_Casamia
import unnamed.FilterParamAppender.appendFilterParams_Expanded_For_Search
import unnamed.FilterParamAppender.appendFilterParams_STYLE
import unnamed.fromHtml
import com.talmetec.reacting.dao.UnitTextInfo as UnitText
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Presenter for the search result screen: builds the advertise items,
// the bottom FAQ block and the collection rows.
open class SearchResultPresenter(
	view: SearchResultListView,
	bridgeCallback: BridgeCallback,
	listModel: ListModel,
	private val searchResultRepository: SearchResultRepository,
	private val reqSearchResultInteractor: SearchResultInteractor,
	private val from: String,
	internal val searchFilterHelper: SearchFilterHelper,
	private var searchModeData: ModuleData.Search? = null,
	private var openCollectionLayerValue: String,
	private var preLoad: Boolean = false,
	private var lifecycleOwner: LifecycleOwner
) : FreezingListRefreshPresenter<SearchResultListView>(view, listModel, bridgeCallback), SearchResultContract {

	private val TAG: String = SearchResultPresenter::class.java.simpleName

	/**
	 * Fallback for collectionLastIndex when no collection has been placed yet. Because of it,
	 * setCollectionList then appends only orders greater than 0, and orders of 0 or below are left
	 * to setItemUnit.
	 */
	private val DEFAULT_COLLECTION_INDEX = 0

	/**
	 * These values match the targetType codes that the methods below compare as plain literals: 1
	 * comes from setFirstQuery, 2 from setResearch, and 3 makes checkReSearch build its tag with
	 * queryType 25 and flag "N".
	 */
	companion object {
		const val NOMAL = 0
		const val FIRST_QUERY = 1
		const val FIRST_AND_RESEARCH = 2
		const val FIRST_AND_EXCLUDE_SEARCH = 3

        /**
         * When keys of getCollectionGiftViewType, which turns a layout index of 0, 1 or 2 into the
         * gift row types 33, 34 or 35. Callers pass the current list layout index, so the gift row
         * follows the thumbnail or list mode.
         */
        private const val GIFT_WISH_INDEX = 0
        private const val GIFT_FRIEND_INDEX = 1
        private const val GIFT_TOP_INDEX = 2
	}

	/**
	 * Set from response.specialshopInfo in setListData for modes 2 to 5. specialShopInfo returns
	 * it and specialShopName reads its name, and that name goes into the reactingDepth1 and typo
	 * area strings.
	 */
	private var mSpecialshopInfo: BrandStoreData? = null

	private val _items = MutableLiveData<List<ListItem>>()
	private val items: LiveData<List<ListItem>> = _items

	/**
	 * targetType : 1.첫 검색, 2.재검색
	 */
	internal var targetType = 0
	/**
	 * One-shot guard for the ad impression batch. The first of addAdvertiseItem, the ad group in
	 * addCollectionByAll or setAdvertisingExtItemList that runs while it is true calls
	 * sendAdTracking and clears it. setTopLayout also passes it to the view as the banner log
	 * setting.
	 */
	private var advertiseFirstCheck = false
	/**
	 * Set to true when an item or filter response arrives for target mobile_api_filter or after a
	 * layout change, and set back to false by getTarget for full targets. Together with page 1 it
	 * makes isFirstTargetItem true, and then setListDataByNewApi rebuilds collections, re-adds the
	 * cached first items and re-inserts the ads.
	 */
	private var useItemFiler = false

	/**
	 * True when the item count is 0 or below. When no filter is selected, it also requires that
	 * there are no ad rows. addAdvertiseItem clears it once ads are inserted, and it decides
	 * between item rows and the no-result rows.
	 */
	internal var noListItem = false
	/**
	 * Item units of the first page of a full search, after sold-out units are removed.
	 * getRemovedDuplicateItems drops these from a later item-only first page and puts them back at
	 * the front when isFirstTargetItem is true.
	 */
	private val firstItemUnitListCache = arrayListOf<ItemUnit>()

	/**
	 * Set on every loadListData call by getQuery. processUI replaces it with the typo pair's first
	 * element on an auto-redirect, so every log and request after that point uses the corrected
	 * word.
	 */
	internal var query: String? = null

	/**
	 * Passed unchanged to every getProductBaseItem call in this class.
	 */
	private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

	/**
	 * Sent as typoErrorYn ("Y" or "N") on the item, collection and recommendation requests. While
	 * it is true, setTopKeywordView does nothing.
	 */
	internal var isTypoErrResearch: Boolean = false
	private var isAutoRedirect: Boolean = false
	/**
	 * Typo pair that setTypoWord records only while this field is null, or that setTypoErr
	 * replaces. For the first typo entry with keyword K and replacedKeyword R, an auto-redirect
	 * stores (R, K) and any other entry stores (K, R). getQuery prefers the first element over the
	 * request's query, so after an auto-redirect every later page searches R.
	 */
	private var mTypoErr: Pair<String, String>? = null

	/**
	 * Collection data of the current search. initCollectionList resets it to an empty
	 * SearchCollection. CollectionImageHelper.addCollectionByAll and rearrangeCollectionData fill
	 * it, and the collection builders read it through getCollectionData.
	 */
	private var searchCollection: SearchCollection? = null
	/**
	 * Set by setFirstQuery and cleared by getTarget after the target is chosen.
	 */
	private var isFisrtQeury: Boolean = false
	/**
	 * Read once in the item callback of loadListData: it sets useItemFiler and is then turned off
	 * again.
	 */
	var viewTypeIsChanged: Boolean = false // 레이아웃 변경 여부

	// ad banner
	private var advertiseItem: AdvertiseItem = AdvertiseItem()

	/**
	 * Ad product rows built by setAdvertiseItem. The entry at index n goes to slot
	 * adInsertedIndex[n], because both lists are filled together. setAdvertiseItem builds new rows
	 * only while this list is empty.
	 */
	private var advertiseItemList: ArrayList<ListItem> = arrayListOf()
	/**
	 * Set by rearrangeCollectionData when at least one collection has an order. setItemAll then
	 * appends the trailing collections to an empty result.
	 */
	private var mHasCollection: Boolean = false

	/**
	 * Sorted in ascending order by rearrangeCollectionData and cleared only by initCollectionList.
	 * Negative orders go in front of the first item in setItemUnit, and orders above the highest
	 * placed one are appended by setCollectionList.
	 */
	private val mCollectionOrderList = arrayListOf<Int>() //서버 콜렉션 성격 리스트,
	private val addedCollectionOrderList = arrayListOf<Int>() //실제 추가된 콜렉션 성격 리스트.

	/**
	 * While it is true, the full-target branch of setListData calls view.onSuccessSearchResult
	 * once and then resets it.
	 */
	internal var mFromLnb: Boolean = false

	/**
	 * One shared object that several builders change (titles, bottom line flag, click listener).
	 * It becomes the item of the view type 46 row, so the last writer before that row is bound
	 * decides what it shows.
	 */
	private var noItemBottomData: NoItemBottomData = NoItemBottomData()

	private var mTypoType: String? = null
	/**
	 * Counts the rows added for the current list. Collections, ad groups and item units add to it,
	 * and clearIndex resets it.
	 */
	private var mTotalCount = 0
	/**
	 * True for targetType 2 or 3 in getTarget, or when setResearch is called with true. While it
	 * is true, setNoItemSsgRecommend adds neither the banner row nor the bottom data.
	 */
	private var isReasearch: Boolean = false

	private var mIsFilterSelected = false // 필터선택여부를 확인하기 위해
	private var mTotal: Total? = null // 총결과건수를 확인하기 위해
	/**
	 * Also serves as the order key that setItemUnit compares with mCollectionOrderList when
	 * userCollection is true.
	 */
	private var mOnlyItemUnitCount = 0        // 상품만 출력시 전시되는 상품

	/**
	 * From the response. addBottomCollection adds the skipRecomList product rows only when it is
	 * not blank.
	 */
	private var recomQuery: String? = null
	/**
	 * Set by addRecomQRView. sendSearchTrackingPV adds its replacedKeyword to the page-view log as
	 * qr_query.
	 */
	private var recomQRQuery: RecomQRData? = null       // qr 추천부 상품 분리
	/**
	 * Assigned in processUI and setListData before any builder reads it. Reading it before the
	 * first response throws UninitializedPropertyAccessException. isNoItemList compares it with
	 * ReactDivCode._30.
	 */
	private lateinit var reactDivCd: String  // 예상실적구분코드
	/**
	 * Cache of the top day-off rows. setTopDayOffCollectionCache fills it, and
	 * addTopDayOffCollection puts the rows back into the model after an item-only reload removed
	 * them.
	 */
	private var topDayOffCollection: ArrayList<ListItem>? = null  // 오늘 휴무 콜렉션
	/**
	 * Cached recommendation units and count from setNoItemSsgRecommend. loadSsgRecommend and
	 * loadSsgRecommendByAll reuse it instead of sending a new request.
	 */
	private var ssgRecommendList: CollectionItemUnitList? = null

	/**
	 * Starts empty, is set from the from value in the init block further down, and is replaced in
	 * setListData for store modes. It is the first area segment of nearly every reacting log built
	 * here.
	 */
	internal var reactingDepth1: String = ""

	/**
	 * Tells whether the cached top day-off block is now in the model. addTopDayOffCollection and
	 * removeTopDayOffCollection check it so that neither acts twice.
	 */
	private var isTopDayOffCollection: Boolean = false

	/**
	 * Slot positions parsed from collectionOrder.adItemList1 and adItemList2. Both the ad
	 * insertion and the impression index skipping read them.
	 */
	private var adInsertedIndex: ArrayList<Int> = arrayListOf()

	/**
	 * Running unit index for item impression logs. Before each organic product it moves one step
	 * past a position that is an ad slot. Example: with the ad slot [2], the items get 0, 1, then
	 * the third sees a slot at 2 and takes 3.
	 */
	private var reactIndex = 0

	/**
	 * Item count of the last full response. It is logged as item_cnt in the page-view log.
	 */
	private var itemCount = 0

	init {
		// Kotlin runs this after the null initializer above, so the cache starts as an empty list
		// and never as null.
		topDayOffCollection = arrayListOf()
	}

	// 광고 상품 추가를 위해
	private fun addAdvertiseItem(baseItem: ArrayList<ListItem>): Boolean {
		// Inserts each ad row at the slot stored at the same index in adInsertedIndex, or appends
		// it when the list is still too short. Insertions run in order, so each later slot counts
		// the ads before it. Example: with 5 rows and slots [2, 10], the first ad lands at 2 (the
		// size becomes 6) and the second is appended at 6. Nothing is added while a new filter is
		// selected.
		if (!advertiseItemList.isNullOrEmpty() && !searchFilterHelper.isNewFilterSelected()) {
			advertiseItemList.forEachIndexed { index, listItem ->
				if (baseItem.size <= adInsertedIndex[index]) {
					baseItem.add(advertiseItemList[index])
				} else {
					baseItem.add(adInsertedIndex[index], advertiseItemList[index])
				}
			}

			// The ad impression batch goes out at most once per armed guard, from whichever
			// ad-building path reaches it first.
			if (advertiseFirstCheck) {
				sendAdTracking()
				advertiseFirstCheck = false
			}
			// Ads count as content, so a page with ads but no organic items does not fall into the
			// no-result handling afterwards.
			noListItem = false
			return true
		}
		return false
	}

	/**
	 * Appends the blocks that belong below the last page, so it returns at once while hasNext() is
	 * true. With a new filter, only a view type 38 row flagged true and the bottom info row are
	 * added. Otherwise the trailing collections, a 38 row flagged false, the skip-recommendation
	 * products, the day-off and FAQ block, the external ad products, the real-time ranking and the
	 * bottom info row follow in that order.
	 */
	private fun addBottomCollection(collection: SearchCollection?, baseItem: ArrayList<ListItem>) {
		if(hasNext()) return

		if(searchFilterHelper.isNewFilterSelected()) {
			// setSsgRecommendData inserts its rows right after the last view type 38 row, so this
			// row fixes where the recommendations appear.
			baseItem.add(ListItem(38, true))
			addBottomInfo(baseItem)

			return
		} else {
			// Collections whose order lies beyond every placed one go in before the 38 row, so
			// they stay above the bottom blocks.
			setCollectionList(baseItem)
			baseItem.add(ListItem(38, false))
		}

		// True when reactDivCd equals ReactDivCode._30. It is passed on as the isStarfield flag of
		// setNoItemRecommend and the isDrivenPnshopBtn flag of setAdvertisingExtItemList.
		val needRecom = isNoItemList
		if (collection != null) {
			if (!recomQuery.isNullOrBlank()) {
				if (!collection.skipRecomList?.dataList.isNullOrEmpty()) {
					// recomQuery was checked as not blank just above. setNoItemRecommend itself
					// does nothing when a view type 16 row is already in the model.
					setNoItemRecommend(recomQuery!!, baseItem, collection.skipRecomList.dataList, needRecom)
				}
			}
		}

		// Calls the one-argument overload further down, which adds the day-off block and the FAQ
		// block.
		addBottomCollection(baseItem)

		if (collection != null) {
			//2-2. 광고소재 리스트
			setAdvertisingExtItemList(collection.advertisingExtItemList, baseItem, needRecom)
			//3. 0건인데(skip=true) 실시간 랭킹이 있는 경우
			setNoItemRltimeRanking(collection, baseItem)
		}

		// 하단 출력정보 영역
		addBottomInfo(baseItem)
	}

	private fun addBottomInfo(
		baseItem: List<ListItem>
	) {
		// The bottom info row (view type 21) is added at most once: special store modes get none,
		// and a 21 row already in the model's data area prevents a second one. Only the model is
		// checked, not rows still waiting in baseItem.
		if (isSpecialStore) return

		if (model.getItemPositionAtDataArea(21) != -1) return

		val item = ListItem(21, "")
		item.set("query", query)
		ItemCreator.setReacting(item, reactingDepth1, "하단_영역")
		(baseItem as MutableList).add(item)
	}

	private fun addCollectionByAll(
		baseItemList: ArrayList<ListItem>,
		collection: SearchCollection?,
		adDefaultViewType: String?
	) {
		// Builds the first-page blocks of ordrCollection and appends them in this order: the ad
		// group swipe row, the gift products, one gift tag row and the personalised taste
		// products. Nothing is added without a collection or while a new filter is selected. Each
		// product advances reactIndex past the ad slots, and mTotalCount grows by one per block
		// row or product.
		if (collection == null) {
			return
		}

		if(searchFilterHelper.isNewFilterSelected()) {
			return
		}

		val collectionList = ArrayList<ListItem>()
		// Layout index from SearchViewTypeUtil for thumbnail or list mode. It sets the product row
		// layout here and the gift tag row type below.
		val defaultViewType = getDefaultViewType(adDefaultViewType)

		//광고 그룹형
		collection.adHorizontalList?.let {
			if (!it.dataList.isNullOrEmpty()) {
				// Joins the two title parts with a space. The same text is the title row and the
				// title of the swipe-more layer.
				val maiTitleNm = TextJoiner.getString(arrayOf(it.maiTitleNm1, it.maiTitleNm2), " ")
				// Only the "list" data type builds the ad group. Any other data type leaves it
				// out, and the tracking guard is not touched.
				if (TextUtils.equals(it.dataType, "list")) {
					val dataList = ArrayList<ItemUnit>().apply {
						it.dataList.forEach { item ->
							this.add(item as ItemUnit)
						}
					}

					// Marks the collection as AD before the swipe-more layer reads its type for
					// area codes and layer text.
					collection.adHorizontalList.collectionType = CollectionType.AD

					// The block is framed as a 49 row, the 48 title, the swipe row and a 37 row,
					// all added to collectionList in that order.
					collectionList.add(ListItem(49, null))

					//타이틀
					val titleItem = ItemCreator.create(48, SearchTitleData(maiTitleNm), spanItem = GridSpanItem.SupportGridSpan())

					//나열형
					val segmentItem = ItemCreator.create(
						6,
						//최대 20개
						ProductSwipeHelper.getSwipeProductUnitData(
							itemList = if(dataList.size > 20) ArrayList(dataList.subList(0, 20)) else dataList,
							bridgeCallback = bridgeCallback,
							markType = "COMPACT",
							moreData = if(dataList.size > 20) {
								// The more entry exists only when the list was cut. 25 items show
								// the first 20 and a more entry, while exactly 20 show all of them
								// with no entry.
								SwipeMoreData({
									showCollectionSwipeMore(collection.adHorizontalList, maiTitleNm)
								})
							} else {
								null
							},
							additionalLogic = { holderInfo, i ->
								(holderInfo.data as? TagHolder)?.run {
									// Each bound holder adds its ad ids to the tracking batch
									// before its impression log is built.
									settingAdvertiseItem(this)

									val impression = ImpressionLog.ReactBuilder(bridgeCallback, "00001_000000317",
											LogData.ReactingUnitBuilder(
												"item", this.itemId, this.itemUnit.modelInfo)
												.setUnitIndex(i)
												.setAdvertise(this)
										, SearchEventSection.SRCHWD ,query)
										.setSiteNo(this.itemUnit.siteNo)
										.setSaleStrNo(this.itemUnit.salestrNo)
										.setImpression(isAlwaysSend = true)
										.setSrchRsvDivCd(reactDivCd)

									// The area code is set on the builder before get(), so it is
									// part of the data stored on the holder.
									ReactingHelper.setReacting(holderInfo,
										impression.setTareaCdOld(AreaCode(reactingDepth1, "광고_구좌")).get())

								}
							}
						)).apply {
						set("keyword", query)
						set("from_search", from)
					}
					collectionList.addAll(arrayListOf(titleItem, segmentItem))
					collectionList.add(ListItem(37, null))
					// The whole ad group counts as one row in mTotalCount, whatever its item
					// count.
					mTotalCount += 1
					if (advertiseFirstCheck) {
						sendAdTracking()
						advertiseFirstCheck = false
					}
				}
			}
		}

		//2. 선물고민
		collection.giftItemList?.let { dataList ->
			if (!dataList.dataList.isNullOrEmpty()) {
				// Each gift product takes the next reactIndex, moving past an ad slot first. The
				// item of the built row is cast to AdvertInfo for the log, so a product row whose
				// item is not an AdvertInfo would throw ClassCastException here.
				dataList.dataList.forEachIndexed { index, item ->
					if (getAdIndexForItemUnit(reactIndex) > 0) {
						reactIndex++
					}
					val listItem = ProductBaseItemHelper.getProductBaseItem(
						defaultViewType, item as ItemUnit, bridgeCallback,
						checkedChangeListener = checkedChangeListener
					)
					val impression = ImpressionLog.ReactBuilder(bridgeCallback, "00001_000000010",
							LogData.ReactingUnitBuilder("item", item.itemId, item.modelInfo)
									.setUnitIndex(reactIndex)
									.setUnitText(LogParam("mylike", item.myLikeTitleDesc))
							.setAdvertise(listItem.item as AdvertInfo)
							, SearchEventSection.SRCHWD ,query)
						.setSiteNo(item.siteNo)
						.setSaleStrNo(item.salestrNo)
						.setImpression(isAlwaysSend = true)
						.setSrchRsvDivCd(reactDivCd)

					ItemCreator.setReacting(listItem,
						impression.setTareaCdOld(AreaCode(reactingDepth1, "상품_목록")).get())
					reactIndex++
					collectionList.add(listItem)
				}
				// Gift products add one to mTotalCount each.
				mTotalCount += dataList.dataList.size
			}
		}

		//3. 선물태그별 연관기획전
		var valid = collection.giftTagList?.dataList?.isNotEmpty() == true
		// The gift tag collection becomes a single row whose type comes from the layout index: 0,
		// 1 or 2 give 33, 34 or 35. For any other layout no row is added, although reactIndex may
		// already have moved past an ad slot.
		if (valid) {
			collection.giftTagList?.collectionType = CollectionType.GIFT_TAG
			if (getAdIndexForItemUnit(reactIndex) > 0) {
				reactIndex++
			}
			getCollectionGiftViewType(defaultViewType)?.let{
				val listItem = ListItem(it, collection.giftTagList)
				// The span count follows the list layout, so the row fills the same width as the
				// products around it.
				listItem.setSpanItem(ListItemBuilder.getSpanCountFromViewType(defaultViewType))
				ItemCreator.setReacting(listItem, reactingDepth1, "콜렉션_영역")
				collectionList.add(listItem)
				mTotalCount += 1
				reactIndex++
			}
		}

		//PERSNALIZED BEGIN
		valid = collection.myTasteList?.dataList?.isNotEmpty() == true
		// Personalised taste products are logged like the gift products but with their own area
		// and log code, and each one adds to mTotalCount.
		if (valid) {
			collection.myTasteList?.let { dataList ->
				if (!dataList.dataList.isNullOrEmpty()) {
					dataList.dataList.forEachIndexed { index, item ->
						if (getAdIndexForItemUnit(reactIndex) > 0) {
							reactIndex++
						}
						val listItem = ProductBaseItemHelper.getProductBaseItem(
							defaultViewType,
							item as ItemUnit,
							bridgeCallback,
							checkedChangeListener = checkedChangeListener
						)
						// 내취향
						val impression = ImpressionLog.ReactBuilder(bridgeCallback, "00001_000000005",
								LogData.ReactingUnitBuilder("item", item.itemId, item.modelInfo)
										.setUnitIndex(reactIndex)
										.setUnitText(LogParam("mylike", item.myLikeTitleDesc))
							.setAdvertise(listItem.item as AdvertInfo)
							, SearchEventSection.SRCHWD ,query)
							.setSiteNo(item.siteNo)
							.setSaleStrNo(item.salestrNo)
							.setImpression(isAlwaysSend = true)
							.setSrchRsvDivCd(reactDivCd)

						ItemCreator.setReacting(listItem,
							impression.setTareaCdOld(AreaCode(reactingDepth1, "내취_컬렉션")).get())
						reactIndex++
						collectionList.add(listItem)
					}
					mTotalCount += dataList.dataList.size
				}
			}
		}
		//PERSNALIZED END

		baseItemList.addAll(collectionList)
	}

    private fun addCollectionData(order: Int, position: Int?, baseItemList: ArrayList<ListItem>) {
        // Turns the server collection at one order key into rows and puts them into baseItemList,
        // not into the model. They go at position when it lies inside the list, and at the end
        // otherwise. TASTE in list form becomes a 40 title plus a swipe row, while TASTE in
        // collection form, CROSS_RECOM and every other type become one row from getCollectionItem.
        // Each successful insert records the order through addToCollectionOrderList.
        if (searchFilterHelper.isNewFilterSelected) {
            return
        }
        // An order with no matching collection returns null here, and nothing is added or
        // recorded.
        val collectionData = CollectionImageHelper.getCollectionData(order.toString(), searchCollection, bridgeCallback)
        if (collectionData != null) {
            // The query is stored on the collection so that showCollectionSwipeMore can log it
            // later.
            collectionData.query = query
            when (collectionData.collectionType) {
                CollectionType.TASTE -> {
                    val title = StringUtils2.getString(arrayOf(collectionData.maiTitleNm1, collectionData.maiTitleNm2), " ")
                    if (TextUtils.equals(collectionData.dataType, "list")) {
                        val itemList = ArrayList<ItemUnit>()
                        collectionData.dataList.forEach { itemList.add(it as ItemUnit) }
                        // The type becomes TASTE_LIST before the swipe-more layer reads it, so the
                        // layer uses that type's texts and area code.
                        collectionData.collectionType = CollectionType.TASTE_LIST
                        val titleItem = ItemCreator.create(40, SectionTitleData(title), spanItem = GridSpanItem.SupportGridSpan())
                        // the swipe row shows at most 20 items
                        val swipeList = if (itemList.size > 20) ArrayList(itemList.subList(0, 20)) else itemList
                        // Unlike the ad group, the more entry here appears at 20 items or more, so
                        // exactly 20 items show all 20 and a more entry.
                        val swipeItem = ItemCreator.create(6, getSwipeProductUnitData(swipeList, bridgeCallback, "DEFAULT",
                                if (itemList.size >= 20) SwipeMoreData({ showCollectionSwipeMore(collectionData, title) }) else null,
                                { holderInfo, _ ->
                                    ItemCreator.setReacting(holderInfo, ReactingLogger.createBuilder(bridgeCallback, null)
                                        .setTareaCdOld(AreaCode(from, "\uceec\ub809\uc158_\uad6c\uc88c_\ub0b4\ucde8\ud0c0\ucde8")).get())
                                }))
                        swipeItem.set("keyword", query)
                        swipeItem.set("from_search", from)
                        // Title and swipe row are inserted as one batch, which keeps the title
                        // directly above the row.
                        val collectionItems = arrayListOf(titleItem, swipeItem)
                        // A position equal to the list size, or null, appends. Both put the rows
                        // at the same place.
                        if (position != null && position < baseItemList.size) {
                            baseItemList.addAll(position, collectionItems)
                        } else {
                            baseItemList.addAll(collectionItems)
                        }
                        addToCollectionOrderList(order)
                    } else if (TextUtils.equals(collectionData.dataType, "collection")) {
                        val collectionItem = getCollectionItem(collectionData, layerTitle = title, order = order)
                        if (collectionItem != null) {
                            if (position != null && position < baseItemList.size) {
                                baseItemList.add(position, collectionItem)
                            } else {
                                baseItemList.add(collectionItem)
                            }
                            addToCollectionOrderList(order)
                        }
                    }
                }
                CollectionType.CROSS_RECOM -> {
                    if (collectionData is CollectionItemCrossRecomList) {
                        val collectionItem = getCollectionItem(collectionData, collectionData.itemCrossMallTitle, collectionData.itemCrossDtlTitle, order)
                        if (collectionItem != null) {
                            if (position != null && position < baseItemList.size) {
                                baseItemList.add(position, collectionItem)
                            } else {
                                baseItemList.add(collectionItem)
                            }
                            addToCollectionOrderList(order)
                        }
                    }
                }
                else -> {
                    val collectionItem = getCollectionItem(collectionData, order = order)
                    if (collectionItem != null) {
                        if (position != null && position < baseItemList.size) {
                            baseItemList.add(position, collectionItem)
                        } else {
                            baseItemList.add(collectionItem)
                        }
                        addToCollectionOrderList(order)
                    }
                }
            }
        }
    }

    /**
     * Builds the store day-off block from salestrClosedDays and either puts it at the top of dest
     * and caches it, or appends it. It returns with no rows when the day list is empty. With
     * isStoreClosedKeyword and isDayOffTop, every day becomes a 43 row. Otherwise only the first
     * day does, followed by a 44 toggle row when more exist, and updateDayOffCollection expands or
     * collapses the rest later.
     */
    private fun addDayOffInfo(dest: ArrayList<ListItem>, isTop: Boolean = false, isDayOffTop: Boolean = false) {
        searchCollection?.salestrClosedDays?.let {
            if (it.dataList.isNullOrEmpty()) {
                return
            }
            val dividerList = ArrayList<ListItem>()
            if (!it.isStoreClosedKeyword) {
                dividerList.add(ListItem(42, null))
            }
            dividerList.add(ListItem(36, 10))
        }
        searchCollection?.salestrClosedDays?.let {
            if (it.dataList.isNullOrEmpty()) {
                return
            }
            // The impression log is sent each time a non-empty block is built, before any row is
            // added.
            sendReacting("t10000",
                    ImpressionTracker.createBuilder(bridgeCallback, "00001_000000028", SearchEventSection.SRCHWD, query)
                            .setSrchRsvDivCd(reactDivCd)
                            .setSiteNo(bridgeCallback.displayMall.siteNo)
                            .get())

            val dayOffList = ArrayList<ListItem>()
            // The area segment for the 43 and 44 rows depends on whether the block sits at the top
            // or the bottom.
            val datSection = if (isTop) "상단_영역" else "하단_영역"
            val searchParam = SearchParam.Builder().setQuery(query).toParam()
            // The 42 row is left out when the query itself is a store-closed keyword.
            if (!it.isStoreClosedKeyword) {
                dayOffList.add(ListItem(42, null))
            }
            dayOffList.add(ListItem(36, 10))
            when {
                it.isStoreClosedKeyword && isDayOffTop -> it.dataList.forEach { dayOffInfo: DayOffInfo ->
                    dayOffList.add(ItemCreator.create(43, dayOffInfo, getReactingDepth1(), datSection, searchParam = searchParam))
                }
                else -> {
                    // The day list was checked as not empty above, so index 0 exists.
                    dayOffList.add(ItemCreator.create(43, it.dataList[0], getReactingDepth1(), datSection, searchParam = searchParam))
                    if (it.dataList.size > 1) {
                        // The toggle row starts collapsed (false). addTopDayOffCollection and
                        // updateDayOffCollection set its flag later.
                        dayOffList.add(ItemCreator.create(44, false, getReactingDepth1(), datSection, searchParam = searchParam))
                    }
                }
            }

            dayOffList.add(ListItem(36, 20))

            when (isTop) {
                true -> {
                    // The top variant is cached so that addTopDayOffCollection can put it back
                    // after an item-only reload. It goes in at index 0, ahead of everything
                    // already in dest, including the QR title row.
                    setTopDayOffCollectionCache(dayOffList)
                    dest.addAll(0, dayOffList)
                }
                false -> {
                    // Only the bottom variant ends with a 37 row.
                    dayOffList.add(ListItem(37, null))
                    dest.addAll(dayOffList)
                }
            }
        }
    }

    private fun addOrderCollection() {
        try {
            // Places the server-ordered collections into the model after the collection data
            // arrived late. Each order becomes a model position by adding the rows that come
            // before the organic items: gift products, taste products, one gift tag row, one
            // filter bar row (view type 45) if present, the collections already placed, and the
            // ads at or before that order. Example: order 3, 2 gift products, a gift tag, a filter
            // bar, 1 placed collection and 1 ad at slot 1 give 3+2+1+1+1+1 = 9.
            val totalCollectionCount = (searchCollection?.giftItemList?.dataList?.size ?: 0) +
                    (searchCollection?.myTasteList?.dataList?.size ?: 0) +
                    (if (searchCollection?.giftTagList != null) 1 else 0) +
                    if (model.getItemPositionAtDataArea(45) >= 0) 1 else 0

            val iterator = mCollectionOrderList.iterator()
            while (iterator.hasNext()) {
                val order = iterator.next()
                // addedCollectionOrderList grows as each collection is placed, so every later
                // order moves down by the collections placed before it. This only works because
                // mCollectionOrderList is sorted in ascending order.
                var position = order + totalCollectionCount + addedCollectionOrderList.size + getAdIndexForCollection(order)
                // When the target row is an ad product, the collection goes one row further so
                // that it does not split the ad from its slot.
                if (position < model.items.size && model.items[position].item is TagHolder && (model.items[position].item as TagHolder).isAdvertise) {
                    position++
                }
                // A position at the end still appends. The first position past the end stops the
                // loop, and the remaining orders are left for setCollectionList at the bottom.
                if (position <= model.items.size) {
                    // This two-argument overload writes straight into the model's data area,
                    // unlike the list overload.
                    addCollectionData(order, position)
                } else {
                    return
                }
            }
        } catch (e: Exception) {
            // collections are optional; a failure leaves the list as it is
        }

    }

    private fun addTopDayOffCollection() {
        // Puts the cached top day-off block back in front of the filter bar on page 1, but only
        // when it is not shown and no new filter is selected. Any exception leaves the model as it
        // is and the flag unchanged.
        if (intCurrentPage <= 1) {
            if (!topDayOffCollection.isNullOrEmpty()) {
                if (!isTopDayOffCollection && !searchFilterHelper.isNewFilterSelected) {
                    try {
                        val dayOffPosition = model.getItemPositionAtDataArea(45)
                        model.addItemsAtDataArea(dayOffPosition, topDayOffCollection)
                        val dayOffNoDataPosition = model.getItemPositionAtDataArea(44)
                        // The re-inserted toggle row is set back to collapsed, the state it has
                        // when the block is first built.
                        val dayOffNoData = model.getItemAtDataArea(dayOffNoDataPosition)
                        if (dayOffNoData != null) {
                            dayOffNoData.item = false
                        }
                        isTopDayOffCollection = true
                    } catch (e: Exception) {
                        // the top day-off block is optional
                    }

                }
            }
        }
    }

    private fun addRecomQRView(dest: ArrayList<ListItem>, qrData: RecomQRData?) {
        qrData ?: return
        // Acts only when both the keyword and the replaced keyword are valid. It remembers the
        // data for the page-view log and puts a 47 title row first in dest, with two messages
        // built from string resources and parsed as HTML.
        if (qrData.keyword.isValid() && qrData.replacedKeyword.isValid()) {
            recomQRQuery = qrData
            val message = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title, qrData.keyword))
            val messageQR = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title_qr, qrData.replacedKeyword))
            dest.add(0, ListItem(47, NoResultTitleData(message, messageQR, null, false)))
        }
    }

    private fun addToCollectionOrderList(order: Int) {
        // Records an order as placed and counts it as a row. setCollectionList, setItemUnit and
        // the position math in addOrderCollection all read this list.
        addedCollectionOrderList.add(order)
        mTotalCount++
    }

    private fun checkAndOpenCollectionLayer() : Boolean {
        // Reads the pending value and clears it before the check, so one value can open the layer
        // at most once. Only the PNSHOP type opens a layer, which shows pnshopList, and the result
        // tells whether it opened.
        val type = openCollectionLayerValue
        openCollectionLayerValue = ""
        // A local copy lets the null check hold for the call below, which the mutable property
        // would not allow.
        val searchCollection = searchCollection
        if (!type.isEmpty() && searchCollection != null) {
            val collectionType = CollectionImageHelper.getCollectionTypeFromTalk(type)
            if (collectionType == CollectionType.PNSHOP) {
                view.openCollectionLayer(
                        getCollectionText(collectionType.layerTitle),
                        searchCollection.pnshopList)
                return true
            }
        }
        return false
    }

    private fun checkClsYn(total: Total?) {
        // Stores on the selected filter whether the class filter is displayed ("Y", compared
        // without case). An impression is logged only when it is. A null total changes nothing,
        // and a missing clsFilterList counts as not displayed.
        total?.let {
            val isClsYn = it.clsFilterList?.filterDispYn?.equals("Y", true) ?: false
            searchFilterHelper.selectedFilter.isClsYn = isClsYn
            if (isClsYn) {
                sendReacting("t10000",
                        ImpressionTracker.createBuilder(bridgeCallback, "00001_000000006", SearchEventSection.SRCHWD, query)
                                .setImpression(isAlwaysSend = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setSiteNo(bridgeCallback.displayMall.siteNo)
                                .get())
            }
        }
    }

    private fun checkItemUnit(itemList: List<ItemUnit>, itemId: String?): Boolean {
        // Matches by itemId with ==, so two units whose ids are both null also count as a match.
        return itemList.any { it.itemId == itemId }
    }

    private fun checkReSearch(query: String) {
        searchFilterHelper ?: return
        // targetType 3 builds the tag with flag "N" and queryType 25, and any other value builds
        // it with "Y" and 5.
        val item = FilterConverter.convertFilterList(query, if (targetType == 3) "N" else "Y")
        val filterItemTagObject = FilterItemTagObject()
        filterItemTagObject.queryType = if (targetType == 3) 25 else 5
        filterItemTagObject.item = item
        filterItemTagObject.deletable = true
        filterItemTagObject.selected = true
        searchFilterHelper.selectedFilter.apply {
            // When reSearchList already holds a tag with the same itemName, removeItemTagObject is
            // called with the new tag object and the scan stops. In both cases the new tag is
            // added afterwards.
            reSearchList?.apply {
                for (index in 0 until this.size) {
                    val itemTag = get(index)
                    if (query == itemTag.itemName) {
                        searchFilterHelper.selectedFilter.removeItemTagObject(filterItemTagObject)
                        return@apply
                    }
                }
            }
        }
        searchFilterHelper.selectedFilter.addItemTagObject(filterItemTagObject)
    }

    private fun checkReleaseScreen() {
        // When notify-on-change is off and a filter bar exists, removes every row after it before
        // the new data is bound, then turns notifications back on.
        val itemPosition = itemStartPosition
        if (!isNotifyOnChange && itemPosition > 0) {
            removeData_fromTo(itemPosition, model.itemLastPosition)
            setNotifyOnChange(true)
        }
    }

    private fun clearCache() {
        // Only the first-page item cache is cleared here. Collection state is reset by
        // initCollectionList.
        firstItemUnitListCache.clear()
    }

    private fun clearIndex() {
        // Resets the counters of one list. It must run before a first page is rebuilt, or
        // reactIndex and the collection offsets would go on from the previous list.
        reactIndex = 0
        mTotalCount = 0
        mOnlyItemUnitCount = 0
        addedCollectionOrderList.clear()
    }

    private fun getAdIndexForCollection(position: Int? = null): Int {
        // Counts the ad slots at or before position, or all slots for null. Example: slots [2, 5,
        // 9] and position 5 give 2.
        return position?.let {
            adInsertedIndex.filter { index -> index <= position }.size
        } ?: adInsertedIndex.size
    }

    private fun getAdIndexForItemUnit(position: Int): Int {
        // Counts the slots equal to position. The result is 0 unless an ad sits there, and it is
        // always 0 while a new filter is selected, because no ads are inserted then.
        if (searchFilterHelper.isNewFilterSelected)
            return 0

        return adInsertedIndex.filter { index -> index == position }.size
    }

    private fun getCollectionGiftViewType(position: Int): Int? {
        // Layout index 0, 1 or 2 gives the gift row type 33, 34 or 35. Any other value gives null,
        // and the caller then adds no row.
        return when (position) {
            GIFT_WISH_INDEX -> 33
            GIFT_FRIEND_INDEX -> 34
            GIFT_TOP_INDEX -> 35
            else -> null
        }
    }

    internal fun goResultUrl(returnUrl: String?) {
        view.loadReturnUrl(returnUrl)
    }

    private fun getRemovedDuplicateItems(itemUnitList: ArrayList<ItemUnit>?): ArrayList<ItemUnit>? {
        // Cleans an item-only first page. It drops units whose itemId is in the first-page cache,
        // then drops units that also appear in the personalised taste collection, and when
        // isFirstTargetItem is true it puts the cached units back in front. Example: cache [A, B],
        // page [B, C, D], taste [D] give [C] and then [A, B, C]. Null or empty input returns null,
        // and the caller then keeps its list.
        Logger.d(TAG, "removeDuplicateItems()")
        if (itemUnitList.isNullOrEmpty()) {
            return null
        }
        var itemUnitListTmp = ArrayList<ItemUnit>()
        for (itemUnit in itemUnitList) {
            val itemId = itemUnit.itemId
            if (!checkItemUnit(firstItemUnitListCache, itemId)) {
                itemUnitListTmp.add(itemUnit)
            }
        }
        val myTasteDataList = searchCollection?.myTasteList?.dataList
        if (myTasteDataList != null) {
            val collectionItemUnitList = ArrayList<ItemUnit>()
            for (itemUnit in itemUnitListTmp) {
                val itemId = itemUnit.itemId
                if (!checkItemUnit(myTasteDataList, itemId)) {
                    collectionItemUnitList.add(itemUnit)
                }
            }
            itemUnitListTmp = collectionItemUnitList
        }
        if (isFirstTargetItem) {
            itemUnitListTmp.addAll(0, firstItemUnitListCache)
        }
        return itemUnitListTmp
    }

    private fun getQuery(reqParams: Array<out String?>): String? {
        // A stored typo pair wins: its first element becomes the query. Otherwise the query comes
        // from reqParams[1], with null turned into an empty string, so reqParams needs at least
        // two entries.
        val mTypoErr = this.mTypoErr
        return if (mTypoErr != null) {
            mTypoErr.first
        } else {
            reqParams[1] ?: ""
        }
    }

    private fun getRemovedSoldOutItems(itemUnitList: ArrayList<ItemUnit>?): ArrayList<ItemUnit>? {
        // While more pages follow, sold-out units are dropped unless they are ads. On the last
        // page the list comes back unchanged, and null input stays null in both cases.
        var resultItemUnitList: ArrayList<ItemUnit>? = null
        if (hasNext()) {
            if (itemUnitList != null) {
                resultItemUnitList = ArrayList()
                for (itemUnit in itemUnitList) {
                    if (!ProductUnitMapper.isSoldOut(itemUnit) || ProductUnitMapper.isAdItem(itemUnit)) {
                        resultItemUnitList.add(itemUnit)
                    }
                }
            }
        } else {
            resultItemUnitList = itemUnitList
        }
        return resultItemUnitList
    }

    private val isFirstTargetItem: Boolean
        /**
         * True only for page 1 of an item or filter response, after useItemFiler was set by such a
         * response or by a layout change.
         */
        private get() = useItemFiler && intCurrentPage == 1

    private fun getCollectionItem(
        collectionData: BaseCollection<*>?,
        groupHeader: String? = "",
        layerTitle: String? = "",
        order: Int = 0
    ): ListItem? {
        // Wraps a collection with data in one row. Its type follows the site's layout (27, 28 or
        // 29, or 33 to 35 for GIFT_TAG), and it is null for empty data or an unmapped layout. It
        // refreshes the collection's image list, stores the header and layer title texts (each
        // falls back to the type's string resource when blank), and adds two reacting entries. The
        // second is an always-sent impression that carries the order as its unit index.
        if (collectionData != null && !collectionData.dataList.isNullOrEmpty()) {
            val type = collectionData.collectionType
            collectionData.setImageList(CollectionImageHelper.getValidImageList(collectionData.dataList, type))
            val unitViewType: Int = SearchViewTypeUtil.getSearchViewType(displayMall.siteNo)
            val spanCount: GridSpanItem = ListItemBuilder.getSpanCountFromViewType(unitViewType)
            val collectionViewType = getCollectionViewType(type, unitViewType)
            if (collectionViewType != null) {
                val item = ListItem(collectionViewType, collectionData, spanCount)
                item["type_collection_text"] =
                    if (!groupHeader.isNullOrBlank()) groupHeader else getCollectionText(type.label)
                item["layer_title_collection"] =
                    if (!layerTitle.isNullOrBlank()) layerTitle else getCollectionText(type.layerTitle)
                item["keyword"] = query
                item["from_search"] = from
                with(ItemCreator) {
                    setReacting(item,
                        reactingDepth1,
                        String.format("\uceec\ub809\uc158_\ub808\uc774\uc5b4_%s", type.type)
                    )
                    setReacting(item,
                        ReactingSupportBuilder.createBuilder(
                            bridgeCallback,
                            "00001_000000022",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder("text")
                                .setUnitText(
                                    LogParam(
                                        "text",
                                        type.type
                                    )
                                )
                                .setUnitIndex(order)
                        )
                            .setTareaCdOld(
                                AreaCode(
                                    reactingDepth1,
                                    "\uceec\ub809\uc158_\uc601\uc5ed"
                                )
                            )
                            .setSrchRsvDivCd(reactDivCd)
                            .setImpression(isAlwaysSend = true)
                            .get()
                    )
                }
                return item
            }
        }
        return null
    }

    private fun getCollectionText(resId: Int): String {
        // A resource id of 0 or below skips the lookup and returns an empty string.
        return if (resId > 0) {
            SsgApplication.getContext().getString(resId)
        } else ""
    }

    private val collectionLastIndex: Int
        /**
         * Highest order placed so far, or 0 when none is placed. Example: placed [3, 7] gives 7,
         * so setCollectionList then appends only orders above 7.
         */
        private get() = addedCollectionOrderList.maxOrNull() ?: DEFAULT_COLLECTION_INDEX

    private fun getCollectionViewType(type: CollectionType, unitViewType: Int): Int? {
        // GIFT_TAG uses the gift row types, and every other collection type uses the plain
        // collection row types of the same layout.
        return if (type === CollectionType.GIFT_TAG) {
            getCollectionGiftViewType(unitViewType)
        } else {
            getCollectionViewType(unitViewType)
        }
    }

    private fun getCollectionOrder(data: BaseCollection<*>?, order: String?): Int? {
        // Returns the order only for a collection that has data. An order string that is not a
        // number gives null, and that collection is skipped.
        if (data != null && !data.dataList.isNullOrEmpty() && order != null) {
            return order.toIntOrNull()
        }
        return null
    }

    private fun getDefaultViewType(defaultViewType: String?): Int {
        // Any value other than exactly "lst", including null or empty, is treated as "thmb". The
        // result is SearchViewTypeUtil's current layout index for that mode.
        return SearchViewTypeUtil.getCurrent(
            0,
            if (TextUtils.isEmpty(defaultViewType) || defaultViewType != "lst") "thmb" else "lst"
        )
    }

    private fun getItemCount(itemUnitList: CollectionItemUnitList?): Int {
        // A null list or count parses as 0, and a count that is not a number is caught and also
        // gives 0.
        return try {
            Integer.parseInt(itemUnitList?.itemCount ?: "0")
        } catch (e: Exception) {
            0
        }
    }

    // Position right after the first item of view type 45, shifted by one when a header is present
    private val itemStartPosition: Int
        private get() {
            // Starts at -1, which stays when there is no filter bar (or becomes 0 with a header).
            // Example: the bar at data index 2 with a header gives 4.
            var startPosition = -1
            for (i in 0 until model.count) {
                if (model.getItemAtDataArea(i)?.viewType == 45) {
                    startPosition = i + 1
                    break
                }
            }
            if (model.hasHeader()) {
                startPosition++
            }
            return startPosition
        }

    private fun getRelatedProductList(
        itemUnitList: ArrayList<ItemUnit>?,
        query: String,
        isNoItemList: Boolean
    ): ArrayList<ListItem> {
        // Turns at most 10 units into layout-1 product rows and appends a 20 footer that carries
        // the related query and the mall. A null or empty list gives an empty result with no
        // footer.
        val dataList = ArrayList<ListItem>()
        val reactDepth2 = ProductBaseItemHelper.getReactingDepth2(
            "\ucd94\ucc9c\uc601\uc5ed_\uc5f0\uad00\uac80\uc0c9\uc5b4",
            isNoItemList
        )
        // The search parameter carries the presenter's own query, while the footer carries the
        // related query passed in.
        val extraParam: SearchParam = SearchParam.Builder().setQuery(this.query).toParam()
        if (itemUnitList != null && itemUnitList.size > 0) {
            val size: Int = minOf(itemUnitList.size, 10)
            var i = 0
            while (i < size) {
                val item: ItemUnit = itemUnitList.get(i)
                dataList.add(
                    ProductBaseItemHelper.getProductBaseItem(
                        1,
                        item,
                        bridgeCallback,
                        reactingDepth1,
                        reactDepth2,
                        extraParam,
                        checkedChangeListener = checkedChangeListener
                    )
                )
                i++
            }
            val relatedProductfooter = ListItem(20,
                RelatedQueryData(query, displayMall))
            with(ItemCreator) {
                setReacting(relatedProductfooter,
                    reactingDepth1, reactDepth2,
                    searchParam = extraParam
                )
            }
            dataList.add(relatedProductfooter)
        }
        return dataList
    }

    private fun getSearchTarget(currentPage: Int): String {
        // Only page 1 can ask for more than items: first-query and re-search modes get
        // mobile_api_all, and a selected filter gets mobile_api_filter. Every later page and the
        // plain first page get mobile_api_item. Example: targetType 2 on page 1 gives
        // mobile_api_all, and page 3 gives mobile_api_item.
        var target = "mobile_api_item"
        if (currentPage == 1) {
            if (isFirstQueryTarget) {
                target = "mobile_api_all"
            } else if (mIsFilterSelected) {
                target = "mobile_api_filter"
            }
        }
        return target
    }

    private fun getStoreTarget(currentPage: Int): String? {
        // Same split for store modes: modes 3 to 5 use the special shop targets, mode 2 the module
        // targets, and any other mode the seller targets. The full variant is used only on page 1
        // with a first-query targetType.
        val mode = searchModeData?.mode
        return if (currentPage == 1 && isFirstQueryTarget) {
            if (mode == 3 || mode == 4 || mode == 5) {
                "es_spcshop"
            } else if (mode == 2) {
                "module_all"
            } else {
                "es_seller_all"
            }
        } else {
            if (mode == 3 || mode == 4 || mode == 5) {
                "es_spcshop_item"
            } else if (mode == 2) {
                "module_item"
            } else {
                "es_seller_item"
            }
        }
    }

    private fun getTarget(from: String): String {
        // Resolves the request target and updates the filter and navigation state as a side
        // effect. One fixed from value uses the chat targets by page number. Every other origin
        // uses the store or search targets, clears all detail filters for mobile_api_all and uses
        // up targetType.
        val target: String
        val pageIndex: Int = intCurrentPage
        if ("\ub300\ud654\ubc29_\uac80\uc0c9" == from) {
            target = if (pageIndex > 1) "chat_omni_item" else "chat_omni_all"
            mIsFilterSelected = searchFilterHelper.isNewFilterSelected()
            setLnbState(target)
        } else {
            mIsFilterSelected = searchFilterHelper.isNewFilterSelected()
            target = if (isSpecialStore) getStoreTarget(pageIndex) ?: getSearchTarget(pageIndex) else getSearchTarget(pageIndex)
            setRemoveDtl(target)
            setLnbState(target)
            // isReasearch keeps the re-search mode, and targetType and the first-query flag are
            // then reset, so the next page of the same search becomes an item request.
            isReasearch = targetType == 2 || targetType == 3
            isFisrtQeury = false
            targetType = 0
        }
        // Full targets reset useItemFiler, so isFirstTargetItem stays false until an item or
        // filter response sets it again.
        when (target) {
            "mobile_api_all", "es_seller_all", "es_spcshop" -> useItemFiler =
                false
        }
        return target
    }

    private fun getTypoKeyword(response: SearchCommon): String {
        // Looks only at the first typo entry: keyword when autoRedirected, replacedKeyword
        // otherwise. With no entries the result is an empty string, which setTypoWord treats as no
        // typo.
        val dataList: List<TypoData>? = response.etcCollection?.typoList?.dataList
        if (dataList != null && dataList.size > 0) {
            return if (dataList[0].autoRedirected) {
                dataList[0].keyword
            } else {
                dataList[0].replacedKeyword
            }
        }
        return ""
    }

    private fun hasEventType(benefitFilterList: ArrayList<FilterList>?): Int {
        // Index of the first benefit filter of type "event", or -1. processUI opens the floating
        // filter only for an index of 0 or above.
        benefitFilterList?.forEachIndexed { index, filterList ->
            if (filterList.filterType == "event") {
                return index
            }
        }
        return -1
    }

    private fun initCollectionList() {
        // Resets collection state for a new full search. The new SearchCollection is not null, so
        // later ?. calls on it go through, and clearIndex restarts the counters and placed orders
        // as well.
        searchCollection = SearchCollection()
        mCollectionOrderList.clear()
        clearIndex()
        mHasCollection = false
        isTopDayOffCollection = false
    }

    private fun isEmptyItemList(searchCommon: SearchCommon?): Boolean {
        // Decided by the parsed item count alone, not by the size of the unit list.
        return getItemCount(searchCommon?.itemList) <= 0
    }

    private val isFirstQueryTarget: Boolean
        /**
         * True for targetType 1, 2 or 3. getTarget resets targetType to 0 after choosing, so only
         * the first page of such a search counts.
         */
        private get() = targetType == 1 || targetType == 2 || targetType == 3

    private val isNoItemList: Boolean
        /**
         * A result whose reactDivCd is ReactDivCode._30. It changes the reacting depth variants
         * and turns off the page-view and recommendation-banner paths.
         */
        private get() = reactDivCd == ReactDivCode._30

    private val isSpecialStore: Boolean
        /**
         * Modes 2 to 5 are store modes. They skip ads-free bottom info, recommendations and
         * collection rearranging, and they use the store targets.
         */
        private get() {
            val mode = searchModeData?.mode
            return mode == 2 || mode == 3 || mode == 4 || mode == 5
        }

    // Requests the collection data and suspends until the repository callback delivers it
    internal suspend fun loadCollection(searchYn: String?): SearchCommon? = suspendCoroutine { continuation ->
        Logger.d(TAG, "loadCollection() START")
        // Builds the collection request with the same filter parameters as the item request. The
        // repository callback resumes the coroutine with whatever SearchCommon it delivers,
        // possibly null, and if it never calls back the caller stays suspended.
        val parameters = RequestParams.create()
        parameters.put("query", query)
        parameters.put("target", "mobile_api_collection")
        parameters.put("siteNo", displayMall.siteNo)
        parameters.put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
        parameters.put("srchYn", searchYn)
        setParamsOnSelectedFilter(parameters)
        searchResultRepository.getCollection(displayMall.siteNo, parameters) { searchCommon ->
            continuation.resume(searchCommon)
        }
    }

    internal suspend fun loadItemAll(parameters: RequestParams): SearchCommon? =
        suspendCoroutine { continuation ->
            Logger.d(TAG, "loadItemAll() START")
            // Both callback paths resume the coroutine, so a failed request gives null and
            // processUI is not called.
            searchResultRepository.getItemAll(displayMall.siteNo, parameters, false, object :
                SearchResultDataSource.SearchResultCallback<SearchCommon> {
                override fun onDataNotAvailable() {
                    continuation.resume(null)
                }

                override fun onSearchResultLoaded(data: SearchCommon) {
                    Logger.d(TAG, "loadItemAll() END")
                    continuation.resume(data)
                }
            })
        }

    override fun loadListData(params: RequestParams) {
        // Store modes are dispatched by SearchModeType and return. A mode with no matching branch
        // loads nothing, and every other case goes through the interactor and setListData.
        if (isSpecialStore) {
            when (searchModeData?.mode) {
                SearchModeType.TEMPLATE -> {
                    loadTemplateStore(params)
                }
                SearchModeType.SPECIAL -> {
                    loadSpecialStore(params)
                }
                SearchModeType.DELIVERY -> {
                    loadSellerHome(params)
                }
                else -> {}
            }
            return
        }

        reqSearchResultInteractor.requestData(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }
        })
    }

    private fun loadSellerHome(params: RequestParams) {
        // A failed seller request clears the screen state, ends loading and hides the progress bar
        // before the default error handling runs.
        reqSearchResultInteractor.requestDataSellerHome(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                setLoading(false)
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    /**
     * Modes other than 3, 4 and 5 send an empty spcshopId. A failed request ends loading and hides
     * the progress bar just as the seller loader does.
     */
    private fun loadSpecialStore(params: RequestParams) {
        // only search modes 3, 5 and 4 send their id as the special shop id
        params.put("spcshopId", when (searchModeData?.mode) {
            3, 5, 4 -> searchModeData?.id
            else -> ""
        })
        reqSearchResultInteractor.requestDataSpecial(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                setLoading(false)
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    private fun loadTemplateStore(params: RequestParams) {
        // The mode's id is sent as modulePropId, and a failure ends loading the same way as the
        // other store loaders.
        params.put("modulePropId", searchModeData?.id)
        reqSearchResultInteractor.requestDataTemplate(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                setLoading(false)
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    private fun loadSsgRecommend() {
        // Runs only on the last page outside store modes. With no cached list it asks for up to 80
        // recom_item units for the query and builds their rows through setSsgRecommendData. With a
        // cached list it rebuilds the rows from the cache only when no 17 row is shown. A failed
        // request adds nothing.
        if (isSpecialStore)
            return
        if (hasNext().not()) {
            if (ssgRecommendList?.itemList.isNullOrEmpty()) {
                val inquiry = RequestParams.create().apply {
                    put("query", query)
                    put("target", "recom_item")
                    put("page", "1")
                    put("pageSize", "80")
                    put("count", "80")
                    put("siteNo", displayMall.origin)
                    put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
                }

                ReqSearchResult2().send(ApiRequest.MallSiteInfo(displayMall.siteNo), inquiry, object : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {
                    override fun onResultSuccess(success: Boolean, result: ReqSearchResult2?, data: GetCommonData<SearchCommon>?) {
                        data?.data?.let {
                            val list: CollectionItemUnitList? = it.itemList
                            list?.run {
                                    setSsgRecommendData(this)
                                }

                        }
                    }

                    override fun onResultError(request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?): Boolean {
                        return super.onResultError(request, response)
                    }
                })
            }
            else {
                if (model.getItemPositionAtDataArea(17) == -1) // 검색결과 내역에 추천이없으면
                    setSsgRecommendData(ssgRecommendList)
            }
        }
    }

    private suspend fun loadSsgRecommendByAll(): CollectionItemUnitList? =
        suspendCoroutine { continuation ->
            if (isSpecialStore || hasNext()) {
                 continuation.resume(null)
            } else {
                if (!ssgRecommendList?.itemList.isNullOrEmpty()) {
                    if (model.getItemPositionAtDataArea(17) == -1)
                        continuation.resume(ssgRecommendList)
                    else
                        continuation.resume(null)
                } else {
                    val inquiry = RequestParams.create().apply {
                        put("query", query)
                        put("target", "recom_item")
                        put("page", "1")
                        put("pageSize", "80")
                        put("count", "80")
                        put("siteNo", displayMall.origin)
                        put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
                    }

                   ReqSearchResult2().send(ApiRequest.MallSiteInfo(displayMall.siteNo), inquiry, object : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {
                       override fun onResultSuccess(success: Boolean, result: ReqSearchResult2?, data: GetCommonData<SearchCommon>?) {
                           val searchCommon = data?.data
                           if (searchCommon != null) {
                               val list: CollectionItemUnitList? = searchCommon.itemList
                               setSsgRecommendData(list)
                               continuation.resume(list)
                           } else {
                               continuation.resume(null)
                           }
                       }

                       override fun onResultError(request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?): Boolean {
                           continuation.resume(null)
                           return super.onResultError(request, response)
                       }
                   })

                }

            }
        }

    private fun makeFilterData(total: Total, itemCount: String = "0") =
        FilterHeaderData(from, total, itemCount, query)

    // Builds the result list on the IO dispatcher and hands each UI update to the main dispatcher.
    internal fun processUI(common: SearchCommon) {
        // The whole build runs in viewModelScope on IO. Presenter state is read and written there,
        // and only the helper calls inside withContext(Dispatchers.Main) run on the main thread. A
        // non-blank returnUrl ends the build after the redirect.
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d(TAG, "viewModelScope start : Thread " + Thread.currentThread().name)

            val list = ArrayList<ListItem>()
            var srchYn: String? = null
            Logger.d(TAG, "itemAllResponse START : Thread " + Thread.currentThread().name)

            if (common.returnUrl?.isNotBlank() == true) {
                withContext(Dispatchers.Main) {
                    GoResultUrlCoroutine(this@SearchResultPresenter, common)
                }
                return@launch
            } else {
                // hasNext is set first because getRemovedSoldOutItems, addBottomCollection and
                // loadSsgRecommendByAll all read it later in this pass.
                this@SearchResultPresenter.setHasNext("Y".equals(common.itemList?.hasNext, ignoreCase = true))
                common.etcCollection?.typoList?.dataList?.let {
                    setTypoWord(common)
                    // On an auto-redirect, setTypoWord has just recorded the pair, and the query
                    // switches to its first element before any row or log is built.
                    if (it.size > 0 && (it[0] as TypoData).autoRedirected) {
                        query = mTypoErr!!.first
                        withContext(Dispatchers.Main) {
                            SetGnbQueryCoroutine(this@SearchResultPresenter)
                        }
                    }
                }
                srchYn = common.srchYn
                recomQuery = common.recomQuery
                noListItem = isEmptyItemList(common)
                itemCount = getItemCount(common.itemList)
                // reactDivCd is assigned here before any reacting builder below reads the lateinit
                // field.
                reactDivCd = ReactDivCodeHelper.changeReactDivCd(common.resultType)
                // The ad rows are built before the item rows, so that addAdvertiseItem can insert
                // them after setItemUnit.
                setAdvertiseItem(common.extraCollection, common.defaultViewType)
                if (mIsFilterSelected.not()) {
                    // Without a filter, held ad rows keep the page out of the no-result handling.
                    noListItem = noListItem && advertiseItemList.isEmpty()
                }
                common.total?.let { total ->
                    mTotal = total
                    searchFilterHelper.setTotalFromSearchResult(total)
                    val eventType = hasEventType(total.benefitFilterList)
                    if (eventType >= 0) {
                        withContext(Dispatchers.Main) {
                            FloatingFilterCoroutine(this@SearchResultPresenter, eventType)
                        }
                    }
                    // The filter bar row (view type 45) appears when there are results or a filter
                    // is selected. Its index of -1 and its sticky flag keep it out of the product
                    // numbering and pinned while the list scrolls.
                    if (noListItem.not() || mIsFilterSelected) {
                        val filterData = makeFilterData(total)
                        val item = ItemCreator.create(
                            45,
                            filterData,
                            reactingDepth1,
                            "상세옵션바",
                            null,
                            null,
                            ListItemBuilder.getSpanCountFromViewType(45),
                            SearchParam.SearchParamBuilder().setQuery(query).toParam()
                        )
                        item.index = -1
                        item.setStickyable(true)
                        ItemCreator.setReacting(
                            item,
                            ReactingSupportBuilder.ReactBuilder(
                                bridgeCallback,
                                "00001_000000006",
                                LogData.ReactingUnitBuilder(""),
                                SearchEventSection.SRCHWD,
                                query
                            ).setImpression(isAlwaysSend = true)
                                .setSrchRsvDivCd(reactDivCd).setTareaCdOld(
                                    AreaCode(
                                        reactingDepth1,
                                        "상세옵션바"
                                    )
                                ).get()
                        )
                        list.add(item)
                    }
                    // Runs whether or not the bar was added, so the class filter flag always
                    // follows the latest total.
                    checkClsYn(total)
                }
                withContext(Dispatchers.Main) {
                    SetTopLayoutCoroutine(this@SearchResultPresenter, common)
                }
                // Merges the first response's collections into searchCollection, which the day-off
                // check and the bottom blocks read next.
                searchCollection?.let { CollectionImageHelper.addCollectionByAll(it, common) }
                if (common.resultType == "search_qr") {
                    this@SearchResultPresenter.addRecomQRView(list, common.etcCollection?.recomQR)
                }

                val isStoreCloseDayMessage =
                    searchCollection?.salestrClosedDays?.isStoreClosedKeyword == true
                // A store-closed keyword puts the day-off block at the top, and then
                // addBottomCollection leaves it out of the bottom.
                if (isStoreCloseDayMessage && searchFilterHelper.isNewFilterSelected.not()) {
                    addDayOffInfo(list, true, noListItem)
                }
                val listTmp = ArrayList<ListItem>()
                // The page-view log is sent after reactDivCd and noListItem are known, because
                // both decide whether it is sent.
                sendSearchTrackingPV()
                // Collection blocks go into listTmp first and item rows after them, so the ad
                // slots count positions across both collections and items.
                addCollectionByAll(listTmp, common.ordrCollection, common.defaultViewType)
                if (noListItem.not()) {
                    // The first-page cache is replaced only when the response has items, so
                    // getRemovedDuplicateItems compares against this list.
                    firstItemUnitListCache.clear()
                    val itemList = getRemovedSoldOutItems(common.itemList?.itemList)
                    itemList?.let {
                        itemList.let {
                            firstItemUnitListCache.addAll(itemList)
                            setItemUnit(itemList, listTmp, common.defaultViewType)
                            addAdvertiseItem(listTmp)
                        }
                    }
                    list.addAll(listTmp)
                } else {
                    // With a filter this adds a 14 row carrying the query. Without one it only
                    // updates noItemBottomData, whose 46 row is added near the end of this pass.
                    setNoItemContent(list, mIsFilterSelected)
                    list.addAll(listTmp)
                }
                Logger.d(TAG, "itemAllResponse END")

                withContext(Dispatchers.Main) {
                    AddItemsCoroutine(this@SearchResultPresenter, list)
                }
                // The page counter is reset after the first batch is posted, before the late
                // collection request.
                initCurrentPage()

                // The late collection request is made only when the response carried an srchYn
                // value. Without it, the bottom blocks are built from the first response's
                // collections alone.
                if (srchYn.isNullOrBlank().not()) {
                    val collection = withContext(Dispatchers.IO) {
                        this@SearchResultPresenter.loadCollection(
                            srchYn
                        )
                    }
                    if (null != collection) {
                        if (intCurrentPage <= 1) {
                            collection.extraDataByService?.searchFail.let {
                                if (it != null) {
                                    view.setSearchFailTrackingData(it)
                                    val requestParams = RequestParams.create()
                                    requestParams.put("search_fail", it)
                                    AnalyticsManager.getInstance()
                                        .reactingEvent(requestParams)
                                }
                            }
                        }
                        // For the talk source, the launch ends after logging. The bottom
                        // collection, progress-bar hide, recommendation load and no-result row
                        // further down are not reached on that path.
                        if (!SearchFromUtils.isTalk(from)) {
                            val filterNoti = collection.total?.filterNoti
                            if (null != collection.total && filterNoti != null) {
                                mTotal?.filterNoti = filterNoti
                                withContext(Dispatchers.Main) {
                                    FilterTutorialCoroutine(this@SearchResultPresenter, filterNoti)
                                }
                            }
                            // The order list must be filled by rearrangeCollectionData before
                            // addOrderCollection places anything, and a new filter skips both, so
                            // a filtered list shows no collections.
                            if (searchFilterHelper.isNewFilterSelected.not()) {
                                rearrangeCollectionData(collection.ordrCollection)
                                searchCollection?.let {
                                    CollectionImageHelper.addEtcCollection(
                                        it,
                                        collection.etcCollection
                                    )
                                }
                                addOrderCollection()
                                Logger.d(TAG, "loadCollection() END")
                            }
                        } else {
                            Logger.d(TAG, "loadCollection() END")
                            return@launch
                        }
                    }
                }


                // The bottom blocks are built after any late collection data is merged.
                // model.addItems runs on the IO dispatcher here, and only the progress bar update
                // goes to the main thread.
                val list2 = ArrayList<ListItem>()
                addBottomCollection(searchCollection, list2)
                model.addItems(list2)
                withContext(Dispatchers.Main) {
                    HideProgressbarCoroutine(this@SearchResultPresenter)
                }
                // Recommendations load only when the collection carries no recommendation list of
                // its own.
                if (searchCollection?.ssgRecomList == null) {
                    (this@SearchResultPresenter.loadSsgRecommendByAll() as CollectionItemUnitList?)?.let {
                        withContext(Dispatchers.Main) {
                            RecommendDataUpdater(this@SearchResultPresenter, it)
                        }
                    }
                }
                // With no items and no filter, the 46 row built from noItemBottomData goes in at
                // data index 0 after all other rows, so it sits above them.
                if (!mIsFilterSelected && noListItem) {
                    val item = ListItem()
                    item.viewType = 46
                    item.item = noItemBottomData
                    ItemCreator.setReacting(
                        item,
                        ReactingSupportBuilder.createBuilder(
                            bridgeCallback, "00001_000000029",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder(
                                ""
                            ).setUnitIndex(0)
                        ).setSrchRsvDivCd(reactDivCd)
                            .setImpression(isAlwaysSend = true).get()
                    )
                    model.addItemAtDataArea(0, item)
                    withContext(Dispatchers.Main) {
                        ListViewRefresher(this@SearchResultPresenter)
                    }
                }
            }
            Logger.d(TAG, "viewModelScope END : Thread " + Thread.currentThread().name)
        }
    }

    private fun rearrangeCollectionData(collection: SearchCollection?) {
        // Copies the late collections into searchCollection and appends the order of each
        // collection that has data to mCollectionOrderList, then sorts it in ascending order.
        // Example: gift at "4", taste at "1" and an event at "x" give [4, 1], sorted to [1, 4],
        // and the event is skipped. Store modes return at once, and the list is cleared only by
        // initCollectionList.
        if (isSpecialStore) {
            return
        }
        if (collection != null) {
            if (searchCollection != null) {
                searchCollection!!.tasteList = collection.tasteList
                searchCollection!!.itemCrossRecomList = collection.itemCrossRecomList
                searchCollection!!.pnshopList = collection.pnshopList
                searchCollection!!.eventList = collection.eventList
                searchCollection!!.storeList = collection.storeList
                searchCollection!!.postUnitList = collection.postUnitList
            }

            val colOrder = collection.collectionOrder
            if (colOrder != null) {
                if (searchCollection != null) {
                    searchCollection!!.collectionOrder = colOrder
                }

                var tmpOrder: Int?

                // 선물상품
                tmpOrder = getCollectionOrder(
                    collection.giftItemList,
                    colOrder.giftItemList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 선물태그
                tmpOrder = getCollectionOrder(
                    collection.giftTagList,
                    colOrder.giftTagList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 나를 위한 추천상품 / 취향저격
                tmpOrder = getCollectionOrder(
                    collection.myTasteList,
                    colOrder.myTasteList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 취향분석에 의한 상품 선호도 찾은 상품
                tmpOrder = getCollectionOrder(
                    collection.tasteList,
                    colOrder.tasteList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 크로스 추천 상품
                tmpOrder = getCollectionOrder(
                    collection.itemCrossRecomList,
                    colOrder.itemCrossRecomList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                tmpOrder = getCollectionOrder(
                    collection.pnshopList,
                    colOrder.pnshopList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 연관 이벤트
                tmpOrder = getCollectionOrder(
                    collection.eventList,
                    colOrder.eventList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 특정 매장 보여주는 경우
                tmpOrder = getCollectionOrder(
                    collection.storeList,
                    colOrder.storeList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 연관 포스트 정보 노출
                tmpOrder = getCollectionOrder(
                    collection.postUnitList,
                    colOrder.postUnitList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

            }

            if (mCollectionOrderList.size > 0) {
                mHasCollection = true
                try {
                    // 우선순위 재정리
                    ListSorter.sort(mCollectionOrderList)
                } catch (e: Exception) {
                }

            }
        }
    }

    private fun removeAllNoItemView() {
        // Collects the positions of every no-result row (view type 46) in the data area and
        // removes them from the model.
        var searchNoItemPosition: ArrayList<Int>? = model.getAllItemPositionsAtDataArea(46)
        if (searchNoItemPosition!!.isEmpty()) {
            searchNoItemPosition = null
        }
        if (searchNoItemPosition != null) {
            for (i in searchNoItemPosition) model.removeAtDataArea(i)
        }
    }

    private fun removeTopDayOffCollection() {
        // On page 1, when a new filter is selected while the top day-off block is shown, removes
        // the rows from just after the header up to the filter bar's position. It then marks the
        // block as absent, so addTopDayOffCollection can restore it from the cache later.
        if (intCurrentPage <= 1 && topDayOffCollection != null && topDayOffCollection!!.isNotEmpty() && isTopDayOffCollection && searchFilterHelper.isNewFilterSelected()) {
            try {
                //맨위 컬렉션 초기화
                val topDayOffCollectionPosition =
                    model.getItemPositionAtDataArea(45)
                val headerMargin = if (model.hasHeader()) 1 else 0
                removeData_fromTo(headerMargin, topDayOffCollectionPosition)

                isTopDayOffCollection = false
            } catch (e: Exception) {
            }
        }
    }

    /***
     * 광고상품
     */
    private fun resetAdvertiseItem(inputReactDepth3: String) {
        // 광고 정보 유지, 뷰타입 변경 시 새로운 객체로 변경
        if (advertiseItemList.isNotEmpty()) {
            // While a new filter is selected, the held ad rows stay as they are.
            if (searchFilterHelper.isNewFilterSelected()) {
                // 필터변경으로 리스트 갱신, 광고상품 노출 유지
                return
            } else {
                // The argument is the response's defaultViewType string at the one call site. When
                // its layout matches the held rows, nothing is rebuilt.
                val viewType = getDefaultViewType(inputReactDepth3)
                if (viewType == advertiseItemList[0].viewType) {
                    // layout타입 동일한 경우
                    return
                }
                // Each ad row is rebuilt in the new layout from the same item unit, and its ad ids
                // are added to the tracking batch again.
                val updateList = ArrayList<ListItem>()
                for (listItem in advertiseItemList) {
                    val itemUnit = (listItem.item as TagHolder).itemUnit
                    val adItem = ProductBaseItemHelper.getProductBaseItem(
                        viewType,
                        itemUnit,
                        bridgeCallback,
                        reactingDepth1,
                        "광고상품_목록",
                        SearchParam.SearchParamBuilder().setQuery(query).toParam(),
                        true,
                        checkedChangeListener = checkedChangeListener
                    )

                    val target = adItem.item as TagHolder
                    settingAdvertiseItem(target)
                    updateList.add(adItem)
                }
                advertiseItemList.clear()
                advertiseItemList.addAll(updateList)
            }
        }
    }

    private fun sendAdTracking() {
        // An empty batch is not sent, so paths that saw no ad ids send nothing.
        if (advertiseItem.unitinfolist.isNotEmpty()) {
            AdTracker.sendAdvertiseTracking(advertiseItem)
        }
    }

    private fun sendSearchTrackingPV() {
        // Page-view log only for the first page of a result that has items and whose reactDivCd is
        // not ReactDivCode._30. The unit carries item_cnt and, after a QR rewrite, qr_query, and
        // the view's own tracking follows.
        if (intCurrentPage < 2) {
            if (reactDivCd !== ReactDivCode._30
                && !noListItem
            ) {
                val unitBuilder = LogData.ReactingUnitBuilder("text", null).apply {
                    unit_inx = "0"
                    addUnitText(LogParam("item_cnt", itemCount.toString()))
                    recomQRQuery?.replacedKeyword?.let {
                        addUnitText(LogParam("qr_query", it))
                    }
                }

                ReactingLogger.sendReacting(
                    "t00000",
                    ImpressionTracker.createBuilder(
                        bridgeCallback, "00001_000000010",
                        SearchEventSection.SRCHWD, query,
                        unitBuilder
                    ).setSrchRsvDivCd(reactDivCd)
                        .setSiteNo(bridgeCallback.displayMall.siteNo).get()
                )

                view.sendTrackingWithSearchData()
            }
        }
    }

    private fun setAdvertisingExtItemList(
        dataList: CollectionDataItemUnitList?,
        items: MutableList<ListItem>,
        isDrivenPnshopBtn: Boolean
    ) {
        // Adds one 18 header, a layout-1 product row per unit and a closing 37 row, at most once
        // per model: an existing 18 row stops it. A unit counts as an ad only when both its bid id
        // and its account id are not blank.
        if (dataList != null && !dataList.dataList.isNullOrEmpty()) {
            if (model.getItemPositionAtDataArea(18) != -1) {
                //1개만 표출
                return
            }

            items.add(
                ListItem(
                    18,
                    null
                )
            )
            val list = dataList.dataList

            for (itemUnit in list) {
                val bidId = itemUnit.advertBidId
                val isAdvertise = bidId != null && !StringUtils2.isBlank(bidId)
                        && itemUnit.advertAcctId.let { acctId -> acctId != null && !StringUtils2.isBlank(acctId) }
                val item = ProductBaseItemHelper.getProductBaseItem(
                    1,
                    itemUnit,
                    bridgeCallback,
                    isAdvertise = isAdvertise,
                    isDrivenPnshopBtn = isDrivenPnshopBtn,
                    checkedChangeListener = checkedChangeListener
                )

                val target = item.item as TagHolder
                // Every unit's ad ids go through the batch check, and only units with both ids are
                // added to it.
                settingAdvertiseItem(target)

                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.createBuilder(
                        bridgeCallback, "00001_000000001", SearchEventSection.SRCHWD, query,
                        LogData.ReactingUnitBuilder("item", itemUnit.itemId, itemUnit.modelInfo)
                            .setAdvertise(item.item as AdvertInfo)
                            .setUnitText(LogParam("mylike", itemUnit.myLikeTitleDesc))
                    )
                        .setSrchRsvDivCd(reactDivCd)
                        .setSiteNo(itemUnit.siteNo)
                        .setSaleStrNo(itemUnit.salestrNo)
                        .setImpression(isAlwaysSend = true)
                        .setTareaCdOld(
                            AreaCode(
                                reactingDepth1,
                                ProductBaseItemHelper.getReactingDepth2("광고_쓱클릭", isDrivenPnshopBtn)
                            )
                        )
                        .get()
                )

                items.add(item)
            }
            items.add(ListItem(37, null))

            if (advertiseFirstCheck) {
                sendAdTracking()
                advertiseFirstCheck = false
            }
        }
    }

    private fun setCollectionItem(baseItemList: java.util.ArrayList<ListItem>, orderIndex: Int) {
        // A null position makes addCollectionData append the collection at the end of
        // baseItemList.
        addCollectionData(orderIndex, null, baseItemList)
    }

    private fun setCollectionList(baseItemList: java.util.ArrayList<ListItem>) {
        // Appends each collection whose order is beyond the highest one placed so far. Example:
        // placed [2] and orders [2, 5, 8]: 5 is appended, collectionLastIndex becomes 5, and 8 is
        // appended as well. A collection without data is not recorded, so the limit does not move.
        for (orderIndex in mCollectionOrderList) {
            // 컬렉션이 붙는 포지션이 listitem에 아직 없는 경우 추가해줌
            if (orderIndex > collectionLastIndex) {
                Logger.d(TAG, "setCollectionList() orderIndex : $orderIndex")
                setCollectionItem(baseItemList, orderIndex)
            }
        }
    }

    private fun setCollectionListFromItem(baseItemList: java.util.ArrayList<ListItem>) {
        for (index in mCollectionOrderList) {
            val giftItemIndex = searchCollection?.giftItemList?.dataList?.size ?: 0

            // 취향저격
            val myTasteIndex = searchCollection?.myTasteList?.dataList?.size ?: 0

            // 선물태그
            val giftTagIndex = if (searchCollection?.giftTagList == null) 0 else 1

            var tempIndex = index + giftItemIndex + myTasteIndex + giftTagIndex + addedCollectionOrderList.size + getAdIndexForCollection(index)

            // 컬렉션을 붙일 포지션이 광고상품인 경우 광고상품 다음 포지션에 붙임
            if (tempIndex < baseItemList.size) {
                val item = baseItemList[tempIndex]
                if (item.item is TagHolder) {
                    if ((item.item as TagHolder).isAdvertise) {
                        tempIndex++
                    }
                }
            }

            addCollectionData(index, tempIndex, baseItemList)
        }
    }

    private fun setItem(
        baseItemList: java.util.ArrayList<ListItem>,
        itemCollection: CollectionItemUnitList?,
        defaultViewType: String
    ) {
        // Appends one page: the item units, then the bottom blocks when no page follows. It then
        // pushes the rows to the model and refreshes the view.
        setHasNext(itemCollection?.hasNext)

        setItemUnit(itemCollection?.itemList, baseItemList, defaultViewType)

        checkFooter(baseItemList)

        model.addItems(baseItemList)
        view.updateListView(hasNext())
    }

    /**
     * ApiResult 결과 전체 리스트 화면 바인딩
     */
    private fun setItemAll(common: SearchCommon) {
        // Binds a full-target response (store and chat modes) from scratch: the filter bar, the
        // collection order, items with related and recommended queries, or the no-result blocks.
        // The model is cleared and replaced. After that, loading ends, a pending collection layer
        // may open, the scroll position is reset and recommendations are loaded.
        mTotal = common.total
        val baseItemList = java.util.ArrayList<ListItem>()

        val isEmpty = isEmptyItemList(common)
        setHasNext(common.itemList.hasNext)

        //상세옵션
        if (!isEmpty || mIsFilterSelected) {
            // An empty result still shows the bar when a filter is selected, with its count set to
            // "0".
            val itemCount: String = if (!isEmpty) common.itemList.itemCount else "0"
            val filterData = makeFilterData(common.total, itemCount)
            val filterDaoFrtItem = ItemCreator.create(
                45,
                filterData,
                reactingDepth1,
                "상세옵션바",
                spanItem = ListItemBuilder.getSpanCountFromViewType(45),
                searchParam = SearchParam.SearchParamBuilder().setQuery(query).toParam()
            )
            filterDaoFrtItem.index = -1
            filterDaoFrtItem.setStickyable(true)

            ItemCreator.setReacting(
                filterDaoFrtItem,
                ImpressionTracker.createBuilder(
                    bridgeCallback, "00001_000000006", SearchEventSection.SRCHWD, query,
                    LogData.ReactingUnitBuilder("")
                )
                    .setImpression(isAlwaysSend = true)
                    .setSrchRsvDivCd(reactDivCd)
                    .setTareaCdOld(AreaCode(reactingDepth1, "상세옵션바"))
                    .get()
            )

            baseItemList.add(filterDaoFrtItem)
        }

        // 컬렉션 데이터 재배치
        rearrangeCollectionData(common.collection)

        // Related and recommended query rows follow the items only when there are items.
        // checkFooter then adds the bottom blocks on the last page.
        if (!isEmpty) {
            val items = if (common.itemList != null) common.itemList.itemList else null
            val defaultViewType: String = common.defaultViewType
            setItemUnit(items, baseItemList, defaultViewType)

            /**
             *  연관검색어 노출
             */
            if (common.collection != null) {
                val srchwdrlRecomList = common.collection.srchwdrlRecomList
                if (srchwdrlRecomList != null && srchwdrlRecomList.dataList != null && srchwdrlRecomList.dataList.size > 0) {
                    setNoItemRelatedItem(baseItemList, srchwdrlRecomList.dataList, false)
                }

                /**
                 * 추천 검색어 노출
                 */
                val skipRecomList = common.collection.skipRecomList
                if (common.recomQuery != null && skipRecomList != null && skipRecomList.dataList != null
                    && skipRecomList.dataList.size > 0
                ) {
                    setNoItemRecommend(common.recomQuery, baseItemList, skipRecomList.dataList, false)
                }
            }

            checkFooter(baseItemList)
        } else {
            // No items: without a filter, the collections and bottom blocks are added and the 46
            // row goes first. With a filter, only the footer check runs.
            setNoItemContent(baseItemList, mIsFilterSelected)

            if (mHasCollection) {
                // 컬렉션 데이터 셋팅
                setCollectionList(baseItemList)
            }

            if (!mIsFilterSelected) {
                addBottomCollection(common.collection, baseItemList)

                val noItem = ListItem()
                noItem.viewType = 46
                noItemBottomData.setHasBottomLine(false)
                noItem.item = noItemBottomData
                // Goes in at index 0, so the no-result row sits above the collections and bottom
                // blocks added just before.
                baseItemList.add(0, noItem)
            } else {
                checkFooter(baseItemList)
            }
        }

        checkClsYn(common.total)

        // The old rows are removed only when some exist, then the new list replaces them in one
        // call.
        val modelList = model.items
        if (modelList != null && modelList.isNotEmpty()) {
            model.clearItems()
        }
        model.addItems(baseItemList)
        view.updateListView(hasNext())

        //로딩 false
        setLoading(false)
        view.hideProgressbar()

        checkAndOpenCollectionLayer()

        // 스크롤 포지션 재 지정
        view.scrollToPosition(mIsFilterSelected)

        // 추천 영역 호출
        loadSsgRecommend()
    }

    private fun setItemForTargetFilter(list: ArrayList<ListItem>, response: SearchCommon) {
        // On page 1, resets the counters and removes the rows after the filter bar, so the
        // filtered result replaces the old one under the same bar. Later pages only append.
        if (intCurrentPage <= 1) {
            clearIndex()
            removeData_fromTo(itemStartPosition, model.itemLastPosition)
        }
        setHasNext(response.itemList?.hasNext)

        if (isEmptyItemList(response))
            setNoItemContent(list, mIsFilterSelected)
        else
            setItemUnit(response.itemList?.itemList, list, response.defaultViewType)

        addBottomCollection(searchCollection, list)
        model.addItems(list)
        view.updateListView(hasNext())

    }

    private fun setListData(params: RequestParams, response: SearchCommon) {
        // Dispatches on the request's target: the full targets bind a whole result through
        // setItemAll, the store item targets append a page, and chat_omni_item appends. A null or
        // unknown target does nothing after checkReleaseScreen.
        val target = params.getString("target")
        checkReleaseScreen()

        if (target != null) {
            when (target) {
                "module_all",
                "chat_omni_all",
                "es_seller_all",
                "es_spcshop" -> {

                    if (response.returnUrl != null) {
                        goResultUrl(response.returnUrl)
                    }
                    // reactDivCd is refreshed before setTopLayout and the row builders read it.
                    reactDivCd = ReactDivCodeHelper.changeReactDivCd(response.resultType)

                    // Modes 3 to 5 build reactingDepth1 from the shop name. Mode 2 prefixes the
                    // search keyword with its id when the id is valid.
                    if (searchModeData?.mode == 3
                            || searchModeData?.mode == 5
                            || searchModeData?.mode == 4) {
                        mSpecialshopInfo = response.specialshopInfo
                        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, "검색결과", specialShopName)
                    } else if (searchModeData?.mode == 2) {
                        val searchId = searchModeData?.id
                        mSpecialshopInfo = response.specialshopInfo
                        var searchKeyword = "검색결과"
                        if (StringUtils.isValid(searchId)) {
                            searchKeyword = String.format("%s_검색결과", searchId)
                        }
                        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, searchKeyword, specialShopName)
                    }

                    if (isStarFieldMall(response)) {
                        sendSearchTrackingPV()
                        return
                    }

                    setTopLayout(response, response.collection, isEmptyItemList(response))

                    if (searchFilterHelper != null) {
                        searchFilterHelper.setTotalFromSearchResult(response.total)
                    }

                    // The filter flag is refreshed from the helper before setItemAll reads it.
                    mIsFilterSelected = searchFilterHelper.isNewFilterSelected

                    setItemAll(response)

                    if (intCurrentPage <= 1 && response.extraDataByService != null) {
                        view.sendTrackingWhenActivated(response.extraDataByService.searchFail)
                    }

                    if (mFromLnb) {
                        view.onSuccessSearchResult()
                        mFromLnb = false
                    }
                }

                "module_item",
                "es_spcshop_item",
                "es_seller_item" -> {
                    val list = ArrayList<ListItem>()
                    // The page is compared as the string "1". The top layout is rebuilt on page 1
                    // only when a filter or sort was changed.
                    if (currentPage == "1") { //첫번째 페이지
                        if (searchFilterHelper.isNewFilterSelected || searchFilterHelper.isSortFilterSelected) {
                            setTopLayout(response, response.collection, isEmptyItemList(response))
                        }

                        view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)

                        if (mIsFilterSelected) {
                            setItemForTargetFilter(list, response)

                        } else {
                            setItem(list, response.itemList, response.defaultViewType)
                        }

                        setLoading(false)
                        view.hideProgressbar()
                        
                    } else {

                        setItem(list, response.itemList, response.defaultViewType)

                        setLoading(false)

                        view.hideProgressbar()
                    }
                }

                "chat_omni_item" -> {
                    val listItemTemp = ArrayList<ListItem>()
                    setItem(listItemTemp, response.itemList, response.defaultViewType)

                    setLoading(false)
                    view.hideProgressbar()
                }
            }
        }
    }

    private fun setListDataByNewApi(responseType: String, response: SearchCommon) {

        checkReleaseScreen()

        val list = ArrayList<ListItem>()

        if (responseType == "mobile_api_item") {
            var itemUnitList = response.itemList?.itemList
            var isShowCollection = false

            if (!itemUnitList.isNullOrEmpty() &&
                    intCurrentPage == 1 &&
                    !searchFilterHelper.isNewFilterSelectedWithoutResearch) {

                if (isFirstTargetItem) {
                    clearIndex()
                    // The counters restart before the collection blocks are rebuilt, so reactIndex
                    // and the collection offsets begin again for the rebuilt first page.
                    addCollectionByAll(list, searchCollection, response.defaultViewType)
                }
                view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)
                // 중복 미노출 처리
                val removedDuplicateItems = getRemovedDuplicateItems(itemUnitList)
                if (removedDuplicateItems != null) itemUnitList = removedDuplicateItems
                isShowCollection = true
            }

            // Puts the top day-off block back on page 1 when it is missing and no new filter is
            // selected.
            addTopDayOffCollection()

            setHasNext(response.itemList?.hasNext)

            // The ad rows are adapted to the response's layout before the items and ads are laid
            // out.
            if (isFirstTargetItem) resetAdvertiseItem(response.defaultViewType)

            // userCollection is true here, so each collection goes in before the item whose
            // running count equals its order.
            setItemUnit(itemUnitList, list, response.defaultViewType, true)

            if (isFirstTargetItem) addAdvertiseItem(list)

            addBottomCollection(searchCollection, list)

            // The old rows after the filter bar are removed only for a rebuilt first page, just
            // before the new ones are added.
            if (isFirstTargetItem && isShowCollection) {
                removeData_fromTo(itemStartPosition, model.itemLastPosition)
            }
            model.addItems(list)
            view.updateListView(hasNext())
            setLoading(false)
            view.hideProgressbar()
            loadSsgRecommend()

        } else if (responseType == "mobile_api_filter") {
            // A non-empty gmPopInfo opens its popup before the filtered rows are rebuilt.
            if (!response.gmPopInfo.isNullOrEmpty()) {
                (view as SearchResultListView).openEMorningPopupFragment(response.gmPopInfo)
            }

            view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)
            removeTopDayOffCollection()
            setItemForTargetFilter(list, response)
            setLoading(false)
            view.hideProgressbar()
            loadSsgRecommend()
        }
    }

    private fun setNoItemContent(list: ArrayList<ListItem>, isFilterSelected: Boolean) {
        // With a filter, a 14 row carrying the query is added. Without one, only the shared bottom
        // data gets its title and bottom line, and the caller adds the 46 row.
        if (isFilterSelected) {
            val listItem = ListItem()
            listItem.viewType = 14
            listItem.item = query
            list.add(listItem)
        } else {
            noItemBottomData.title1 = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title, query))
            noItemBottomData.setHasBottomLine(true)
        }
    }

    private fun setNoItemRecommend(responseType: String, list: MutableList<ListItem>, itemList: List<ItemUnit>?, isStarfield: Boolean) {
        // Adds at most once per model (an existing 16 row stops it): one layout-1 product row per
        // unit, then a 37 row. The first argument is not read.
        if (model.getItemPositionAtDataArea(16) != -1) return
        if (itemList.isNullOrEmpty()) return

        val srchTypeLevel = ProductBaseItemHelper.getReactingDepth2("추천영역_질의어분석", isStarfield)

        val searchParam = SearchParam.SearchParamBuilder()
                .setQuery(query)
                .toParam()

        for (itemUnit in itemList) {
            list.add(ProductBaseItemHelper.getProductBaseItem(1, itemUnit, bridgeCallback, reactingDepth1, srchTypeLevel, searchParam, false, false, checkedChangeListener))
        }
        list.add(ListItem(37, null))
    }

    private fun setNoItemRelatedItem(list: MutableList<ListItem>, srchwdrlRecomList: List<SrchwdrlRecomList>?, mIsStarfield: Boolean) {
        // For each related query it adds a 15 header (only the first is flagged through itemIdx ==
        // 0), that query's product rows and a 37 row. Nothing is added for an empty list or when a
        // 15 row already exists.
        if (srchwdrlRecomList == null || srchwdrlRecomList.isEmpty()) return
        if (model.getItemPositionAtDataArea(15) != -1) return

        var itemIdx = 0
        for (srchData in srchwdrlRecomList) {
            val relatedList = getRelatedProductList(srchData.itemList, srchData.query, mIsStarfield)
            val relatedProductData = RelatedProductData(srchData.query, relatedList, itemIdx == 0)
            val listItem = ListItem(15, relatedProductData)

            val suggestDepth = ProductBaseItemHelper.getReactingDepth2("추천영역_연관검색어", mIsStarfield)
            ReactingHelper.setReacting(listItem, reactingDepth1, suggestDepth)
            list.add(listItem)
            if (relatedList.size > 0) {
                list.addAll(relatedList)
            }
            list.add(ListItem(37, null))
            itemIdx++
        }
    }

    private fun setNoItemRltimeRanking(collection: SearchCollection, list: MutableList<ListItem>) {
        // Nothing is added once a 40 row is in the model. The rising-keyword part updates
        // noItemBottomData and adds a 40 title and a 41 ranking row built from the first entry's
        // nested list. The ranked-item part adds a title and one product per unit, logged with
        // ReactDivCode._30 whatever reactDivCd holds.
        if (model.getItemPositionAtDataArea(40) != -1) return

        // 급상승 검색어
        collection.rltimeSrchwd?.let { rltimeSrchwd ->
            noItemBottomData.title1 = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title, query))
            noItemBottomData.setHasBottomLine(false)

            rltimeSrchwd.rltimeSrchwdBestList?.let {
                if (it.isNotEmpty()) {
                    val title = StringArrayUtil.concatString(arrayOf(rltimeSrchwd.maiTitleNm1))
                    val sub = rltimeSrchwd.subtitlNm1

                    val titleData = TitleData(title, sub)
                    val itemModel = GridSpanItem.SupportGridSpan()
                    list.add(ListItem(40, titleData, itemModel))

                    val kwdList = rltimeSrchwd.rltimeSrchwdBestList
                    val rankingList = rltimeSrchwd.rltimeSrchwdBestList?.getOrNull(0)?.rltimeSrchwdBestList
                    val resultList = toKeywordUiList(rankingList)

                    val keywordItemData = KeywordRankingData(kwdList, resultList, 20, "검색결과")
                    val itemModelKwd = GridSpanItem.SupportGridSpan()
                    val keywordListItem = ListItem(41, keywordItemData, itemModelKwd)

                    val logData = LogData.ReactingUnitBuilder("item")
                            .setUnitIndex(0)
                    val allLog = ImpressionTracker.ReactBuilder(bridgeCallback, "00001_000000015", logData, SearchEventSection.SRCHWD, query)
                            .setSrchRsvDivCd(reactDivCd)
                            .setImpression(false, true)
                            .setTareaCdOld(AreaCode("검색결과|추천영역_급상승|"))
                            .get()

                    ReactingHelper.setReacting(keywordListItem, allLog)
                    list.add(keywordListItem)
                }
            }
        }

        collection.rltimeSrchwdItem?.let { rltimeSrchwdItem ->
            val title = StringArrayUtil.concatString(arrayOf(rltimeSrchwdItem.maiTitleNm1))
            val sub = rltimeSrchwdItem.subtitlNm1

            val titleData = TitleData(title, sub)
            val itemModel = GridSpanItem.SupportGridSpan()
            list.add(ListItem(40, titleData, itemModel))

            rltimeSrchwdItem.rltimeRankgItemList.forEachIndexed { idx, unit ->
                val listItem = ProductBaseItemHelper.getProductBaseItem(1,
                        unit,
                        bridgeCallback,
                        "검색결과",
                        "추천영역_급상승",
                        SearchParam.SearchParamBuilder()
                                .setQuery(query)
                                .toParam(),
                        false, false,
                        checkedChangeListener)

                ReactingHelper.setReacting(listItem,
                        ImpressionTracker.createBuilder(bridgeCallback, "00001_000000015", SearchEventSection.SRCHWD, query,
                                LogData.ReactingUnitBuilder("item", unit.id, null)
                                        .setUnitIndex(idx)
                                        .setUnitText(LogParam("mylike", unit.myLikeTitleDesc)))
                                .setTareaCdOld(AreaCode(reactingDepth1, "추천영역_급상승"))
                                .setSrchRsvDivCd(ReactDivCode._30)
                                .get())
                list.add(listItem)
            }
        }
    }

    private fun setNoItemSsgRecommend(list: MutableList<ListItem>, list2: ArrayList<ItemUnit?>, itemCount: String, needEvent: Boolean, needBanner: Boolean) {
        // Nothing happens once a 17 row exists. Otherwise it caches the units and count in
        // ssgRecommendList, and outside a re-search it adds a 17 banner row or, when needBanner is
        // false, sets the bottom data's titles and a more-click. With a filter it also adds a 46
        // row. Every non-null unit then becomes a logged product row, followed by a 20 more row
        // and a 37 row.
        if (model.getItemPositionAtDataArea(17) != -1) return
        this.ssgRecommendList = CollectionItemUnitList().apply {
            itemList = list2
        }

        ssgRecommendList?.itemCount = itemCount
        val isNoItem = isNoItemList
        val reactingDepth2 = getReactingDepth2("추천영역_SSG", isNoItem)

        SearchParam.Builder().setQuery(query).toParam()

        if (!isReasearch) {
            if (needBanner) {
                val item = ListItem(17, itemCount)
                item.set("no_item_ssg_recommend_query", query)
                item.set("save_ssg_recommend", needEvent)
                list.add(item)
            } else {
                val bottomData = noItemBottomData
                bottomData.setTitle1(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title, query).fromHtml())
                bottomData.setTitle2(SsgApplication.sActivityContext.getString(R.string.search_no_item_bottom_title_ssg, query).fromHtml())
                // The more-click sends two logs and then opens a new search result screen for the
                // query on a fixed mall, keeping the current search mode.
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
                        .setImpression(isAlwaysSend = true).setTareaCdOld(AreaCode(reactingDepth1, getReactingDepth2("추천영역_SSG", isNoItem)))

                    sendReacting("t00060", unitBuilder.get())

                    FragmentUtils.addScreen(
                        SsgApplication.sActivityContext,
                        SearchResultFragment.newInstance(DisplayMallInfo("6001"), query, false, false, searchModeData),
                        false, false
                    )
                }
                bottomData.setHasBottomLine(false)
                if (mIsFilterSelected) {
                    val item = ListItem()
                    item.setViewType(46)
                    item.setItem(noItemBottomData)
                    list.add(item)
                }
            }
        }
        // Null units are skipped, but the index still counts them, so the unit indexes follow the
        // positions in the source list.
        list2.forEachIndexed { index, unit ->
            if (unit != null) {
                val held = ProductBaseItemHelper.getProductBaseItem(
                    1, unit, bridgeCallback, checkedChangeListener = checkedChangeListener
                )
                // The product item must be a TagHolder (a product unit, which carries its ad ids).
                // Otherwise this cast throws ClassCastException.
                settingAdvertiseItem(held.item as TagHolder)
                val builder = LogData.ReactingUnitBuilder(
                    "item", unit.itemId,
                    unit.modelInfo
                ).setUnitIndex(index)
                    .setUnitText(LogParam("mylike", unit.myLikeTitleDesc))
                    .setAdvertise(held.item as AdvertInfo)
                val unitBuilder = ReactingEvent.ReactBuilder(
                    bridgeCallback,
                    "00001_000000014",
                    builder,
                    SearchEventSection.SRCHWD, query
                ).setSrchRsvDivCd(
                    reactDivCd
                ).setSiteNo(unit.siteNo)
                    .setSaleStrNo(unit.salestrNo)
                    .setImpression(isAlwaysSend = true).setTareaCdOld(AreaCode(reactingDepth1, reactingDepth2))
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
        val unitBuilder = ReactingEvent.ReactBuilder(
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
        // Adds every selected-filter parameter group. Both the item request and the collection
        // request call it, so the two answer for the same filters.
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
        // Hands the related keywords to the view only when the list has entries. A missing or
        // empty list leaves the top keywords untouched.
        if (data != null) {
            data.srchwdRlList?.dataList?.let {
                if (it.isEmpty()) return
                view.setTopSearchKeyword(it, reactDivCd)
            }
        }
    }

    private fun setRemoveDtl(categoryList: String?) {
        // Only the full first-page target clears the detail filters.
        if ("mobile_api_all" == categoryList) {
            searchFilterHelper.clearAllForTargetAll()
        }
    }

    internal fun setSsgRecommendData(data: CollectionItemUnitList?) {
        // Builds the recommendation rows and inserts them right after the last 38 row. needBanner
        // is the opposite of isNoItemList. Without a 38 row the rows are built and the list is
        // cached but not inserted.
        data?.let {
            if (it.itemList != null && it.itemList.size > 0) {
                var ssgRecommend: MutableList<ListItem> = ArrayList()
                val isNeedLog = !isNoItemList
                val list = it.itemList
                val count = it.itemCount
                setNoItemSsgRecommend(ssgRecommend, list, count, false, isNeedLog)

                val lastIndex = model.getAllItemPositionsAtDataArea(38)
                if (lastIndex != null && lastIndex.size > 0) {
                    model.addItemsAtDataArea(lastIndex[lastIndex.size - 1] + 1, ssgRecommend)
                    view.updateListView()
                }
            }
        }
    }

    private fun setTopBannerList(data: SearchCollection?, udipLogSetting: Boolean, reactDivCd: String) {
        // Logs one impression per banner at once, then hands the list to the view. The logs use
        // the reactDivCd field, while the reactDivCd argument goes to the view.
        if (data == null) return

        val bannerList: List<SearchBannerList> = data.banrList?.dataList ?: emptyList()

        bannerList.forEachIndexed { _, target ->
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
        // Replaces the cache contents instead of keeping the old rows, and marks the block as
        // shown because the caller inserts it right after.
        if (topDayOffCollection == null) {
            topDayOffCollection = ArrayList()
        } else topDayOffCollection?.clear()
        topDayOffCollection?.addAll(collection)
        isTopDayOffCollection = true
    }

    private fun setTopKeywordView(searchCommonData: SearchCommon?) {
        // Does nothing during a typo-error re-search. For the first typo entry it refreshes the
        // typo pair, builds a KeywordTag from it, shows the replace view (auto-redirect) or the
        // recommend view, and logs which one. The area segment gets its extra prefix only when the
        // item count parsed from the response is above 0, and a missing or non-digit count counts
        // as 0.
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
                    setTypoWord(searchCommonData)

                    // The replace view puts recommendKeyword into the area depth and logs query.
                    // The recommend view below does the reverse.
                    if (typoData.autoRedirected) { // 오타검색
                        val textFormat = String.format(
                            "검색결과|%s오타보정", if (resultCount <= 0) "" else "결과없음_"
                        )

                        var keyWordInfo: KeywordTag? = null
                        mTypoErr?.let {
                            keyWordInfo = KeywordTag(true,
                                it.first,
                                it.second,
                                typoData.typoType,
                                reactDivCd)
                        }

                        keyWordInfo?.let {
                            val reactingDepth1 = getTareaReplacedByFrom(String.format(
                                "%s|키워드_클릭|%s", textFormat, it.recommendKeyword),
                                from, specialShopName)
                            it.reactingDepth1 = reactingDepth1
                        }
                        view.setReplaceKeywordView(keyWordInfo)

                        val unitBuilder = LogData.ReactingUnitBuilder("text").apply {
                            if (mTypoType.isValid()) {
                                addUnitText(LogParam("typo_query", keyWordInfo?.recommendKeyword ?: ""))
                                addUnitText(LogParam("text", mTypoType ?: ""))
                            }
                        }

                        val builder = ReactingEvent.createBuilder(
                            bridgeCallback,
                            "00001_000000013",
                            SearchEventSection.SRCHWD,
                            keyWordInfo?.query ?: "",
                            unitBuilder
                        ).setSrchRsvDivCd(this.reactDivCd).setSiteNo(displayMall.origin)

                        sendReacting("t10000", builder.get())
                    } else { // 추천검색
                        val textFormat = String.format("검색결과|%s추천보정", if (resultCount <= 0) "" else "결과없음_")

                        var keyWordInfo: KeywordTag? = null
                        mTypoErr?.let {
                            keyWordInfo = KeywordTag(true,
                                it.first,
                                it.second,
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
                            if (mTypoType.isValid()) {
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
                        ).setSrchRsvDivCd(this.reactDivCd).setSiteNo(displayMall.origin)

                        sendReacting("t10000", builder.get())
                    }
                }
            }
        }
    }

    internal fun setTopLayout(common: SearchCommon?, collection: SearchCollection?, isNeedInfo: Boolean) {

        view.initTopLayout(isNeedInfo)

        if (common == null) {
            view.goneTopLayout()
            return
        }

        collection?.let {
            setTopBannerList(it, advertiseFirstCheck, reactDivCd)
            setRelatedQuery(it)
            setTopKeywordView(common)
        }
    }

    private fun setTypoCorrection(result: SearchCommon?) {
        //검색어 오타보정 배너
        result?.let {
            val dataList = it.etcCollection?.typoList?.dataList
            if (!dataList.isNullOrEmpty() && (dataList[0] as TypoData).autoRedirected) {
                setTopKeywordView(result)
            }
        }

    }

    private fun setTypoWord(result: SearchCommon) {
        // Records the pair only while mTypoErr is null, so later responses keep the first pair
        // until setTypoErr replaces it. A non-empty query and typo keyword are both required.
        val typoKeyword = getTypoKeyword(result)

        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(typoKeyword)) {
            if (mTypoErr == null) {//한번만 설정한다
                isAutoRedirect = (result.etcCollection.typoList.dataList[0] as TypoData).autoRedirected
                if ((result.etcCollection.typoList.dataList[0] as TypoData).autoRedirected) {
                    mTypoErr = Pair((result.etcCollection.typoList.dataList[0] as TypoData).replacedKeyword,
                            (result.etcCollection.typoList.dataList[0] as TypoData).keyword)
                } else {
                    mTypoErr = Pair((result.etcCollection.typoList.dataList[0] as TypoData).keyword,
                            (result.etcCollection.typoList.dataList[0] as TypoData).replacedKeyword)
                }
            }
        }
    }

    private fun settingAdvertiseItem(mSearchCommon: AdvertInfo): Boolean {
        // Adds a unit to the tracking batch only when both its bid id and its account id are not
        // blank, and fills the batch header with pv, the site number and the fixed media code. The
        // result tells whether the unit counted as an ad.
        val isAdvUnitInfo = !mSearchCommon.advertBidId.isNullOrBlank() && !mSearchCommon.advertAcctId.isNullOrBlank()
        if (isAdvUnitInfo) {
            advertiseItem.type = "pv"
            advertiseItem.siteno = displayMall.siteNo
            advertiseItem.mediacd = "30"

            advertiseItem.unitinfolist.add(AdTracker.getItem(mSearchCommon))
        }
        return isAdvUnitInfo
    }

    fun checkFooter(baseItemList: ArrayList<ListItem>) {
        // On the last page, appends the day-off and FAQ block and then the bottom info row.
        if (!hasNext()) {
            addBottomCollection(baseItemList)
            addBottomInfo(baseItemList)
        }
    }

    /**
     * Empty string when no filter notice or no notice type is held. The notice is copied into
     * mTotal by processUI.
     */
    val filterType : String
        get() {
            return if (mTotal?.filterNoti == null || mTotal?.filterNoti?.type == null) {
                ""
            } else mTotal?.filterNoti?.type!!
        }

    override fun getReactingDepth1(): String? {
        return reactingDepth1
    }

    override fun loadListData(currentPage: Int, vararg reqParams: String) {

        if (isDettachView) return
        query = getQuery(reqParams) ?: ""

        val target = if (reqParams.size > 3 && !reqParams[3].isNullOrBlank()) {
            reqParams[3]
        } else {
            reqParams[2]?.let { getTarget(it) }
        }

        // Only the full targets reset collection state. Item and filter pages keep the order list,
        // placed orders and counters of the current search.
        if (target == "mobile_api_all" || target == "chat_omni_all") {

            clearAdvertiseData()
            initCollectionList()
            clearCache()
        }

        if (currentPage <= 1 && target != "mobile_api_item") {
            view.showProgressbar()
        }

        if (preLoad && !isSpecialStore) {
            // The observer stays attached to lifecycleOwner. Each delivery records the typo pair
            // and then clears the repository.
            searchResultRepository.liveData?.observe(lifecycleOwner, Observer { common ->
                setTypoWord(common)

                searchResultRepository.clear()
            })
            preLoad = false
            return
        }

        val ah = RequestParams.create()
        ah.put("query", query)
        ah.put("target", target)
        ah.put("page", currentPage)
        ah.put("adYn", "Y")
        // An explicit site number in the request wins over the display mall's site number.
        ah.put("siteNo", reqParams[0] ?: displayMall.siteNo)
        ah.put("typoErrorYn", if (!isTypoErrResearch) "N" else "Y")
        setParamsOnSelectedFilter(ah)

        // Store modes go to their loaders with the built parameters. Mode 2 goes to the template
        // loader here, while loadListData with parameters sends it by SearchModeType.
        if (isSpecialStore) {
            val mode = searchModeData?.mode
            if (mode == 3 || mode == 5 || mode == 4) {
                loadSpecialStore(ah)
            } else if (mode == 2) {
                loadTemplateStore(ah)
            }
            return
        }

        if (target != null) {
            when (target) {
                "mobile_api_item", "mobile_api_filter" -> {
                    searchResultRepository.getItem(displayMall.siteNo, ah, object :SearchResultDataSource.SearchResultCallback<SearchCommon> {
                        override fun onDataNotAvailable() {
                            releaseScreen()
                            setLoading(false)
                            view.hideProgressbar()
                        }

                        override fun onSearchResultLoaded(data: SearchCommon) {

                            Logger.d(TAG, "TARGET_ITEM() END")

                            if (isDettachView) return
                            // A filter response, or the first response after a layout change,
                            // turns on the first-target rebuild in setListDataByNewApi.
                            if (target == "mobile_api_filter") useItemFiler = true

                            if (viewTypeIsChanged) {
                                useItemFiler = true
                                // 1회 사용하면 다시 paging true로 설정
                                viewTypeIsChanged = false
                            }

                            setListDataByNewApi(target, data)
                        }
                    })
                    return
                }
                "mobile_api_all" -> {
                    Logger.d("serach_cache","loadItemAll from presenter START")

                    // The request runs on IO and processUI is started from Main. processUI then
                    // launches its own IO job, so rows are built off the main thread.
                    viewModelScope.launch(Dispatchers.Default) {
                        val returnVal = withContext(Dispatchers.IO) {
                            loadItemAll(ah)
                        }

                        if (returnVal != null) {
                            withContext(Dispatchers.Main) {
                                processUI(returnVal)
                            }
                        }
                    }
                    return
                }
            }
        }

        // Targets not handled above, such as the store and chat targets, go through the interactor
        // and setListData.
        reqSearchResultInteractor.requestData(displayMall, ah, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultError(reqParams: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                setLoading(false)
                view.hideProgressbar()

                return super.onResultError(reqParams, response)
            }

            override fun onResultSuccess(successful: Boolean, reqParams: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.let { setListData(reqParams, it) }
            }
        })
    }

    override val specialShopInfo: BrandStoreData?
        get() {
            return mSpecialshopInfo
        }

    override val specialShopName: String?
        get() {
            return mSpecialshopInfo?.spcshopNm
        }

    override val templateStoreName: String
        get() {
            return searchModeData?.name ?: ""
        }

    override val typoErr: Pair<String, String>?
        get() {
            return mTypoErr
        }

    override fun moreData(from: String?) {

        // For the fixed search-result origin outside store modes, the next page is always an item
        // request: the page moves up, a load-more log is sent, and mobile_api_item is appended. It
        // lands at reqParams index 3 only when mLoadDataParams holds exactly three entries.
        if (this.from == "검색결과" && !isSpecialStore) {

            updateCurrentPage(intCurrentPage + 1)

            if (intCurrentPage > 1) sendReactingLoadMore("")

            val currentPage = intCurrentPage
            loadListData(currentPage, *mLoadDataParams, "mobile_api_item")


        } else {
            super.moreData(from)
        }
    }

    override fun refreshData() {
        // Resets the ads batch, collection state and first-page cache before the base refresh
        // reloads, matching the full-target reset in loadListData.
        clearAdvertiseData()
        initCollectionList()
        clearCache()
        super.refreshData()
    }

    private fun showCollectionSwipeMore(collection: BaseCollection<*>, position: String?) {
        // Builds a new collection row for the layer with order 0 and the given title, sends the
        // more-click logs when the row has reacting data, then opens the swipe layer. A collection
        // without data opens nothing.
        val item = getCollectionItem(collection, layerTitle = position) ?: return

        item.iReacting?.let { reacting ->
            val areaName = "컬렉션_구좌"
            val func = "상품더보기_클릭"
            val reactingAreaCode = collection.collectionType.type

            ReactingLogger.sendReacting(reacting.reactingDepth1, areaName, func, reactingAreaCode,
                    SearchParam.SearchParamBuilder()
                            .setQuery(collection.query)
                            .toParam())

            ReactingLogger.sendReacting("t00060",
                    ImpressionTracker.createBuilder(bridgeCallback, "00001_000000016", SearchEventSection.SRCHWD, query,
                            ReactingUnit.Builder("text").setUnitText(UnitText("tarea_addt_val", "더보기")))
                            .setSrchRsvDivCd(reactDivCd)
                            .setSiteNo(bridgeCallback.displayMall.siteNo)
                            .setTareaCdOld(AreaCode(reacting.reactingDepth1, areaName))
                            .get(),
                    func, reactingAreaCode)
        }

        view.openSwipeCollectionLayer(item, true)
    }

    override fun clearAdvertiseData() {
        // Only the tracking batch is emptied. The ad rows and their slots stay held.
        advertiseItem.unitinfolist.clear()
    }

    /**
     * 2. init block
     */
    init {
        // This init block comes last in the class body, so it runs after every property
        // initializer. reactingDepth1 and the empty collection state are therefore ready before
        // the first request.
        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, "검색결과")
        initCollectionList()
    }

    /**
     * 3. bridge method
     */
    override fun requestRelatedProductList(data: RelatedProductData) {
        // Asks for up to 10 items for a related query and inserts their rows right after
        // data.position. An empty result removes the row at data.position twice, that row and the
        // one that moves into its place, and shows a toast. A failed request only clears the
        // selection.
        setLoading(true, true)

        val params = RequestParams.create()
        params.put("page", "1")
        params.put("count", "10")
        params.put("query", data.query)
        params.put("siteNo", displayMall.siteNo)
        params.put("target", "mobile_api_item")
        params.put("itemImgSize", ItemImageSize.getItemImageWidth())

        searchResultRepository.getItem(displayMall.siteNo, params, object : SearchResultDataSource.SearchResultCallback<SearchCommon> {

            override fun onSearchResultLoaded(searchCommon: SearchCommon) {
                if (!searchCommon.itemList?.itemList.isNullOrEmpty()) {
                    val relatedItemList = getRelatedProductList(searchCommon.itemList.itemList, data.query, true)
                    data.itemList = relatedItemList
                    model.addItemsAtList(data.position + 1, relatedItemList)
                } else {
                    model.removeAtList(data.position)
                    model.removeAtList(data.position)
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, ResourceUtil.getString(R.string.search_no_result_msg), 3000L)
                }
                view.updateListView()
                setLoading(false)
            }

            override fun onDataNotAvailable() {
                data.isSelected = false
                setLoading(false)
            }
        })
    }

    override fun updateRelatedProductList(data: RelatedProductData) {
        // Deselecting removes as many rows after the header as itemList holds. Selecting puts
        // cached rows back, or fetches them when none are cached.
        val flag = data.isSelected
        val itemList = data.itemList
        val position = data.position + 1
        if (!flag) {
            val count = itemList!!.size
            for (i in 0 until count) {
                model.removeAtList(position)
            }
        } else if (itemList?.isNotEmpty() == true) {
            model.addItemsAtList(position, itemList)
        } else {
            requestRelatedProductList(data)
        }
        view.updateListView()
    }

    override fun sendReactingLoadMore(reactingDepth1: String) {
        // Logs with the presenter's own reactingDepth1 and the current query.
        val searchParam = SearchParam.Builder()
                .setQuery(query)
                .toParam()
        ReactingLogger.sendReacting(this.reactingDepth1, "상품_목록", "더보기", null, searchParam)
    }

    override fun setFirstQuery(firstQuery: Boolean) {
        // targetType becomes 1 or 0, the code that getSearchTarget uses for the full first-page
        // target.
        isFisrtQeury = firstQuery
        targetType = if (firstQuery) 1 else 0
    }

    override fun setReSearchWord(reSearchWord: String?) {
        // A null word adds no tag.
        if (reSearchWord != null) {
            checkReSearch(reSearchWord)
        }
    }

    override fun setTypoErr(typoErr: Pair<String, String>?) {
        mTypoErr = typoErr
    }

    override fun setTypoErrResearch(typoErrResearch: Boolean) {
        isTypoErrResearch = typoErrResearch
    }

    override fun setResearch(research: Boolean) {
        // targetType becomes 2 or 0, and getTarget reads it as a re-search.
        isReasearch = research
        targetType = if (research) 2 else 0
    }

    override fun setTargetType(type: Int) {
        targetType = type
    }

    override fun setFromLnb(fromLnb: Boolean) {
        mFromLnb = fromLnb
    }

    fun setLnbState(from: String?) {
        // The reset button follows the filter flag, and re-search modes (2 and 3) also close the
        // navigation fragment.
        view.updateLnbResetButton(mIsFilterSelected)
        if (targetType == 2 || targetType == 3) {
            view.removeSearchLnbFragment()
        }
    }

    fun setItemUnit(itemUnits: ArrayList<ItemUnit>?, itemList: ArrayList<ListItem>, viewType: String, userCollection: Boolean = false) {
        // Turns item units into product rows appended to itemList. Before the first collection is
        // placed, negative orders are placed first, and the loop stops at the first order that is
        // not negative because the list is sorted. With userCollection, the collection whose order
        // equals the running organic count goes in before that item. Example: order [3] gives
        // three items and then the collection before the fourth. An empty list only appends the
        // trailing collections.
        val dataAreaId = getDefaultViewType(viewType)
        if (itemUnits?.isNotEmpty() == true) {
            if (addedCollectionOrderList.isEmpty()) {
                val size = mCollectionOrderList.size
                for (i in 0 until size) {
                    if (mCollectionOrderList[i] < 0) {
                        setCollectionItem(itemList, mCollectionOrderList[i])
                    } else {
                        break
                    }
                }
            }
            val size = itemUnits.size
            for (i in 0 until size) {
                // collection
                if (userCollection && mCollectionOrderList.contains(mOnlyItemUnitCount) && !addedCollectionOrderList.contains(mOnlyItemUnitCount)) {
                    setCollectionItem(itemList, mOnlyItemUnitCount)
                }

                val itemUnit = itemUnits[i]

                // An ad unit is logged under the ad product area, and any other unit under the
                // product area.
                val bAdInsert = (!itemUnit.advertBidId.isNullOrBlank()
                                         && !itemUnit.advertAcctId.isNullOrBlank())

                // Moves the impression index past an ad slot, so the organic numbering leaves room
                // for the inserted ads.
                if (getAdIndexForItemUnit(reactIndex) > 0) {
                    reactIndex++
                }

                val item = ProductBaseItemHelper.getProductBaseItem(dataAreaId, itemUnit, bridgeCallback, null, null, null, false, false, checkedChangeListener)
                val reacting = ImpressionTracker.ReactBuilder(bridgeCallback, "00001_000000010",
                                                   LogData.ReactingUnitBuilder("item", itemUnit.itemId, itemUnit.modelInfo)
                                                           .setUnitIndex(reactIndex)
                                                           .setUnitText(LogParam("mylike", itemUnit.myLikeTitleDesc))
                                                           .setAdvertise(item.item as IAdvertise),
                                                   ReactingPage.SRCHWD, query)
                                           .setSiteNo(itemUnit.siteNo)
                                           .setSaleStrNo(itemUnit.salestrNo)
                                           .setSrchRsvDivCd(reactDivCd)
                                           .setImpression(false, true, null)
                                           .setTareaCdOld(AreaCode(reactingDepth1, if (bAdInsert) "광고상품_목록" else "상품_목록"))
                                           .get()
                ReactingHelper.setReacting(item, reacting)
                itemList.add(item)
                mOnlyItemUnitCount++
                mTotalCount++
                reactIndex++
            }
        } else {
            setCollectionList(itemList)
        }
    }

    fun updateDayOffCollection(isDayOff: Boolean) {
        // Expands or collapses the day-off list between the first 43 row and the 44 toggle row.
        // Example: 4 days with the header at 5 and the toggle at 6. Expanding inserts 3 rows at 6,
        // which moves the toggle to 9, and collapsing removes 8, 7 and 6 from the bottom up so the
        // indexes stay valid.
        val classificationDayOffs = searchCollection?.salestrClosedDays?.dataList ?: return
        if (classificationDayOffs.isEmpty()) return

        val headerPosition = model.getItemPositionAtDataArea(43)
        val listCount = model.getItemPositionAtDataArea(44)

        if (headerPosition != -1 && listCount != -1) {
            val listItem = model.getItemAtDataArea(listCount)
            listItem?.item = isDayOff
            if (isDayOff) { // 끼어넣기를 시작한다.
                var index = 0
                val itemList = arrayListOf<ListItem>()
                searchCollection?.salestrClosedDays?.dataList?.forEach {
                    // The first day is already shown in the header row, so only the later days are
                    // inserted.
                    if (index > 0) { // 첫 항목은 건너뛴다.
                        itemList.add(ListItem(43, it))
                    }
                    index++
                }
                model.addItemsAtDataArea(listCount, itemList)
            } else { // 헤더와 목록 사이 항목을 제거한다.
                for (i in listCount - 1 downTo headerPosition + 1) {
                    model.removeAtDataArea(i)
                }
            }
            view.updateListView()
            // After collapsing, the list scrolls back to the header, which stays in view.
            if (!isDayOff) { // off 가 될때 화면을 유지시킨다.
                view.scrollToPosition(headerPosition)
            }
        }
    }

    private fun getCollectionViewType(searchViewType: Int): Int? {
        // Layout index 0, 1 or 2 gives the collection row type 27, 28 or 29. Any other value gives
        // null and no row.
        return when (searchViewType) {
            0 -> 27
            1 -> 28
            2 -> 29
            else -> null
        }
    }

    private fun addCollectionData(order: Int, position: Int) {
        // Twin of the list version that writes straight into the model's data area. For TASTE
        // lists, the swipe row is inserted at position first and the title then at the same
        // position, which moves the swipe row down one so the title ends up above it.
        if (searchFilterHelper.isNewFilterSelected()) return

        CollectionImageHelper.getCollectionData(order.toString(), searchCollection, bridgeCallback)?.let { colItem ->
            colItem.setQuery(query)
            when (colItem.collectionType) {
                CollectionType.TASTE -> {
                    val nmTxt = StringUtil.getString(
                        arrayOf(colItem.maiTitleNm1, colItem.maiTitleNm2),
                        " "
                    )

                    //listType이면 컬렉션 타이틀 삽입
                    if (TextUtils.equals(colItem.dataType, "list")) {
                        val prodList = ArrayList<ItemUnit>()
                        for (item in colItem.dataList) {
                            prodList.add(item as ItemUnit)
                        }

                        colItem.collectionType = CollectionType.TASTE_LIST
                        model.addItemAtDataArea(
                            position,
                            ItemCreator.create(
                                6,
                                SwipeProductUnitCreator.getSwipeProductUnitData(
                                    if (prodList.size > 20) ArrayList(
                                        prodList.subList(
                                            0,
                                            20
                                        )
                                    ) else prodList,
                                    bridgeCallback,
                                    "DEFAULT",
                                    if (prodList.size >= 20) SwipeMoreInfo(
                                        {
                                            showCollectionSwipeMore(colItem, nmTxt)
                                        }
                                    ) else null,
                                    { holderInfo, holderPosition ->

                                        val holder = holderInfo.data
                                        if (holder is TagHolder) {
                                            HolderItemCreator.setReacting(
                                                holderInfo,
                                                ImpressionTracker.ReactBuilder(
                                                    bridgeCallback = bridgeCallback,
                                                    tareaCd = "00001_000000016",
                                                    dtlInfo = LogData.ReactingUnitBuilder(
                                                        "item",
                                                        holder.itemUnit.itemId,
                                                        holder.itemUnit.modelInfo
                                                    )
                                                        .setAdvertise(holder)
                                                        .setUnitIndex(holderPosition)
                                                        .setUnitText(
                                                            LogParam(
                                                                "mylike",
                                                                holder.itemUnit.myLikeTitleDesc
                                                            )
                                                        ),
                                                    commType = SearchEventSection.SRCHWD,
                                                    commId = query
                                                )
                                                    .setSrchRsvDivCd(this@SearchResultPresenter.reactDivCd)
                                                    .setSiteNo(holder.itemUnit.siteNo)
                                                    .setSaleStrNo(holder.itemUnit.salestrNo)
                                                    .setImpression(true)
                                                    .setTareaCdOld(AreaCode(reactingDepth1, "컬렉션_구좌_내취타취"))
                                                    .get()
                                            )
                                        }
                                    }
                                )
                            ).apply {
                                set("keyword", query)
                                set("from_search", from)
                            }
                        )
                        //add title header
                        model.addItemAtDataArea(
                            position,
                            ItemCreator.create(
                                40,
                                CollectionTitleData(title = nmTxt),
                                spanItem = GridSpanItem.SupportGridSpan()
                            )
                        )
                        addToCollectionOrderList(order)
                    } else if (TextUtils.equals(colItem.dataType, "collection")) {
                        getCollectionItem(colItem, layerTitle = nmTxt, order = order)?.let {
                            //일반 컬렉션
                            model.addItemAtDataArea(position, it)
                            addToCollectionOrderList(order)
                        }
                    }
                }
                CollectionType.CROSS_RECOM -> {
                    (colItem as? CollectionItemCrossRecomList)?.let { crossColItem ->
                        getCollectionItem(
                            colItem,
                            crossColItem.itemCrossMallTitle,
                            crossColItem.itemCrossDtlTitle,
                            order
                        )?.let {
                            model.addItemAtDataArea(position, it)
                            addToCollectionOrderList(order)
                        }
                    }
                }
                else -> {
                    getCollectionItem(
                        colItem,
                        order = order
                    )?.let {
                        //일반 컬렉션
                        model.addItemAtDataArea(position, it)
                        addToCollectionOrderList(order)
                    }
                }
            }
        }
    }

    private fun addBottomCollection(list: ArrayList<ListItem>) {
        // Appends the bottom day-off block (only when the query is not a store-closed keyword,
        // because that case is shown at the top) and the FAQ block. The FAQ block is a 22 header
        // carrying the view-all URL, a 36 row, then a 39 and a 23 row per question and a closing
        // 37, and it is added at most once per model.
        if (searchFilterHelper.isNewFilterSelected()) return

        val linkStr = SearchParam.SearchParamBuilder().setQuery(query).toParam()

        if (searchCollection?.salestrClosedDays != null &&
            !searchCollection?.salestrClosedDays?.isStoreClosedKeyword!!
        ) {
            addDayOffInfo(list)
        }

        val dataList = searchCollection?.faqList?.dataList
        if (!dataList.isNullOrEmpty()) {
            // An FAQ block already in the model stops the rest, but the day-off block above has
            // already been appended.
            if (model.getItemPositionAtDataArea(22) != -1) return

            ListItem(
                22,
                searchCollection?.faqList?.viewAllUrl
            ).apply {
                ItemCreator.setReacting(
                    this,
                    reactingDepth1,
                    "하단_영역",
                    searchParam = linkStr
                )
            }.also {
                list.add(it)
                list.add(ListItem(36, 10))
            }

            dataList.forEachIndexed { index, item ->
                list.add(ListItem(39, null))
                ListItem(23, item).apply {

                    ItemCreator.setReacting(
                        this,
                        reactingDepth1,
                        "하단_영역",
                        searchParam = linkStr
                    )
                    ItemCreator.setReacting(
                        this,
                        ImpressionTracker.createBuilder(
                            bridgeCallback,
                            "00001_000000030",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder(
                                "text"
                            )
                                .setUnitIndex(index)
                                .setUnitText(LogParam("tarea_addt_val", "자주찾는질문"))
                        )
                            .setSiteNo(this@SearchResultPresenter.bridgeCallback.displayMall.siteNo)
                            .setImpression(isAlwaysSend = true)
                            .setSrchRsvDivCd(reactDivCd)
                            .setTareaCdOld(AreaCode(reactingDepth1, "하단_영역"))
                            .get()
                    )
                }.also {
                    list.add(it)
                }
            }
            list.add(ListItem(37, null))
        }
    }

    private fun isStarFieldMall(searchCommon: SearchCommon): Boolean {
        return false
    }

    private fun setAdvertiseItem(collection: SearchCollection?, viewTypeName: String) {
        // Builds the ad rows once per search: only when no ads are held and no new filter is
        // selected. collectionOrder.adItemList1 and adItemList2 hold comma-separated slot indexes,
        // and the n-th slot goes with the n-th ad unit. Slots beyond the unit list are ignored.
        // Example: "2, 7" with one unit gives one ad at slot 2.
        if (collection != null
            && !searchFilterHelper.isNewFilterSelected()
            && adInsertedIndex.isEmpty()
            && advertiseItemList.isEmpty()
        ) {
            val linkUrl = SearchParam.SearchParamBuilder().setQuery(query).toParam()

            if (StringUtils.isValid(collection.collectionOrder?.adItemList1)) {
                if (!collection.adItemList1.isNullOrEmpty()) {
                    val adIndex = collection.collectionOrder?.adItemList1?.split(",")?.map { it.trim().toInt() }
                    adIndex?.forEachIndexed { index, i ->
                        if (index >= collection.adItemList1.size) return@forEachIndexed
                        val item = ProductBaseItemHelper.getProductBaseItem(
                            getDefaultViewType(viewTypeName),
                            collection.adItemList1[index] as ItemUnit,
                            bridgeCallback,
                            checkedChangeListener = checkedChangeListener
                        )
                        // The log's unit index is the ad's slot, which matches the numbers that
                        // the organic items leave free.
                        ItemCreator.setReacting(
                            item = item,
                            parameter = ImpressionTracker
                                .ReactBuilder(
                                    bridgeCallback = bridgeCallback,
                                    tareaCd = "00001_000000010",
                                    commType = SearchEventSection.SRCHWD,
                                    dtlInfo = LogData.ReactingUnitBuilder(
                                        "item",
                                        collection.adItemList1[index].itemId,
                                        collection.adItemList1[index].modelInfo
                                    )
                                        .setUnitIndex(adIndex[index])
                                        .setUnitText(
                                            LogParam(
                                                "mylike",
                                                collection.adItemList1[index].myLikeTitleDesc
                                            )
                                        )
                                        .setAdvertise(item.item as AdvertInfo),
                                    commId = query
                                )
                                .setSiteNo(collection.adItemList1[index].siteNo)
                                .setSaleStrNo(collection.adItemList1[index].salestrNo)
                                .setImpression(isAlwaysSend = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setTareaCdOld(
                                    AreaCode(reactingDepth1, "광고상품_목록")
                                )
                                .get()
                        )
                        // Each ad row adds its ids to the tracking batch, and its slot is stored
                        // at the same index as the row.
                        settingAdvertiseItem(item.item as TagHolder)
                        advertiseItemList.add(item)
                        adInsertedIndex.add(adIndex[index])
                    }
                }
            }
            if (StringUtils.isValid(collection.collectionOrder?.adItemList2)) {
                if (!collection.adItemList2.isNullOrEmpty()) {
                    // The second list is appended after the first, so its rows and slots follow
                    // the first list's entries at the same indexes in both lists.
                    val adIndex = collection.collectionOrder?.adItemList2?.split(",")?.map { it.trim().toInt() }
                    adIndex?.forEachIndexed { index, i ->
                        if (index >= collection.adItemList2.size) return@forEachIndexed
                        val item = ProductBaseItemHelper.getProductBaseItem(
                            getDefaultViewType(viewTypeName),
                            collection.adItemList2[index] as ItemUnit,
                            bridgeCallback,
                            checkedChangeListener = checkedChangeListener
                        )
                        ItemCreator.setReacting(
                            item = item,
                            parameter = ImpressionTracker
                                .ReactBuilder(
                                    bridgeCallback = bridgeCallback,
                                    tareaCd = "00001_000000010",
                                    commType = SearchEventSection.SRCHWD,
                                    dtlInfo = LogData.ReactingUnitBuilder(
                                        "item",
                                        collection.adItemList2[index].itemId,
                                        collection.adItemList2[index].modelInfo
                                    )
                                        .setUnitIndex(adIndex[index])
                                        .setUnitText(
                                            LogParam(
                                                "mylike",
                                                collection.adItemList2[index].myLikeTitleDesc
                                            )
                                        )
                                        .setAdvertise(item.item as AdvertInfo),
                                    commId = query
                                )
                                .setSiteNo(collection.adItemList2[index].siteNo)
                                .setSaleStrNo(collection.adItemList2[index].salestrNo)
                                .setImpression(isAlwaysSend = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setTareaCdOld(
                                    AreaCode(reactingDepth1, "광고상품_목록")
                                )
                                .get()
                        )
                        settingAdvertiseItem(item.item as TagHolder)
                        advertiseItemList.add(item)
                        adInsertedIndex.add(adIndex[index])
                    }
                }
            }
        }
    }
}
