/*
 * Runs a camera screen that shows a live preview, lets the user capture a photo or pick one from
 * the gallery, and passes the result to an upload child fragment. Capturing or picking first hides
 * the preview controls with suppressLayout(true) and hands the image to SsgLensImageProcessor.
 * That call either adds the upload fragment into lyAboveContainer or restores the layout on
 * failure. Closing the upload fragment or dismissing the error dialog also restores it.
 * onViewCreated sets window flags, offsets guidelines by the system bar heights, wires three
 * helper controllers to one shared preview and may add a guide fragment; onDestroyView undoes the
 * flags and child fragments.
 */
package com.minolio.feature.ssglens.camera.presentation.screen

import android.animation.AnimatorSet
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.ImageProxy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File
import unnamed.AdminMenuPrefs
import unnamed.AnimationMutex
import unnamed.CameraController
import unnamed.CameraFocusHelper
import unnamed.CameraGalleryController
import unnamed.CameraGuidePolicy
import unnamed.ChipDecorator
import kr.co.minolio.R
import unnamed.CornerFrameDrawable
import unnamed.CustomAlertDialog
import unnamed.FragmentStackManager2
import unnamed.KeyboardUtils
import unnamed.LensSearchLauncher
import unnamed.MallManager
import unnamed.NavigationBarHelper
import unnamed.Producer
import unnamed.RecentImagePicker
import unnamed.ReactingBuilders
import unnamed.SsgLensCameraController
import unnamed.SsgLensImageProcessor
import unnamed.SsglensCameraBinding
import unnamed.StringResourceIds
import unnamed.UiFormatUtils
import unnamed.removeAllChildFragments

/**
 * 카메라 화면 프래그먼트
 */
class SsgLensCameraFragment : AbstractGlobalCustomFragment<SsglensCameraBinding>() {

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    /** 카메라 컨트롤 */
    private val previewController = CameraController(this)

    /** 갤러리 이미지 선택 컨트롤러 */
    private val imageChooser = RecentImagePicker(this)

    /** 이미지 처리 */
    private val imageProcessor = SsgLensImageProcessor()


    /**
     * The three lazy controllers are built on first access and share previewController, so all of
     * them act on the same camera preview.
     */
    private val scanController by lazy { SsgLensCameraController(this, previewController) }

    /**
     * Besides initView, this controller is switched by suppressLayout and asked for the recent
     * photo in every onStart.
     */
    private val cameraController by lazy { CameraGalleryController(this, previewController, imageChooser) }
    private val galleryController by lazy { CameraFocusHelper(this, previewController) }

    /**
     * Built once when the fragment is constructed; onCreateBindView only uses it when the admin
     * toggle is on.
     */
    val logData = ReactingBuilders.createBuilder(this, "00213_000000783").setDtlInfo(ReactingLogData.DtlInfo("text")).get()

    companion object {
        /** 프레그먼트 생성 */
        fun newInstance(): SsgLensCameraFragment {
            return SsgLensCameraFragment().apply {
                // The arguments carry the bundle made from MallManager's current top display mall.
                arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /** Layout Suppress */
    private fun suppressLayout(isSuppress: Boolean) {
        // true hides the back button and focus frame and detaches the finder by giving it a null
        // controller; false reattaches it through previewController.setPreview. Each
        // suppressLayout(true) in the capture and pick paths is undone by the error callback, the
        // upload close listener or the error dialog's dismiss.
        if (isSuppress) {
            binding.btnBack.isVisible = false
            binding.vFinder.setController(null)
            binding.vFocusFrame.isVisible = false
            cameraController.suppressLayout(true)
        } else {
            // 프리뷰 화면으로 돌아 오면서 다시 버튼 보이기
            binding.btnBack.isVisible = true
            previewController.setPreview(binding.vFinder)
            binding.vFocusFrame.isVisible = true
            cameraController.suppressLayout(false)
        }
    }

    /** 화면 플래그 삭제 */
    fun clearWindowFlags() {
        // Clears both flags that addWindowFlags set, so they do not stay on the activity window
        // after this view is gone.
        if (this.activity != null && this.activity?.getWindow() != null) {
            this.activity?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            this.activity?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** 포커스 프레임 입력 */
    private fun applyFocusFrameStyle(context: Context) {
        // Both sizes go through UiFormatUtils.toPx before CornerFrameDrawable draws the corner
        // marks, which are then tinted white_alpha80.
        val radius = UiFormatUtils.toPx(4)
        val lineWidth = UiFormatUtils.toPx(16)
        binding.vFocusFrame.background = CornerFrameDrawable(radius, lineWidth)
        binding.vFocusFrame.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_alpha80))
    }

    /** 레이아웃 제어 처리 복구 */
    private fun restoreLayout() {
        suppressLayout(false)
    }

    /** 백 키 처리 */
    override fun onBackPressed(): Boolean {
        // If the base class reports another fragment as the back target, the event goes to it;
        // otherwise the fragment stack is popped. It returns true in both cases, so the event is
        // always consumed here.
        if (backFragment != this) {
            backFragment.onBackPressed()
        } else {
            FragmentStackManager2.back(activity)
        }
        return true
    }

    /**
     * No enter animation is run, and the exit animator is null.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onDestroyView() {
        // Flags and child fragments are removed before super tears the view down.
        clearWindowFlags()
        removeAllChildFragments()
        super.onDestroyView()
    }

    /** 에러 발생 분석 */
    fun onErrorAnalyze() {
        // The capture-retry button has a null listener, so it only closes the dialog. The gallery
        // button opens the chooser, which comes back through onImageChosen. Whichever way the
        // dialog closes, the dismiss listener restores the layout and removes child fragments.
        CustomAlertDialog.Builder(context)
            .setTitle(StringResourceIds.ssglens_camera_error_analysis_title)
            .setMessage(StringResourceIds.ssglens_camera_error_analysis_txt)
            .setPositiveButton(StringResourceIds.ssglens_camera_error_retry_capture, null)
            .setNegativeButton(StringResourceIds.ssglens_camera_error_retry_gallery) { _: DialogInterface?, _: Int ->
                imageChooser.launchImageChooser(this::onImageChosen)
            }.setOnDismissListener {
                suppressLayout(false)
                removeAllChildFragments()
            }.setCancelable(true).show()
    }

    /** 카메라 이미지 캡쳐 */
    fun onImageCaptured(image: ImageProxy?) {
        // Controls are hidden while the capture is processed. On success the upload fragment gets
        // the file with a null preview bitmap; on error the layout comes back.
        suppressLayout(true)
        imageProcessor.procImageCapture(image, this, { file ->
            showImageUpload(null, file)
        }, {
            // 오류 발생시 복구 처리
            restoreLayout()
        })
    }

    /** 이미지 선택 처리 */
    fun onImageChosen(uri: Uri?) {
        suppressLayout(true)
        // Same flow as capture, except the processor also returns a bitmap that the upload
        // fragment uses as its preview.
        imageProcessor.procImageChosen(uri, this, { bitmap, file ->
            showImageUpload(bitmap, file)
        }, {
            // 오류 발생시 복구 처리
            restoreLayout()
        })
    }

    /**
     * Hides any open keyboard each time the fragment resumes.
     */
    override fun onResumeOption() {
        super.onResumeOption()
        // 화면 전환시에는 일단 입력 관련 부분은 모두 닫음
        KeyboardUtils.hide(activity)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the recent-photo thumbnail is refreshed when the user returns to
        // this screen.
        cameraController.setRecentPhoto()
    }

    /** 성공 분석*/
    fun onSuccessAnalyze(data: SsgLensImageUploadItemDiData) {
        // This fragment is removed from the stack by its tag before the search result fragment
        // opens with the item and channel ids.
        FragmentStackManager2.remove(fragmentActivity, tag)
        LensSearchLauncher.addSsgLensSearchResultFragment(data.itemId, data.hpaChnlId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with clearWindowFlags in onDestroyView.
        addWindowFlags()
        val context = view.context
        applyFocusFrameStyle(context)
        // Needed because FLAG_LAYOUT_NO_LIMITS lets content draw under the system bars.
        adjustGuidelines()
        previewController.setPreview(binding.vFinder)
        scanController.initView()
        cameraController.initView()
        galleryController.initView()
        // 카메라 가이드 오픈
        showCameraGuide()
    }

    /** 이미지 업로드 화면 표시 */
    private fun showImageUpload(previewBitmap: Bitmap?, file: File) {
        // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if state
        // was already saved. The close listener restores the preview controls.
        childFragmentManager.beginTransaction()
            .add(binding.lyAboveContainer.id, SsgLensCameraImageUploadFragment.Companion.newInstance(previewBitmap, file).setOnCloseEventListener {
                suppressLayout(false)
            }, "SsgLensCameraImageUploadFragment")
            .commitNowAllowingStateLoss()
    }

    /** 윈도우 플래그 처리 */
    private fun addWindowFlags() {
        // NO_LIMITS lets the layout extend under the status and navigation bars; KEEP_SCREEN_ON
        // keeps the display awake while the preview runs.
        if (activity?.window != null) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** 상태바/내비게이션바 높이만큼 가이드라인 위치 조정 */
    private fun adjustGuidelines() {
        val glTopLayoutParams = binding.glTop.layoutParams
        // Falls back to 0 if the guideline's params are not ConstraintLayout.LayoutParams.
        val topGuideBegin = (glTopLayoutParams as? ConstraintLayout.LayoutParams)?.guideBegin ?: 0
        // Example: a begin of 20px plus a 60px status bar moves glTop to 80px.
        val adjustTopGuideBegin = topGuideBegin + NavigationBarHelper.getStatusBarHeight()

        val glBottomLayoutParams = binding.glBottom.layoutParams
        val bottomGuideEnd = (glBottomLayoutParams as? ConstraintLayout.LayoutParams)?.guideEnd ?: 0
        // The bottom guideline is offset the same way, measured from the end, using the navigation
        // bar height.
        val adjustBottomGuideEnd = bottomGuideEnd + NavigationBarHelper.getNavigationBarHeight()

        binding.glTop.setGuidelineBegin(adjustTopGuideBegin)
        binding.glBottom.setGuidelineEnd(adjustBottomGuideEnd)
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SsglensCameraBinding {
        // Inflated without attaching, as the base class expects a detached binding.
        val viewBinding = SsglensCameraBinding.inflate(inflater, container, false)

        // 토글이 켜져 있으면 하위 뷰마다 로그 미리보기 표시
        if (AdminMenuPrefs.getToggleState("Reacting2Data")) {
            // Only the root's direct children are decorated, and each is given a lambda that
            // returns logData.
            val decorator = ChipDecorator(viewBinding.root.context) { logData }
            viewBinding.root.forEach(decorator::showLogPreview)
        }

        return viewBinding
    }

    private fun showCameraGuide() {
        // 카메라 가이드 화면 표시
        if (CameraGuidePolicy.isNeedToShowCameraGuide) {
            // The guide is marked as shown before it is actually added.
            CameraGuidePolicy.setShownCameraGuide()
            // 포커스 영역 표시를 임시로 가림
            binding.vFocusFrame.isInvisible = true
            // 가이드 표시 후 이벤트를 받기 위한 설정
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered non-recursively, so this fires for the first direct child fragment
                // whose view is destroyed. It shows the focus frame again and then unregisters
                // itself, so it runs only once.
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    // 포커스 영역 원복
                    binding.vFocusFrame.isVisible = true
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
            }, false)
            // If the view is null, no guide is added, although the policy flag and lifecycle
            // callback are already set.
            val view = this.view
            if (view != null) {
                // 뷰의 위치 구성이 이미 잡혀 있고, layout pass 도 완료 됐는지 체크
                if (view.isLaidOut && view.isLayoutRequested == false) {
                    // 가이드 표시
                    childFragmentManager.beginTransaction()
                        .add(
                            binding.lyAboveContainer.id,
                            SsgLensCameraGuideFragment.Companion.newInstance(binding.vFocusFrame),
                            "SsgLensCameraGuideFragment"
                        ).commitNowAllowingStateLoss()
                } else {
                    // 가이드 표시를 위한 위치 구성을 대기
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // The guide receives vFocusFrame, so it is added only once the layout has
                        // placed it.
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removed first so the guide is added only on the first layout change.
                            view.removeOnLayoutChangeListener(this)
                            // 가이드 표시
                            childFragmentManager.beginTransaction()
                                .add(
                                    binding.lyAboveContainer.id,
                                    SsgLensCameraGuideFragment.Companion.newInstance(binding.vFocusFrame),
                                    "SsgLensCameraGuideFragment"
                                )
                                .commitNowAllowingStateLoss()
                        }
                    })
                }
            }
        }
    }
}
