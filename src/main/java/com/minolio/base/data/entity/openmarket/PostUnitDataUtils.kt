/*
 * Turns a PostUnitData into display pieces: content cards, an info header, product item lists, a
 * store image and hashtags. getMainContentData picks the payload by dpostTypeCd and passes it to
 * getContentItem. getContentItem fills a ContentItem by PostType and sizes it through
 * getAspectRatioWithMaxHeight. The caller then sets the landing URL for that type. getItemUnitList
 * maps products through ProductUnitMapper and ItemCreator into lists keyed by image position. The
 * JvmName annotation makes Java callers see these functions on PostUnitDataKt.
 */
@file:JvmName("PostUnitDataKt")

package com.minolio.base.data.entity.openmarket

import unnamed.BridgeCallback
import unnamed.ContentItem
import unnamed.CouponItemBuilder
import unnamed.ImageUiData
import unnamed.ImageUiMapper
import unnamed.InfoData
import unnamed.InfoDateUtils
import unnamed.ItemCreator
import unnamed.ItemMapper
import unnamed.ListItem
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.StringUtils
import unnamed.VideoBuilderFactory as VideoDataBuilder

/**
 * Fills the ContentItem only when data has the class that type expects; a mismatched data or an
 * unlisted type returns the item with just its constructor state. IMAGE, PRODUCT_TAG and VIDEO all
 * read PostImageList and differ only in the extra mapping or video data they attach.
 */
fun getContentItem(data: Any, type: PostType): ContentItem {
    val contentItem = ContentItem(type)

    when (type) {
        PostType.IMAGE -> {
            if (data is PostImageList) {
                contentItem.apply {
                    id = data.dpostImgId
                    imageUrl = data.imgFileNm
                    imgRplcTextNm = data.imgRplcTextNm
                    defaultRatio = getAspectRatioWithMaxHeight(data.width, data.height, 1.0f)
                }
            }
        }

        PostType.PRODUCT_TAG -> {
            (data as? PostImageList)?.let {
                contentItem.apply {
                    id = it.dpostImgId
                    imageUrl = it.imgFileNm
                    imgRplcTextNm = it.imgRplcTextNm
                    defaultRatio = getAspectRatioWithMaxHeight(it.width, it.height, 1.0f)
                    mappingData = ItemMapper.getMapperData(it.itemList, null)
                }
            }
        }

        PostType.VIDEO -> {
            if (data is PostImageList) {
                contentItem.apply {
                    id = data.dpostImgId
                    imageUrl = data.imgFileNm
                    imgRplcTextNm = data.imgRplcTextNm
                    defaultRatio = getAspectRatioWithMaxHeight(data.width, data.height, 1.0f)
                    // The video builder takes the VOD file name and reuses the image file as the
                    // thumbnail.
                    avvData = VideoDataBuilder.createBuilder(data.vodFileNm).setThumbnailUrl(data.imgFileNm).videoData
                }
            }
        }

        PostType.COUPON -> {
            if (data is PostCoupon) {
                contentItem.apply {
                    id = data.promId
                    couponItem = CouponItemBuilder.build(data)
                    // Compared ignoring case, so "TRUE" or "true" marks the coupon ended, while
                    // null or any other text leaves end false.
                    end = "true".equals(data.endCupon, true)
                    // Coupon and event cards use a fixed ratio instead of image dimensions.
                    defaultRatio = 1.2777f
                }
            }
        }

        PostType.PLANSHOP -> {
            if (data is PostPlanShop) {
                contentItem.apply {
                    id = data.dispCmptId
                    planShopNm = data.dispCmptNm
                    imageUrl = data.imgFileNm
                    imgRplcTextNm = data.banrRplcTextNm
                    // Plan shops read imgWidth and imgHeight rather than the width and height
                    // fields used for images.
                    defaultRatio = getAspectRatioWithMaxHeight(data.imgWidth, data.imgHeight, 1.0f)
                    end = "true".equals(data.endPlanShop, true)
                }
            }
        }

        PostType.EVENT -> {
            if (data is PostEvent) {
                contentItem.apply {
                    id = data.eventId
                    eventNm = data.eventNm
                    imageUrl = data.eventImgFileNm
                    imgRplcTextNm = data.eventImgRplcTextNm
                    end = "true".equals(data.endEvent, true)
                    defaultRatio = 1.666f
                }
            }
        }

        else -> {
        }
    }

    return contentItem
}

/**
 * 이미지 width, height기본 비율(1.0f보다 작을수 없음)을 return
 */
fun getAspectRatioWithMaxHeight(width: String?, height: String?, defaultRatio: Float): Float {
    // Both sizes go through StringUtils.convertToNumber; if either is not positive, defaultRatio
    // is used instead of dividing.
    val imageWidth = StringUtils.convertToNumber(width)
    val imageHeight = StringUtils.convertToNumber(height)
    val ratio = if (imageWidth > 0 && imageHeight > 0) {
        imageWidth.toFloat() / imageHeight.toFloat()
    } else {
        defaultRatio
    }
    // Example: "1200" by "800" gives 1.5 and is kept; "800" by "1200" gives about 0.667, below 1,
    // so defaultRatio is returned. With the 1.0f passed by getContentItem, results are at least 1.
    return if (ratio < 1f) {
        defaultRatio
    } else {
        ratio
    }
}

fun PostUnitData.getContentText(): String {
    // A null dpostCntt yields an empty string, not the text "null".
    return dpostCntt?.toString() ?: ""
}

// postType에 따라서 Info데이터를 return
fun PostUnitData.getInfoData(): InfoData? {
    // Stays null for types other than PLANSHOP and EVENT, or when the matching payload is null.
    var infoData: InfoData? = null
    if (dpostTypeCd == PostType.PLANSHOP.type) {
        planshop?.run {
           // Missing name and URL become empty strings; the date text is built from the plan shop
           // start and end values.
           infoData = InfoData(PostType.PLANSHOP, dispCmptNm ?: "",  InfoDateUtils.getInfoDateText(pnshopStrtDts, pnshopEndDts), lnkdUrl ?: "")
        }
    } else if (dpostTypeCd == PostType.EVENT.type) {
        postEvent?.run {
            // Events use their ready-made display title for the date slot instead of computing
            // one.
            infoData = InfoData(PostType.EVENT, eventNm ?: "", eventDtsDispTitle ?: "", eventUrl ?: "")
        }
    }

    return infoData
}

/**
 * For PRODUCT_TAG, every image in postImgList gets a key equal to its position, even with no
 * products. For example, three images where only the second lacks items give keys 0, 1 and 2, with
 * key 1 empty. Other types put all postUnitItemList products under key 0. Products for which
 * ProductUnitMapper returns null are skipped.
 */
fun PostUnitData.getItemUnitList(bridgeCallback: BridgeCallback): Map<Int, ArrayList<ListItem>> {
    val map = HashMap<Int, ArrayList<ListItem>>()
    if (dpostTypeCd == PostType.PRODUCT_TAG.type) {
        postImgList?.forEachIndexed { index, item ->
            val listItems = ArrayList<ListItem>()
            item.itemList?.forEach {
                ProductUnitMapper.getProductUnitData(it.postUnitItem, bridgeCallback)?.run {
                    listItems.add(ItemCreator.create(0, this))
                }
            }
            map[index] = listItems
        }
    } else {
        val listItems = ArrayList<ListItem>()
        postUnitItemList?.forEach {
            ProductUnitMapper.getProductUnitData(it, bridgeCallback)?.run {
                listItems.add(ItemCreator.create(0, this))
            }
        }
        // Unlike the tag branch, an empty result adds no key, so the map can be empty.
        if (listItems.isNotEmpty()) map[0] = listItems
    }
    return map
}

/**
 * Yields one card per image or video entry, or a single card for plan shop, coupon or event; any
 * other type code gives an empty list.
 */
fun PostUnitData.getMainContentData(): ArrayList<ContentItem> {
    val items = ArrayList<ContentItem>()
    if (dpostTypeCd == PostType.IMAGE.type || dpostTypeCd == PostType.PRODUCT_TAG.type) {
        val postType = if (dpostTypeCd == PostType.IMAGE.type) PostType.IMAGE else PostType.PRODUCT_TAG
        postImgList?.forEach {
            when(postType) {
                PostType.PRODUCT_TAG -> {
                    // Tag images without product items are dropped, so card positions can differ
                    // from the postImgList indexes that key getItemUnitList.
                    if (!it.itemList.isNullOrEmpty()) {
                        items.add(getContentItem(it, postType).apply {
                            landingUrl = dpostDetailUrl
                        })
                    }
                }
                PostType.IMAGE -> {
                    items.add(getContentItem(it, postType).apply {
                        landingUrl = dpostDetailUrl
                    })
                }
                else -> { // do nothing
                }
            }
        }
    } else if (dpostTypeCd == PostType.VIDEO.type) {
        postVodList?.forEach {
            items.add(getContentItem(it, PostType.VIDEO).apply {
                landingUrl = dpostDetailUrl
            })
        }
    } else if (dpostTypeCd == PostType.PLANSHOP.type) {
        // Plan shop and event cards land on their own linked URL; the other types use
        // dpostDetailUrl.
        planshop?.run {
                items.add(getContentItem(this, PostType.PLANSHOP).apply {
                    landingUrl = lnkdUrl
                })
        }
    } else if (dpostTypeCd == PostType.COUPON.type) {
        postCupon?.run {
                items.add(getContentItem(this, PostType.COUPON).apply {
                    landingUrl = dpostDetailUrl
                })
        }
    } else if (dpostTypeCd == PostType.EVENT.type) {
        postEvent?.run {
                items.add(getContentItem(this, PostType.EVENT).apply {
                    landingUrl = eventUrl
                })
        }
    }

    return items
}

fun PostUnitData.getStoreImage(): ImageUiData {
    // A null selrhImgUrl is passed on as an empty string.
    return ImageUiMapper.getImageUiData(selrhImgUrl ?: "", "PostStoreImage", 700)
}

fun PostUnitData.getTagList(): ArrayList<String>? {
    // A null or empty postTagList gives null, but a list whose names are all blank gives an empty
    // list.
    val tagList = postTagList ?: return null
    if (tagList.isEmpty()) return null
    val list = ArrayList<String>()
    tagList.forEach {
        // Blank names are skipped and others get a leading "#", so tagNm "summer" becomes
        // "#summer".
        if (!it.tagNm.isNullOrBlank()) list.add("#${it.tagNm}")
    }
    return list
}
