package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.RecomQRData
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.AdvertiseTarget
import unnamed.AreaCode
import unnamed.BridgeCallback
import unnamed.CollectionType
import unnamed.ItemCreator
import unnamed.ItemListBuilder
import unnamed.ImpressionLog
import unnamed.ListItem
import unnamed.ListModel
import unnamed.LogData
import unnamed.LogParam
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.ReactingHelper
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchResultContract
import unnamed.SearchResultInteractor
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.SwipeMoreData
import unnamed.TagHolder
import unnamed.GridSpanCount
import unnamed.NoItemBottomData
import unnamed.ProductSwipeHelper
import unnamed.SearchTitleData
import unnamed.TextJoiner

open class SearchResultPresenter(
	view: SearchResultListView,
	bridgeCallback: BridgeCallback,
	listModel: ListModel,
	private val searchResultRepository: SearchResultRepository,
	private val reqSearchResultInteractor: SearchResultInteractor,
	private val from: String,
	private val searchFilterHelper: SearchFilterHelper,
	private var searchModeData: ModuleData.Search? = null,
	private var openCollectionLayerValue: String,
	private var preLoad: Boolean = false,
	private var lifecycleOwner: LifecycleOwner
) : FreezingListRefreshPresenter<SearchResultListView>(view, bridgeCallback, listModel), SearchResultContract {

	private val TAG: String = SearchResultPresenter::class.java.simpleName

	private val DEFAULT_COLLECTION_INDEX = 0

	companion object {
		const val NOMAL = 0
		const val FIRST_QUERY = 1
		const val FIRST_AND_RESEARCH = 2
		const val FIRST_AND_EXCLUDE_SEARCH = 3
	}

	private var mSpecialshopInfo: BrandStoreData? = null

	private val _items = MutableLiveData<List<ListItem>>()
	private val items: LiveData<List<ListItem>> = _items

	private var targetType = 0
	private var advertiseFirstCheck = false
	private var useItemFiler = false

	internal var noListItem = false
	private val firstItemUnitListCache = arrayListOf<ItemUnit>()

	internal var query: String? = null

	private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

	private var isTypoErrResearch: Boolean = false
	private var isAutoRedirect: Boolean = false
	private var mTypoErr: Pair<String, String>? = null

	private var searchCollection: SearchCollection? = null
	private var isFisrtQeury: Boolean = false
	private var viewTypeIsChanged: Boolean = false // 레이아웃 변경 여부

	// ad banner
	private lateinit var advertiseItem: AdvertiseItem
	private var advertiseItemList: ArrayList<ListItem> = arrayListOf()
	private var mHasCollection: Boolean = false

	private val mCollectionOrderList = arrayListOf<Int>() //서버 콜렉션 성격 리스트,
	private val addedCollectionOrderList = arrayListOf<Int>() //실제 추가된 콜렉션 성격 리스트.

	internal var mFromLnb: Boolean = false
	private lateinit var noItemBottomData: NoItemBottomData

	private var mTypoType: String? = null
	private var mTotalCount = 0
	private var isReasearch: Boolean = false

	private var mIsFilterSelected = false // 필터선택여부를 확인하기 위해
	private var mTotal: Total? = null // 총결과건수를 확인하기 위해
	private var mOnlyItemUnitCount = 0        // 상품만 출력시 전시되는 상품

	private var recomQuery: String? = null
	private var recomQRQuery: RecomQRData? = null       // qr 추천부 상품 분리
	private lateinit var reactDivCd: ReactDivCode  // 예상실적구분코드
	private var topDayOffCollection: ArrayList<ListItem>? = null  // 오늘 휴무 콜렉션
	private var ssgRecommendList: CollectionItemUnitList? = null

	private var reactingDepth1: String = ""

	private var isTopDayOffCollection: Boolean = false

	/**
	 * Positions for advertiseItemList, matched by index.
	 */
	private var adInsertedIndex: ArrayList<Int> = arrayListOf()

	/**
	 * Running unit index for impression logs. It is not reset here, so it keeps counting across
	 * collections and calls.
	 */
	private var reactIndex = 0

	private var itemCount = 0

	init {
		topDayOffCollection = arrayListOf()
	}

	// 광고 상품 추가를 위해
	private fun addAdvertiseItem(baseItem: ArrayList<ListItem>): Boolean {
		// Ads are left out while a new filter is selected, and false tells the caller nothing was
		// added.
		if (!advertiseItemList.isNullOrEmpty() && !searchFilterHelper.isNewFilterSelected()) {
			// Each ad goes in at its paired adInsertedIndex entry, in order, so each later index
			// counts the ads already inserted. An index at or past the current size appends
			// instead. adInsertedIndex must hold at least as many entries as advertiseItemList.
			advertiseItemList.forEachIndexed { index, listItem ->
				if (baseItem.size <= adInsertedIndex[index]) {
					baseItem.add(advertiseItemList[index])
				} else {
					baseItem.add(adInsertedIndex[index], advertiseItemList[index])
				}
			}

			// Ad tracking is sent only once per advertiseFirstCheck; clearing the flag keeps later
			// calls from sending it again.
			if (advertiseFirstCheck) {
				sendAdTracking()
				advertiseFirstCheck = false
			}
			noListItem = false
			return true
		}
		return false
	}

	private fun addBottomCollection(collection: SearchCollection?, baseItem: ArrayList<ListItem>) {
		// The bottom area belongs after the last page only; while more pages remain, nothing is
		// appended.
		if(hasNext()) return

		// With a new filter, only the bottom marker (38, true) and the bottom info are added.
		// Recommendations, ad material and ranking are skipped.
		if(searchFilterHelper.isNewFilterSelected()) {
			baseItem.add(ListItem(38, true))
			addBottomInfo(baseItem)

			return
		} else {
			setCollectionList(baseItem)
			baseItem.add(ListItem(38, false))
		}

		// Computed once, after the collection list and marker are added, and shared by the
		// recommend and ad material steps below.
		val needRecom = isNoItemList()
		if (collection != null) {
			if (!recomQuery.isNullOrBlank()) {
				if (!collection.skipRecomList?.dataList.isNullOrEmpty()) {
					setNoItemRecommend(recomQuery!!, baseItem, collection.skipRecomList.dataList, needRecom)
				}
			}
		}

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
		// Special stores never get the bottom info row.
		if (isSpecialStore()) return

		// If view type 21 is already in the model's data area, it is not added again, so a
		// repeated call leaves a single bottom info row.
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
		if (collection == null) {
			return
		}

		// No collections are added while a new filter is selected.
		if(searchFilterHelper.isNewFilterSelected()) {
			return
		}

		// Collections are gathered apart and appended in one step at the end, so they follow
		// everything already in baseItemList.
		val collectionList = ArrayList<ListItem>()
		val defaultViewType = getDefaultViewType(adDefaultViewType)

		//광고 그룹형
		collection.adHorizontalList?.let {
			if (!it.dataList.isNullOrEmpty()) {
				val maiTitleNm = TextJoiner.getString(arrayOf(it.maiTitleNm1, it.maiTitleNm2), " ")
				if (TextUtils.equals(it.dataType, "list")) {
					val dataList = ArrayList<ItemUnit>().apply {
						// Every entry must be an ItemUnit, otherwise the cast throws.
						it.dataList.forEach { item ->
							this.add(item as ItemUnit)
						}
					}

					collection.adHorizontalList.collectionType = CollectionType.AD

					collectionList.add(ListItem(49, null))

					//타이틀
					val titleItem = ItemCreator.create(48, SearchTitleData(maiTitleNm), viewType = GridSpanCount.ItemMode())

					//나열형
					val segmentItem = ItemCreator.create(
						6,
						//최대 20개
						ProductSwipeHelper.getSwipeProductUnitData(
							itemUnitList = if(dataList.size > 20) ArrayList(dataList.subList(0, 20)) else dataList,
							bridgeCallback = bridgeCallback,
							viewType = "COMPACT",
							swipeMoreData = if(dataList.size > 20) {
								SwipeMoreData{
									showCollectionSwipeMore(collection.adHorizontalList, maiTitleNm)
								}
							} else {
								null
							},
							onItem = { holderInfo, i ->
								(holderInfo.data as? TagHolder)?.run {
									settingAdvertiseItem(this as AdvertiseTarget)

									val impression = ImpressionLog.ImpressionTracker(bridgeCallback, "00001_000000317",
											LogData.ReactingUnitBuilder(
												"item", this.itemId, this.itemUnit.modelInfo)
												.setUnitIndex(i)
												.setAdvertise(this.itemUnit as AdvertiseTarget)
										, SearchEventSection.SRCHWD ,query)
										.setSiteNo(this.itemUnit.siteNo)
										.setSaleStrNo(this.itemUnit.salestrNo)
										.setImpression(isImpression = true)
										.setSrchRsvDivCd(reactDivCd)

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
					// The ad group counts as one result, whatever the number of products shown.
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
				dataList.dataList.forEachIndexed { index, item ->
					if (getAdIndexForItemUnit(reactIndex) > 0) {
						reactIndex++
					}
					val listItem = ProductBaseItemHelper.getProductBaseItem(
						defaultViewType, item as ItemUnit, bridgeCallback,
						checkedChangeListener = checkedChangeListener
					)
					val impression = ImpressionLog.ImpressionTracker(bridgeCallback, "00001_000000010",
							LogData.ReactingUnitBuilder("item", item.itemId, item.modelInfo)
									.setUnitIndex(reactIndex)
									.setUnitText(LogParam("mylike", item.myLikeTitleDesc))
							.setAdvertise(listItem.item as AdvertiseTarget)
							, SearchEventSection.SRCHWD ,query)
						.setSiteNo(item.siteNo)
						.setSaleStrNo(item.salestrNo)
						.setImpression(isImpression = true)
						.setSrchRsvDivCd(reactDivCd)

					ItemCreator.setReacting(listItem,
						impression.setTareaCdOld(AreaCode(reactingDepth1, "상품_목록")).get())
					reactIndex++
					collectionList.add(listItem)
				}
				// Each gift product counts as one result.
				mTotalCount += dataList.dataList.size
			}
		}

		//3. 선물태그별 연관기획전
		var valid = collection.giftTagList?.dataList?.isNotEmpty() == true
		if (valid) {
			collection.giftTagList?.collectionType = CollectionType.GIFT_TAG
			// The gift tag block takes one unit position, reserved the same way as a product.
			if (getAdIndexForItemUnit(reactIndex) > 0) {
				reactIndex++
			}
			// The block is added and counted only when the default view type maps to a gift view
			// type; otherwise nothing changes.
			getCollectionGiftViewType(defaultViewType)?.let{
				val listItem = ListItem(it, collection.giftTagList)
				listItem.setSpanItem(ItemListBuilder.getSpanCountFromViewType(defaultViewType))
				ItemCreator.setReacting(listItem, reactingDepth1, "콜렉션_영역")
				collectionList.add(listItem)
				// The whole gift tag block counts as one result.
				mTotalCount += 1
				reactIndex++
			}
		}

		//PERSNALIZED BEGIN
		valid = collection.myTasteList?.dataList?.isNotEmpty() == true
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
						val impression = ImpressionLog.ImpressionTracker(bridgeCallback, "00001_000000005",
								LogData.ReactingUnitBuilder("item", item.itemId, item.modelInfo)
										.setUnitIndex(reactIndex)
										.setUnitText(LogParam("mylike", item.myLikeTitleDesc))
							.setAdvertise(listItem.item as AdvertiseTarget)
							, SearchEventSection.SRCHWD ,query)
							.setSiteNo(item.siteNo)
							.setSaleStrNo(item.salestrNo)
							.setImpression(isImpression = true)
							.setSrchRsvDivCd(reactDivCd)

						ItemCreator.setReacting(listItem,
							impression.setTareaCdOld(AreaCode(reactingDepth1, "내취_컬렉션")).get())
						reactIndex++
						collectionList.add(listItem)
					}
					// Each personalized product counts as one result.
					mTotalCount += dataList.dataList.size
				}
			}
		}
		//PERSNALIZED END

		baseItemList.addAll(collectionList)
	}
}
