/*
 * Runs a makeup preview screen. It builds an MFEMakeupEngine, attaches it to the binding's
 * before/after view, and feeds it either the live camera or a photo picked from the album. The
 * init block runs setup in a fixed order. Three mutable modes (source, camera facing and screen)
 * decide which branch each click handler takes. Capturing combines the engine's camera and overlay
 * bitmaps into ivCapture and switches to save mode, and finishing a save switches back. The host
 * must forward onPause, onResume, onDestroy and onActivityResult, and after onDestroy every call
 * through makeUpEngine does nothing.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.BaseFragment
import com.selverel.mfecommon.camera.MFEAndroidCameraErrorCallback
import com.selverel.mfecommon.camera.MFEAndroidCameraParameters
import com.selverel.mfecommon.camera.MFEAndroidCameraParametersCallback
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters
import com.selverel.mfemakeupkit.data.MFETrackingData
import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView
import com.selverel.mfemakeupkit.widgets.beforeAmount
import com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelverelMakeUpController(
    private val bFragment: BaseFragment,
    val binding: FragmentSelverelMakeupBinding,
    val viewModel: SelverelMakeUpViewModel,
    intentData: Uri?,
    val logData: ReactingLogData
) : MFEAndroidCameraErrorCallback,
    MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback,
    MFEMakeupEngine.MFEMakeupEngineErrorCallback,
    MFEAndroidCameraParametersCallback,
    AlbumLauncher,
    CameraPermissionChecker {

    /**
     * Set in initEngine and cleared in onDestroy. Every use goes through ?., so calls after
     * onDestroy are skipped. Outside code can read it but cannot replace it.
     */
    var makeUpEngine: MFEMakeupEngine? = null
        private set

    /**
     * Both adapters are assigned in setupAdapters during init, and reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMakeUpAdapter: SelverelMakeupAdapter
    private lateinit var mItemAdapter: SelverelItemAdapter

    /**
     * Set only when setSource receives a non-null Uri. A null Uri leaves the previous value in
     * place, and STATIC mode loads whatever this holds.
     */
    private var photoUri: Uri? = null
    /**
     * LIVE feeds the engine from the camera and STATIC feeds it from photoUri. setSource and
     * toggleSource change it, and updateSourceUi and ensureCameraPermission branch on it.
     */
    private var sourceType = RenderMode.LIVE
    /**
     * Flipped by switchCamera and turned into isFrontCamera by updateCameraParameters.
     */
    private var cameraFacing = CameraFacing.FRONT
    /**
     * NORMAL shows the engine group and the option drawer, while SAVE shows the save group.
     * toggleSaveMode is the only place that changes it.
     */
    private var screenMode = ScreenMode.NORMAL

    /**
     * The order matters. initEngine must run before setupEngineView, which hands makeUpEngine to
     * the view and registers callbacks on it. setSource must run before ensureCameraPermission and
     * updateSourceUi, because both branch on sourceType.
     */
    init {
        bindClickListeners()
        initEngine()
        setupAdapters()
        updateCompareIcon()
        setupEngineView()
        setSource(intentData)
        ensureCameraPermission()
        updateSourceUi()

        // 초기설정
        setContentDescription(binding.ivAlbumAndCamera, "카메라옵션_클릭") // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.ivBack, "뒤로가기")                 // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.ivClose, "닫기")                   // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.ivDragBtn, "옵션바열기_클릭")       // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.ivCompare, "비교하기")              // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.ivCameraChange, "카메라전환_클릭")   // [접근성] 컨텐츠설명 추가
        setContentDescription(binding.vSave, "저장하기")                 // [접근성] 컨텐츠설명 추가
    }

    /**
     * ivPasteNm only flips its own selected state here; saveCapture reads that state later.
     */
    private fun bindClickListeners() {
        binding.ivAlbumAndCamera.setOnClickListener { onAlbumClick(it) }
        binding.ivBack.setOnClickListener { onBackButtonClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.ivDragBtn.setOnClickListener { onDragClick(it) }
        binding.ivPasteNm.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.ivCompare.setOnClickListener { onCompareClick(it) }
        binding.tvDownload.setOnClickListener { onDownloadClick(it) }
        binding.ivCameraChange.setOnClickListener { onCameraChangeClick(it) }
        binding.vSave.setOnClickListener { onSaveClick(it) }
    }

    private fun onAlbumClick(v: View) {
        sendSelverelReacting(logData, "카메라옵션")
        toggleSource()
    }

    /**
     * Back only flips screenMode through toggleSaveMode, while the close button hands navigation
     * to the fragment.
     */
    private fun onBackButtonClick(v: View) = toggleSaveMode()

    private fun onCloseClick(v: View) = bFragment.onBackPressed()

    private fun onDragClick(v: View) {
        sendSelverelReacting(logData, "옵션바열기")
        onDragSelect(v, binding.vDragContainer)
    }

    /**
     * v is ivCompare, so its selected state mirrors whether the before view is shown, and
     * updateCompareIcon picks the icon from that state.
     */
    private fun onCompareClick(v: View) {
        sendSelverelReacting(logData, "비교하기")
        val isBeforeVisible = !binding.mfeMakeUp.isBeforeViewVisible
        binding.mfeMakeUp.isBeforeViewVisible = isBeforeVisible
        v.isSelected = isBeforeVisible
        updateCompareIcon()
    }

    private fun onDownloadClick(v: View) {
        sendSelverelReacting(logData, "저장하기")
        captureImage()
    }

    private fun onCameraChangeClick(v: View) {
        sendSelverelReacting(logData, "카메라전환")
        switchCamera()
    }

    /**
     * On API levels above Q the capture is saved without a permission check. On Q and below,
     * WRITE_EXTERNAL_STORAGE is requested with code 1019 when missing, and
     * StoragePermissionCallback saves once it is granted.
     */
    private fun onSaveClick(v: View) {
        when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ->
                saveCapture()
            PermissionHelper.hasPermissions(WRITE_EXTERNAL_STORAGE).not() ->
                PermissionHelper.requestPermissions(
                    StoragePermissionCallback(this),
                    bFragment,
                    1019,
                    WRITE_EXTERNAL_STORAGE
                )
            else ->
                saveCapture()
        }
    }

    /**
     * ivCapture is cleared first so an earlier capture is not shown if this one yields nothing.
     * With no engine, no capture is started.
     */
    private fun captureImage() {
        binding.ivCapture.setImageBitmap(null)
        makeUpEngine?.captureOutputWithCompletionHandler { cameraOutput, modelOverlayOutput ->
            combineCaptures(cameraOutput, modelOverlayOutput)
        }
    }

    /**
     * If either bitmap is null, recycled or zero-sized, the capture is dropped silently and the
     * screen stays in its current mode.
     */
    private fun combineCaptures(cameraOutput: Bitmap?, modelOverlayOutput: Bitmap?) {
        if (cameraOutput == null || cameraOutput.isRecycled || cameraOutput.width <= 0 || cameraOutput.height <= 0 ||
            modelOverlayOutput == null || modelOverlayOutput.isRecycled || modelOverlayOutput.width <= 0 || modelOverlayOutput.height <= 0)
            return

        // getCombineBitmap receives 0 while the before view is hidden and the view's current
        // beforeAmount while it is shown.
        val comparisionWidth = if (binding.mfeMakeUp.isBeforeViewVisible) binding.mfeMakeUp.beforeAmount else 0.0f
        val combineBitmap = getCombineBitmap(binding.mfeMakeUp, cameraOutput, modelOverlayOutput, comparisionWidth)
        // Posting to the view's queue runs the mode switch and the image display on the UI thread,
        // whatever thread the completion handler used.
        binding.mfeMakeUp.post {
            showCapturedImage(combineBitmap)
        }
    }

    /**
     * Flips screenMode (coming from NORMAL, this hides the engine and drawer and shows the save
     * group), then shows the bitmap on a black background.
     */
    private fun showCapturedImage(bitmap: Bitmap?) {
        toggleSaveMode()
        binding.ivCapture.setBackgroundResource(R.color.black)
        binding.ivCapture.setImageBitmap(bitmap)
    }

    /**
     * The third argument is the inverse of ivPasteNm's selected state. The completion block flips
     * the screen back out of save mode.
     */
    private fun saveCapture() {
        onSaveCaptureImageView(
            bFragment.activity,
            binding.ivCapture,
            binding.ivPasteNm.isSelected.not(),
            viewModel.itemNm
        ) {
            onSaveCaptureDone()
        }
    }

    private fun onSaveCaptureDone() {
        toggleSaveMode()
    }

    /**
     * Only the facing changes here; updateCameraParameters passes it to the engine.
     */
    private fun switchCamera() {
        cameraFacing = when(cameraFacing) {
            CameraFacing.FRONT -> CameraFacing.BACK
            CameraFacing.BACK -> CameraFacing.FRONT
        }

        updateCameraParameters()
    }

    /**
     * LIVE shows the camera-switch button and the gallery icon, then starts the camera if
     * permission is already held. STATIC hides the switch button, shows the camera icon and loads
     * photoUri.
     */
    private fun updateSourceUi() {
        when(sourceType) {
            RenderMode.LIVE -> {
                binding.ivCameraChange.visibility = View.VISIBLE
                binding.ivAlbumAndCamera.setImageResource(DrawableRes2.itm_all_ic_selverel_gallery)
                // A null context or a missing CAMERA permission skips the start here. In that case
                // only the permission callback from ensureCameraPermission can start the camera.
                bFragment.context?.takeIf { ContextCompat.checkSelfPermission(it, CAMERA) == PERMISSION_GRANTED }?.let {
                    binding.mfeMakeUp.post {
                        startCameraFeed()
                    }
                }
            }
            RenderMode.STATIC -> {
                binding.ivCameraChange.visibility = View.GONE
                binding.ivAlbumAndCamera.setImageResource(DrawableRes2.itm_all_ic_selverel_camera01)
                loadImage(bFragment, photoUri,
                    {
                        onPhotoLoaded(it)
                    })
            }
        }
    }

    private fun startCameraFeed() {
        startCamera()
    }

    /**
     * Posted to the view so the engine receives the photo on the UI thread.
     */
    private fun onPhotoLoaded(bitmap: Bitmap) {
        binding.mfeMakeUp.post {
            processPhoto(bitmap)
        }
    }

    /**
     * Each tracking result from the photo run goes to onTrackingData, which decides whether to
     * prompt for another photo.
     */
    private fun processPhoto(bitmap: Bitmap) {
        makeUpEngine?.startRunningWithPhoto(bitmap, false,null) {
            onTrackingData(it)
        }
    }

    private fun onTrackingData(data: MFETrackingData) {
        // No prompt is shown while viewModel.finishPopup holds a value.
        if (viewModel.finishPopup.value != null) {
            return
        }
        if (data.faceBoxList.isNotEmpty())
            return
        // No face found in the photo: suggest choosing another one from the album
        bFragment.lifecycleScope.launch(Dispatchers.Main) {
            CustomAlertDialog.Builder(bFragment.context)
                .setMessage(R.string.selverel_album_photo_select_info)
                .setPositiveButton(R.string.selverel_album_photo_select) { _, _ ->
                    bFragment.view?.post { startAlbum(bFragment) }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * A selected button shows itm_all_ic_beforeafter_pd, and any other state shows
     * itm_all_ic_selverel_beforeafter. The run branch fires only when the button is not selected,
     * because setImageDrawable returns Unit rather than null.
     */
    private fun updateCompareIcon() {
        (if (binding.ivCompare.isSelected) binding.ivCompare else null)?.let {
            binding.ivCompare.setImageDrawable(
                ResourcesCompat.getDrawable(
                    it.resources,
                    DrawableRes2.itm_all_ic_beforeafter_pd,
                    null
                )
            )
        } ?: run {
            binding.ivCompare.setImageResource(DrawableRes2.itm_all_ic_selverel_beforeafter)
        }
    }

    /**
     * The make-up list scrolls horizontally and the option list vertically. Both adapters share
     * viewModel and receive the controller's logData.
     */
    private fun setupAdapters() {
        mMakeUpAdapter = SelverelMakeupAdapter(viewModel).apply { this.logData = this@SelverelMakeUpController.logData }
        mItemAdapter = SelverelItemAdapter(viewModel).apply { this.logData = this@SelverelMakeUpController.logData }
        val maLayoutManager = LinearLayoutManager(bFragment.context, RecyclerView.HORIZONTAL, false)
        binding.rvMakeUpItems.addItemDecoration(SpacingItemDecoration2(15, 16))
        binding.rvMakeUpItems.layoutManager = maLayoutManager
        binding.rvMakeUpItems.adapter = mMakeUpAdapter

        val a2LayoutManager = LinearLayoutManager(bFragment.context, RecyclerView.VERTICAL, false)
        binding.rvOptionItems.addItemDecoration(SpacingItemDecoration2(0, 5, 12))
        binding.rvOptionItems.layoutManager = a2LayoutManager
        binding.rvOptionItems.adapter = mItemAdapter
    }

    /**
     * Builds fresh parameters on each call, taking front or back from cameraFacing and always
     * turning on continuous autofocus. With no engine, nothing is applied.
     */
    fun updateCameraParameters() {
        val camParameters = MFEAndroidCameraParameters().also {
            when (cameraFacing) {
                CameraFacing.FRONT -> it.isFrontCamera = true
                CameraFacing.BACK -> it.isFrontCamera = false
            }
            it.isContinuousAutoFocusOn = true
        }

        makeUpEngine?.setCameraParameters(bFragment.context, camParameters)
    }

    /**
     * The before view starts hidden, on the left side, with the white_alpha80 divider colour. The
     * controller registers itself for camera errors, camera parameter changes and processed
     * camera-feed frames.
     */
    fun setupEngineView() {
        binding.mfeMakeUp.apply {
            setup(makeUpEngine)

            isBeforeViewVisible = false
            beforeViewSide = MFEBeforeAfterMakeupView.BeforeViewSide.LEFT
            dividerColor = ResourcesCompat.getColor(resources, R.color.white_alpha80, null)

            makeUpEngine?.apply {
                setCameraErrorCallback(this@SelverelMakeUpController)
                setCameraParametersCallback(this@SelverelMakeUpController)
                setImageProcessedCallbackForCameraFeed(this@SelverelMakeUpController)
            }
        }
    }

    /**
     * Only LIVE needs the camera; in STATIC nothing is requested.
     */
    private fun ensureCameraPermission() {
        if (sourceType != RenderMode.LIVE) return

        checkCameraPermission(bFragment) { onCameraPermissionGranted() }
    }

    private fun onCameraPermissionGranted() = startCamera()

    private fun startCamera() {
        makeUpEngine?.startRunningWithCamera(bFragment.context)
    }

    /**
     * Switching to STATIC only opens the album, and the UI changes later when onActivityResult
     * handles request 100. Switching to LIVE checks permission and refreshes the UI at once.
     */
    private fun toggleSource() {
        when(sourceType) {
            RenderMode.LIVE -> {
                sourceType = RenderMode.STATIC
                startAlbum(bFragment)
            }
            RenderMode.STATIC -> {
                sourceType = RenderMode.LIVE
                ensureCameraPermission()
                updateSourceUi()
            }
        }
    }

    fun onPause() {
        makeUpEngine?.onPause()
    }

    fun onResume() {
        makeUpEngine?.onResume(bFragment.context)
    }

    /**
     * Nulling the engine after close turns any later lifecycle or click call into a no-op instead
     * of touching a closed engine.
     */
    fun onDestroy() {
        makeUpEngine?.close()
        makeUpEngine = null
    }

    /**
     * Only request code 100 is handled. A result with no Uri makes setSource choose LIVE, so the
     * screen returns to the camera.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        when(requestCode){
            100 ->{
                setSource(data?.data)
                updateSourceUi()
            }
        }
    }

    /**
     * Each call flips between NORMAL and SAVE with no guard, so entering and leaving calls must
     * pair up.
     */
    private fun toggleSaveMode() {
        when(screenMode) {
            ScreenMode.NORMAL -> {
                screenMode = ScreenMode.SAVE
                binding.gEngine.visibility = View.GONE
                binding.vDragContainer.visibility = View.GONE
                binding.gSave.visibility = View.VISIBLE
            }
            ScreenMode.SAVE -> {
                screenMode = ScreenMode.NORMAL
                binding.gEngine.visibility = View.VISIBLE
                binding.vDragContainer.visibility = View.VISIBLE
                binding.gSave.visibility = View.GONE
            }
        }
    }

    /**
     * A non-null Uri means STATIC and replaces photoUri; null means LIVE.
     */
    private fun setSource(intentData: Uri?) {
        sourceType =
            if (intentData != null) {
                photoUri = intentData

                RenderMode.STATIC
            } else {
                RenderMode.LIVE
            }
    }

    /**
     * The region is fixed at US, and the controller itself is passed to the constructor as the
     * engine's error callback.
     */
    fun initEngine() {
        val region = MFEMakeupEngine.Region.US
        makeUpEngine = MFEMakeupEngine(bFragment.context, region, this)
        makeUpEngine?.loadResources(bFragment.context, null)

        makeUpEngine?.setMakeupRenderingParameters(
            MFEMakeupRenderingParameters(false)
        )
    }

    override fun onMFEMakeupFinishedProcessingImage(trackingData: MFETrackingData?) { }

    override fun onCameraFailedToStart(errorMsg: String?, exception: Throwable?) { }

    override fun onMakeupEngineError(severity: MFEMakeupEngine.ErrorSeverity, type: MFEMakeupEngine.ErrorType, errors: ArrayList<Throwable>) { }

    override fun onCameraSetParameters(currentParameters: Camera.Parameters?, targetParameters: MFEAndroidCameraParameters?) { }

    /**
     * Declared as a nested class rather than an inner one, so it holds the controller explicitly.
     * It checks the permission again before saving.
     */
    class StoragePermissionCallback(
        private val controller: SelverelMakeUpController
    ) : PermissionRegistry.DefaultPermissionCallbacks() {
        override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
            if (PermissionHelper.hasPermissions(WRITE_EXTERNAL_STORAGE))
                controller.saveCapture()
        }
    }
}
