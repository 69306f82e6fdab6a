/*
 * Fills an RMListUiData (imported as MediaItemData) with festa fields, emblem flags and an ordered
 * list of AccessibleImageItem entries taken from product detail data. The PDInfo overload of
 * getRMListUiData applies the festa and selverel emblems and then runs buildImageList, which
 * orders video entries, product images and shop photos and assigns the result to dataList. The
 * other overload skips product data and builds an intro entry holding a single image. Every
 * AccessibleImageItem gets the same label string from the application context; its second
 * constructor argument is 1 for video entries and 0 for images.
 */
package unnamed

import android.text.TextUtils

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.BottomEmblemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDBshopImageItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDVodDataFile
import unnamed.RMListUiData as MediaItemData

//페스타 정보를 적용한다.
fun MediaItemData.applyFestaInfo(festaInfo: FestaInfo?) {
    // A null festaInfo leaves any existing festa code and text untouched.
    festaInfo?.let {
        festaCode = it.festaCd
        festaReplaceText = it.festaText
    }
}

/**
 * Only the first bottom-left emblem is examined, and its festa code and text are copied only when
 * its type is exactly "festa"; otherwise, or when the item or list is null, both fields keep their
 * previous values.
 */
fun MediaItemData.applyFestaEmblem(item: PDItem?) {
    item?.bottomLeftEmblemList?.let {
        ListUtils.firstOrNull(it)?.let { bottomEmblemList ->
            if ("festa" == bottomEmblemList.type) {
                festaCode = bottomEmblemList.festaCd
                festaReplaceText = bottomEmblemList.festaText
            }
        }
    }
}

/**
 * With a non-empty main video URL the order is: a video cover that reuses the first product image,
 * any extra videos, then every product image numbered from 1. Without one, product images are
 * numbered from 0 and the extra videos go right after the first image. Shop photos always come
 * last. For example, images A and B plus a video give [cover, extras, A(1), B(2)], and the same
 * images without a video give [A(0), extras, B(1)].
 */
fun MediaItemData.buildImageList(
    item: PDItem?,
    bShopImageList: ArrayList<PDBshopImageItem>?
) {
    // 상품이미지
    val dataList = arrayListOf<AccessibleImageItem>()

    item?.run {
        if (uitemImgList.isNullOrEmpty()) {
            // This leaves only the run block, so a null item or an empty image list still replaces
            // dataList with an empty list, and shop photos are dropped as well.
            return@run
        }
        val uImgList = uitemImgList
        val vodDataFile = vodDataFile
        val emblemData: BottomEmblemList? = getStyleData(bottomRightEmblemList)
        var bIsStyle = false
        var bShowAlwaysSsgLensIcon = false

        val vimgUrl: String?

        if (emblemData != null) {
            // A non-null emblem from getStyleData turns on style marking and copies the lens-icon
            // and tooltip settings. A null tooltip is stored as an empty string.
            bIsStyle = true
            bShowAlwaysSsgLensIcon = emblemData.isShowAlwaysSsgLensIcon()
            this@buildImageList.showSsgLensTooltip = emblemData.isShowSsgLensTooltip()
            ssgLensTooltipText = emblemData.tooltip?:""
        }
        // The first product image URL is stored here and is also used as the video cover image
        // below.
        this@buildImageList.itemImgUrl = ListUtils.getOrNull(uImgList, 0)?.imgUrl
        // 영상이 있는 경우
        val vodDataFileUrl = vodDataFile?.vodDataFileUrl
        // All three conditions are needed for the video-first layout; an empty URL falls through
        // to the image-first branch, which can still add the extra videos.
        if (vodDataFile != null && vodDataFileUrl != null && vodDataFileUrl.isNotEmpty()) {
            vimgUrl = this@buildImageList.itemImgUrl
            // vod 대표 이미지
            AccessibleImageItem(
                vimgUrl,
                1,
                SsgApplication.getContext().getString(StringResources.product)
            ).run {
                this.vodDataFileNm = vodDataFile.vodDataFileUrl
                // The cover is passed bFirstItem=false, so it is marked as style only when the
                // lens icon is always shown.
                this.applyStyleFlag(bShowAlwaysSsgLensIcon, bIsStyle, false)
                dataList.add(this)
            }
            // vod 데이터 리스트 add
            addVodImages(dataList, vodDataFile)
            // 이미지
            for ((index, item) in uImgList!!.withIndex()) {
                // In this branch images are numbered from 1, one higher than in the image-only
                // branch.
                AccessibleImageItem(
                    item.imgUrl,
                    0,
                    SsgApplication.getContext().getString(StringResources.product)
                ).run {
                    // 이미지
                    this.index = index + 1
                    this.dataSeq = item.dataSeq
                    // Only the first product image counts as the first item, so the later images
                    // get isStyle only when the lens icon is always shown.
                    this.applyStyleFlag(
                        bShowAlwaysSsgLensIcon,
                        bIsStyle,
                        index == 0
                    )
                    dataList.add(this)
                }
            }
        } else {
            // 이미지 리스트 add
            for ((index, item) in uImgList!!.withIndex()) {
                // 이미지
                AccessibleImageItem(
                    item.imgUrl,
                    0,
                    SsgApplication.getContext().getString(StringResources.product)
                ).run {
                    this.index = index
                    this.dataSeq = item.dataSeq
                    this.applyStyleFlag(
                        bShowAlwaysSsgLensIcon,
                        bIsStyle,
                        index == 0
                    )
                    // 맨 첫번째만 영상 리스트 add
                    if (index == 0) {
                        // The extra videos are inserted directly after the first image and before
                        // the remaining ones.
                        dataList.add(this)
                        // vod 데이터 리스트 add
                        addVodImages(dataList, vodDataFile)
                    } else {
                        dataList.add(this)
                    }
                }
            }
        }

        //매장 사진 리스트 생성
        bShopImageList?.forEach {
            // Shop photos are flagged isShopAt and are never treated as a first item for style
            // marking.
            AccessibleImageItem(
                it.imgFileNm,
                0,
                SsgApplication.getContext().getString(StringResources.product)
            ).run {
                isShopAt = true
                this.applyStyleFlag(
                    bShowAlwaysSsgLensIcon,
                    bIsStyle,
                    false
                )
                dataList.add(this)
            }
        }
    }

    this.dataList = dataList
}


/**
 * isStyle is written only for the first item or when the lens icon is always shown; in every other
 * case it keeps whatever value it already had. For example, bIsStyle=true with always=false sets
 * the first image to true and leaves the others unchanged.
 */
private fun AccessibleImageItem.applyStyleFlag(
    bShowAlwaysSsgLensIcon: Boolean,
    bIsStyle: Boolean,
    bFirstItem: Boolean
) {
    if (bShowAlwaysSsgLensIcon || bFirstItem) {
        isStyle = bIsStyle
    }
}

/**
 * Only the first bottom-right emblem is checked. "selverel" sets isSelverel and the division,
 * while "ssgLense" and all other types change nothing.
 */
private fun MediaItemData.applySelverelEmblem(item: PDItem?) {
    item?.run {
        val bottomRightEmblemList = bottomRightEmblemList
        bottomRightEmblemList?.let {
            ListUtils.firstOrNull(it)?.let { bottomEmblemList ->
                val type = bottomEmblemList.type
                if ("selverel" == type) {
                    isSelverel = true
                    selverelDivision = bottomEmblemList.selverelDivision
                } else if ("ssgLense" == type) {
                    // 별도 처리 없음
                }
            }
        }
    }
}

/**
 * Appends up to two extra video entries, each only when its URL is non-empty. The entry shows the
 * matching thumbnail and vodDataFileNm holds the video URL. A null vodDataFile adds nothing.
 */
private fun addVodImages(dataList: ArrayList<AccessibleImageItem>, vodDataFile: PDVodDataFile?) {
    vodDataFile?.run {
        // 추가 영상 1
        if (!TextUtils.isEmpty(vodDataFileAdd1Url)) {
            val item = AccessibleImageItem(this.vodDataFileAdd1ImgUrl, 1, SsgApplication.getContext().getString(StringResources.product))
            item.vodDataFileNm = vodDataFileAdd1Url
            dataList.add(item)
        }

        // 추가 영상 2
        if (!TextUtils.isEmpty(vodDataFileAdd2Url)) {
            val item = AccessibleImageItem(this.vodDataFileAdd2ImgUrl, 1, SsgApplication.getContext().getString(StringResources.product))
            item.vodDataFileNm = vodDataFileAdd2Url
            dataList.add(item)
        }
    }
}




fun getRMListUiData(pdInfo: PDInfo?, isCmpt: Boolean = false): MediaItemData? {
    // Returns null for a null pdInfo. visibleBackBtn is the inverse of isCmpt, so the default
    // false shows the back button.
    val _data = pdInfo?.let {
        MediaItemData().also {
            it.isIntro = false
            it.uItemLists = pdInfo.uitemList
            it.applyFestaEmblem(pdInfo.item)
            it.applySelverelEmblem(pdInfo.item)
            it.buildImageList(pdInfo.item, pdInfo.bshopImageList)
            it.visibleBackBtn = !isCmpt
        }
    }
    return _data
}

//인트로용 이미지 한 장으로 데이터를 만든다.
fun getRMListUiData(imgUrl: String?, isStyle: Boolean, isSelverel: Boolean, festaInfo: FestaInfo?): MediaItemData {
    // This overload never returns null and takes isSelverel and isStyle straight from the caller.
    // dataList always holds exactly one image entry, even when imgUrl is null.
    val _data = MediaItemData().also {
        it.isIntro = true
        it.isSelverel = isSelverel
        it.applyFestaInfo(festaInfo)
        it.dataList = arrayListOf<AccessibleImageItem>().apply {
            AccessibleImageItem(
                imgUrl,
                0,
                SsgApplication.getContext().getString(StringResources.product)
            ).run {
                this.isStyle = isStyle
                add(this)
            }
        }
    }
    return _data
}
