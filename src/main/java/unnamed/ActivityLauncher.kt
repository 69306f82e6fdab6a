/*
 * Connects a web view fragment to Android pickers for contacts, camera or gallery files, image
 * upload and crop-then-upload, and sends each result back to the page's JavaScript.
 * ActivityLauncher builds one PhoneBookPicker and one ImageChooser in onCreate and forwards each
 * launch call to them. onDestroy detaches the fragment, so later launches and results find no
 * fragment and mostly stop early. The helpers register their result launchers when they are built
 * and check runtime permissions before launching, retrying from the permission callback once
 * access is granted. They store pending state (callback name, capture uri, crop settings) before
 * launching and clear it once the result or upload finishes. Results reach the page through
 * javascript: URLs or through the WebChromeClient ValueCallback.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.loader.content.CursorLoader

import com.api.upload.ReqUploadImage
import com.api.upload.UploadImageDiData
import com.environs.SsgApplication
import com.google.gson.Gson
import com.tool.imgcrop.ImageCropFragment
import com.web.presentation.GlobalWebViewFragment

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

/**
 * Only forwards calls. Before onCreate both helpers are null, so every launch method does nothing
 * and launchFileChooser never calls its ValueCallback.
 */
class ActivityLauncher {

    var phoneBookPicker: PhoneBookPicker? = null
    var imageChooser: ImageChooser? = null

    fun launchFileChooser(valueCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        imageChooser?.launchFileChooser(valueCallback, fileChooserParams)
    }

    fun launchImageChooser(index: String?) {
        imageChooser?.launchImageChooser(index)
    }

    fun launchImageCrop(fnName: String?, cropType: String?) {
        imageChooser?.launchImageCropChooser(fnName, cropType)
    }

    fun launchPhoneBook(index: String?) {
        phoneBookPicker?.launchPhoneBook(index)
    }

    /**
     * The helper constructors call registerForActivityResult, which AndroidX allows only before
     * the fragment is started, so this must run early in the fragment's lifecycle.
     */
    fun onCreate(fragment: GlobalWebViewFragment) {
        this.phoneBookPicker = PhoneBookPicker(fragment)
        this.imageChooser = ImageChooser(fragment)
    }

    /**
     * The helpers stay allocated but lose their fragment, so their launch methods return at the
     * fragment null check.
     */
    fun onDestroy() {
        this.phoneBookPicker?.fragment = null
        this.imageChooser?.fragment = null
    }

    class PhoneBookPicker(var fragment: GlobalWebViewFragment?) {
        /**
         * Set just before the contacts picker opens and cleared at the end of onResultPhoneBook on
         * every path, so it belongs to one request at a time.
         */
        internal var callbackName: String? = null
        /**
         * Registered once, at construction. If the fragment was null at that point, this stays
         * null and later launches silently do nothing.
         */
        private val phoneBookLauncher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultPhoneBook(result)
        }

        /**
         * Without READ_CONTACTS it only requests the permission and returns. The grant callback
         * re-enters this method, and a denial leaves no stored state.
         */
        fun launchPhoneBook(callbackName: String?) {
            val fragment = this.fragment ?: return
            if (!PermissionHelper.hasPermissions(READ_CONTACTS)) {
                PermissionHelper.requestPermissions(object : PermissionRegistry.DefaultPermissionCallbacks() {
                    override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                        // Rechecked so the retry runs only when contacts access is actually held,
                        // which avoids another permission request inside the callback.
                        if (PermissionHelper.hasPermissions(READ_CONTACTS)) {
                            launchPhoneBook(callbackName)
                        }
                    }
                }, fragment, 1001, READ_CONTACTS)
            } else {
                // Stored before launching so that onResultPhoneBook, which runs later, knows which
                // page callback to name.
                this.callbackName = callbackName
                phoneBookLauncher?.launch(
                        Intent(Intent.ACTION_PICK).apply {
                            // Using the Phone content uri and type limits the picker to phone
                            // entries, so the returned uri points at a row carrying the NUMBER and
                            // DISPLAY_NAME columns read below.
                            setDataAndType(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                            )
                        }
                )
            }
        }

        /**
         * Reads the picked row, validates the number and either calls setPhoneNumber in the page
         * or shows a retry dialog. A cancelled pick skips both, but callbackName is still cleared.
         */
        fun onResultPhoneBook(result: ActivityResult?) {
            if (result?.resultCode == RESULT_OK) {
                val fragment = this.fragment ?: return
                val activity = fragment.activity ?: return
                val data = result.data ?: return
                val contentUri = data.data ?: return
                var currentCursor: Cursor? = null
                var info: PhoneBookPerson? = null
                var loader: CursorLoader? = null

                try {
                    // loadInBackground is called directly, so the query runs on the thread that
                    // delivers the activity result.
                    loader = CursorLoader(activity, contentUri, null, null, null, null)
                    currentCursor = loader.loadInBackground()

                    // Only the first row is read, and an empty cursor leaves info null, which
                    // leads to the error dialog.
                    if (currentCursor?.moveToFirst() == true) {
                        val phoneNumberIndex = currentCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val displayNameIndex = currentCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

                        // getColumnIndex returns -1 for a missing column; either column missing
                        // leaves info null.
                        if (phoneNumberIndex > -1 && displayNameIndex > -1) {
                            info = PhoneBookPerson(
                                    currentCursor.getString(phoneNumberIndex) ?: "",
                                    currentCursor.getString(displayNameIndex) ?: ""
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (AppConfig.DEBUG) {
                        e.printStackTrace()
                    }
                } finally {
                    // CursorLoader.onCanceled closes the cursor if it is open, so the cursor is
                    // released on success and after an exception.
                    loader?.onCanceled(currentCursor)
                }
                // Numbers must be all digits with optional hyphens in a mobile pattern:
                // "010-1234-5678" and "0111234567" pass, while "+82 10 1234 5678" fails and opens
                // the dialog.
                if (info == null || !Pattern.matches("^(?:(010-?\\d{4})|(01[1|6|7|8|9]-?\\d{3,4}))-?(\\d{4})$", info.phoneNum)) {
                    // Copied now because callbackName is nulled below, before the user can press
                    // the reload button.
                    val savedCallbackName = callbackName
                    CustomAlertDialog.Builder(activity)
                            .setMessage(StringResourceIds.phonebook_error_msg)
                            .setPositiveButton(StringResourceIds.phonebook_reload) { _, _ -> launchPhoneBook(savedCallbackName) }
                            .setNegativeButton(StringResourceIds.cancel)
                            .show()
                } else {
                    // Hyphenates a plain digit run. "01012345678" becomes "010-1234-5678" and
                    // "0111234567" becomes "011-123-4567", because the middle group backtracks to
                    // three digits. A number that already has hyphens has no matching run and is
                    // kept unchanged.
                    val newPhoneNum = Regex("(\\d{3})(\\d{3,4})(\\d{4})").replace(info.phoneNum, "$1-$2-$3")
                    // The name is placed inside a single-quoted JavaScript string
                    val escapedName = escapeJsString(info.name)
                    // A null callbackName stays null here, and String.format then writes the text
                    // null into the third argument.
                    val escapedCallbackName = callbackName?.let { escapeJsString(it) }
                    // The number goes in unescaped; after the pattern check it holds only digits
                    // and hyphens.
                    fragment.webView?.loadUrl(String.format("javascript:setPhoneNumber('%s','%s','%s')", newPhoneNum, escapedName, escapedCallbackName))
                }
            }
            callbackName = null
        }

        private fun escapeJsString(value: String): String {
            val sb = StringBuilder(value.length)
            for (c in value) {
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                    sb.append(c)
                } else {
                    // Char codes never exceed 0xFFFF, so %04x always yields exactly four hex
                    // digits. A surrogate pair becomes two escapes that JavaScript joins back into
                    // one character.
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            return sb.toString()
        }

        /**
         * Null cursor values are stored as empty strings. An empty number then fails the pattern
         * check.
         */
        data class PhoneBookPerson(val phoneNum: String, val name: String)

        companion object
    }

    class ImageChooser(fragment: GlobalWebViewFragment?) {
        var fragment: GlobalWebViewFragment? = fragment
        /**
         * Names the page callback for the picked-image upload. It is set only when permission is
         * already held and is cleared by resetImageState.
         */
        internal var callbackName: String? = null
        /**
         * Where the camera was asked to write for the upload flow. uploadPickedImage passes it to
         * getImageUri together with the result intent.
         */
        internal var tempImageUri: Uri? = null
        /**
         * The web file input's callback, consumed and nulled by deliverUris, so only the first
         * delivery per request reaches the page.
         */
        internal var filePathCallback: ValueCallback<Array<Uri>?>? = null
        /**
         * Camera output uri for the file-chooser flow. copyToCacheUris reads it when the result
         * has no uri of its own.
         */
        internal var captureUri: Uri? = null
        /**
         * cropFnName, cropType and cropUri belong to the crop flow and are cleared together by
         * resetCropState.
         */
        internal var cropFnName: String? = null
        internal var cropType: String? = null
        internal var cropUri: Uri? = null

        private var imageLauncher: ActivityResultLauncher<Intent>? = null
        private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
        private var cropLauncher: ActivityResultLauncher<Intent>? = null

        /**
         * Each launcher routes to exactly one handler: image upload, web file chooser or crop.
         */
        init {
            this.imageLauncher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> uploadPickedImage(result) }
            this.fileChooserLauncher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleFileChooserResult(result) }
            this.cropLauncher = fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleCropResult(result) }
        }

        // Copies the captured file into the image cache and returns its uri
        private fun copyToCacheUris(): Array<Uri?> {
            // Falls back to the application's stored activity context when the fragment is
            // detached. The single array element is the copy made from captureUri.
            val result = fragment?.fragmentActivity ?: SsgApplication.sActivityContext
            return arrayOf(
                    Uri.fromFile(
                            ExternalStorageHelper.copyFileToDstFolder(
                                    result,
                                    captureUri,
                                    getCacheImageFile(result)
                            )
                    )
            )
        }

        internal fun createGetContentIntent(intentType: String): Intent {
            return Intent().apply {
                type = if (intentType == MediaStore.ACTION_VIDEO_CAPTURE) "video/*" else "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
        }

        /**
         * Below Android R it returns the external storage write permission. From R on it returns
         * nothing to request, and launchImageCropChooser skips the request when the value is
         * empty.
         */
        private fun getStoragePermission(): String {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                WRITE_EXTERNAL_STORAGE
            } else {
                ""
            }
        }

        /**
         * WRITE_EXTERNAL_STORAGE is requested with CAMERA only below Android R.
         */
        private fun getCameraPermissions(): Array<String> {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(CAMERA)
            } else {
                arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE)
            }
        }

        /**
         * Empties the cache folder, picks image or video capture from the accepted types and
         * creates a FileProvider uri for the output file. It lists every camera activity with that
         * uri as EXTRA_OUTPUT and opens a chooser around a gallery picker. It returns the output
         * uri, or null when the launcher or fragment is missing or any step throws.
         */
        internal fun launchCaptureChooser(
                fileChooser: ActivityResultLauncher<Intent>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
        ): Uri? {
            if (fileChooser == null) {
                return null
            }

            val fragment = fragment ?: return null
            val activity = fragment.activity
            // The folder is emptied on every launch, so an earlier capture file is gone once a new
            // chooser opens. Only one pending capture can exist at a time.
            val tempStorageDir: File = (if (ExternalStorageHelper.isExternalStorageLegacy()) {
                File(Environment.getExternalStorageDirectory(), "/SSG/SSGCache")
            } else {
                File(activity?.getExternalFilesDir(null), "/SSG/SSGCache")
            }).apply {
                if (exists()) {
                    ExternalStorageHelper.deleteData(path)
                }
                mkdirs()
            }
            // The name is the current time in milliseconds; video adds "video.mp4", while an image
            // file gets no extension.
            val fileName: String = Date().time.toString() + ""
            try {
                var captureType = MediaStore.ACTION_IMAGE_CAPTURE
                if (fileChooserParams != null) {
                    val acceptTypes = fileChooserParams.acceptTypes
                    // The first accept type that contains "video", such as "video/mp4", switches
                    // to video capture. Null params or image-only types keep image capture.
                    for (acceptType in acceptTypes) {
                        if (acceptType.contains("video")) {
                            captureType = MediaStore.ACTION_VIDEO_CAPTURE
                            break
                        }
                    }
                }

                val imageFile = (if (captureType == MediaStore.ACTION_VIDEO_CAPTURE) {
                    File(tempStorageDir, fileName + "video.mp4")
                } else {
                    File(tempStorageDir, fileName)
                })
                // The authority must match a provider declared by the app. getUriForFile throws
                // when the file lies outside that provider's paths, and the catch below then
                // returns null.
                val finalFileUri: Uri = FileProvider.getUriForFile(SsgApplication.getContext(), SsgApplication.getContext().packageName + ".provider", imageFile)
                val intent = Intent(captureType)
                val defaultCameraIntentList = ArrayList<Intent>()

                // Android 13 added the ResolveInfoFlags overload; older versions use the int flags
                // form. A null activity or package manager yields an empty list, so the chooser
                // then offers only gallery apps.
                val resInfo: List<ResolveInfo> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.activity?.packageManager?.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
                } else {
                    fragment.activity?.packageManager?.queryIntentActivities(intent, 0)
                }) ?: ArrayList()
                for (info in resInfo) {
                    val packageName = info.activityInfo.packageName
                    // Each camera app gets its own explicit copy so it appears separately.
                    // EXTRA_OUTPUT tells it where to write, and the flag grants it read access to
                    // that uri.
                    val cameraIntent = Intent(intent)
                    cameraIntent.component = ComponentName(packageName, info.activityInfo.name)
                    cameraIntent.setPackage(packageName)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, finalFileUri)
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    defaultCameraIntentList.add(cameraIntent)
                }

                val galleryIntent = createGetContentIntent(captureType)
                // Mode 1 asks the gallery picker to allow several selections, which arrive later
                // as clipData.
                if (fileChooserParams != null && fileChooserParams.mode == 1) {
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }

                val chooserIntent = Intent.createChooser(
                        galleryIntent,
                        SsgApplication.getContext().getString(StringResourceIds.media_upload_add_photo)
                )
                // Puts the camera entries next to the apps that answer the gallery intent in one
                // chooser.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, defaultCameraIntentList.toTypedArray())
                fileChooser.launch(chooserIntent)

                return finalFileUri
            } catch (e: Exception) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace()
                }
            }

            return null
        }

        /**
         * Clears the cache folder and builds a FileProvider uri the same way as
         * launchCaptureChooser, but it only opens an image GET_CONTENT picker. The returned uri
         * becomes cropUri, which handleCropResult passes to getImageUri.
         */
        internal fun launchImageCapture(fileChooser: ActivityResultLauncher<Intent>?): Uri? {
            if (fileChooser == null) {
                return null
            }

            val fragment = this.fragment ?: return null
            val activity = fragment.activity
            val tempStorageDir = (if (ExternalStorageHelper.isExternalStorageLegacy()) {
                File(Environment.getExternalStorageDirectory(), "/SSG/SSGCache")
            } else {
                File(activity?.getExternalFilesDir(null), "/SSG/SSGCache")
            }).apply {
                if (exists()) {
                    ExternalStorageHelper.deleteData(path)
                }
                mkdirs()
            }
            val fileName: String = Date().time.toString() + ""
            try {
                val imageFile = File(tempStorageDir, fileName)
                val finalFileUri: Uri = FileProvider.getUriForFile(
                        SsgApplication.getContext(),
                        SsgApplication.getContext().packageName + ".provider",
                        imageFile
                )

                fileChooser.launch(createGetContentIntent(MediaStore.ACTION_IMAGE_CAPTURE))
                return finalFileUri
            } catch (e: Exception) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Null entries are dropped, and a null array reaches the page as null. Nulling the
         * callback and captureUri afterwards makes any later call a no-op until a new request
         * arrives.
         */
        internal fun deliverUris(uris: Array<Uri?>?) {
            filePathCallback?.onReceiveValue(uris?.filterNotNull()?.toTypedArray())
            filePathCallback = null
            this.captureUri = null
        }

        /**
         * With no camera it answers null at once. The callback is stored before the permission
         * check so that the denial paths can release it through deliverUris.
         */
        fun launchFileChooser(
                valueCallback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
        ) {
            if (!CameraChecker.checkHasAnyCamera()) {
                valueCallback?.onReceiveValue(null)
                return
            }

            val fragment = fragment ?: return

            this.filePathCallback = valueCallback
            val permissions = getCameraPermissions()
            if (PermissionHelper.hasPermissions(*permissions)) {
                // A null uri means nothing was launched, so null is delivered right away and the
                // file input is not left waiting.
                this.captureUri = launchCaptureChooser(fileChooserLauncher, fileChooserParams)
                if (captureUri == null) {
                    deliverUris(null)
                }
            } else {
                // The callback object carries the original arguments, so a grant re-enters this
                // method with the same request.
                PermissionHelper.requestPermissions(FileChooserPermissionCallback(permissions, this, valueCallback, fileChooserParams), fragment, 1004, *permissions)
            }
        }

        /**
         * On a grant it rechecks every permission: all held re-enters launchFileChooser, otherwise
         * null is delivered. A denial also delivers null.
         */
        internal class FileChooserPermissionCallback(
                private val permissions: Array<String>,
                private val chooser: ImageChooser,
                private val callback: ValueCallback<Array<Uri>?>?,
                private val params: WebChromeClient.FileChooserParams?
        ) : PermissionRegistry.DefaultPermissionCallbacks() {
            override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                if (PermissionHelper.hasPermissions(*permissions)) {
                    chooser.launchFileChooser(callback, params)
                } else {
                    chooser.deliverUris(null)
                }
            }

            override fun onSsgSelfPermissionsDenied(requestCode: Int, perms: List<String>) {
                chooser.deliverUris(null)
            }
        }

        /**
         * With no camera it returns without any reply to the page. The index is stored as
         * callbackName only once permission is held, so a denial leaves no state behind.
         */
        fun launchImageChooser(index: String?) {
            if (!CameraChecker.checkHasAnyCamera()) {
                return
            }

            val fragment = fragment ?: return

            val permissions = getCameraPermissions()
            if (PermissionHelper.hasPermissions(*permissions)) {
                this.callbackName = index
                // Null params make launchCaptureChooser choose image capture.
                tempImageUri = launchCaptureChooser(imageLauncher, null)
                if (tempImageUri == null) {
                    resetImageState()
                }
            } else {
                PermissionHelper.requestPermissions(ImageChooserPermissionCallback(permissions, this, index), fragment, 1005, *permissions)
            }
        }

        /**
         * Only a grant is handled. A denial falls through to the base callbacks, and no image
         * state was stored before the request.
         */
        internal class ImageChooserPermissionCallback(
                private val permissions: Array<String>,
                private val chooser: ImageChooser,
                private val callbackName: String?
        ) : PermissionRegistry.DefaultPermissionCallbacks() {
            override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                if (PermissionHelper.hasPermissions(*permissions)) {
                    chooser.launchImageChooser(callbackName)
                }
            }
        }

        /**
         * Asks for storage permission only where getStoragePermission names one, then stores the
         * crop settings and opens the picker. If the picker could not be launched, the settings
         * are cleared again.
         */
        fun launchImageCropChooser(fnName: String?, cropType: String?) {
            val fragment = fragment ?: return

            val permission = getStoragePermission()
            if (permission.isNotEmpty() && !PermissionHelper.hasPermissions(permission)) {
                PermissionHelper.requestPermissions(ImageCropPermissionCallback(permission, this, fnName, cropType), fragment, 1005, permission)
            } else {
                this.cropFnName = fnName
                this.cropType = cropType
                this.cropUri = launchImageCapture(cropLauncher)
                if (cropUri == null) {
                    resetCropState()
                }
            }
        }

        /**
         * The value held as ratio is passed back as cropType when the launch is retried.
         */
        internal class ImageCropPermissionCallback(
                private val permission: String,
                private val chooser: ImageChooser,
                private val callbackName: String?,
                private val ratio: String?
        ) : PermissionRegistry.DefaultPermissionCallbacks() {
            override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                if (PermissionHelper.hasPermissions(permission)) {
                    (chooser).launchImageCropChooser(callbackName, ratio)
                }
            }
        }

        internal fun resetImageState() {
            tempImageUri = null
            callbackName = null
        }

        internal fun resetCropState() {
            cropUri = null
            cropType = null
            cropFnName = null
        }

        /**
         * A cancelled or failed result leaves resultUris null, so the page gets null. A
         * multi-select uses every clipData item, and a single uri is used as is. A result without
         * a uri is treated as camera output and copied from captureUri into the cache.
         */
        internal fun handleFileChooserResult(result: ActivityResult?) {
            var resultUris: Array<Uri?>? = null

            if (result != null && result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    when {
                        data.clipData != null -> {
                            data.clipData?.run {
                                resultUris = Array(itemCount) { i ->
                                    getItemAt(i)?.uri
                                }
                            }
                        }
                        data.data != null -> {
                            var uriResult: Uri? = result.data?.data
                            if (uriResult?.path?.contains("video") == true) {
                                // A picked video is delivered as is
                            } else if (uriResult == null) {
                                uriResult = copyToCacheUris().safeGet(0)
                            }

                            resultUris = arrayOf(uriResult)
                        }
                        else -> {
                            resultUris = copyToCacheUris()
                        }
                    }

                    // A fallback for the case where no branch produced an array: it then uses the
                    // camera copy.
                    if (resultUris == null) {
                        resultUris = copyToCacheUris()
                    }
                } else {
                    // A camera app that wrote to EXTRA_OUTPUT can return no intent, and the
                    // captured file is then read through captureUri.
                    resultUris = copyToCacheUris()
                }
            }

            // Runs on every path, cancel included, so the web callback is always answered once a
            // chooser result arrives.
            deliverUris(resultUris)
        }

        /**
         * On success it resolves the picked or captured image, resizes it and uploads it for the
         * top display mall's site. The server response is then passed to the page's addFileInfo as
         * JSON, together with callbackName. Every outcome, including cancel, upload error and
         * retry cancel, ends in resetImageState.
         */
        internal fun uploadPickedImage(result: ActivityResult?) {
            if (result?.resultCode == RESULT_OK) {
                val resizedImageUri = getResizedImageUri(
                        fragment?.fragmentActivity ?: SsgApplication.sActivityContext,
                        ImageUploadUtils.getImageUri(result.data, tempImageUri)
                )

                ReqUploadImage().send(
                        BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
                        RequestParams2.create().apply {
                            put("file_uri", resizedImageUri?.path)
                        },
                        object : RequestCallback<ReqUploadImage, UploadImageDiData>() {
                            override fun onResultSuccess(
                                    bCacheData: Boolean,
                                    request: ReqUploadImage,
                                    response: UploadImageDiData?
                            ) {
                                try {
                                    val data = Gson().toJson(response)
                                    // The response JSON and callbackName are placed without
                                    // quotes, so the page receives an object literal and
                                    // callbackName as a bare expression.
                                    val url = "javascript:addFileInfo($data,$callbackName)"
                                    JavascriptBridge.callJS(fragment?.webView, url)
                                } catch (e: Exception) {
                                }

                                // Runs even when building or calling the JavaScript throws,
                                // because the catch above ignores the exception.
                                resetImageState()
                            }

                            override fun onResultError(request: ReqUploadImage, response: UploadImageDiData): Boolean {
                                resetImageState()
                                return super.onResultError(request, response)
                            }

                            override fun onRetryCancel() {
                                resetImageState()
                            }
                        }
                )
            } else {
                resetImageState()
            }
        }

        /**
         * Keeps the fragment that was current when the crop finished. It reads cropFnName at
         * response time, so resetCropState must run only after the URL is built, as it does here.
         */
        internal class CropUploadCallback(
                private val chooser: ImageChooser,
                private var fragment: GlobalWebViewFragment
        ) : RequestCallback<ReqUploadImage, UploadImageDiData>() {
            override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqUploadImage,
                    response: UploadImageDiData?
            ) {
                try {
                    // For a cropFnName of onCrop and a url of a.jpg this builds
                    // javascript:onCrop({"url":"a.jpg"}). A null url gives an empty string.
                    val url = "javascript:" + chooser.cropFnName + "({\"url\":\"" + (response?.url ?: "") + "\"})"
                    JavascriptBridge.callJS(fragment.webView, url)
                } catch (e: Exception) {
                }
                chooser.resetCropState()
            }

            override fun onResultError(request: ReqUploadImage, response: UploadImageDiData): Boolean {
                chooser.resetCropState()
                return super.onResultError(request, response)
            }

            override fun onRetryCancel() {
                chooser.resetCropState()
            }
        }

        /**
         * A detached fragment returns without clearing crop state. Any result other than OK clears
         * it.
         */
        internal fun handleCropResult(result: ActivityResult?) {
            val fragment = fragment ?: return
            if (result?.resultCode == RESULT_OK) {
                val uri = ImageUploadUtils.getImageUri(result.data, cropUri)
                val screen = ImageCropFragment.newInstance(
                        uri,
                        ImageCropFragment.CropOption(
                                ImageCropFragment.CropOption.Ratio(1, 1),
                                if ("circle" == cropType) ImageCropFragment.CropOption.Shape.CIRCLE else ImageCropFragment.CropOption.Shape.RECT,
                                ImageCropFragment.CropOption.Shape.RECT
                        ),
                        object : ImageCropFragment.CropListener() {
                            override fun onCropCanceled() {
                                // Reopens the picker with the stored settings, which clears the
                                // cache folder again and replaces cropUri.
                                launchImageCropChooser(cropFnName, cropType)
                            }

                            override fun onCropped(croppedBitmap: Bitmap?) {
                                // getResizedImageUri uses the application's stored activity
                                // context here, even while the fragment is attached.
                                val resizedImageUri = getResizedImageUri(
                                        SsgApplication.sActivityContext,
                                        croppedBitmap?.let { b -> b.toUri() })
                                ReqUploadImage().send(
                                        BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
                                        RequestParams2.create().apply {
                                            put("file_uri", resizedImageUri?.path)
                                        },
                                        CropUploadCallback(this@ImageChooser, fragment)
                                )
                            }
                        }
                )
                // The crop screen is pushed through the application's stored activity context, not
                // through the fragment.
                FragmentStackManager2.addScreen(SsgApplication.sActivityContext, screen, false, false)
            } else {
                resetCropState()
            }
        }
    }
}
