/*
 * Builds the request body for registering a review. createParameter puts the review fields and
 * star score into a RequestParams2 and, when a special attribute group is given, adds a
 * recomAttrGrp JSON array. That array is the flattened contents of the common-group array plus
 * each attribute helper's own array. Text, photo and video inputs arrive as parallel lists, one
 * entry per helper, and are matched by position to the recommended attributes across all attribute
 * groups in order. Groups with nothing to send are left out.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.review.data.entity.ReviewAttrGrpList
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList

/**
 * 다양하게 여러 조건에서 사용되는 리뷰 등록 시 json 처리 분리
 */
class ReviewJsonBuilder(private val starHelper: ReviewStarStateHolder) {

    /**
     * textJdocs, photoJdocs and videoJdocs are read by position in recomAttrList. A position past
     * their end sends no text, photos or video.
     */
    private fun buildRecomAttrArray(
        recomAttrList: ArrayList<ReviewRecomAttrList>,
        textJdocs: List<String>,
        photoJdocs: List<JsonArray>,
        videoJdocs: List<JsonObject?>,
    ): JsonArray {

        val recomAttrArray = JsonArray()
        // Starts at 0 within the helper lists passed in for this attribute group.
        var index = 0

        recomAttrList.forEach { recomAttr ->
            val recomObject = JsonObject().apply {
                addProperty("recomAttrId", recomAttr.recomAttrId)
                addProperty("recomAttrNm", recomAttr.recomAttrNm)
                // Id and name are always sent; text, photos and video only when present.
                // Input exists only for the attributes that have step helpers; the rest send none.
                textJdocs.getOrNull(index)?.takeIf { it.isValid() }?.let { addProperty("especRecomWrtCntt", it) }
                photoJdocs.getOrNull(index)?.takeIf { it.size() > 0 }?.let { add("recomAttrEvalImgList", it) }
                videoJdocs.getOrNull(index)?.let { add("recomAttrEvalVod", it) }
            }
            recomAttrArray.add(recomObject)

            index++
        }

        return recomAttrArray
    }

    private fun buildAttrGrpArray(
        attrGrpList: ArrayList<ReviewAttrGrpList>,
        textJdocs: List<String>,
        photoJdocs: List<JsonArray>,
        videoJdocs: List<JsonObject?>,
    ): JsonArray {

        val attrGrpArray = JsonArray()
        // Count of recommended attributes in earlier groups. The helper lists are dropped by this
        // much, so each group reads its own slice. Example: groups of 2 and 3 attributes read
        // indexes 0–1 and 2–4.
        var offset = 0

        attrGrpList.forEach { attrGroup ->
            val attrGroupObject = JsonObject().apply {
                addProperty("recomAttrGrpId", attrGroup.recomAttrGrpId)
                val recomAttrList = attrGroup.recomAttrList
                if (!recomAttrList.isNullOrEmpty()) {
                    val recomAttArray: JsonArray =
                        buildRecomAttrArray(
                            attrGroup.recomAttrList,
                            textJdocs.drop(offset),
                            photoJdocs.drop(offset),
                            videoJdocs.drop(offset)
                        )
                    offset += recomAttrList.size
                    if (recomAttArray.size() > 0) {
                        add("recomAttrList", recomAttArray)
                    } else {
                        return@forEach
                    }
                } else {
                    // return@forEach ends this group's step before attrGrpArray.add. A group whose
                    // recomAttrList is null or empty is therefore left out and, since offset does
                    // not advance, uses no helper input.
                    return@forEach
                }
            }
            attrGrpArray.add(attrGroupObject)
        }

        return attrGrpArray
    }

    /**
     * Gives one JsonArray per media helper in helper order, so position n matches the nth
     * recommended attribute overall. A helper with no photos gives an empty array, which
     * buildRecomAttrArray does not send.
     */
    private fun buildPhotoArrays(mediaInputHelpers: List<MediaInputHelper>) = mediaInputHelpers.map { helper ->
        val jArray = JsonArray()

        helper.getSpecialPhotoParameter().forEach { onePhoto ->
            val photoObject = JsonObject().apply {
                if (onePhoto.fileName.isValid()) addProperty("fileName", onePhoto.fileName)
                if (onePhoto.url.isValid()) addProperty("url", onePhoto.url)
                // selftipYn is always sent, as "Y" or "N"; the other photo fields are sent only
                // when they are valid.
                addProperty("selftipYn", (if (onePhoto.selftipYn) "Y" else "N"))
                if (onePhoto.recomAttrImgCntt.isValid()) addProperty(
                    "recomAttrImgCntt",
                    onePhoto.recomAttrImgCntt
                )
            }
            jArray.add(photoObject)
        } // onePhoto

        jArray
    } // mediaHelper

    /**
     * Gives one entry per media helper, null when the video has no valid vodUrl, so this list
     * stays aligned by position with the photo list.
     */
    private fun buildVodObjects(mediaInputHelpers: List<MediaInputHelper>) = mediaInputHelpers.map { helper ->
        val jObject: JsonObject? = helper.getVideoParameter().let { oneVideo ->
            if (oneVideo.vodUrl.isValid()) {
                JsonObject().apply {
                    addProperty("vodUrl", oneVideo.vodUrl)
                    if (oneVideo.vodThmnlImgUrl.isValid()) addProperty(
                        "vodThmnlImgUrl", oneVideo.vodThmnlImgUrl
                    )
                }
            } else null
        }

        jObject
    }

    /**
     * Returns an array of at most one object. It is empty when the common group has no attribute
     * groups or none of them produced output, so the caller can add it without checks.
     */
    private fun buildCommonGrpArray(
        commonGroup: ReviewCommonGrp,

        textJdocs: List<String>,

        photoJdocs: List<JsonArray>,

        videoJdocs: List<JsonObject?>,
    ): JsonArray {

        // json 데이터 문서들을 쌓는 문서 컨테이너
        val commonGroupArray = JsonArray()
        val attrGroupList = commonGroup.attrGrpList
        if (!attrGroupList.isNullOrEmpty()) {
            val commonGroupObject = JsonObject()
            commonGroupObject.apply {
                addProperty("stdCtgId", commonGroup.stdCtgId)
                addProperty("recomAttrGrpCd", commonGroup.recomAttrGrpCd)

                val attrGrpArray: JsonArray = buildAttrGrpArray(attrGroupList, textJdocs, photoJdocs, videoJdocs)
                if (attrGrpArray.size() > 0) {
                    add("attrGrpList", attrGrpArray)
                    commonGroupArray.add(commonGroupObject)
                }
            }
        }

        return commonGroupArray
    }

    /**
     * rule:
     * commonGroup(1)
     * attrGrpList
     * recomAttrList
     */

    fun createParameter(
        specialAttr: ReviewCommonGrp?,
        textHelpers: List<ReviewTextController>,
        mediaHelpers: List<MediaInputHelper>,
        attrHelpers: List<ReviewAttrGroupManager>,
        regiArg: RequiredFieldChecker.RegiArgument
    ): RequestParams2 {

        // Required fields are always put; the optional ones only when isValid is true for them.
        val bodyParams = RequestParams2.create()
        bodyParams.apply {
            put("postngClsCd", regiArg.postingType)
            put("siteNo", regiArg.siteNo)
            put("itemId", regiArg.itemId)
            put("uitemId", regiArg.uitemId)
            put("recomExpsrYn", regiArg.recomExpsrYn)
            if (regiArg.inqSalestrNo.isValid()) put("inqSalestrNo", regiArg.inqSalestrNo)
            if (regiArg.infloSiteNo.isValid()) put("infloSiteNo", regiArg.infloSiteNo)
            if (regiArg.ordNo.isValid()) put("ordNo", regiArg.ordNo)
            if (regiArg.ordItemSeq.isValid()) put("ordItemSeq", regiArg.ordItemSeq)
            if (regiArg.postngId.isValid()) put("postngId", regiArg.postngId)
            if (regiArg.promId.isValid()) put("promId", regiArg.promId)
            // Example: star position 4 sends "5".
            put("qualityEval", (starHelper.getStarPosition() + 1).toString()) // position 0이 1점이므로

            // AttributeGroup
            if (specialAttr != null)
            // Array [{commonGroup}, {attrGrpList}, {recomAttrList}] -> bodyParams에 attach
                arrayListOf<JsonArray>().apply {

                    // add common group
                    add(
                        buildCommonGrpArray(
                            commonGroup = specialAttr,
                            textJdocs = textHelpers.map { it.getPostngCntt().orEmpty() },
                            photoJdocs = buildPhotoArrays(mediaHelpers),
                            videoJdocs = buildVodObjects(mediaHelpers)
                        )
                    )

                    // add array of attributeGroupController
                    addAll(attrHelpers.map { it.getAttrGrpParameter() })
                }.also { jArray ->
                    // bodyParams attach
                    put("recomAttrGrp", JsonArray().apply { jArray.forEach { this.addAll(it) } })
                }
        }

        // recomAttrGrp is one flat array: the common-group array's objects followed by every
        // object of each attribute helper's array, in order. For example, 1 common object and
        // helpers returning 2 and 0 objects give 3 entries. When specialAttr is null, the key is
        // omitted and attrHelpers are not read.
        return bodyParams
    }

}
