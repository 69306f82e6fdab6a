package unnamed

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.data.entity.EventCollectionData
import com.minolio.feature.search.data.entity.PnshopCollectionData
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import com.minolio.feature.search_old.presentation.result.collection.CollectionItemUnitLayerFragment
import com.minolio.feature.search_old.presentation.result.collection.CollectionLayerFragment
import java.lang.reflect.Modifier

/**
 * The collections of the old search result: which collection sits at a server order, the images a
 * collection row shows, merging the collection parts of the responses, and the layers that show a
 * whole collection.
 */
object CollectionImageHelper {

    /**
     * The collection that the server placed at [order] (the CollectionOrder field holding that
     * order is named after the SearchCollection field), tagged with its CollectionType; null when
     * no collection sits there.
     */
    @JvmStatic
    fun getCollectionData(order: String, searchCollection: SearchCollection?, bridgeCallback: BridgeCallback?): BaseCollection<*>? {
        val collection = searchCollection ?: return null
        val colOrder = collection.collectionOrder ?: return null
        val ordered: List<Triple<String?, BaseCollection<*>?, CollectionType>> = listOf(
            Triple(colOrder.giftItemList, collection.giftItemList, CollectionType.GIFT),
            Triple(colOrder.giftTagList, collection.giftTagList, CollectionType.GIFT_TAG),
            Triple(colOrder.myTasteList, collection.myTasteList, CollectionType.MY_TASTE),
            Triple(colOrder.tasteList, collection.tasteList, CollectionType.TASTE),
            Triple(colOrder.itemCrossRecomList, collection.itemCrossRecomList, CollectionType.CROSS_RECOM),
            Triple(colOrder.pnshopList, collection.pnshopList, CollectionType.PNSHOP),
            Triple(colOrder.eventList, collection.eventList, CollectionType.EVENT),
            Triple(colOrder.storeList, collection.storeList, CollectionType.STORE),
            Triple(colOrder.postUnitList, collection.postUnitList, CollectionType.POST),
            Triple(colOrder.adHorizontalList, collection.adHorizontalList, CollectionType.AD),
        )
        val match = ordered.firstOrNull { (at, data, _) -> at == order && data != null } ?: return null
        val data = match.second!!
        data.collectionType = match.third
        return data
    }

    /** The collection type a talk search asks to open (its code, any case); null for an unknown code. */
    @JvmStatic
    fun getCollectionTypeFromTalk(type: String?): CollectionType? =
        CollectionType.values().firstOrNull { it.type.equals(type, ignoreCase = true) }

    /** The label a talk share of the collection carries: its label text, else its code. */
    @JvmStatic
    fun getTalkLabel(collectionType: CollectionType): String =
        if (collectionType.label > 0) SsgApplication.getContext().getString(collectionType.label) else collectionType.type

    /**
     * The image URLs a collection row shows, in entry order: the product, plan shop or event image
     * of each entry (or the entry itself when it is a URL); entries without an image are left out.
     */
    @JvmStatic
    fun getValidImageList(dataList: List<*>?, type: CollectionType?): ArrayList<String> {
        val images = arrayListOf<String>()
        dataList?.forEach { entry ->
            val url = when (entry) {
                is ItemUnit -> entry.itemImgUrl
                is PnshopCollectionData -> entry.getImgFileNm()
                is EventCollectionData -> entry.imgUrl
                is String -> entry
                else -> null
            }
            if (!url.isNullOrBlank()) images.add(url)
        }
        return images
    }

    /** Takes the collections of a whole ("all") result into the held collection. */
    @JvmStatic
    fun addCollectionByAll(searchCollection: SearchCollection, common: SearchCommon) {
        addEtcCollection(searchCollection, common.collection)
        addEtcCollection(searchCollection, common.ordrCollection)
        addEtcCollection(searchCollection, common.etcCollection)
    }

    /** Every collection that [etcCollection] holds replaces the held one of the same name. */
    @JvmStatic
    fun addEtcCollection(searchCollection: SearchCollection, etcCollection: SearchCollection?) {
        etcCollection ?: return
        SearchCollection::class.java.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) }
            .forEach { field ->
                field.isAccessible = true
                val value = field.get(etcCollection)
                if (value != null) field.set(searchCollection, value)
            }
    }

    /**
     * Opens the layer with the whole collection of a list row: its products ([isGoods]) or its
     * cards, under the row's layer title and area log depth.
     */
    @JvmStatic
    fun moveLayer(item: ListItem, host: BaseFragment, isGoods: Boolean) {
        val collection = item.item as? BaseCollection<*> ?: return
        val activity = host.activity ?: return
        val title = item.get("layer_title_collection") as? String ?: ""
        val depth1 = item.iReacting?.reactingDepth1 ?: ""
        val layer: BaseFragment = if (isGoods) {
            CollectionItemUnitLayerFragment.newInstance(
                host.displayMall, title,
                ArrayList(collection.dataList.orEmpty().filterIsInstance<ItemUnit>()),
                null, null, depth1, "컬렉션_레이어_${collection.collectionType?.type.orEmpty()}", collection
            )
        } else {
            CollectionLayerFragment.newInstance(host.displayMall, title, collection, depth1)
        }
        FragmentUtils.addScreen(activity, layer)
    }
}
