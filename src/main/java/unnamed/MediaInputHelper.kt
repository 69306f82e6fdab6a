/*
 * Keeps the photo and video attachments of a product review in step with the adapter list that
 * shows them, with caps of three photos, one video and four items in all. Items enter from an
 * existing review through the create methods, or from the picker through addMedias and
 * dispatchUploads. dispatchUploads either replaces a matched item in its old slot or appends new
 * ones. Removal goes through removeItem or removeByUri and must update both the typed lists and
 * mediaUiDatas. The get methods then read the typed lists to build the upload parameters. The
 * create methods should run first, since they set the view type and tip values stamped on every
 * wrapped item.
 */
package unnamed

import android.net.Uri

import com.environs.SsgApplication
import com.google.gson.JsonArray
import com.minolio.feature.product.review.data.entity.PostingImgItem
import com.minolio.feature.product.review.data.entity.PostingvodItem
import com.minolio.feature.product.review.data.entity.ReviewAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType
import unnamed.ListItemData as AdapterItem
import unnamed.BaseMediaItem as ReviewMediaUiData

class MediaInputHelper {

    /**
     * Adapter rows in display order; each row wraps one entry of photoItems or videoItems, so all
     * three lists must change together.
     */
    val mediaUiDatas = ArrayList<AdapterItem>(ALL_MAX_CNT)
    /**
     * Photos in the same relative order as they appear in mediaUiDatas; insertMedia depends on
     * this to pick its index.
     */
    val photoItems = ArrayList<ReviewMediaUiData>(IMG_MAX_CNT)
    val videoItems = ArrayList<ReviewMediaUiData>(VIDEO_MAX_CNT)

    /*
    create를 통해서 처음 생성될때 처리되야하는 특별데이터들
    1. 사진 특별 팁 이름
    2. 사진 특별 팁 주석 글자 최대길이 제한
    3. 팁 관리자 사용 여부
     */
    private var tipName: String? = null
    /**
     * Copied into every wrapped row under TAG_CNTT_MAX_CNT; it stays 0 unless the special create
     * method ran first.
     */
    private var maxPhotoCount: Int = 0
    private var tipAdminUse = false

    /**
     *  상품평 등록 / 수정 / 특별평가 등록/수정할때 생성하는 uidatas 의 viewType
     */
    private var viewType: Int = 0

    /**
     * Puts an upload into the slot freed by removeByUri, copying the old item's tip flag and
     * caption so a replaced photo keeps them.
     */
    fun insertMedia(
        uploadData: MediaUriHolder,
        currentFileType: Int,
        removeData: Pair2<Int, ReviewMediaUiData?>,
        stepPosition: Int
    ) {
        // 0 : 사진, 1 : 동영상
        val deque = if (currentFileType == 0) photoItems else videoItems
        // Index in mediaUiDatas where the replaced row sat.
        val position = removeData.first
        val originData = removeData.second

        // This runs after removeByUri has already dropped the old item, so a full list of three
        // photos has two here and the replacement passes.
        if (checkMaxSize(currentFileType)) return

        val uploadMedia = ReviewMediaUiData.UploadData().apply {
            uri = uploadData.uploadUri
            uploadMediaData = uploadData
            stepPos = stepPosition
            fileType = currentFileType
            originData?.let {
                isTipYn = it.isTipYn
                photoCntt = it.photoCntt
            }
        }
        // The typed list index is the number of same-type rows before position. For example, with
        // rows [photo, video, photo] and position 2, one photo comes before it, so the upload goes
        // to photoItems index 1.
        deque.add(mediaUiDatas.take(position).count { (it.item as? ReviewMediaUiData)?.fileType == currentFileType }, uploadMedia)
        mediaUiDatas.add(position, toUiData(uploadMedia))
    }

    /**
     * A null or empty list returns without calling the callback; otherwise the callback receives
     * the live mediaUiDatas list, not a copy.
     */
    fun addMedias(
        uris: ArrayList<MediaUriHolder>?,
        type: Int,
        stepPos: Int = -1,
        mediaDataCallback: (ArrayList<AdapterItem>) -> Unit,
    ) {
        if (uris.isNullOrEmpty()) return

        dispatchUploads(uris, type, stepPos)

        mediaDataCallback(mediaUiDatas)
    }

    /**
     * Adds uploads at the end until a cap is hit; the break stops after the first refusal, so the
     * toast shows once and the remaining uploads are dropped.
     */
    fun appendMedias(
        uploadList: ArrayList<MediaUriHolder>,
        currentFileType: Int,
        stepPosition: Int,
    ) {
        val deque = if (currentFileType == 0) photoItems else videoItems
        for (uploadData in uploadList) {
            if (checkMaxSize(currentFileType)) break
            val uploadMedia = ReviewMediaUiData.UploadData().apply {
                uri = uploadData.uploadUri
                uploadMediaData = uploadData
                stepPos = stepPosition
                fileType = currentFileType
            }
            deque.add(uploadMedia)
            mediaUiDatas.add(toUiData(uploadMedia))
        }
    }

    /**
     * Only a single upload is checked for replacement; several uploads are always appended, even
     * if one carries an originUri.
     */
    fun dispatchUploads(uploadList: ArrayList<MediaUriHolder>, currentFileType: Int, stepPosition: Int) {
        when (uploadList.size) {
            1 -> {
                /**
                 * originUri를 통해서 기존 항목과 연결한다. 연결된다면
                 * 제거후 그 위치에 insert 수행한다.
                 */
                val deleteMedia = removeByUri(uploadList[0].originUri, currentFileType)

                /**
                 * originUri 를 통해서 기존 항목을 찾지 못할 경우 append 이다.
                 */
                if (deleteMedia.first != -1) insertMedia(uploadList[0], currentFileType, deleteMedia, stepPosition) else appendMedias(uploadList,currentFileType, stepPosition)
            }
            else -> { appendMedias(uploadList,currentFileType, stepPosition) }
        }
    }

    /**
     * Returns true and shows a toast when the per-type cap or the four-item total is already
     * reached. A type other than 0 or 1 is checked only against the total.
     */
    fun checkMaxSize(type: Int): Boolean {
        val fileNumberFrom = 1
        // The photo and total messages both use the photo cap as the upper bound; the video
        // message uses VIDEO_MAX_CNT.
        val fileNumberTo = IMG_MAX_CNT
        if (type == 0 && photoItems.size >= IMG_MAX_CNT) {
            ToastHelper.show(
                SsgApplication.getContext().resources.getString(StringResources.product_review_media_alert_over_file_number, fileNumberFrom, fileNumberTo)
            )
            return true
        }
        if (type == 1 && videoItems.size >= VIDEO_MAX_CNT) {
            ToastHelper.show(
                SsgApplication.getContext().resources.getString(StringResources.product_review_media_alert_over_file_number, fileNumberFrom, VIDEO_MAX_CNT)
            )
            return true
        }
        if (mediaUiDatas.size >= ALL_MAX_CNT) {
            ToastHelper.show(
               SsgApplication.getContext().resources.getString(StringResources.product_review_media_alert_over_file_number, fileNumberFrom, fileNumberTo)
            )
            return true
        }
        return false
    }

    /*
    상품평 등록 / 수정
     */
    fun createAndSaveMediaUiDatas(regiModType: RegiModType, regiInfo: ReviewRegiCommonInfo): ArrayList<AdapterItem>? {
        // Set before building because toUiData reads it, and later uploads reuse it.
        viewType = 16
        return when (regiModType) {
            RegiModType.REGISTER -> {
                // A new review starts with no media, so there is nothing to prebuild.
                null
            }
            RegiModType.MODIFY -> {

                if (regiInfo is ReviewModInfo) {
                    val photos = regiInfo.postngImgList
                    val videos = regiInfo.postngvodList

                    buildMediaUiDatas(photos, videos)
                } else null
            }
        }
    }

    /*
    상품평 특별평가 등록 / 수정
     */
    fun createAndSaveSpecialMediaUiData(
        regiModType: RegiModType,
        stepData: ReviewRecomAttrList,
        tipNm: String?,
        maxPhotoCnttCnt: String?,
    ): ArrayList<AdapterItem>? {
        // These values are set before the branch, so they are also stamped on rows added later by
        // uploads in register mode.
        viewType = 17
        tipName = tipNm
        maxPhotoCount = maxPhotoCnttCnt.toIntDef(50)
        tipAdminUse = (stepData.selftipUseYn.equals("Y", true))


        return when (regiModType) {
            RegiModType.REGISTER -> null
            RegiModType.MODIFY -> {
                val photosEval = arrayListOf<PostingImgItem>()
                // A null image list or null video leaves the matching list empty rather than
                // skipping the build.
                stepData.recomAttrEvalImgList?.let { photos -> photosEval.addAll(photos) }

                val videosEvel = arrayListOf<PostingvodItem>()
                stepData.recomAttrEvalVod?.let { video -> videosEvel.add(video) }

                // 사진 목록에서 cntt , tipyn 을 각각 리스트로 분리
                val photosCntt = arrayListOf<String>()
                // Built from the same list in the same order as photosEval, so index i in each
                // parallel list refers to the same photo; a null caption becomes an empty string.
                stepData.recomAttrEvalImgList?.forEach {
                    photosCntt.add(it.recomAttrImgCntt ?: "")
                }
                val photosTipYn = arrayListOf<Boolean>()
                stepData.recomAttrEvalImgList?.forEach {
                    photosTipYn.add(it.isSelftipYn)
                }

                buildMediaUiDatas(photosEval, videosEvel, photosCntt, photosTipYn)
            }
        }
    }

    /**
     * Adds to the typed lists without clearing them and drops anything past the caps. It then
     * appends every photo row before every video row, so a modified review always shows photos
     * first.
     */
    private fun buildMediaUiDatas(
        postngImgList: ArrayList<PostingImgItem>?,
        postngvodList: ArrayList<PostingvodItem>?,
        photosCntt: ArrayList<String>? = null,
        photosTipYn: ArrayList<Boolean>? = null,
    ): ArrayList<AdapterItem> {

        postngImgList?.let {
            if(it.size > 0) {
                // photosCntt and photosTipYn, when given, must be at least as long as this list,
                // since get(index) is called for each photo kept.
                it.forEachIndexed { index, postngImgItem ->
                    if (photoItems.size < IMG_MAX_CNT) {
                        val posting = ReviewMediaUiData.PostingData().apply {
                            uri = Uri.parse(postngImgItem.url)
                            postngImgItem.let {
                                this.postngImgItem = it
                                fileType = 0
                                // 포토캡션 / 팁 여부
                                photoCntt = photosCntt?.get(index) ?: ""
                                isTipYn = photosTipYn?.get(index) ?: false
                            }
                        }
                        photoItems.add(posting)
                    }
                }
            }
        }
        postngvodList?.let {
            if(it.size > 0) {
                it.forEachIndexed { _, postngVodItem ->
                    if (videoItems.size < VIDEO_MAX_CNT) {
                        val posting = ReviewMediaUiData.PostingData().apply {
                            uri = Uri.parse(postngVodItem.vodUrl)
                            postngVodItem.let {
                                this.postngVodItem = it
                                fileType = 1
                            }
                        }
                        videoItems.add(posting)
                    }
                }
            }
        }
        // Wraps the whole typed lists, not just the items added in this call.
        mediaUiDatas.addAll(toUiDatas(photoItems))
        mediaUiDatas.addAll(toUiDatas(videoItems))
        // Returns the shared list itself, so callers see later changes.
        return mediaUiDatas
    }

    /**
     * Tags the row with the current tip name, caption limit and admin flag; rows made before the
     * special create method ran keep the earlier values.
     */
    private fun toUiData(mediaData: ReviewMediaUiData): AdapterItem {
        return AdapterItem(viewType, mediaData).apply {
            set(TAG_TIP_NM, tipName)
            set(TAG_CNTT_MAX_CNT, maxPhotoCount)
            set(TAG_IS_TIP_ADMIN_USE, tipAdminUse)
        }
    }

    private fun toUiDatas(mediaDatas: ArrayList<ReviewMediaUiData>): ArrayList<AdapterItem> {
        val uiDatas = arrayListOf<AdapterItem>()
        mediaDatas.forEach { mediaData ->
            uiDatas.add(toUiData(mediaData))
        }
        return uiDatas
    }

    fun getMediaUiDatasForUpload(): ArrayList<ReviewMediaUiData> {
        // Yields the media objects in adapter order, photos and videos mixed.
        return mediaUiDatas.map { adapterItem -> adapterItem.item } as ArrayList<ReviewMediaUiData>
    }

    fun getPhotoCntts(): List<String> {
        // Gives one entry per row, videos included, with an empty string where there is no caption
        // or no item.
        return mediaUiDatas.map { adapterItem -> adapterItem.item?.let { (it as ReviewMediaUiData).photoCntt ?: "" } ?: "" }
    }

    /**
     * With no photos, fileNames and urls stay null and the flag is "N".
     */
    fun getPhotoParameter(): PhotoParameter {
        return PhotoParameter().apply {
            imgBeingYn = if (photoItems.size > 0) "Y" else "N"
            if (imgBeingYn == "N") return@apply
            val fileNameArray = JsonArray()
            val urlArray = JsonArray()
            for (photoItem in photoItems) {
                when (photoItem) {
                    is ReviewMediaUiData.UploadData -> {
                        // An upload with no uploadImage adds nothing, so the arrays can be shorter
                        // than photoItems while the flag is still "Y".
                        photoItem.uploadImage?.let { uploadImage ->
                            fileNameArray.add(uploadImage.fileName)
                            urlArray.add(uploadImage.url)
                        }
                    }
                    is ReviewMediaUiData.PostingData -> {
                        photoItem.postngImgItem?.let { postngImg ->
                            fileNameArray.add(postngImg.fileName)
                            urlArray.add(postngImg.url)
                        }
                    }
                }
            }
            fileNames = fileNameArray
            urls = urlArray
        }
    }

    /**
     * Fills from the first video with usable data and stops there.
     */
    fun getVideoParameter(): VideoParameter {
        return VideoParameter().apply {
            vodBeingYn = if (videoItems.size > 0) "Y" else "N"
            if (vodBeingYn == "N") return@apply
            // 첫번째로 유효한 동영상 정보만 사용
            for (videoItem in videoItems) {
                when (videoItem) {
                    is ReviewMediaUiData.UploadData -> {
                        videoItem.uploadVideo?.let { uploadVideo ->
                            val mp4Files = uploadVideo.mp4File
                            // An upload without an mp4 entry is skipped. If no video qualifies,
                            // vodBeingYn stays "Y" with a null vodUrl.
                            if (!mp4Files.isNullOrEmpty()) {
                                vodUrl = mp4Files[0]
                                vodThmnlImgUrl = uploadVideo.jpgFile?.firstOrNull()
                                return@apply
                            }
                        }
                    }
                    is ReviewMediaUiData.PostingData -> {
                        videoItem.postngVodItem?.let { postngVod ->
                            vodUrl = postngVod.vodUrl
                            vodThmnlImgUrl = postngVod.vodThmnlImgUrl
                            return@apply
                        }
                    }
                }
            }
        }
    }

    /**
     * 필수 조건 중 하나라도 만족하면 빈 문자열, 아니면 alertMsg 를 반환
     */
    fun getRequiredMissingMsg(
        info: ReviewAlertInfo?,
        postngCnttLength: Int
    ): String {
        // Null info yields an empty string. An empty or null checkList falls through to alertMsg.
        val checkLists = info?.checkList
        checkLists?.let {
            for (check in checkLists) {
                // Each check needs both its text length and its media count met. For example,
                // txtLength "10" and imgVodCnt "1" pass with 12 characters and one photo.
                if (check.txtLength.toIntDef(0) <= postngCnttLength && check.imgVodCnt.toIntDef(0) <= (photoItems.size + videoItems.size)) {
                    return ""
                }
            }
        }
        return info?.alertMsg ?: "" // 메시지 alertMsg를 반환
    }

    /**
     * Emits one entry per photo, even one with no file data, always carrying its tip flag and
     * caption.
     */
    fun getSpecialPhotoParameter(): ArrayList<SpecialPhotoParameter> {
        val photosSpecailParma = arrayListOf<SpecialPhotoParameter>()
        if(photoItems.size > 0) {
            for (photoItem in photoItems) {
                val specialPhotoParameter = SpecialPhotoParameter()
                when (photoItem) {
                    is ReviewMediaUiData.UploadData -> {
                        photoItem.uploadImage?.let { uploadImage ->
                            specialPhotoParameter.fileName = uploadImage.fileName
                            specialPhotoParameter.url = uploadImage.url
                        }
                    }
                    is ReviewMediaUiData.PostingData -> {
                        photoItem.postngImgItem?.let { postngImg ->
                            specialPhotoParameter.fileName = postngImg.fileName
                            specialPhotoParameter.url = postngImg.url
                        }
                    }
                }
                specialPhotoParameter.selftipYn = photoItem.isTipYn
                specialPhotoParameter.recomAttrImgCntt = photoItem.photoCntt
                photosSpecailParma.add(specialPhotoParameter)
            }
        }
       return photosSpecailParma
    }

    fun isExistInputData(): Boolean {
        return mediaUiDatas.isNotEmpty()
    }

    fun removePhotoItem(
        uploadMedia: ReviewMediaUiData,
    ) {
        // Matches on full Uri equality and removes only the first match in each list.
        for ((index, photo) in photoItems.withIndex()) {
            if (photo.uri == uploadMedia.uri) {
                photoItems.removeAt(index)
                break
            }
        }
        val photoUiDatas = mediaUiDatas.map { adapterItem -> adapterItem.item }
        for ((index, photo) in photoUiDatas.withIndex()) {
            // The row is matched by uri alone, whatever its file type.
            if (photo != null && (photo as ReviewMediaUiData).uri == uploadMedia.uri) {
                mediaUiDatas.removeAt(index)
                break
            }
        }
    }

    fun removeVideoItem(
        uploadMedia: ReviewMediaUiData,
    ) {
        for ((index, video) in videoItems.withIndex()) {
            // Compares only the path, so Uris that differ in scheme or query but share a path
            // match, and two null paths also match.
            if (video.uri?.path == uploadMedia.uri?.path) {
                videoItems.removeAt(index)
                break
            }
        }
        val videoUiDatas = mediaUiDatas.map { adapterItem -> adapterItem.item }
        for ((index, video) in videoUiDatas.withIndex()) {
            if (video != null) {
                if ((video as ReviewMediaUiData).uri?.path == uploadMedia.uri?.path) {
                    mediaUiDatas.removeAt(index)
                    return
                }
            }
        }
    }

    /**
     * Removes the item whose uri equals orgUri and returns its former row index with the item. It
     * returns (-1, null) when orgUri is null or no row matches, and dispatchUploads then appends
     * instead.
     */
    fun removeByUri(orgUri: Uri?, fileType: Int) : Pair2<Int, ReviewMediaUiData?> {
        var currentItem: ReviewMediaUiData? = null
        var currentIdx: Int = -1

        if( orgUri == null) return Pair2(currentIdx, currentItem)
        val mediaDeQue = if (fileType == 0) photoItems else videoItems
        for (index in 0 until mediaDeQue.size) {
            if (mediaDeQue[index].uri == orgUri) {
                mediaDeQue.removeAt(index)
                break
            }
        }

        for (index in 0 until mediaUiDatas.size) {
            val item = mediaUiDatas[index].item
            if (item != null && (item as ReviewMediaUiData).uri == orgUri) {
                // Stops at the first match so that the returned index is still valid for
                // re-insertion.
                mediaUiDatas.removeAt(index); currentIdx = index; currentItem = item; break
            }
        }
        return Pair2(currentIdx, currentItem)
    }

    fun removeItem(
        uploadMedia: ReviewMediaUiData,
        uiCallback: (Int) -> Unit,
    ) {
        // Any fileType other than 1 goes through the photo path.
        when (uploadMedia.fileType) {
            1 -> { removeVideoItem(uploadMedia) }
            else /*IMAGE*/ -> { removePhotoItem(uploadMedia) }
        }
        // Reports the number of rows left after removal.
        uiCallback(mediaUiDatas.size)
    }

    /**
     * Flag is "Y" or "N"; the arrays keep photoItems order.
     */
    data class PhotoParameter(
        var imgBeingYn: String = "N",
        var fileNames: JsonArray? = null,
        var urls: JsonArray? = null,
    )

    /**
     * One per photo for the special review, with its caption and tip flag.
     */
    data class SpecialPhotoParameter(
        var fileName: String? = null,
        var url: String? = null,
        var selftipYn: Boolean = false,
        var recomAttrImgCntt: String? = null,
    )

    data class VideoParameter(
        var vodBeingYn: String = "N",
        var vodUrl: String? = null,
        var vodThmnlImgUrl: String? = null,
    )

    companion object {
        const val NOT_EXIST = -1
        const val IMG_MAX_CNT = 3
        const val VIDEO_MAX_CNT = 1
        /**
         * Equals 4, so both caps together fill the adapter list and the total check only fires if
         * the typed lists and rows drift apart.
         */
        const val ALL_MAX_CNT = IMG_MAX_CNT + VIDEO_MAX_CNT

        /**
         * Keys under which toUiData stores the tip values on each row.
         */
        const val TAG_TIP_NM = "TAG_TIP_NM"
        const val TAG_CNTT_MAX_CNT = "TAG_CNTT_MAX_CNT"
        const val TAG_IS_TIP_ADMIN_USE = "TAG_TIP_ADMIN_USE_YN"
    }
}
