/*
 * Lets a fragment pick photos and videos from the album or camera, checks each pick against media
 * already attached, and passes accepted items to the MediaUploadView. The launch methods
 * startAlbum and startCamera may first show a guide, a limit alert or an upload-guide dialog
 * before opening a chooser. Flags on this instance make each of those screens show only once.
 * Results are meant to be fed into onActivityResult, which routes by request code to the duplicate
 * checks, the sticker editor or direct list updates. Editor outcomes return through the internal
 * MediaEditListener and, like list updates, end in dataHandle.updateMedia together with
 * mediaDataCallback.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Size
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.review.presentation.fragment.sub.MediaGuideViewFragment
import com.minolio.feature.product.review.presentation.fragment.sub.StickerViewFragment
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class MediaPicker(
    val fragment: BaseFragment,
    val dataHandle: MediaUploadView
) {
    /**
     * Set by startCamera just before launching the camera, and read by the request-code-100 branch
     * of onActivityResult to find the captured file; while null, no capture result is processed.
     */
    private var cameraImageFile: File? = null

    companion object {
        /**
         * Request codes for the chooser, matched in onActivityResult; the camera uses the literal
         * 100 instead.
         */
        const val REQUEST_ALBUM_IMAGE = 300
        const val REQUEST_ALBUM_VIDEO = 400
    }

    /**
     * One-shot flags, never reset in this class. videoLimitShown lets the video limit alert appear
     * only before the first video pick. mediaGuideShown is shared by the image album, video album
     * and camera flows, so the guide appears at most once across all three. uploadConfirmed
     * records that the image upload guide was accepted.
     */
    private var videoLimitShown = false
    private var mediaGuideShown = false
    private var uploadConfirmed = false
    /**
     * Passed on every dataHandle.updateMedia call; the editor listener reads it when invoked, so
     * assigning it after construction still takes effect.
     */
    var mediaDataCallback: ((ArrayList<ListItemData>) -> Unit)? = null

    interface MediaEditListener {
        fun onEditCancel(data: MediaUriHolder?)
        fun onEditPhotoListener(data: MediaUriHolder?)
        fun onRotatePhotoListener(data: MediaUriHolder?)
    }

    private var mediaEditListener: MediaEditListener? = null

    init {
        // All three editor outcomes, cancel included, report the returned holder to the upload
        // view as type 0.
        mediaEditListener = object : MediaEditListener {
            override fun onEditCancel(data: MediaUriHolder?) {
                dataHandle.updateMedia(data, 0, mediaDataCallback)
            }

            override fun onEditPhotoListener(data: MediaUriHolder?) {
                dataHandle.updateMedia(data, 0, mediaDataCallback)
            }

            override fun onRotatePhotoListener(data: MediaUriHolder?) {
                dataHandle.updateMedia(data, 0, mediaDataCallback)
            }

        }
    }

    // Compares the picked media with every not yet uploaded item; returns (found, step key, step position)
    fun findDuplicateMedia(uri: Uri, mediaDataMap: LinkedHashMap<String, ArrayList<BaseMediaItem>>): ProcResult<Boolean, String, Int> {
        // Step keys are visited in insertion order. The sequence forEach is inline, so the returns
        // inside it leave this method and the first matching item wins. Uploaded items and items
        // without an origin URI are skipped.
        for ((key, value) in mediaDataMap) {
            value.asSequence().forEach { item ->
                if (item.isUpload.not()) {
                    item.uploadMediaData?.originUri?.let {
                        // fileType 0 is compared by thumbnail; any other fileType is compared by
                        // an extracted video frame.
                        if (item.fileType == 0) {
                            val bitmapPair: Pair<Bitmap?, Bitmap?>
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                // Before Q, thumbnails are looked up by a MediaStore ID taken from
                                // the last path segment: a segment such as image:42 yields 42, and
                                // a plain 42 is used as is. A non-numeric ID throws, the exception
                                // is caught, and the resulting null pair means no match.
                                val contentIdPair = Pair(uri.lastPathSegment, it.lastPathSegment)
                                val (firstContentId, secondContentId) = contentIdPair
                                bitmapPair = if (firstContentId == null || secondContentId == null) {
                                    Pair(null, null)
                                } else try {
                                    val one = MediaStore.Images.Thumbnails.getThumbnail(fragment.activity?.contentResolver,
                                        (if (firstContentId.contains(":")) firstContentId.split(":")[1] else firstContentId).toLong(),
                                        MediaStore.Images.Thumbnails.MINI_KIND, BitmapFactory.Options())
                                    val second = MediaStore.Images.Thumbnails.getThumbnail(fragment.activity?.contentResolver,
                                        (if (secondContentId.contains(":")) secondContentId.split(":")[1] else secondContentId).toLong(),
                                        MediaStore.Images.Thumbnails.MINI_KIND, BitmapFactory.Options())
                                    Pair(one, second)
                                } catch (e: Exception) {
                                    LogUtil.errorDefault("ERROR : ${e.message} // ${e.stackTraceToString()} ")
                                    e.stackTrace
                                    Pair(null, null)
                                }
                            } else {
                                bitmapPair = try {
                                    // From Q on, thumbnails load straight from both URIs at a
                                    // requested 200x200; a failure or a missing activity leaves a
                                    // null bitmap and therefore no match.
                                    val one = fragment.activity?.contentResolver?.loadThumbnail(uri, Size(200, 200), null)
                                    val second = fragment.activity?.contentResolver?.loadThumbnail(it, Size(200, 200), null)
                                    Pair(one, second)
                                } catch (e: Exception) {
                                    LogUtil.errorDefault("ERROR : ${e.message} // ${e.stackTraceToString()} ")
                                    e.stackTrace
                                    Pair(null, null)
                                }
                            }

                            val (bitmap1, bitmap2) = bitmapPair
                            // sameAs needs equal size, config and pixel data, so two items match
                            // only if their thumbnails are identical pixel for pixel.
                            val sameAs = bitmap1 != null && bitmap2 != null && bitmap1.sameAs(bitmap2)
                            if (sameAs) {
                                return ProcResult(true, key, item.stepPos)
                            }
                        } else {
                            // filterNotNull drops frames that could not be extracted, so a size of
                            // 2 means both frames exist and a failed extraction is never taken as
                            // a duplicate.
                            val mediaMetaMap = arrayListOf<Bitmap?>().apply {
                                add(extractFrame(uri))
                                add(extractFrame(it))
                            }.filterNotNull()
                            if (mediaMetaMap.size == 2 && mediaMetaMap[0].sameAs(mediaMetaMap[1])) {
                                return ProcResult(true, key, item.stepPos)
                            }
                        }
                    }
                }
            }
        }
        // Callers receive an empty key and position -1 when nothing matched.
        return ProcResult(false, "", -1)
    }

    /**
     * Reads the retriever's default frame for the URI; release runs in finally, so the retriever
     * is freed even when setDataSource throws, though the exception still reaches the caller.
     */
    private fun extractFrame(source: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(fragment.context, source)
            return retriever.frameAtTime
        } finally {
            retriever.release()
        }
    }

    /**
     * Opens the sticker editor on an existing item, using the item's URI in both slots when it has
     * no upload data; a null item does nothing, and the result returns through mediaEditListener.
     */
    fun editPhoto(mediaData: BaseMediaItem?) {
        mediaData?.let { data ->
            FragmentStackManager2.addScreen(fragment.requireActivity(),
                StickerViewFragment.Companion.newInstance(fragment.displayMall, data.uploadMediaData ?: MediaUriHolder.DualUriItem(data.uri, data.uri), false, mediaEditListener))
        }
    }

    /**
     * Checks each selected URI only against dataHandle.photoItems and splits the selection into
     * duplicates and new URIs. For postingType 80 the step keys of duplicates are joined without
     * repeats, so hits in steps A, B, A give "A, B". For other posting types the name stays empty
     * and the alert shows the plain message.
     */
    fun checkClipDataDuplicates(clipData: ClipData): ProcResult<Boolean, String, ArrayList<Uri>> {
        val itemList = mutableListOf<Uri>()
        var hasDuplicate = false
        var duplicateStepName = ""
        for (multiIdx in 0 until clipData.itemCount) {
            val data = clipData.getItemAt(multiIdx).uri
            val findResult = findDuplicateMedia(data, dataHandle.photoItems)
            if (findResult.first) {
                hasDuplicate = true
                val (_, stepNm) = findResult
                if (dataHandle.postingType == "80" && stepNm.isNotEmpty() && stepNm !in duplicateStepName.split(", ")) {
                    duplicateStepName = if (duplicateStepName.isEmpty()) stepNm else "$duplicateStepName, $stepNm"
                }
            } else {
                itemList.add(clipData.getItemAt(multiIdx).uri)
            }
        }
        // The list holds only the non-duplicate URIs, in selection order.
        return ProcResult(hasDuplicate, duplicateStepName, itemList as ArrayList<Uri>)
    }

    /**
     * Pairs the original URI with a resized copy; returns null when resizing yields no URI, so
     * callers drop that item.
     */
    private fun createResizedImageData(uri: Uri): MediaUriHolder.DualUriItem? {
        val resizedImgUri = getResizedImageUri(fragment.requireContext(), uri, true)
        resizedImgUri?.let {
            return MediaUriHolder.DualUriItem(uri, it)
        }
        return null
    }

    private fun showMediaGuide(isCamera: Boolean, intent: Intent?, title: String, requestType: Int) {
        FragmentStackManager2.addScreen(fragment.requireActivity(), MediaGuideViewFragment.newInstance(fragment.displayMall, this, isCamera, dataHandle.mediaGuideImgUrl, intent, title, requestType))
    }

    /**
     * Non-cancelable, so the user must choose: OK opens the chooser, Cancel only dismisses.
     * Nothing is shown when the fragment has no activity.
     */
    private fun showLimitAlert(msgResId: Int, intent: Intent, title: String, requestType: Int) {
        fragment.activity?.let { activity ->
            AlertDialogBuilder(activity).setMessage(msgResId)
                .setPositiveButton(StringResourceIds.ok) { _, _ ->
                    startActivityForResult(intent, title, requestType)
                }
                .setNegativeButton(StringResourceIds.cancel)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Videos show the limit alert only before the first video pick and open the chooser directly
     * after that; images always go through the upload guide dialog.
     */
    private fun startPickerWithLimit(isVideo: Boolean, intent: Intent, title: String, requestType: Int) {
        if (isVideo) {
            if (videoLimitShown.not()) {
                videoLimitShown = true
                showLimitAlert(StringResourceIds.product_review_media_alert_upload_video_limit, intent, title, requestType)
            } else {
                startActivityForResult(intent, title, requestType)
            }
        } else {
            showImageUploadGuide(intent, title, requestType)
        }
    }

    /**
     * Builds the message from string resources and puts the step name in front when one is given;
     * without a context each string falls back to empty.
     */
    fun showDuplicateAlert(stepNm: String, isVideo: Boolean = false) {
        val duplicateAlertMsg: String = if (isVideo) {
            fragment.context?.getString(StringResourceIds.review_special_duplicate_video_description) ?: ""
        } else {
            fragment.context?.getString(StringResourceIds.review_special_duplicate_img_description) ?: ""
        }
        val finalAlertMsg = if (stepNm.isNotEmpty()) {
            fragment.context?.getString(StringResourceIds.review_special_step_title_prefix, stepNm, duplicateAlertMsg) ?: ""
        } else {
            duplicateAlertMsg
        }

        CustomAlertDialog
            .Builder(fragment.activity)
            .setMessage(finalAlertMsg)
            .setPositiveButton(fragment.context?.getString(StringResourceIds.confirm) ?: "")
            .show()
    }

    /**
     * Confirming sets uploadConfirmed and opens the chooser; the flag's value at call time is
     * handed on as isShown, so later calls report the earlier confirmation.
     */
    private fun showImageUploadGuide(intent: Intent, title: String, requestType: Int) {
        fragment.activity?.let { activity ->
            showImageUploadGuideDialog(
                activity, {
                    uploadConfirmed = true
                    startActivityForResult(intent, title, requestType)
                },
                // The guide dialog has one form for every upload type, so no guide type is passed.
                isShown = uploadConfirmed
            )
        }
    }

    /**
     * Every result other than RESULT_OK is ignored before routing by request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            100 -> {
                // The capture is located through the file created by startCamera; a resolved URI
                // opens the sticker editor, otherwise only an error is logged.
                cameraImageFile?.let { file ->
                    val imageResultUri = MediaFileUtils.getCameraCaptureImageResultUri(fragment.activity, data, file.absolutePath)
                    imageResultUri?.let {
                        openStickerEditor(it)
                    } ?: run {
                        LogUtil.errorDefault("JDOE_ERROR : Camera Capture Image!!")
                    }
                }
            }
            REQUEST_ALBUM_IMAGE -> {
                data?.clipData?.let { clipData ->
                    // 멀티 이미지 중복감지
                    if (clipData.itemCount > 1) {
                        // With several items, duplicates raise one alert, and the remaining URIs
                        // are added straight to the list as images, without the editor.
                        val (hasDuplicate, duplicateName, filterClipDataList) = checkClipDataDuplicates(clipData)
                        if (hasDuplicate) {
                            showDuplicateAlert(duplicateName)
                        }
                        updateMediaList(filterClipDataList, 0)
                        return@onActivityResult
                    }

                    // 싱글 이미지 중복감지
                    val imageUri = clipData.getItemAt(0).uri
                    // A one-item clip is handled like a single pick: a duplicate only shows the
                    // alert, otherwise the editor opens.
                    val findResult = findDuplicateMedia(imageUri, dataHandle.photoItems)
                    if (findResult.first) {
                        showDuplicateAlert(findResult.second)
                        return@onActivityResult
                    }

                    openStickerEditor(clipData.getItemAt(0).uri)
                    return@onActivityResult
                }
                // Without clip data, the single URI in data.data goes through the same duplicate
                // check.
                data?.data?.let { data ->
                    val findResult = findDuplicateMedia(data, dataHandle.photoItems)
                    if (findResult.first) {
                        showDuplicateAlert(findResult.second)
                    } else {
                        openStickerEditor(data)
                    }
                }
            }
            REQUEST_ALBUM_VIDEO -> {
                // Video picks are compared against videoItems and, when new, must pass the size
                // check before being added.
                data?.data?.let { data ->
                    val findResult = findDuplicateMedia(data, dataHandle.videoItems)
                    if (findResult.first) {
                        showDuplicateAlert(findResult.second, true)
                    } else {
                        updateVideoMedia(data)
                    }

                }
            }
        }
    }

    /**
     * Stops silently when the image permission check fails or resizing gives no URI; otherwise it
     * opens the editor on the resized pair.
     */
    private fun openStickerEditor(uri: Uri) {
        val activity = fragment.requireContext()
        if (checkImagePermit(activity, uri).not()) return
        val stickerData = createResizedImageData(uri) ?: return
        FragmentStackManager2.addScreen(fragment.requireActivity(), StickerViewFragment.Companion.newInstance(fragment.displayMall, stickerData, true, mediaEditListener))
    }

    /**
     * http URIs go to the video intent as strings, and local ones are resolved to a path first. A
     * null uri renders as the text null, takes the local branch and exits without starting
     * anything.
     */
    fun playVideo(uri: Uri?) {
        fragment.activity?.let { activity ->
            val intent = if (uri.toString().startsWith("http"))
                MediaFileUtils.getVideoIntent(activity, activity.packageManager, uri.toString())
            else
                MediaFileUtils.getVideoIntent(activity, activity.packageManager,
                    ExternalStorageHelper.getPath(activity, uri ?: return@let))
            intent?.let { activity.startActivity(it) }
        }
    }

    /**
     * Type 0 URIs are resized, and those whose resizing fails are dropped; other types keep the
     * URI in both slots. The whole list goes to the upload view in one call.
     */
    private fun updateMediaList(imageUris: ArrayList<Uri>, type: Int) {
        val mediaDataList = arrayListOf<MediaUriHolder?>().apply {
            imageUris.forEach { uri ->
                val activity = fragment.requireContext()
                if (checkImagePermit(activity, uri, true).not()) return
                if (type == 0) {
                    createResizedImageData(uri)?.let {
                        add(it)
                    }
                } else {
                    add(MediaUriHolder.DualUriItem(uri, uri))
                }
            }
        }
        dataHandle.updateMedia(mediaDataList, type, mediaDataCallback)
    }

    /**
     * The video is added as type 1 only when checkVideoSizeLimit returns true.
     */
    private fun updateVideoMedia(videoUri: Uri) {
        if (checkVideoSizeLimit(fragment.requireContext(), videoUri))
            dataHandle.updateMedia(MediaUriHolder.SingleUriItem(videoUri), 1, mediaDataCallback)
    }

    /**
     * Launches the chooser only while the fragment is added, so a confirmation that arrives after
     * detaching does nothing.
     */
    fun startActivityForResult(intent: Intent, title: String, requestType: Int) {
        if (fragment.isAdded) fragment.startActivityForResult(Intent.createChooser(intent, title), requestType, null)
    }

    /**
     * Type 0 opens an image picker with multiple selection and type 1 a video picker without it;
     * other values do nothing.
     */
    fun startAlbum(type: Int) {
        when (type) {
            0 -> {
                // Image Album
                val intent = Intent().apply {
                    this.type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                    // Multiple selection is why image results can arrive as clip data in
                    // onActivityResult.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                // For postingType 80 without a guide image URL, the limit path runs. With a URL,
                // the first album or camera request shows the media guide, or the limit alert when
                // the accessibility check returns true, and later requests open the chooser
                // directly.
                if (dataHandle.postingType == "80") {
                    if (TextUtils.isEmpty(dataHandle.mediaGuideImgUrl)) {
                        startPickerWithLimit(false, intent, "Select Picture", REQUEST_ALBUM_IMAGE)
                    } else {
                        if (mediaGuideShown) {
                            startActivityForResult(intent, "Select Picture", REQUEST_ALBUM_IMAGE)
                        } else {
                            mediaGuideShown = true
                            if (AccessibilityUtils.checkAccessibilityPermissions(fragment.context).not()) {
                                showMediaGuide(false, intent, "Select Picture", REQUEST_ALBUM_IMAGE)
                            } else {
                                showLimitAlert(StringResourceIds.product_review_media_alert_upload_camera_limit, intent, "Select Picture", REQUEST_ALBUM_IMAGE)
                            }
                        }
                    }
                } else {
                    // Other posting types always go through the image upload guide dialog.
                    showImageUploadGuide(intent, "Select Picture", REQUEST_ALBUM_IMAGE)
                }
            }
            1 -> {
                // Video Album
                val intent = Intent().apply {
                    this.type = "video/*"
                    action = Intent.ACTION_GET_CONTENT
                }
                if (dataHandle.postingType == "80") {
                    if (TextUtils.isEmpty(dataHandle.mediaGuideImgUrl)) {
                        startPickerWithLimit(true, intent, "Select Video", REQUEST_ALBUM_VIDEO)
                    } else {
                        if (mediaGuideShown) {
                            startActivityForResult(intent, "Select Video", REQUEST_ALBUM_VIDEO)
                        } else {
                            mediaGuideShown = true
                            if (AccessibilityUtils.checkAccessibilityPermissions(fragment.context).not()) {
                                showMediaGuide(false, intent, "Select Video", REQUEST_ALBUM_VIDEO)
                            } else {
                                showLimitAlert(StringResourceIds.product_review_media_alert_upload_video_limit, intent, "Select Video", REQUEST_ALBUM_VIDEO)
                            }
                        }
                    }
                } else {
                    // Outside postingType 80, the video limit alert appears once per instance
                    // before the chooser.
                    if (videoLimitShown.not()) {
                        videoLimitShown = true
                        showLimitAlert(StringResourceIds.product_review_media_alert_upload_video_limit, intent, "Select Video", REQUEST_ALBUM_VIDEO)
                    } else {
                        startActivityForResult(intent, "Select Video", REQUEST_ALBUM_VIDEO)
                    }
                }

            }
        }
    }

    fun startCamera() {
        // For postingType 80, the first call uses up mediaGuideShown. It shows the guide and
        // returns without the camera only when a guide URL exists and the accessibility check is
        // false; otherwise it falls through.
        if (dataHandle.postingType == "80" && mediaGuideShown.not()) {
            mediaGuideShown = true
            if (TextUtils.isEmpty(dataHandle.mediaGuideImgUrl).not() && AccessibilityUtils.checkAccessibilityPermissions(fragment.context).not()) {
                showMediaGuide(true, null, "", -1)
                return
            }
        }
        // The camera starts with request code 100 only when a capture file was created.
        cameraImageFile = createImageFile()
        cameraImageFile?.let { file ->
            MediaFileUtils.startCamera(fragment, file, 100)
        }
    }

}
