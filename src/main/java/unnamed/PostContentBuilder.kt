/*
 * Converts one review record into PostContentUiData for display. getPostContentUiData fills the
 * plain fields first, then builds the styled body text, highlights entity words in it, and adds
 * the store/option line, the attribute lines, the helpful-vote data and two media lists. Media
 * items carry "NN/NN" page labels. For posting class "80", media come from the per-group special
 * attributes. For other classes they come from the flat video and image URLs. The label and
 * spacing spans are built by small helpers that share the same bold and primary-colour styling.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.NlpEntityItem
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.PostingDiData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.SpecialAttrGrp

import java.util.Locale
import unnamed.HelpfulUiData as HelpfulData
import unnamed.RecipeStepItem as MediaItem

object PostContentBuilder {

/**
 * Returns null only for a null item. Missing ids become "", and a rating that is missing or not
 * numeric becomes 0f ("4.5" gives 4.5f, "abc" gives 0f). The item name is copied only when
 * showItemNm is set.
 */
fun getPostContentUiData(item: ReviewListItem?, itemId: String?, showItemNm: Boolean, index: Int = 0): PostContentUiData? {
    if (item == null) {
        return null
    }

    val postContentData = PostContentUiData(
            item.postngId ?: "",
            item.recomEvalAvg?.toFloatOrNull() ?: 0f,
            item.mbrLoginId,
            item.strRegDts,
            item.postngCntt
    ).apply {
        isPremium = item.isPremium()
        postngClsCd = item.postngClsCd
        postngClsCdNm = item.postngClsCdNm
        this.itemId = itemId
        if (showItemNm) {
            this.itemNm = item.itemNm
        }
        // index must be assigned before setMediaList runs, because that call reads this.index to
        // stamp every media item.
        this.index = index
        setMediaList(item)
        this.reportUrl = item.reviewReportUrl
    }

    val reviewType = item.postngClsCd
    val reviewTypeTxt = item.postngClsCdNm ?: ""
    // Premium reviews show a fixed resource string as the type text. All other reviews show their
    // class name, or "" when it is missing.
    if (item.isPremium()) {
        postContentData.reviewTypeTxt = SsgApplication.sActivityContext.getString(R.string.product_comment_type_premium)
    } else {
        postContentData.reviewTypeTxt = reviewTypeTxt
    }
    // Highlighting runs on the text as built, which may begin with a label or numbered section
    // titles. Entity offsets can therefore miss their word, and setHighLightPostContent then
    // searches for the word instead.
    val content = buildContentText(item)
    content.setHighLightPostContent(item.nlpEntyList)
    postContentData.content = content

    postContentData.topInfoTxt = buildInfoText(item)
    postContentData.bottomInfoList = getRecomAttrSpans(item)
    // Only the first entry of postngLibu feeds the helpful data, and a missing list gives null.
    postContentData.helpful = buildHelpfulData(
            reviewId = item.postngId,
            postingDiData = item.postngLibu?.firstOrNull())
    return postContentData
}

/**
 * The customer-fit line, when present, comes first. After it comes one line per attribute group
 * that has a non-empty name, with that name in bold: a group "Color" with value "Red" gives "Color
 * Red" with "Color" bold.
 */
private fun getRecomAttrSpans(reviewListItem: ReviewListItem): ArrayList<Spanned> {
    val spans = ArrayList<Spanned>()
    buildCustFitInfoText(reviewListItem)?.let {
        spans.add(it)
    }
    reviewListItem.recomAttrGrpList?.forEach {
        val recomAttrGrpNm = it.recomAttrGrpNm?.takeIf { s -> s.isNotEmpty() } ?: return@forEach
        val recomAttrNm = it.recomAttrNm ?: ""
        val txt = SpannableString("$recomAttrGrpNm $recomAttrNm")
        txt.setSpan(StyleSpan(Typeface.BOLD), 0, recomAttrGrpNm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.add(txt)
    }
    return spans
}

private fun buildCustFitInfoText(reviewListItem: ReviewListItem): Spanned? {
    // Returns null when there are no fit groups. Otherwise the optional title is bolded together
    // with one trailing space.
    val custFitInfoGrp = reviewListItem.custFitInfoList?.custFitInfoGrp?.takeIf { it.isNotEmpty() } ?: return null
    val custFitInfoTitle =
            reviewListItem.custFitInfoList.custFitInfoTitle?.takeIf { it.isNotEmpty() }?.plus(" ") ?: ""
    val spannable = SpannableString(custFitInfoTitle)
            .apply { setSpan(StyleSpan(Typeface.BOLD), 0, custFitInfoTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    val spannableBuilder = SpannableStringBuilder(spannable)

    custFitInfoGrp.forEachIndexed { index, it ->
        if (!it.custFitInfoAttrGrpNm.isNullOrEmpty() && !it.custFitInfoAttr.isNullOrEmpty()) {
            if (index > 0) spannableBuilder.append("・")
            it.custFitInfoAttr?.takeIf { custMyFitList -> custMyFitList.isNotEmpty() }?.let { custFitInfoAttrList ->
                val title = it.custFitInfoAttrGrpNm.toString() + " "
                spannableBuilder.append(title)
                custFitInfoAttrList.forEachIndexed { i, custFitInfoAttr ->
                    if (i > 0) spannableBuilder.append("/")
                    // A value the customer entered takes precedence over the attribute's preset
                    // name.
                    if (!custFitInfoAttr.custRegInfoCntt.isNullOrEmpty()) {
                        spannableBuilder.append(custFitInfoAttr.custRegInfoCntt.toString())
                    } else {
                        custFitInfoAttr.custFitInfoAttrNm?.takeIf { custFitInfoAttrNm -> custFitInfoAttrNm.isNotEmpty() }
                                ?.let {
                                    spannableBuilder.append(it)
                                }
                    }
                }
            }
        }
    }
    return spannableBuilder
}

private fun buildHelpfulData(reviewId: String?, postingDiData: PostingDiData?): HelpfulData? {
    // Without posting data there is no helpful block, so the method returns null rather than an
    // object with empty fields.
    if (postingDiData == null) return null

    return HelpfulData(
            reviewId ?: "",
            postingDiData.postngLibuTypeCd ?: "",
            postingDiData.postngLibuYn.isTrueY(),
            postingDiData.libuCnt ?: "")
}

private fun buildContentText(reviewListItem: ReviewListItem): Spannable {
    // Reviews with special attribute groups show numbered sections. All others show their plain
    // content, optionally with a class label in front.
    return if (!reviewListItem.especAttrGrpList.isNullOrEmpty()) {
        buildSpecialAttrText(reviewListItem.especAttrGrpList)
    } else {
        buildPostngClsText(reviewListItem)
    }
}

/**
 * Joins the store name and the non-empty option names, with "・" between the two parts and " / "
 * between options: "Store・Red / L". Returns null when both parts are empty.
 */
private fun buildInfoText(reviewListItem: ReviewListItem): Spanned? {
    val builder = SpannableStringBuilder()
    if (!reviewListItem.salestrNm.isNullOrEmpty()) {
        builder.append(reviewListItem.salestrNm)
    }

    reviewListItem.uitemNmList?.filter { it.isNotEmpty() }?.joinToString(" / ")
            ?.takeIf { it.isNotEmpty() }?.let {
                if (builder.isNotEmpty()) {
                    builder.append("・")
                }
                builder.append(it)
            }
    return builder.takeIf { it.isNotEmpty() }
}

private fun buildSpecialAttrText(especAttrGrpList: ArrayList<SpecialAttrGrp>): Spannable {
    val builder = SpannableStringBuilder()
    // Numbering uses the list position, so a group skipped for having no name still uses up a
    // number.
    especAttrGrpList.forEachIndexed { i, specialAttrGrp ->
        val especTitle = specialAttrGrp.especAttrNm?.takeIf { it.isNotEmpty() } ?: return@forEachIndexed
        builder.append(buildLabelSpan("${i + 1}. $especTitle"))
        builder.append(specialAttrGrp.especWrtCntt)
        // Between groups, a normal line break is followed by a second line break sized to 4dp.
        // This gives a small gap instead of a full blank line.
        if (i < especAttrGrpList.size - 1) {
            builder.append("\n")
            builder.append(SpannableString("\n").apply {
                setSpan(AbsoluteSizeSpan(4, true), 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
    }
    return builder
}

/**
 * A space is appended after the label, but the colour and bold spans cover only the label text.
 * Text appended after it therefore stays unstyled.
 */
private fun buildLabelSpan(type: String): SpannableString {
    return SpannableString("$type ").apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(SsgApplication.getContext(), R.color.primary)),
                0, type.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 0, type.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private fun buildPostngClsText(reviewListItem: ReviewListItem): Spannable {
    val spannableBuilder = SpannableStringBuilder()
    reviewListItem.postngClsCd?.let {
        // Only classes "20", "30", "40" and "50" get a label. Premium reviews never do, because
        // their type is shown through reviewTypeTxt instead.
        if ("20" == it || "30" == it || "40" == it || "50" == it) {
            reviewListItem.postngClsCdNm?.takeIf { clsNmCd -> clsNmCd.isNotEmpty() && !reviewListItem.isPremium() }?.let { label ->
                spannableBuilder.append(buildLabelSpan(label))
            }
        }
    }
    return spannableBuilder.append(reviewListItem.postngCntt)
}

/**
 * Each entity is first checked at its stated offsets. An offset that fails to parse becomes -1, so
 * subSequence throws and that entity is skipped entirely. If the range is valid but holds
 * different text, the first occurrence of the word anywhere is highlighted instead. For example,
 * the word "soft" at offsets 4 to 8 is highlighted only if those characters read "soft".
 */
fun Spannable.setHighLightPostContent(highlights: ArrayList<NlpEntityItem>?) {
    val hightLightColor = getHighLightColor()
    highlights?.forEach {
        val nlpEntySynomNm = it.nlpEntySynomNm ?: return@forEach
        val startIndex = it.strtInxVal.toIntDef(-1)
        val endIndex = it.endInxVal.toIntDef(-1)
        val expectedWord = try {
            subSequence(startIndex, endIndex).toString()
        } catch (e: Exception) {
            return@forEach
        }
        if (expectedWord == nlpEntySynomNm) {
            setSpan(BackgroundColorSpan(hightLightColor),
                    startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Indices don't match the word; fall back to its first occurrence
            try {
                val place = indexOf(nlpEntySynomNm)
                if (place >= 0) {
                    setSpan(BackgroundColorSpan(hightLightColor),
                            place, place + nlpEntySynomNm.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * For class "80", the summary list holds one representative item per group and the total list
 * holds every group medium. For other classes, both lists are filled identically by setMediaData.
 */
fun PostContentUiData.setMediaList(data: ReviewListItem) {
    val recomRepresentiveMediaData = ArrayList<MediaItem>()
    val totalMediaData = ArrayList<MediaItem>()
    if ("80" == data.postngClsCd) {
        setSpecialRepresentiveMediaData(data, recomRepresentiveMediaData, this.index)
        setSpecialMediaData(data, totalMediaData, this.index)
    } else {
        setMediaData(data, recomRepresentiveMediaData, this.index)
        setMediaData(data, totalMediaData, this.index)
    }
    this.summaryMediaList = recomRepresentiveMediaData
    this.totalMediaList = totalMediaData
}

/**
 * arrImgUrl takes precedence, and the three single image fields are used only when it is empty. A
 * video, if present, is placed first and counted in the total. With a video and two images, the
 * labels are "01/03" for the video and "02/03" and "03/03" for the images. The method returns the
 * total count.
 */
fun setMediaData(item: ReviewListItem, mediaList: ArrayList<MediaItem>, index: Int): Int {
    var totalCnt = 0
    val imgUrlList = ArrayList<String>()
    if (!item.arrImgUrl.isNullOrEmpty()) {
        imgUrlList.addAll(item.arrImgUrl)
    } else {
        item.imgUrl1?.takeIf { it.isNotEmpty() }?.let {
            imgUrlList.add(it)
        }
        item.imgUrl2?.takeIf { it.isNotEmpty() }?.let {
            imgUrlList.add(it)
        }
        item.imgUrl3?.takeIf { it.isNotEmpty() }?.let {
            imgUrlList.add(it)
        }
    }

    totalCnt = imgUrlList.size
    var pageCnt = 0

    // media type 1: video, 0: image
    item.vodUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { vodUrl ->
                totalCnt += 1
                val mediaItem = createMediaItem(1, index, totalCnt, ++pageCnt, item.vodThumbUrl)
                mediaItem.vodDataFileNm = vodUrl
                mediaList.add(mediaItem)
            }

    imgUrlList.forEach {
        mediaList.add(createMediaItem(0, index, totalCnt, ++pageCnt, it))
    }
    return totalCnt
}

private fun createMediaItem(type: Int, index: Int, totalCnt: Int, pageCnt: Int, url: String?): MediaItem {
    return MediaItem(url ?: "", type).apply {
        this.index = index
        this.pageNum = pageCnt
        // Two-digit zero padding with a fixed locale, so 3 of 12 reads "03/12".
        this.pageTxt = String.format(Locale.KOREA, "%02d/%02d", pageCnt, totalCnt)
    }
}

/**
 * Returns null for missing or empty text. Otherwise it puts the bold tip prefix from resources, a
 * space, and then the content.
 */
private fun buildReviewTip(content: String?): Spanned? {
    return content?.takeIf { it.isNotEmpty() }?.let {
        val reviewTip = SsgApplication.getContext().getString(R.string.pd_review_tip)
        val reviewSpl = SpannableString("$reviewTip $it")
        reviewSpl.setSpan(StyleSpan(Typeface.BOLD), 0, reviewTip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return reviewSpl
    }
}

/**
 * The first pass counts every video and image across all groups, so every label shares the same
 * total. The second pass numbers items consecutively, with each group's videos before its images.
 * stepIndex records the group position.
 */
fun setSpecialMediaData(item: ReviewListItem, mediaList: ArrayList<MediaItem>, index: Int): Int {
    var totalCnt = 0
    var pageIndex = 0
    item.especAttrGrpList?.forEach {
        val vodListSize = it.especAttrVodList?.size
                ?: 0
        val imgListSize = it.especAttrEvalImgList?.size
                ?: 0
        totalCnt += vodListSize
        totalCnt += imgListSize
    }

    item.especAttrGrpList?.forEachIndexed { i, specialAttrGrp ->
        specialAttrGrp.especAttrVodList?.forEach { vodItem ->
            pageIndex += 1
            val mediaItem = createMediaItem(1, index, totalCnt, pageIndex, vodItem.vodThmbUrl)
                    .apply {
                        vodDataFileNm = vodItem.vodUrl
                        this.stepIndex = i
                        this.stepNm = specialAttrGrp.especAttrNm
                    }
            mediaList.add(mediaItem)
        }
        specialAttrGrp.especAttrEvalImgList?.forEach { imgItem ->
            pageIndex += 1
            val mediaItem = createMediaItem(0, index, totalCnt, pageIndex, imgItem.imgPathNm).apply {
                specialPhotoCntt = buildReviewTip(imgItem.recomAttrImgCntt)
                this.stepIndex = i
                this.stepNm = specialAttrGrp.especAttrNm
            }
            mediaList.add(mediaItem)
        }
    }
    return totalCnt
}

/**
 * Produces one item per group, taking the first video, or the first image when the group has no
 * video. Each item keeps the page number it has in setSpecialMediaData's full list, because
 * pageIndex skips the rest of each group's media.
 */
fun setSpecialRepresentiveMediaData(item: ReviewListItem?, mediaList: ArrayList<MediaItem>, index: Int) {
    if (item == null) {
        return
    }

    if (item.especAttrGrpList.isNullOrEmpty()) {
        return
    }

    var pageIndex = 0
    item.especAttrGrpList.forEachIndexed { i, specialAttrGrp ->
        val vodList = specialAttrGrp.especAttrVodList
        val imgList = specialAttrGrp.especAttrEvalImgList
        // The last group provides the representative media marked with "Y"
        if (i == item.especAttrGrpList.size - 1) {
            val groupStartIndex = pageIndex
            vodList?.forEach {
                if ("Y" == it.especRecomRepImgYn) {
                    // Worked case: group A holds 2 videos and 1 image, and the last group B holds
                    // 3 images with the second marked "Y". A adds a video at page 1 and pageIndex
                    // moves to 3. The scan of B then adds the marked image at page 5, which
                    // matches the full list.
                    val mediaItem = createSpecialMediaItem(1, index, pageIndex + 1, it.vodThmbUrl, specialAttrGrp).apply {
                        vodDataFileNm = it.vodUrl
                    }
                    mediaList.add(mediaItem)
                    return
                }
                pageIndex += 1
            }

            imgList?.forEach {
                if ("Y" == it.especRecomRepImgYn) {
                    val mediaItem = createSpecialMediaItem(0, index, pageIndex + 1, it.imgPathNm, specialAttrGrp)
                    mediaList.add(mediaItem)
                    return
                }
                pageIndex += 1
            }
            pageIndex = groupStartIndex
        }

        val vod = vodList?.getOrNull(0)
        if (vodList != null && vod != null) {
            pageIndex += 1
            val mediaItem = createSpecialMediaItem(1, index, pageIndex, vod.vodThmbUrl, specialAttrGrp).apply {
                vodDataFileNm = vod.vodUrl
            }
            mediaList.add(mediaItem)
            pageIndex += vodList.size - 1 + (imgList?.size ?: 0)
        } else {
            val img = imgList?.getOrNull(0)
            if (imgList != null && img != null) {
                pageIndex += 1
                val mediaItem = createSpecialMediaItem(0, index, pageIndex, img.imgPathNm, specialAttrGrp)
                mediaList.add(mediaItem)
                pageIndex += (imgList.size - 1)
            }
        }
    }
}

/**
 * Passes 0 as the total to createMediaItem and sets the group name as the step name. The step
 * index is not set here.
 */
private fun createSpecialMediaItem(type: Int, index: Int, pageCnt: Int, url: String?, specialAttrGrp: SpecialAttrGrp): MediaItem {
    val itemNm = specialAttrGrp.especAttrNm
    return createMediaItem(type, index, 0, pageCnt, url).apply {
        stepNm = itemNm
    }
}
}
