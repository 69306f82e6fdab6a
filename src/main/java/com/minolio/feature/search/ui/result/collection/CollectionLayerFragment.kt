/*
 * Shows one search-result collection as a titled recycler list that is filled from a view model.
 * newInstance keeps the bridge callback and the collection data on fields and puts title, tareaCd
 * and query into the arguments bundle. The lazy viewModels factory later reads those two fields to
 * build CollectionLayerViewModel. In onActivityCreated the title and tareaCd are read back, and
 * setData observes the view model's LiveData. Each emission goes to handleCollectionData, which
 * picks one add* builder by collectionType; the builder turns the entries into ListItems with
 * impression-tracking data, and the list is pushed to recyclerHelper.
 */
package com.minolio.feature.search.ui.result.collection

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import com.minolio.base.presentation.searchnew.ui.result.collection.CollectionLayerViewModel
import com.minolio.feature.search.data.entity.MoreData
import unnamed.BridgeCallback
import unnamed.GridSpanItem
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.ItemCreator
import unnamed.ListItem
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.PostCollectionMapper
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.ReactDivCode
import unnamed.RecyclerAdapter
import unnamed.CommType as SearchEventSection
import unnamed.SsgTvItemData
import unnamed.SsgTvUtil
import unnamed.VideoBuilderFactory as VideoDataBuilder
import unnamed.VideoRecyclerAdapter
import unnamed.WebViewManager

class CollectionLayerFragment : RecyclerTitleLayerFragment() {
    lateinit var bridgeCallback: BridgeCallback
    lateinit var collectionData: MoreData
    /**
     * Created lazily on first access, so the factory captures bridgeCallback and collectionData
     * only then; both lateinit fields must already be set, as newInstance does, or the factory
     * throws UninitializedPropertyAccessException.
     */
    val viewmodel: CollectionLayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CollectionLayerViewModel(
                    CollectionLayerViewModel.CollectionLayerData(
                        bridgeCallback,
                        collectionData
                    )
                ) as T
            }
        }
    }

    /**
     * Read by every add* builder for the reacting data. It is first set from the arguments in
     * onActivityCreated, before setData runs, and handleCollectionData may then replace it with
     * the collection's own tareaCd.
     */
    lateinit var tareaCd: String

    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_TAREA_CD = "tarea_cd"
        const val PARAM_QUERY = "query"

        /**
         * A null query is stored as "". A null tareaCd is stored as null, and the later
         * getString(PARAM_TAREA_CD, "") turns it into "" because Bundle returns the default for a
         * null value.
         */
        fun newInstance(
            bridgeCallback: BridgeCallback,
            query: String? = null,
            title: String,
            tareaCd: String? = null,
            collection: MoreData
        ): CollectionLayerFragment {
            val args = BaseFragment.createBundle(bridgeCallback.displayMall)
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_TAREA_CD, tareaCd)
            args.putString(PARAM_QUERY, query ?: "")

            val fragment = CollectionLayerFragment()
            // The callback and collection are not in the bundle; they live only on these fields,
            // which the view model factory reads.
            fragment.bridgeCallback = bridgeCallback
            fragment.collectionData = collection
            fragment.arguments = args
            return fragment
        }

        /**
         * Companion-level dispatcher that works on the fragment passed in. It applies the
         * collection's tareaCd, appends items for exactly one collectionType to baseItemList, and
         * then hands the list to the recycler. For example, type "store" runs addStoreItems, which
         * adds special stores and then seller homes.
         */
        fun handleCollectionData(
            baseItemList: ArrayList<ListItem>,
            fragment: CollectionLayerFragment,
            query: String,
            it: CollectionLayerViewModel.CollectionLayerData
        ) {
            // The inner it is the collection's tareaCd. The argument value is overwritten only
            // when this is non-null, so a null here keeps the value read in onActivityCreated.
            it.collectionData.tareaCd?.let {
                fragment.tareaCd = it
            }

            val type = it.collectionData.collectionType
            // Exact string match. A null or unrecognised type, and "more", all fall to
            // addMoreItems in the else branch.
            when (type) {
                "mdpick" -> fragment.addMdPickItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "store" -> fragment.addStoreItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "event" -> fragment.addEventItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "ssgtv" -> fragment.addSsgTvItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "post" -> fragment.addPostItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "taste" -> fragment.addTasteItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                "pnshop" -> fragment.addPnshopItems(
                    baseItemList,
                    type,
                    query,
                    it
                )
                else -> // more
                    fragment.addMoreItems(baseItemList, type, query, it)
            }
            // When no entry produced an item, the recycler is neither given items nor notified.
            if (baseItemList.isNotEmpty()) {
                fragment.recyclerHelper.addItems(baseItemList, false)
                fragment.recyclerHelper.notifyAdapter()
            }
        }

        /**
         * Used as the highlight action of each ssgtv video. It loads the unit's ssgliveUrl through
         * the WebViewManager singleton.
         */
        fun openSsgLive(it: SsgTvDispVodcUnit) {
            WebViewManager.get().loadUrl(it.ssgliveUrl)
        }
    }

    /**
     * Video-capable adapter. contentHelper receives its video events.
     */
    override fun getRecyclerAdapter(): RecyclerAdapter {
        val w = VideoRecyclerAdapter(
            displayMall
        )
        w.videoEventListener = contentHelper
        return w
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The Elvis operator covers missing arguments, and getString's default covers a missing or
        // null key, so title is never null.
        val title = (arguments?.getString(PARAM_TITLE, "") ?: "")
        tareaCd = (arguments?.getString(PARAM_TAREA_CD, "") ?: "")
        setTitle(title)
        // Must run after tareaCd is assigned, because the builders it triggers read tareaCd.
        setData()
    }

    /**
     * No fetch happens here; items arrive only through the LiveData observed in setData.
     */
    override fun loadData() {
    }

    fun setData() {
        // Created once per setData call and shared by every emission of the observer below.
        val baseItemList = ArrayList<ListItem>()

        val query = arguments?.getString(PARAM_QUERY, "") ?: ""

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed. This
        // is valid here because onActivityCreated runs after the view exists.
        viewmodel.collectionDataLiveData.observe(viewLifecycleOwner) {
            handleCollectionData(baseItemList, this, query, it)
        }
    }

    /**
     * Builds one SsgTvItemData item per ssgTvList entry; a null or empty list adds nothing.
     * itemType is not used by this builder.
     */
    fun addSsgTvItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        // Null string fields are turned into "" below so SsgTvItemData gets non-null text
        // everywhere except tag and tvTag.
        data.collectionData.ssgTvList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, collection ->
                val title: String =
                    collection.maiTitleNm
                        ?: ""
                // tag and tvTag are mutually exclusive. With a blank dispStrtDts, tag is tagNm and
                // tvTag is null. With dispStrtDts "S", tag is null and tvTag is "LIVE | S".
                val tag: String? =
                    if (collection.dispStrtDts.isNullOrBlank()) {
                        collection.tagNm
                    } else {
                        null
                    }
                // The video source is bestVodUrl, and the item id is dispVodcId. Tapping the
                // highlight calls openSsgLive with this entry.
                val videoData =
                    VideoDataBuilder.createBuilder(collection.bestVodUrl)
                        .setThumbnailUrl(collection.thmnlImgFileUrl)
                        .setItemId(collection.dispVodcId)
                        .setScaleType(2)
                        .setHighLight { openSsgLive(collection) }
                        .setVisibleHighPercent(0.5f, 0.5f)
                        .setVisibleLowPercent(0.5f, 0.5f)
                        .videoData
                val url: String = collection.ssgliveUrl
                    ?: ""
                val brocUrl: String =
                    collection.dispVodcBrocUrl1
                        ?: ""
                val typeCd: String =
                    collection.dispVodcTypeCd
                        ?: ""
                val replaceTextName: String = collection.dpvdRplcTextNm
                    ?: ""
                // The aspect ratio is derived by SsgTvUtil from vodPlyRtVal.
                val aspectRatio: Float = SsgTvUtil.getSsgTvAspectRatio(collection.vodPlyRtVal)
                val tvTag: String? =
                    if (collection.dispStrtDts.isNullOrBlank()) {
                        null
                    } else {
                        "LIVE" + " | " + collection.dispStrtDts
                    }
                val ssgTvItemData =
                    SsgTvItemData(
                        title, tag, videoData, url, brocUrl, typeCd, replaceTextName,
                        aspectRatio, tvTag
                    )
                val item = ItemCreator.create(
                    19,
                    ssgTvItemData
                )
                // Every builder in this class attaches reacting data in the same shape: a unit
                // kind and id with the entry's index, the SRCHWD section with the query, site
                // number from displayMall.origin, always-send impressions and ReactDivCode._10.
                // Only the unit kind and id differ.
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("disp_vodc", collection.dispVodcId)
                            .setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
    }

    /**
     * Product entries go through ProductUnitMapper. An entry that maps to null is skipped but
     * still uses up its index. For example, with three mdPicks where the second maps to null, two
     * items are logged with indices 0 and 2.
     */
    fun addMdPickItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.mdPickList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, mdPick ->
            val unitData =
                ProductUnitMapper.getProductUnitData(mdPick, bridgeCallback)
            unitData?.let {
                val item = ItemCreator.create(
                    1,
                    it
                )
                // Product items, here and in the more and taste builders, use
                // NarrowGridSpan(true).
                item.setSpanItem(GridSpanItem.NarrowGridSpan(true))
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("item", it.itemId).setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
        }
    }

    /**
     * Adds special stores first and seller homes after them. Each list is indexed from 0, so the
     * two groups can repeat unit indices. Either list may be null or empty independently.
     */
    fun addStoreItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.specialStoreList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, specialStore ->
                val item = ItemCreator.create(
                    16, specialStore,
                    itemType
                )
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("spcshop", specialStore.spcshopNm).setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
        data.collectionData.sellerHomeList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, sellerStore ->
                val item = ItemCreator.create(
                    17,
                    sellerStore,
                    itemType
                )
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("store", sellerStore.selrhTitleNm)
                            .setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
    }

    /**
     * Each post is converted by PostCollectionMapper before item creation. The reacting unit uses
     * the raw post's dpostId, not the mapped data.
     */
    fun addPostItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.postList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, post ->
                val item = ItemCreator.create(
                    18,
                    PostCollectionMapper.getPostCollectionData(post, bridgeCallback),
                    itemType
                )
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("post", post.dpostId).setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
    }

    /**
     * One item per event, tracked under "prom" with its promId. itemType is passed through to
     * ItemCreator, as in the store, post and pnshop builders.
     */
    fun addEventItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.eventList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, event ->
                val item = ItemCreator.create(
                    15,
                    event,
                    itemType
                )
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("prom", event.promId).setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
    }

    /**
     * Fallback for any collectionType without its own branch. It follows the same product pattern
     * as addMdPickItems but reads moreList, and null mapper results are skipped with their index
     * still consumed.
     */
    fun addMoreItems(
        baseItemList: ArrayList<ListItem>,
        type: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.moreList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, more ->
                val resultData =
                    ProductUnitMapper.getProductUnitData(more, bridgeCallback)
                resultData?.let {
                    val item = ItemCreator.create(
                        1,
                        it
                    )
                    item.setSpanItem(GridSpanItem.NarrowGridSpan(true))
                    ItemCreator.setReacting(
                        item,
                        ImpressionTracker.ReactBuilder(
                            bridgeCallback,
                            tareaCd,
                            LogData.ReactingUnitBuilder("item", it.itemId).setUnitIndex(index),
                            SearchEventSection.SRCHWD, query
                        )
                            .setSiteNo(displayMall.origin)
                            .setImpression(isAlwaysSend = true)
                            .setSrchRsvDivCd(ReactDivCode._10)
                            .get()
                    )
                    baseItemList.add(item)
                }
            }
    }

    /**
     * Same product pattern over tasteList. The mapper result is used directly in a safe call
     * instead of a named local.
     */
    fun addTasteItems(
        baseItemList: ArrayList<ListItem>,
        type: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.tasteList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, taste ->
                ProductUnitMapper.getProductUnitData(taste, bridgeCallback)
                    ?.let {
                        val item = ItemCreator.create(
                            1,
                            it
                        )
                        item.setSpanItem(GridSpanItem.NarrowGridSpan(true))
                        ItemCreator.setReacting(
                            item,
                            ImpressionTracker.ReactBuilder(
                                bridgeCallback,
                                tareaCd,
                                LogData.ReactingUnitBuilder("item", it.itemId)
                                    .setUnitIndex(index),
                                SearchEventSection.SRCHWD, query
                            )
                                .setSiteNo(displayMall.origin)
                                .setImpression(isAlwaysSend = true)
                                .setSrchRsvDivCd(ReactDivCode._10)
                                .get()
                        )
                        baseItemList.add(item)
                    }
            }
    }

    /**
     * One item per pnshop entry. itemType is passed through to ItemCreator.
     */
    fun addPnshopItems(
        baseItemList: ArrayList<ListItem>,
        itemType: String?,
        query: String,
        data: CollectionLayerViewModel.CollectionLayerData
    ) {
        data.collectionData.pnshopList?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, pnshop ->
                val item = ItemCreator.create(
                    14, pnshop,
                    itemType
                )
                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.ReactBuilder(
                        bridgeCallback,
                        tareaCd,
                        LogData.ReactingUnitBuilder("pnshop", pnshop.dispCmptId ?: "")
                            .setUnitIndex(index),
                        SearchEventSection.SRCHWD, query
                    )
                        .setSiteNo(displayMall.origin)
                        .setImpression(isAlwaysSend = true)
                        .setSrchRsvDivCd(ReactDivCode._10)
                        .get()
                )
                baseItemList.add(item)
            }
    }
}
