/*
 * Drives the hair makeup screen. It wires the binding's buttons, seek bar and two lists to the
 * view model and the hair view, and switches between a live camera and a still photo (render mode)
 * and between the editing and save screens (view mode). Construction binds listeners and adapters,
 * picks the render mode from the given uri, then initializes the hair view, whose callback posts
 * init() to the fragment's view. init() sets up the seek bar, camera permission, render UI and
 * accessibility labels, then loads view-model data. Capturing merges before and after frames into
 * ivCapture and enters save mode; saving returns to editing.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.BaseFragment
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.ml.MFERenderer
import com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel

class HairMakeupFragmentController(
    private val bFragment: BaseFragment,
    val binding: HairFragmentBinding,
    val viewModel: SelverelHairViewModel,
    uri: Uri?,
    private val logData: ReactingLogData,
) : AlbumLauncher, CameraPermissionChecker {

    lateinit var mMakeUpAdapter: SelverelMakeupAdapter
    lateinit var mItemAdapter: SelverelItemAdapter

    /**
     * LIVE runs the camera and STATIC shows the image at mediaUri; read by updateRenderModeUi and
     * ensureCameraPermission.
     */
    private var renderMode = RenderMode.LIVE
    /**
     * NORMAL shows the engine group and option drawer, SAVE shows the save group; only
     * toggleSaveMode changes it.
     */
    private var viewMode = ScreenMode.NORMAL
    /**
     * Nothing clears it, so after switching back to LIVE the last photo uri is kept.
     */
    private var mediaUri: Uri? = null

    init {
        bindClickListeners()
        setupAdapters()
        // Must run before the hair view's init callback, because init() calls updateRenderModeUi,
        // which reads renderMode and mediaUri.
        setRenderMode(uri)
        updateCompareIcon()
        // The completion lambda posts init() through scheduleInit instead of calling it in place.
        binding.mfeHairView.init(MFEHairView.Region.US) { scheduleInit() }
    }

    private fun bindClickListeners() {
        binding.ivAlbumAndCamera.setOnClickListener(::onCameraOptionClicked)
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.ivDragBtn.setOnClickListener(::onDragButtonClicked)
        binding.ivPasteNm.setOnClickListener(::onPasteToggleClicked)
        binding.ivCompare.setOnClickListener(::onCompareClicked)
        binding.tvDownload.setOnClickListener(::onDownloadClicked)
        binding.ivCameraChange.setOnClickListener(::onCameraChangeClicked)
        binding.vSave.setOnClickListener(::onSaveClicked)

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Progress is divided by 100, so a progress of 50 gives a ratio of 0.5; fromUser
                // is ignored, so programmatic changes also reach the view model.
                viewModel.setCompareRatio(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun onSaveClicked(view: View) {
        // Up to API 29 saving needs WRITE_EXTERNAL_STORAGE; newer versions save without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val perm = PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!perm) {
                // Request code 1019 goes with a PermissionCallbackImpl that saves only after
                // rechecking the permission.
                PermissionHelper.requestPermissions(
                    PermissionCallbackImpl(this),
                    bFragment,
                    1019,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                saveCaptureImage()
            }
        } else {
            saveCaptureImage()
        }
    }

    fun onCameraOptionClicked(view: View) {
        sendSelverelReacting(logData, "카메라옵션")
        toggleRenderMode()
    }

    fun onBackClicked(view: View) {
        toggleSaveMode()
    }

    fun onCloseClicked(view: View) {
        bFragment.onBackPressed()
    }

    fun onDragButtonClicked(view: View) {
        sendSelverelReacting(logData, "옵션바열기")

        onDragSelect(view, binding.vDragContainer)
    }

    fun onPasteToggleClicked(view: View) {
        // Only the selection changes here; saveCaptureImage later passes its negation.
        view.isSelected = !view.isSelected
    }

    fun onSurfaceReady() {
        init()
    }

    fun onSaveFinished() {
        toggleSaveMode()
    }

    fun onPhotoLoaded(bitmap: Bitmap) {
        // Posting runs the photo on the hair view's message queue rather than inside the loader
        // callback.
        binding.mfeHairView.post {
            runWithPhoto(bitmap)
        }
    }

    fun runWithPhoto(bitmap: Bitmap) {
        binding.mfeHairView.startRunningWithPhoto(bitmap)
    }

    fun onCameraFacingSwitchRequested() {
        viewModel.toggleUseFrontFacingCamera()
    }

    fun scheduleInit() {
        // If the fragment has no view, the post is skipped and init() does not run from this call.
        bFragment.view?.post { onSurfaceReady() }
    }

    fun onCameraPermissionGranted() {
        startCamera()
    }

    fun onCompareClicked(view: View) {
        sendSelverelReacting(logData, "비교하기")

        // Selection is set to the opposite of the current compare flag (false when null) before
        // toggling, so updateCompareIcon sees the new state: a flag of true gives isSelected
        // false, matching the toggled value.
        view.isSelected = viewModel.isCompareEnabled.value?.not() ?: false
        viewModel.toggleCompare()
        updateCompareIcon()
    }

    fun onDownloadClicked(view: View) {
        sendSelverelReacting(logData, "저장하기")
        captureImage()
    }

    fun onCameraChangeClicked(view: View) {
        sendSelverelReacting(logData, "카메라전환")
        switchCamera()
    }

    fun setupSeekbar() {
        binding.seekbar.thumb = VerticalLineDrawable()
        binding.seekbar.setPaddingRelative(0, 0, 0, 0)
    }

    fun captureImage() {
        // Clearing first means a rejected capture leaves the preview empty instead of showing an
        // older image.
        binding.ivCapture.setImageBitmap(null)
        binding.mfeHairView.captureFrame(object : MFERenderer.FrameCaptureCallback {
            override fun onError(e: Exception?) {
            }

            override fun onFrameCaptured(
                beforeCapture: Bitmap?,
                afterCapture: Bitmap?,
                width: Int,
                height: Int
            ) {
                // A missing, recycled or zero-sized bitmap on either side aborts silently, with no
                // save mode and no preview.
                if (beforeCapture == null
                    || beforeCapture.isRecycled
                    || beforeCapture.width <= 0
                    || beforeCapture.height <= 0
                    || afterCapture == null
                    || afterCapture.isRecycled
                    || afterCapture.width <= 0
                    || afterCapture.height <= 0
                ) {
                    return
                }

                // The seek bar ratio is used only while compare is on; otherwise 0f is passed.
                val combine = getCombineBitmap(
                    binding.mfeHairView,
                    beforeCapture,
                    afterCapture,
                    if (viewModel.compareEnabled) viewModel.currentCompareRatio else 0f,
                    false
                )
                // UI changes are posted to the hair view; toggleSaveMode flips the mode, so this
                // shows the save screen when called from NORMAL.
                binding.mfeHairView.post {
                    toggleSaveMode()
                    binding.ivCapture.setImageBitmap(combine)
                }
            }
        })
    }

    fun saveCaptureImage() {
        // Passes the activity, the capture view, the negated paste toggle and the item name; the
        // completion lambda leaves save mode.
        onSaveCaptureImageView(
            bFragment.activity,
            binding.ivCapture,
            !binding.ivPasteNm.isSelected,
            viewModel.itemNm,
        ) {
            onSaveFinished()
        }
    }

    fun switchCamera() {
        viewModel.toggleUseFrontFacingCamera()
    }

    fun updateRenderModeUi() {
        when (renderMode) {
            RenderMode.LIVE -> {
                binding.ivCameraChange.visibility = View.VISIBLE
                binding.ivAlbumAndCamera.setImageResource(R.drawable.itm_all_ic_selverel_gallery)
                // The camera starts only if CAMERA is already granted; a null context makes the
                // comparison false, so nothing starts.
                if (bFragment.context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) } == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                }
            }

            RenderMode.STATIC -> {
                binding.ivCameraChange.visibility = View.GONE
                binding.ivAlbumAndCamera.setImageResource(R.drawable.itm_all_ic_selverel_camera01)
                // Loads the stored mediaUri and hands the bitmap to onPhotoLoaded, with
                // onCameraFacingSwitchRequested as the second callback.
                loadImage(bFragment, mediaUri, ::onPhotoLoaded, ::onCameraFacingSwitchRequested)
            }
        }
    }

    fun updateCompareIcon() {
        // takeIf plus also yields the view when it is selected, so the elvis default icon applies
        // only to an unselected button.
        binding.ivCompare.takeIf { it.isSelected }?.also {
            binding.ivCompare.setImageDrawable(
                ResourcesCompat.getDrawable(
                    it.resources,
                    R.drawable.itm_all_ic_beforeafter_pd, null
                )
            )
        } ?: binding.ivCompare.setImageResource(R.drawable.itm_all_ic_selverel_beforeafter)
    }

    fun startCamera() {
        val context = bFragment.context ?: return

        // Uses the view model's camera parameters as they are at call time.
        binding.mfeHairView.startRunningWithCamera(context, viewModel.cameraParameters.value)
    }

    override fun checkCameraPermission(fragment: Fragment, onGranted: Producer<Unit>) {
        // Delegates to the CameraPermissionChecker default implementation.
        super<CameraPermissionChecker>.checkCameraPermission(fragment, onGranted)
    }

    fun clearHairView() {
        binding.mfeHairView.onPause()
        binding.mfeHairView.close()
    }

    fun init() {
        binding.mfeHairView.setSkinSmoothingAmount(0.3f)
        setupSeekbar()
        // In LIVE mode this requests camera permission with onCameraPermissionGranted as callback;
        // updateRenderModeUi then starts the camera directly if permission is already held.
        ensureCameraPermission()
        updateRenderModeUi()

        // 접근성
        setContentDescription(binding.ivAlbumAndCamera, "카메라옵션_클릭")
        setContentDescription(binding.ivBack, "뒤로가기")
        setContentDescription(binding.ivClose, "닫기")
        setContentDescription(binding.ivDragBtn, "옵션바열기_클릭")
        setContentDescription(binding.ivCompare, "비교하기")
        setContentDescription(binding.ivCameraChange, "카메라전환_클릭")
        setContentDescription(binding.vSave, "저장하기")

        viewModel.loadData()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 100 are handled.
        if (requestCode != 100) {
            return
        }
        // A result with no intent or no uri sets LIVE mode.
        val uri = data?.data
        setRenderMode(uri)
        updateRenderModeUi()
    }

    fun onPause() {
        binding.mfeHairView.onPause()
    }

    fun onResume() {
        binding.mfeHairView.onResume()
    }

    fun toggleRenderMode() {
        when (renderMode) {
            RenderMode.LIVE -> {
                renderMode = RenderMode.STATIC
                // The render UI is not refreshed here; onActivityResult refreshes it after
                // setRenderMode.
                startAlbum(bFragment)
            }

            RenderMode.STATIC -> {
                renderMode = RenderMode.LIVE
                // Permission is checked before the UI refresh, which starts the camera if
                // permission is already granted.
                ensureCameraPermission()
                updateRenderModeUi()
            }
        }
    }

    fun toggleSaveMode() {
        when (viewMode) {
            ScreenMode.NORMAL -> {
                viewMode = ScreenMode.SAVE
                binding.gEngine.visibility = View.GONE
                binding.vDragContainer.visibility = View.GONE
                binding.gSave.visibility = View.VISIBLE
            }

            ScreenMode.SAVE -> {
                viewMode = ScreenMode.NORMAL
                binding.gEngine.visibility = View.VISIBLE
                binding.vDragContainer.visibility = View.VISIBLE
                binding.gSave.visibility = View.GONE
            }
        }
    }

    fun setRenderMode(uri: Uri?) {
        // A non-null uri is stored and selects STATIC; null selects LIVE without touching
        // mediaUri.
        renderMode = if (uri != null) {
            mediaUri = uri
            RenderMode.STATIC
        } else {
            RenderMode.LIVE
        }
    }

    override fun startAlbum(activity: Activity) {
        // Activity overload delegating to the AlbumLauncher default, as the Fragment overload
        // below does.
        super<AlbumLauncher>.startAlbum(activity)
    }

    fun ensureCameraPermission() {
        // STATIC mode needs no camera, so no permission is checked.
        when (renderMode) {
            RenderMode.LIVE -> {
                checkCameraPermission(bFragment, ::onCameraPermissionGranted)
            }

            else -> {}
        }
    }

    fun setupAdapters() {
        // Both adapters share the view model and this controller's log data.
        mMakeUpAdapter = SelverelMakeupAdapter(viewModel).apply {
            this.logData = this@HairMakeupFragmentController.logData
        }
        mItemAdapter = SelverelItemAdapter(viewModel).apply {
            this.logData = this@HairMakeupFragmentController.logData
        }

        // Makeup items scroll horizontally and option items vertically, each list with its own
        // SpacingItemDecoration.
        val makeupDataManager = LinearLayoutManager(bFragment.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMakeUpItems.addItemDecoration(SpacingItemDecoration(15, 16))
        binding.rvMakeUpItems.layoutManager = makeupDataManager
        binding.rvMakeUpItems.adapter = mMakeUpAdapter

        val itemDataManager = LinearLayoutManager(bFragment.context, LinearLayoutManager.VERTICAL, false)
        binding.rvOptionItems.addItemDecoration(SpacingItemDecoration(0, 5, 12))
        binding.rvOptionItems.layoutManager = itemDataManager
        binding.rvOptionItems.adapter = mItemAdapter
    }

    override fun startAlbum(fragment: Fragment) {
        super<AlbumLauncher>.startAlbum(fragment)
    }
}
