/*
 * Builds ReviewPostUiData from review entities. Each ReviewListItem goes through
 * PostContentBuilder.getPostContentUiData, the non-null results are collected, and the list is
 * wrapped with a post count. A null or empty input list gives null, not an empty object. The
 * ReviewPostUiMapper object lets Java call these top-level functions through @JvmStatic forwarders
 * that pass every argument unchanged.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem

/**
 * Copies into a new list, so adding to or removing from the copy leaves the original list alone.
 * The PostContentUiData elements and the copied fields are the same references.
 */
fun getCopyReviewPostUiData(data: ReviewPostUiData?): ReviewPostUiData? {
    return data?.let {
        val dataList = ArrayList<PostContentUiData>()
        dataList.addAll(it.postList)

        ReviewPostUiData(dataList, it.totalCount).apply {
            dealIndex = it.dealIndex
            position = it.position
            mediaReviewReqData = it.mediaReviewReqData
            postParameters = it.postParameters
            lineVisible = it.lineVisible
        }
    }
}

fun getReviewPostUiData(data: ReviewData, itemId: String?, postCount: Int, index: Int = 0): ReviewPostUiData? {
    // Only index -1 turns on item names. The default 0 leaves them off, and dealIndex is set to
    // the index either way.
    val showItemNm = index == -1

    return getReviewPostUiData(data.itemCommentList, itemId, postCount, showItemNm).also {
        it?.dealIndex = index

        if (it != null) {
            val nlpList = data.itemNlpEntyList
            // The line is visible only when the NLP entry list is null or empty.
            it.lineVisible = (nlpList.isNullOrEmpty())
        }
    }
}

fun getReviewPostUiDataByImageReview(imgReviewData: ImgReviewData?, itemId: String?, showItemNm: Boolean = false): ReviewPostUiData? {
    return imgReviewData?.let {
        // totalCnt is a string converted with 0 as the default, and that becomes the post count.
        val totalCnt = StringUtils2.toIntDef(it.totalCnt, 0)
        getReviewPostUiData(it.itemImgCommentList, itemId, totalCnt, showItemNm)
    }
}

fun getReviewPostUiDataByReviewUnit(data: ReviewListItem?, itemId: String?): ReviewPostUiData? {
    // Wraps a single item built without item names or an index. A null result gives null.
    return PostContentBuilder.getPostContentUiData(data, itemId, false)?.let {
        ReviewPostUiData(arrayListOf(it))
    }
}

fun getReviewPostUiData(dataList: ArrayList<ReviewListItem>?, itemId: String?, postCount: Int, showItemNm: Boolean = false): ReviewPostUiData? {
    return dataList?.takeIf { it.isNotEmpty() }?.let {
        val contentList = ArrayList<PostContentUiData>()

        it.forEachIndexed { index, item ->
            PostContentBuilder.getPostContentUiData(item, itemId, showItemNm, index)?.run {
                this.let(contentList::add)
            }
        }

        // The post count is passed through as given, not taken from contentList's size.
        ReviewPostUiData(contentList, postCount)
    }
}

/**
 * Wraps the given list itself, not a copy.
 */
fun getReviewPostUiData(dataList: ArrayList<PostContentUiData>?): ReviewPostUiData? {
    return dataList?.takeIf { it.isNotEmpty() }?.let {
        ReviewPostUiData(it)
    }
}

/**
 * Lets callers reach these mappers as ReviewPostUiMapper.getReviewPostUiData(...) and so on.
 */
object ReviewPostUiMapper {
    @JvmStatic
    fun getCopyReviewPostUiData(data: ReviewPostUiData?): ReviewPostUiData? = unnamed.getCopyReviewPostUiData(data)

    @JvmStatic
    @JvmOverloads
    fun getReviewPostUiData(data: ReviewData, itemId: String?, postCount: Int, index: Int = 0): ReviewPostUiData? =
        unnamed.getReviewPostUiData(data, itemId, postCount, index)

    @JvmStatic
    @JvmOverloads
    fun getReviewPostUiData(dataList: ArrayList<ReviewListItem>?, itemId: String?, postCount: Int, showItemNm: Boolean = false): ReviewPostUiData? =
        unnamed.getReviewPostUiData(dataList, itemId, postCount, showItemNm)

    @JvmStatic
    fun getReviewPostUiData(dataList: ArrayList<PostContentUiData>?): ReviewPostUiData? = unnamed.getReviewPostUiData(dataList)

    @JvmStatic
    @JvmOverloads
    fun getReviewPostUiDataByImageReview(imgReviewData: ImgReviewData?, itemId: String?, showItemNm: Boolean = false): ReviewPostUiData? =
        unnamed.getReviewPostUiDataByImageReview(imgReviewData, itemId, showItemNm)

    @JvmStatic
    fun getReviewPostUiDataByReviewUnit(data: ReviewListItem?, itemId: String?): ReviewPostUiData? =
        unnamed.getReviewPostUiDataByReviewUnit(data, itemId)
}
