package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Detail
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.SsgTipsData
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemCInfo
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_BACK_LABEL
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_BRAND
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CHECK_CNTT
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CHECK_TABLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CHECK_TITLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CMM_CNTT
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CMM_IMG
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CMM_TITLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_CMM_VOD
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_DETAIL_TABLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_GUIDE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC
import unnamed.ListTypeRegistry.LIST_TYPE_MARGIN
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_POINT_TABLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_POINT_TITLE
import unnamed.ListTypeRegistry.LIST_TYPE_CONTENT_SSG_TIPS

/**
 * Turns the native product description ([PDItemCInfo]) into the rows of [FoldAdapter], in the order
 * detail, point, check, size guide, back labels, SSG tips and brand. Each [Detail] row takes its
 * view type from [Detail.type] and its header style from [DetailSet.header]; rows whose data is
 * missing or incomplete are left out.
 */
object ItemCInfoItemFactory {
    /** [Detail.type] codes. */
    const val TYPE_TITLE = "TITLE"
    const val TYPE_CNTT = "CNTT"
    const val TYPE_VOD = "VOD"
    const val TYPE_IMG = "IMG"
    const val TYPE_TABLE = "TABLE"

    /** Height of the gap row between two sections, in dp. */
    private const val SECTION_MARGIN_DP = 40

    @JvmStatic
    fun makeItems(itemCInfo: PDItemCInfo?): ArrayList<ListItemData> {
        val items = ArrayList<ListItemData>()
        if (itemCInfo == null) return items

        addSection(items, makeDetailItems(itemCInfo.detail))
        addSection(items, makeSubItems(itemCInfo.point, LIST_TYPE_CONTENT_POINT_TITLE, LIST_TYPE_CONTENT_POINT_TABLE, LIST_TYPE_CONTENT_POINT_TABLE))
        addSection(items, makeSubItems(itemCInfo.check, LIST_TYPE_CONTENT_CHECK_TITLE, LIST_TYPE_CONTENT_CHECK_CNTT, LIST_TYPE_CONTENT_CHECK_TABLE))

        val guide = itemCInfo.guide
        if (ProductGuideValidator.isValidGuide(guide)) {
            addSection(items, arrayListOf(ListItemData(LIST_TYPE_CONTENT_GUIDE, guide)))
        }
        if (ProductGuideValidator.isValidBackLabel(guide)) {
            addSection(items, guide!!.labelImgList!!.mapTo(ArrayList()) { ListItemData(LIST_TYPE_CONTENT_BACK_LABEL, it) })
        }
        if (ProductGuideValidator.isValidSsgTips(itemCInfo.ssgTips)) {
            addSection(items, itemCInfo.ssgTips!![0].dataList!!.mapTo(ArrayList()) { ListItemData(LIST_TYPE_CONTENT_SSG_TIPS, makeTipsVideoUiData(it)) })
        }
        if (ProductGuideValidator.isValidBrand(itemCInfo.brand)) {
            addSection(items, arrayListOf(ListItemData(LIST_TYPE_CONTENT_BRAND, itemCInfo.brand)))
        }
        return items
    }

    /** Adds a section's rows, with a gap row before every section but the first. */
    private fun addSection(items: ArrayList<ListItemData>, sectionItems: List<ListItemData>) {
        if (sectionItems.isEmpty()) return
        if (items.isNotEmpty()) {
            items.add(ListItemData(LIST_TYPE_MARGIN, DisplayUtils.dpToPx(SsgApplication.getContext(), SECTION_MARGIN_DP)))
        }
        items.addAll(sectionItems)
    }

    /** The detail section; an image in it is followed once, at the end, by the zoom-in hint row. */
    private fun makeDetailItems(details: List<Detail>?): ArrayList<ListItemData> {
        val items = ArrayList<ListItemData>()
        var first = true
        var hasImage = false
        details?.forEach { detail ->
            val data = detail.data ?: return@forEach
            val headerType = headerTypeOf(data.header)
            val item: ListItemData? = when (detail.type) {
                TYPE_TITLE -> data.title?.takeIf { it.isNotEmpty() }?.let { ListItemData(LIST_TYPE_CONTENT_CMM_TITLE, it) }
                TYPE_CNTT -> getContentCnttUiData(headerType, data, first)?.let { ListItemData(LIST_TYPE_CONTENT_CMM_CNTT, it) }
                TYPE_VOD -> getContentVodUiData(headerType, data, first)?.let { ListItemData(LIST_TYPE_CONTENT_CMM_VOD, it) }
                TYPE_IMG -> getContentImgUiData(headerType, data, first)?.let {
                    hasImage = true
                    ListItemData(LIST_TYPE_CONTENT_CMM_IMG, it)
                }
                TYPE_TABLE -> ListItemData(LIST_TYPE_CONTENT_DETAIL_TABLE, data)
                else -> null
            }
            if (item != null) {
                items.add(item)
                first = false
            }
        }
        if (hasImage) {
            items.add(ListItemData(LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC, null))
        }
        return items
    }

    /** The point and check sections: a title row, then content rows and table rows. */
    private fun makeSubItems(details: List<Detail>?, titleType: Int, cnttType: Int, tableType: Int): ArrayList<ListItemData> {
        val items = ArrayList<ListItemData>()
        var first = true
        details?.forEach { detail ->
            val data = detail.data ?: return@forEach
            val item: ListItemData? = when (detail.type) {
                TYPE_TITLE -> data.title?.takeIf { it.isNotEmpty() }?.let { ListItemData(titleType, it) }
                TYPE_CNTT -> getContentPointTableUiData(headerTypeOf(data.header), data, first)?.let { ListItemData(cnttType, it) }
                TYPE_TABLE -> if (tableType == cnttType) {
                    getContentPointTableUiData(headerTypeOf(data.header), data, first)?.let { ListItemData(tableType, it) }
                } else {
                    ListItemData(tableType, data)
                }
                else -> null
            }
            if (item != null) {
                items.add(item)
                first = false
            }
        }
        return items
    }

    /** [DetailSet.header] holds the [HeaderType] name; an unknown or missing one is Standard. */
    private fun headerTypeOf(header: String?): HeaderType =
        HeaderType.values().firstOrNull { it.name.equals(header, ignoreCase = true) } ?: HeaderType.Standard

    private fun makeTipsVideoUiData(tips: SsgTipsData): TipsVideoUiData {
        // A tip without a video file shows its texts only.
        val videoData = tips.dataFileNm?.takeIf { it.isNotEmpty() }?.let { url ->
            VideoData().apply {
                videoUrl = url
                thumbnailUrl = tips.vodThumbImg
            }
        }
        return TipsVideoUiData(
            replaceText = tips.rplcTextNm,
            videoData = videoData,
            title = tips.title,
            contentTitle = tips.subTitle,
            contentDesc = tips.cntt
        )
    }
}
