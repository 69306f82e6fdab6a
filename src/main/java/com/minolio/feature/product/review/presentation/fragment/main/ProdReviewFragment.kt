package com.minolio.feature.product.review.presentation.fragment.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.data.entity.ReviewRegList
import com.minolio.feature.product.review.presentation.Review.ViewMode
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.fragment.sub.customInfo.ReviewCustomInfoLayerFragment
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType.MODIFY
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType.REGISTER
import com.minolio.feature.product.review.presentation.uidata.ReviewSpecialStepUiData
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData
import com.minolio.feature.product.review.presentation.view.RegiSuccessView
import com.minolio.feature.product.review.presentation.view.ReviewGuideView
import com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel
import com.tool.component.constants.icon.IconType
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ListItemData as AdapterItem
import unnamed.AlertDialogBuilder
import unnamed.AutoFocusHelper
import unnamed.AutoVHAdapter
import unnamed.ClickGuard
import unnamed.CustomAlertDialog as CustomDialog
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.EventBus
import unnamed.clearUploadImageCache
import unnamed.ItemDataList
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LogUtil
import unnamed.MallManager
import unnamed.MediaPicker
import unnamed.PageNavigationEvent
import unnamed.PageNavigationEvent.AttrLayerEvent
import unnamed.PageNavigationEvent.CloseEvent
import unnamed.PageNavigationEvent.DismissEvent
import unnamed.PageNavigationEvent.EditPhotoEvent
import unnamed.PageNavigationEvent.ExitEvent
import unnamed.PageNavigationEvent.NextInputEvent
import unnamed.PageNavigationEvent.PlayVideoEvent
import unnamed.PageNavigationEvent.PostingPageEvent
import unnamed.PageNavigationEvent.RegiCustomInfoEvent
import unnamed.PageNavigationEvent.ReturnEvent
import unnamed.PageNavigationEvent.StepPageEvent
import unnamed.PopupHelper
import unnamed.ProdReviewBinding
import unnamed.R
import unnamed.ResourceUtil
import unnamed.ReviewCustomInfoInputUiData
import unnamed.ReviewTextFormatter
import unnamed.ScreenNavigator
import unnamed.NavigationBarHelper as SystemBarManager
import unnamed.UrlOpener
import unnamed.defineReviewAdapterViewType
import unnamed.setNegativeButton

/**
 * Hilt generates the Hilt_ProdReviewFragment base class that this class extends, and that base
 * performs the injection when the fragment attaches.
 */
@AndroidEntryPoint
class ProdReviewFragment
    : Hilt_ProdReviewFragment()
    , DisplayMallScreen {

    // Assigned in onCreateView. updateKeyboardToolbar checks isInitialized before it touches any
    // view.
    private lateinit var binding: ProdReviewBinding
    // viewModels({ this }) makes this fragment the owner, so the adapter handle, MediaPicker and
    // customInfoHolder all receive the same view model instance.
    private val vm: ProdReviewViewModel by viewModels({ this })

    /** Receives the custom info entered in the custom info layer; the view model applies it. */
    internal val customInfoHolder: CustomInfoUpdater get() = vm

    // UiData를 보기위한 형식
    private lateinit var vMode: ViewMode

    // 키보드 표시 전 기본 하단 패딩 (-10000 은 미설정)
    private var defaultPaddingBottom: Int = -10000

    // 미디어 업로드 관련 처리
    private lateinit var mediaUiHelper: MediaPicker

    // Set by the first showFreshNotiBanner call, so the banner appears at most once per fragment
    // instance even if lvFreshItemClm emits again.
    private var freshNotiShown: Boolean = false

    // 상태바 색상 및 라이트 모드 여부
    private lateinit var statusBar: Pair<Int, Boolean>

    // AutoVHAdapter
    internal var adapter: AutoVHAdapter<DisplayMallScreen, CustomInfoUpdater>? = null

    // 이벤트 인자
    private lateinit var reviewArgs: ReviewArgument

    // 등록버튼
    private sealed class RegiBtnMode {
        /**
         * Only vRegiBtn is visible. Used for every non-80 posting type, for the last special step
         * and as the initial mode outside FULL plus type 80.
         */
        object RegiButtonMode : RegiBtnMode()
        /**
         * Only the next-step group is visible. Used on special step 0 and on a later, non-last
         * step whose input is not activated.
         */
        object OnlyNextStepMode : RegiBtnMode()
        /**
         * The previous and next step controls are both visible. Used on a middle special step once
         * its input is activated.
         */
        object TwoWayStepMode : RegiBtnMode()
    }
    
    // Custom KeyboardDetector
    override lateinit var keyboardDetector: KeyboardDetector


    companion object {
        @JvmStatic
        fun newInstance(arg: ReviewArgument, url : String = ""): ProdReviewFragment =
            ProdReviewFragment().apply {
                // The bundle starts from BaseFragment.createBundle with the current top display
                // mall. The argument and initial view mode are then added under the keys that
                // onCreate reads back.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()).also {
                    it.putString("landingUrl", url)
                    it.putParcelable("KEY_REVIEW_ARGUMENT", arg)
                    // Register opens in ONLY_STAR and modify opens in FULL. changeRegiMode applies
                    // the same mapping again during initView.
                    when (arg.regiModType) {
                        REGISTER -> it.putParcelable("KEY_REVIEW_VIEW_MODE", ViewMode.ONLY_STAR)
                        MODIFY -> it.putParcelable("KEY_REVIEW_VIEW_MODE", ViewMode.FULL)
                    }
                }
            }
    }

    // -------------------------------------------------------------------------
    // LifeCycle
    // -------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 이벤트 인자 처리 및 모드 설정
        reviewArgs = arguments?.getParcelable<ReviewArgument>("KEY_REVIEW_ARGUMENT") ?: run {
            // A missing argument is logged and replaced by a register-type argument, so reviewArgs
            // is always initialized before initView and loadData read it.
            LogUtil.e("DEVLOG_ERROR : reviewArgs is null!!!!!!!!!!!!!!!!")
            ReviewArgument.create(REGISTER, "")
        }
        // The value is read as a plain Parcelable and cast with as?. Anything that is not a
        // ViewMode, including null, falls back to ONLY_STAR.
        vMode = arguments?.getParcelable<Parcelable>("KEY_REVIEW_VIEW_MODE") as? ViewMode ?: run {
            LogUtil.e("DEVLOG_ERROR : vMode is null!!!!!!!!!!!!!!!!")
            ViewMode.ONLY_STAR
        }

        // launchWhenResumed holds the start call until the fragment first reaches RESUMED.
        // onAttach has already created the detector by then.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must exist before initView and initObserver run, because both reach every
        // view through it.
        binding = ProdReviewBinding.inflate(inflater, container, false)

        // 이미지 업로드를 위한 MediaUiHelper 생성
        mediaUiHelper = MediaPicker(this, vm).also { helper->
            helper.mediaDataCallback = ::updateUploadMedia
        }

        // 현재 상태바 저장
        statusBar = SystemBarManager.getSystemBarColor() to SystemBarManager.isLightStatusBar(fragmentActivity)

        // View init
        initView()
        // Listener init
        initListener()
        // LiveData Observe init
        initObserver()

        return binding.root
    }

    // onAttach runs before onCreate, so keyboardDetector is assigned before onCreate schedules its
    // start.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // Keyboard detector 초기화
        keyboardDetector = KeyboardDetector(activity, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is told not to resize or pan for the keyboard. adjustForKeyboard re-applies
        // this mode and pads the root by the keyboard height itself.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onViewCreated(view, savedInstanceState)
    }

    // The detector follows the base class's resume and pause hooks, so keyboard changes are not
    // reported while the fragment is paused.
    override fun onResumeFragment() {
        super.onResumeFragment()
        // Keyboard Detector resume
        keyboardDetector.resume()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Keyboard Detector pause
        keyboardDetector.pause()
    }


    // The detector is stopped and the upload image cache is cleared before super.onDestroyView. At
    // that point requireContext() still succeeds because the fragment is still attached.
    override fun onDestroyView() {
        // Keyboard Detector stop
        keyboardDetector.stop()

        // 업로드 이미지 캐시 삭제
        clearUploadImageCache(requireContext())
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, whatever its request code, is also passed on to mediaUiHelper.
        mediaUiHelper.onActivityResult(requestCode, resultCode, data)
    }

    // -------------------------------------------------------------------------
    // Service
    // -------------------------------------------------------------------------
    override fun loadData() {
        // vm.init receives the current view mode before any load. The first load uses the posting
        // type from the arguments, and selectTab loads other types later on demand.
        vm.init(vMode)
        vm.loadReviewData(reviewArgs.postngClsCd, vMode, reviewArgs)
    }

    override fun onBackPressed(): Boolean {
        // Back first closes the fresh notification banner if it is showing, and that consumes the
        // press. The register/modify rule below applies only while the banner is hidden.
        if (binding.layoutFreshNoti.isVisible) {
            binding.layoutFreshNoti.isVisible = false
            return true
        }

        return when (reviewArgs.regiModType) {
            // In register mode, back never leaves directly. showCloseAlert asks first, and only
            // its OK calls checkExit.
            REGISTER -> {
                showCloseAlert()
                true
            }

            // Modify mode leaves the decision to the base class's back handling.
            MODIFY -> {
                super.onBackPressed()
            }
        }
    }

    override fun isRemoveAsGroup(): Boolean = true

    // A new KeyboardCallback is built on each read. Its third argument is ignored, so only
    // visibility and height reach adjustForKeyboard.
    override val keyboardVisibilityCallback: KeyboardCallback get() = KeyboardCallback { isShown, height, _ ->
        adjustForKeyboard(isShown, height)
    }

    // -------------------------------------------------------------------------
    // Initialize
    // -------------------------------------------------------------------------
    private fun initView() {
        binding.includeHeader.run {
            // The header close icon goes through onBackPressed, so it shares the banner-closing
            // and confirm-before-close behaviour.
            icClose.setOnClickListener { onBackPressed() }
            tvTitle.text = if (reviewArgs.regiModType == MODIFY) {
                ResourceUtil.getString(R.string.product_review_modify_title)
            } else {
                ResourceUtil.getString(R.string.product_review_write_title)
            }
        }

        // 초기모드 설정
        changeRegiMode(reviewArgs.regiModType)

        // RecyclerView
        initRecyclerView()

        // RegistButton
        binding.includeRegiBtn.run inController@{

            // 전체 모드의 특수형 후기(80)는 다음 단계 버튼으로 시작한다.
            if (vMode == ViewMode.FULL) {
                if (reviewArgs.postngClsCd == "80") {
                    changeRegiBtnMode(RegiBtnMode.OnlyNextStepMode, isActivated = false)
                } else {
                    changeRegiBtnMode(RegiBtnMode.RegiButtonMode, isActivated = false)
                }
            } else {
                // ONLY_STAR always starts with the plain register button, whatever the posting
                // type. Every starting mode is deactivated until lvActivateRegBtn emits.
                changeRegiBtnMode(RegiBtnMode.RegiButtonMode, isActivated = false)
            }

            // Only the label differs between register and modify; the same click handler serves
            // both.
            vRegiBtn.setText(when (reviewArgs.regiModType) {
                REGISTER -> R.string.prod_review_btn_regi_normal
                MODIFY -> R.string.prod_review_btn_mod_normal
            })
            // The click passes the button's own activated flag. A deactivated button therefore
            // still reaches clickRegi, which then explains what is missing.
            vRegiBtn.setOnClickListener {
                clickRegi(it.isActivated)
            }

            icPreStepBtn.iconType = IconType.XXS
            icNextStepBtn.iconType = IconType.XXS
            icOnlyNextStep.iconType = IconType.XXS

            // Both the previous-step icon and its text go back one step, without checking the
            // current step's input.
            icPreStepBtn.setOnClickListener {
                clickPreStep()
            }
            tvPreStepBtn.setOnClickListener {
                clickPreStep()
            }
            // The next-step controls reuse clickRegi, which validates the current step before
            // advancing. Each control passes its own activated flag, and changeRegiBtnMode keeps
            // those flags in step with the visible group.
            tvNextStepBtn.setOnClickListener {
                clickRegi(it.isActivated)
            }
            icNextStepBtn.setOnClickListener {
                clickRegi(it.isActivated)
            }
            vOnlyNextStepBtn.setOnClickListener {
                clickRegi(it.isActivated)
            }
        }

        // Fresh Noti 배너
        binding.run inFreshNoti@ {
            // Passing null still marks the banner container clickable. Taps on the banner
            // background are therefore consumed and do not reach the list behind it.
            layoutFreshNoti.setOnClickListener(null)
            layoutFreshNotiContent.run {
                ivClose.setOnClickListener {
                    layoutFreshNoti.isVisible = false
                }
            }
        }


        // KeyboardToolBox
        binding.includeOnTheKeyboard.run inBtn@{

            // The keyboard toolbar starts hidden. updateKeyboardToolbar shows it only while the
            // keyboard is up, with a visibility taken from the focused view's tag.
            vOnTheKeyboard.isVisible = false
            // ivAlbum sends ReturnEvent (album, mode 0), ivCamera sends DismissEvent (camera) and
            // ivVideo sends CloseEvent (album, mode 1). For each, action() first checks the media
            // limit for that mode.
            ivAlbum.setOnClickListener {
                action(ReturnEvent)
            }
            ivCamera.setOnClickListener {
                action(DismissEvent)
            }

            ivVideo.setOnClickListener {
                action(CloseEvent)
            }
            // This only hides the keyboard. The toolbar itself is hidden by updateKeyboardToolbar
            // once the keyboard is reported hidden.
            tvClose.setOnClickListener {
                KeyboardUtils.hide(activity)
            }
        }
    }

    private fun initRecyclerView() {
        // Recycler Setting
        binding.vRecycler.run setting@{
            // Change animations are turned off, so the many notifyItemChanged calls in this class
            // rebind rows in place instead of cross-fading them.
            val animator = itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            // This is a two-column grid. Each item's span comes from the adapter model; it
            // defaults to 2 when there is no adapter or model and is capped at the span count. For
            // example, a model span of 3 becomes 2, and two items with span 1 sit side by side.
            val glm = GridLayoutManager(context, 2)
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    minOf(this@ProdReviewFragment.adapter?.model?.getItemSpanCount(position) ?: 2, glm.spanCount)
            }
            layoutManager = glm
            // The adapter is stored on the fragment before it is attached, because the span lookup
            // and every update method read it through this field.
            this@ProdReviewFragment.adapter = createAdapter()
            this@setting.adapter = this@ProdReviewFragment.adapter

            // viewType 을 정의한다.
            this@ProdReviewFragment.adapter?.defineReviewAdapterViewType()

            // Recycle 의 고정 크기를 변경한다.
            setHasFixedSize(false)
            AutoFocusHelper.clearAutoFocusIn(this)
        }
    }

    // The adapter starts with an empty ItemDataList and is filled only by the observers. The
    // holder handle receives both this fragment and the view model.
    private fun createAdapter(): AutoVHAdapter<DisplayMallScreen, CustomInfoUpdater> =
        AutoVHAdapter(AutoVHolder.Handle(this, vm), ItemDataList())

    private fun initListener() {
        // Hands this fragment to the view model as bridgeCallback, which gives the view model a
        // way to call back into the screen.
        vm.bridgeCallback = this
    }

    private fun initObserver() {
        // 인터넷 실패, 서버 통신 에러, 빈 데이터
        vm.commonVM.getLvLoading().observe(viewLifecycleOwner, Observer { show -> showLoading(show) })
        vm.commonVM.getLvErrorPopup().observe(viewLifecycleOwner, Observer { popup -> showCallErrorPopup(popup) })
        vm.commonVM.getLvDataEmpty().observe(viewLifecycleOwner, Observer { empty -> handleEmptyData(empty) })
        vm.commonVM.getLvRetryCancel().observe(viewLifecycleOwner, Observer { cancel -> handleCancelData(cancel) })

        // 등록 에러
        vm.lvRegiErrorPopup.observe(viewLifecycleOwner, Observer { error -> handleRegiError(error) })

        // 등록 실패 시
        vm.lvRegiFail.observe(viewLifecycleOwner, Observer { _ ->
            setRegiBtnClickable(true)
            // A failed registration re-enables the button that requestRegiOrModify disabled, then
            // offers a retry.
            showRegiFailPopup()
        })

        // This and getLvLoading drive the same loading view, so either source can hide a loader
        // that the other one showed.
        vm.progressBar.observe(viewLifecycleOwner, Observer { show -> showLoading(show) })
        // The popup value is split into its two parts and passed on to PopupHelper as a new Pair.
        vm.popup.observe(viewLifecycleOwner, Observer { popup -> PopupHelper.showPopup(popup!!.first to popup.second) })

        // 리뷰 등록 리스트
        vm.lvDataList.observe(viewLifecycleOwner, Observer { dataList -> showDataList(dataList) })
        // Switching posting tab and changing special step both replace the tail of the list,
        // starting at the index held in the pair's first value.
        vm.lvPostingDataList.observe(viewLifecycleOwner, Observer { postDataList -> showPostDataList(postDataList) })
        vm.lvSpecialStepDataList.observe(viewLifecycleOwner, Observer { stepDataList -> showSpecialStepDataList(stepDataList) })
        vm.lvFreshItemClm.observe(viewLifecycleOwner, Observer { freshItemClm -> showFreshNotiBanner(freshItemClm) })

        // 등록버튼 활성화
        vm.lvActivateRegBtn.observe(viewLifecycleOwner, Observer { activated -> updateRegBtn(activated) })

        // 프리미엄 다른 이용자 XX자 이상 선택시 팝업
        vm.lvSelectedPremium.observe(viewLifecycleOwner, Observer { select -> updatePremiumAlert(select) })

        // 이미지가 하나도 없을경우
        vm.lvMediaCntZero.observe(viewLifecycleOwner, Observer { zero -> updateMediaCntZero(zero) })

        // 등록이 성공
        vm.lvRegiList.observe(viewLifecycleOwner, Observer { regiList -> handleRegiList(regiList) })

        // 수정이 성공
        vm.lvModSuccessPopup.observe(viewLifecycleOwner, Observer { modifySuccess -> showModSuccessPopup(modifySuccess) })

        // [80] 특수형 후기 - 다음 스탭 이름
        vm.lvSpecialNextStepNm.observe(viewLifecycleOwner, Observer { stepNm -> updateNextSpecialStepNm(stepNm) })

        // [80] 특수형 후기 - 리뷰 작성
        vm.lvSpecialStepComplete.observe(viewLifecycleOwner, Observer { completeState -> updateWriteComplete(completeState) })

        // Rebinds every item of the given view type, so the view model can refresh rows without
        // knowing their positions.
        vm.notifyViewType.observe(viewLifecycleOwner, Observer { viewType -> notifyItemChangedByViewType(viewType) })
    }

    // 업로드 미디어 갱신 후 미디어 위치로 이동
    private fun updateUploadMedia(uploadMedia: ArrayList<AdapterItem>) {
        // The view type 27 entry receives the new list. In its callback the row is rebound, its
        // position is looked up again, and the scroll is posted so it is requested after the
        // current change.
        adapter?.model?.updateData(27, uploadMedia) { i ->
            adapter?.notifyItemChanged(i)
            adapter?.model?.let { model ->

                // 이미지 변경시 위치 이동
                val ii = model.getPosition(27)
                binding.vRecycler.post {
                    binding.vRecycler.layoutManager?.scrollToPosition(ii)
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // UI 업데이트
    // -------------------------------------------------------------------------
    
    private fun updateKeyboardToolbar(isShown: Boolean, toolbarVisibility: Int, focusedView: View?) {
        // Returns without effect until onCreateView has assigned binding.
        if (!::binding.isInitialized) {
            return
        }
        // While the keyboard is up, the register button area is hidden and the toolbar takes the
        // visibility chosen from the focused view's tag. When the keyboard goes down, the focused
        // view loses focus and the register area comes back.
        if (isShown) {
            binding.includeOnTheKeyboard.vOnTheKeyboard.visibility = toolbarVisibility
            binding.includeRegiBtn.vRegiBtnArea.isVisible = false
        } else {
            focusedView?.clearFocus()
            binding.includeOnTheKeyboard.vOnTheKeyboard.isVisible = false
            binding.includeRegiBtn.vRegiBtnArea.isVisible = true
        }
    }


    // 등록버튼 모드 변경
    private fun changeRegiMode(mode: ReviewArgument.RegiModType) {
        // The register type maps to ONLY_STAR and modify maps to FULL, the same mapping
        // newInstance uses.
        when (mode) {
            REGISTER -> changeViewMode(ViewMode.ONLY_STAR)
            MODIFY -> changeViewMode(ViewMode.FULL)
        }
    }

    // Stores the mode in vMode, which loadData, clickRegi and selectTab read later. It then
    // switches the button divider and the footer item together; showPostDataList and
    // showSpecialStepDataList call it with FULL.
    fun changeViewMode(viewMode: ViewMode) {
        vMode = viewMode
        binding.run {
            when (viewMode) {
                ViewMode.ONLY_STAR -> {
                    includeRegiBtn.vRegiBtnLine.isVisible = false
                    updateScrollFooter(false)
                }
                ViewMode.FULL -> {
                    includeRegiBtn.vRegiBtnLine.isVisible = true
                    updateScrollFooter(true)
                }
            }
        }
    }

    // 리워드 영역을 갱신한다.
    private fun updateScrollFooter(updateScroll: Boolean) {
        // Nothing changes while the argument's posting type has no data yet.
        if (vm.isEmptyData(reviewArgs.postngClsCd)) {
            return
        }

        // The update is posted to the recycler. FULL puts vm.rewardData into the view type 32
        // entry, and ONLY_STAR clears that entry with null.
        binding.vRecycler.post {
            adapter?.model?.updateData(32, if (updateScroll)
                                       vm.rewardData else null) { myIndex ->
                adapter?.notifyItemChanged(myIndex)
            }
        }
    }

    // Group visibility is rewritten only when the target control is not already VISIBLE, so
    // repeated calls in the same mode only update the activated flag. For example, two
    // TwoWayStepMode calls in a row leave visibility alone and only set icNextStepBtn and
    // tvNextStepBtn.
    private fun changeRegiBtnMode(mode: RegiBtnMode, isActivated: Boolean) {
        binding.includeRegiBtn.run {
            when (mode) {
                RegiBtnMode.RegiButtonMode -> {
                    if (vRegiBtn.visibility != View.VISIBLE) {
                        vRegiBtn.isVisible = true
                        groupOnlyNextStepBtn.isVisible = false
                        groupTwoWayStepBtn.isVisible = false
                    }
                    vRegiBtn.isActivated = isActivated
                }
                RegiBtnMode.OnlyNextStepMode -> {
                    if (groupOnlyNextStepBtn.visibility != View.VISIBLE) {
                        vRegiBtn.isVisible = false
                        groupOnlyNextStepBtn.isVisible = true
                        groupTwoWayStepBtn.isVisible = false
                    }
                    vOnlyNextStepBtn.isActivated = isActivated
                }
                RegiBtnMode.TwoWayStepMode -> {
                    if (groupTwoWayStepBtn.visibility != View.VISIBLE) {
                        vRegiBtn.isVisible = false
                        groupOnlyNextStepBtn.isVisible = false
                        groupTwoWayStepBtn.isVisible = true
                    }
                    icNextStepBtn.isActivated = isActivated
                    tvNextStepBtn.isActivated = isActivated
                }
            }
        }
    }

    private fun updateRegBtn(isActivated: Boolean) {
        updateRegBtnForPostType(isActivated, vm.curPostingType)
    }

    // When the given type differs from vm.curPostingType, the buttons are left unchanged.
    private fun updateRegBtnForPostType(isActivated: Boolean, postType: String) {
        val viewModel = vm
        if (postType != viewModel.curPostingType) {
            return
        }
        LogUtil.v("DEVLOG : updateRegBtn >> isActivated = $isActivated, postType = $postType")
        // Type 80 picks the mode from the current step. The last step shows the register button,
        // step 0 shows next-only, and a middle step shows both directions only when activated. For
        // example, step 1 of three steps shows next-only when deactivated and previous plus next
        // when activated.
        if (postType == "80") {
            val curStep = viewModel.curSpecialStep()
            val regiBtnMode = if (viewModel.isCurSpecialLastStep()) {
                RegiBtnMode.RegiButtonMode
            } else if (curStep == 0) {
                RegiBtnMode.OnlyNextStepMode
            } else {
                if (isActivated) RegiBtnMode.TwoWayStepMode
                else RegiBtnMode.OnlyNextStepMode
            }
            changeRegiBtnMode(regiBtnMode, isActivated)
        } else {
            changeRegiBtnMode(RegiBtnMode.RegiButtonMode, isActivated)
        }
    }

    // Both next-step labels get the same formatted step name, so whichever group is visible reads
    // the same.
    private fun updateNextSpecialStepNm(stepNm: String) {
        binding.includeRegiBtn.run {
            tvNextStepBtn.text = ReviewTextFormatter.convertUiNextStepBtnTxt(stepNm)
            tvOnlyNextStep.text = ReviewTextFormatter.convertUiNextStepBtnTxt(stepNm)
        }
    }

    // The pair holds a step index and that step's completion flag. The step item is found at view
    // type 37, stepIndex is used directly as an index into its stepDatas, and the row is rebound
    // only when the flag actually changes.
    private fun updateWriteComplete(writeCompleteState: Pair<Int, Boolean>) {
        val stepIndex = writeCompleteState.first
        val writeComplete = writeCompleteState.second
        binding.vRecycler.post {
            adapter?.model?.let { adapterModel ->
                adapterModel.getPosition(37).let { index ->
                    adapter?.model?.getItem(index)?.item?.let { data ->
                        if (data is ReviewSpecialStepUiData) {
                            val targetStep = data.stepDatas[stepIndex]
                            if (targetStep.writeComplete != writeComplete) {
                                targetStep.writeComplete = writeComplete
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun notifyItemChangedByViewType(viewType: Int) {
        adapter?.model?.getPositions(viewType)?.forEach { position ->
            adapter?.notifyItemChanged(position)
        }
    }

    // Blocks the register button while upload and registration run, and re-enables it after a
    // failure or a registration error.
    private fun setRegiBtnClickable(isClickable: Boolean) {
        binding.includeRegiBtn.vRegiBtn.isClickable = isClickable
    }

    // -------------------------------------------------------------------------
    // 작성버튼 클릭
    // -------------------------------------------------------------------------
    fun clickRegi(isActivated: Boolean) {
        val vmodel = vm
        LogUtil.d("DEVLOG : clickRegi >> isActivated = $isActivated, postType = ${vmodel.curPostingType}")

        // Does nothing while the current posting type has no loaded data.
        if (vmodel.isEmptyData(vmodel.curPostingType)) {
            return
        }

        var errorMsg: String?
        if (isActivated) {
            // 별점 등록모드
            if (vmodel.isRegiOnlyStar()) {
                // In star-only register mode with no other input, and when isRecomExpsrYn holds,
                // the user must confirm first. The alert's OK goes straight to
                // requestRegiOrModify, without the regular expression check below.
                if (!vmodel.isExistInputData() && vmodel.isRecomExpsrYn()) {
                    showOnlyStarAlert()
                    return
                }
            }

            // 정규식에 어긋난 예외처리
            errorMsg = vm.getRegularExpMsg()
            // Any regular expression message blocks both advancing a step and registering.
            if (errorMsg.isNotEmpty()) {
                PopupHelper.showPopup(errorMsg)
                return
            }

            // For type 80 not on its last step, the button advances one step instead of
            // registering; only the last step registers.
            if (vmodel.curPostingType == "80" && !vmodel.isCurSpecialLastStep()) {
                // 특수형 다음 단계 체크
                vm.changeSpecialStepData(vmodel.curSpecialStep() + 1)
            } else {
                // 등록 여부
                requestRegiOrModify()
            }
        } else {
            // 별점 등록모드에서 작성버튼을 누를때
            if (vMode == ViewMode.ONLY_STAR) {
                // A deactivated button in ONLY_STAR mode always shows the star-only error, ahead
                // of any required-field message.
                PopupHelper.showPopup(ResourceUtil.getString(R.string.prod_review_regi_only_star_error))
                return
            }

            // 작성버튼을 비활성화 상태로 눌렀을때
            errorMsg = vm.getRequiredMissingMsg()
            // When the message is empty, a tap on the deactivated button shows nothing.
            if (errorMsg.isNotEmpty()) {
                PopupHelper.showPopup(errorMsg)
            }
        }
    }

    private fun showOnlyStarAlert() {
        CustomDialog.Builder(requireContext())
            .setTitle(R.string.prod_review_regi_only_star_title)
            .setMessage(R.string.prod_review_regi_only_star_msg)
            .setPositiveButton(R.string.ok) { _, _ -> requestRegiOrModify() }
            .setNegativeButton(R.string.cancel)
            .show()
    }

    fun clickPreStep() {
        // Moves back one step without validating the current step's input.
        vm.changeSpecialStepData(vm.curSpecialStep() - 1)
    }

    private fun requestRegiOrModify() {
        // A rapid second tap is dropped by ClickGuard before anything is disabled or uploaded.
        if (ClickGuard.checkDoubleClick()) {
            return
        }
        setRegiBtnClickable(false)
        // Media is uploaded first, and registration is requested only when the upload succeeded.
        // After a request is sent, the button stays disabled until lvRegiFail or lvRegiErrorPopup
        // re-enables it, or until the success dialog leaves the screen.
        vm.uploadMedia { uploaded ->
            if (uploaded) {
                vm.requestRegistration()
            } else {
                setRegiBtnClickable(true)
                showRegiFailPopup()
            }
        }
    }

    private fun showRegiFailPopup() {
        // This can run from the upload callback. Once the fragment is no longer added, nothing is
        // shown, and requireContext is never reached.
        if (!isAdded) {
            return
        }
        // Retry calls clickRegi(true), which repeats the activated-button validation before
        // uploading again.
        val alert = AlertDialogBuilder(requireContext())
            .setMessage(R.string.product_premium_review_reg_mod_fail)
            .setPositiveButton(R.string.retry) { _, _ -> clickRegi(true) }
        alert.setNegativeButton(R.string.cancel).show()
    }

    // -------------------------------------------------------------------------
    //
    // -------------------------------------------------------------------------

    override fun action(action: PageNavigationEvent) {
        // ExitEvent opens the guide popup rather than leaving. Each media event stops when
        // checkMediaMaxSize returns true for its mode, and otherwise opens the camera or album.
        when (action) {
            is PostingPageEvent -> selectTab(action.selectPosingType)
            is StepPageEvent -> selectSpecialStep(action.selectPos)
            ExitEvent -> showGuidePopup()
            DismissEvent -> {
                // 사진 촬영
                if (vm.checkMediaMaxSize(0)) {
                    return
                }
                mediaUiHelper.startCamera()
            }
            ReturnEvent -> {
                if (vm.checkMediaMaxSize(0)) {
                    return
                }
                mediaUiHelper.startAlbum(0)
            }
            CloseEvent -> {
                // 동영상 선택
                if (vm.checkMediaMaxSize(1)) {
                    return
                }
                mediaUiHelper.startAlbum(1)
            }
            is EditPhotoEvent -> mediaUiHelper.editPhoto(action.mediaUiData)
            is PlayVideoEvent -> mediaUiHelper.playVideo(action.uri)
            is AttrLayerEvent -> showCustomInfoLayer(action.inputData)
            is NextInputEvent -> {
                // Moves focus forward from the position carried by the event.
                moveInputFocus(true, action.position, action.callback::invoke)
            }
            is RegiCustomInfoEvent -> showRegiCustomInfoAlert(action.url)
        }
    }

    // 이동
    internal fun moveInputFocus(isNext: Boolean, fromIndex: Int, keyboardView: () -> Unit = {}) {

        // The row being left is rebound first.
        adapter?.notifyItemChanged(fromIndex)

        // 바로 다음 데이타가 input 타입이라면 포커스 처리
        val targerIndex = if (isNext) fromIndex + 1 else fromIndex - 1

        // A target outside the model ends quietly. A neighbour that is not custom info input hides
        // the keyboard instead.
        val item = adapter?.model?.getItem(targerIndex) ?: return
        val inputData = item.item as? ReviewCustomInfoInputUiData
        if (inputData == null) {
            KeyboardUtils.hide(activity)
            return
        }
        // View type 42 gets inline focus: the list scrolls to it, requestFocus is set on its data
        // and the row is rebound. View type 43 opens the custom info layer instead. For example,
        // fromIndex 5 with isNext true targets item 6.
        when (item.viewType) {
            42 -> {
                binding.vRecycler.scrollToPosition(targerIndex)
                inputData.run { requestFocus = true }
                adapter?.notifyItemChanged(targerIndex)
            }
            43 -> {
                showCustomInfoLayer(inputData)
            }
            else -> KeyboardUtils.hide(activity)
        }
    }

    // 프리미엄 선택시 체크
    private fun updatePremium(isCheckPremium: Boolean, premiumMinLen: Int) {
        // vm.updatePremium returns the new data for the view type 29 entry. After that entry is
        // replaced, the text item's minimum length is adjusted.
        val premiumData = vm.updatePremium(isCheckPremium)
        adapter?.model?.updateData(29, premiumData) { i ->
            adapter?.notifyItemChanged(i)
        }

        updateTextReviewPoint(isCheckPremium, premiumMinLen)
    }

    // 프리미엄
    private fun updateTextReviewPoint(isCheckPremium: Boolean, minLenght: Int) {
        // When there is no view type 17 item, the -1 result skips the update. A ReviewTextUiData
        // item gets the minimum length only while premium is checked, so 300 stays 300 when
        // checked and becomes 0 when unchecked; the row is rebound either way.
        val i = adapter?.model?.getPosition(17) ?: -1
        if (i != -1) {
            val data = adapter?.model?.getItem(i)?.item
            if (data is ReviewTextUiData) {
                data.minPremiumCnttCnt = if (!isCheckPremium) 0 else minLenght
            }
            adapter?.notifyItemChanged(i)
        }
    }

    // -------------------------------------------------------------------------
    // Data List 화면에 표시
    // -------------------------------------------------------------------------

    // Lv
    private fun showDataList(dataList: ArrayList<AdapterItem>) {
        LogUtil.d("DEVLOG : showDataList >> size = ${dataList.size}")
        // Replaces the whole model list and then redraws all rows.
        adapter?.model?.setData(dataList) {
            adapter?.notifyDataSetChanged()
        }
    }

    // Lv
    private fun showPostDataList(postingList: Pair<Int, ArrayList<AdapterItem>>) {
        LogUtil.d("DEVLOG : showPostDataList >> ${postingList.first}, size = ${postingList.second.size} ")
        // Items from the index in first up to the current last item are removed, and newList is
        // inserted at that same index. For example, with 20 items and first 8, items 8 to 19 are
        // replaced by the new items starting at 8.
        val from = postingList.first
        val newList = postingList.second
        val to = adapter?.model?.getItemCount()?.minus(1) ?: -1

        // Any new posting list forces FULL mode before the list changes.
        changeViewMode(ViewMode.FULL)
        // Loading is shown from a posted block and hidden in the model's callback, after
        // notifyDataSetChanged has run.
        binding.vRecycler.post {
            showLoading(true)

            adapter?.model?.removeAndInsertItem(from, to, from, newList) {
                adapter?.notifyDataSetChanged()
                showLoading(false)
            }
        }
    }

    private fun showSpecialStepDataList(stepDataList: Pair<Int, ArrayList<AdapterItem>>) {
        LogUtil.d("DEVLOG : showSpecialStepDataList >> ${stepDataList.first}, size = ${stepDataList.second.size} ")
        // Uses the same tail replacement as showPostDataList, starting at the step section index
        // held in first.
        val from = stepDataList.first
        val newList = stepDataList.second
        val to = adapter?.model?.getItemCount()?.minus(1) ?: -1

        changeViewMode(ViewMode.FULL)
        binding.vRecycler.post {
            showLoading(true)

            adapter?.model?.removeAndInsertItem(from, to, from, newList) {
                adapter?.notifyDataSetChanged()
                showLoading(false)
            }
        }
    }

    // 등록 성공
    private fun handleRegiList(regiResult: ReviewRegList) {
        // Shows the success dialog and broadcasts REVIEW_REG_SUCCESS with the item id.
        // showModSuccessPopup sends the same event after a modification.
        showRegiSuccess(regiResult)
        EventBus.get().send("REVIEW_REG_SUCCESS", reviewArgs.itemId)
    }

    // -------------------------------------------------------------------------
    // 프리미엄
    // -------------------------------------------------------------------------
    private fun updatePremiumAlert(isSelected: Boolean) {
        // Selecting premium asks for confirmation, with vm.premiumMinLen in the message, and
        // applies only on OK. Deselecting applies immediately.
        if (isSelected) {
            val alert = AlertDialogBuilder(requireContext())
                .setMessage(fragmentActivity.getString(R.string.product_premium_review_info, vm.premiumMinLen))
                .setPositiveButton(R.string.ok) { _, _ ->
                    updatePremium(isSelected, vm.premiumMinLen)
                }

            alert.setNegativeButton(R.string.cancel).show()
        } else {
            updatePremium(isSelected, vm.premiumMinLen)
        }
    }

    // 이미지가 하나도 없을경우
    private fun updateMediaCntZero(mediaCntZero: Boolean) {
        // When the media count reaches zero, the view type 27 entry is cleared with null.
        // Otherwise the existing row is only rebound.
        adapter?.model?.let { yo ->
            if (mediaCntZero) {
                // 미디어 Data & List 갱신
                yo.updateData(27, null) { index ->
                    adapter?.notifyItemChanged(index)
                }
            } else {
                yo.getPosition(27).let { index ->
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    // Empty data and a cancelled retry both leave the screen; the received value is only logged.
    private fun handleEmptyData(isEmpty: Boolean) {
        LogUtil.d("DEVLOG >> observe >> handleEmptyData >> $isEmpty")
        checkExit()
    }

    private fun handleCancelData(isCanceled : Boolean) {
        LogUtil.d("DEVLOG >> observe >> handleCancelData >> $isCanceled")
        checkExit()
    }

    // Shows the server's pair of texts and makes the register button clickable again, so
    // registration can be tried again.
    private fun handleRegiError(regiError: Pair<String, String>) {
        LogUtil.d("DEVLOG >> observe >> handleRegiError >> $regiError")
        PopupHelper.showPopup(regiError)
        binding.includeRegiBtn.vRegiBtn.isClickable = true
    }

    private fun showLoading(show: Boolean) {
        LogUtil.d("DEVLOG >> observe >> showLoading >> $show")
        if (show) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    private fun showCallErrorPopup(popup: Pair<String, String>) {
        LogUtil.d("DEVLOG >> observe >> showCallErrorPopup >> ${popup.first}, ${popup.second}")

        // Only OK is offered, and it leaves the screen.
        AlertDialogBuilder(requireContext())
            .setTitle(popup.first)
            .setMessage(popup.second)
            .setPositiveButton(R.string.ok) { _, _ -> checkExit() }
            .show()
    }

    // regiList is null for the modify case and is passed to setData as given.
    private fun makeRegiSuccessView(@StringRes titleRes: Int, regiList: ReviewRegList?): RegiSuccessView {
        return RegiSuccessView(requireContext()).also {
            it.setTitle(titleRes)
            it.setData(regiList)
        }
    }

    private fun showRegiSuccess(regiResult: ReviewRegList) {
        val layer = makeRegiSuccessView(R.string.prod_review_regi_success, regiResult)

        // The dialog is not cancelable, so the screen is left through OK or the layer's exit. The
        // cancel listener also leaves if the dialog is cancelled another way.
        val dialog = CustomDialog.Builder(requireContext())
            .setView(layer)
            .setNegativeButton(R.string.ok) { _, _ -> checkExit() }
            .setOnCancelListener { checkExit() }
            .setCancelable(false)
            .create()

        // exit is set after create() because it needs the dialog instance. It leaves the screen
        // and then dismisses the dialog.
        layer.exit = { checkExit(); dialog.dismiss() }
        dialog.show()
    }

    private fun showModSuccessPopup(success: Boolean) {
        val layer = makeRegiSuccessView(R.string.prod_review_mod_success, null)

        val dialog = CustomDialog.Builder(requireContext())
            .setView(layer)
            .setNegativeButton(R.string.ok) { _, _ -> checkExit() }
            .setOnCancelListener { checkExit() }
            .setCancelable(false)
            .create()

        layer.exit = { checkExit(); dialog.dismiss() }
        dialog.show()
        // Sent after the dialog shows, under the same event name as a new registration.
        EventBus.get().send("REVIEW_REG_SUCCESS", reviewArgs.itemId)
    }


    // -------------------------------------------------------------------------
    // MainMenu
    // -------------------------------------------------------------------------
    fun selectTab(postingType: String) {
        // Tapping the tab that is already current does nothing.
        if (postingType == vm.curPostingType) {
            return
        }
        LogUtil.v("DEVLOG : selectTab >> $postingType")

        //등록되어있지 않으면 서버를 가고 등록되어있으면 로컬만.
        val isEmpty = vm.isEmptyData(postingType)
        if (isEmpty) {
            vm.loadReviewData(postingType, vMode, reviewArgs)
        } else {
            vm.changePostingData(postingType, vMode)
        }
    }

    fun selectSpecialStep(select: Int) {
        // 클릭한 Selected 값이 동일 할시에는 그냥 리턴
        if (vm.curSpecialStep() == select) {
            return
        }
        LogUtil.d("DEVLOG : selectSpecialStep select = $select, cur = ${vm.curSpecialStep()}")

        // Earlier steps open without checks. The next step needs the current step to pass. A jump
        // of two or more needs the current step and the one after it to pass. For example, from
        // step 1 choosing 4 checks step 1, then step 2, and on success opens step 4.
        when {
            // 이전 스텝버튼을 클릭했을때는 바로 이동
            select < vm.curSpecialStep() -> {
                vm.changeSpecialStepData(select)
            }

            // 바로 다음스텝을 클릭했을때는 데이터가 입력중인지 체크
            select == vm.curSpecialStep() + 1 -> {
                val errorTxt = getInputErrorMsg()
                if (errorTxt.isEmpty()) {
                    vm.changeSpecialStepData(select)
                } else {
                    PopupHelper.showPopup(errorTxt)
                }
            }
            else -> {
                // 두번이상 다음 스텝을 클릭했을때
                val errorTxt = getInputErrorMsg()
                if (errorTxt.isEmpty()) {
                    // 현재 스텝 + 1 스텝부터 비어있다면 다 채울때 까지
                    val nextStep = vm.curSpecialStep() + 1
                    if (getStepInputErrorMsg(nextStep).isEmpty()) {
                        vm.changeSpecialStepData(select)
                    } else {
                        // The popup names the first step that still fails, taken from
                        // vm.getSpecialStepNm.
                        PopupHelper.showPopup(ResourceUtil.getString(R.string.prod_review_special_step_click_error_msg, vm.getSpecialStepNm(nextStep)))
                    }
                } else {
                    PopupHelper.showPopup(errorTxt)
                }
            }
        }
    }

    // 필수 입력 누락 메시지, 없으면 정규식 오류 메시지
    private fun getInputErrorMsg(): String {
        // An empty result means nothing blocks the move, and selectSpecialStep treats it that way.
        return vm.getRequiredMissingMsg().takeIf { it.isNotEmpty() }
            ?: vm.getRegularExpMsg().takeIf { it.isNotEmpty() }
            ?: ""
    }

    // 지정 스텝의 필수 입력 누락 메시지, 없으면 정규식 오류 메시지
    private fun getStepInputErrorMsg(stepPos: Int): String {
        // Same order as getInputErrorMsg, but applied to the given step instead of the current
        // one.
        return vm.getRequiredMissingMsg(stepPos).takeIf { it.isNotEmpty() }
            ?: vm.getRegularExpMsg(stepPos).takeIf { it.isNotEmpty() }
            ?: ""
    }

    // -------------------------------------------------------------------------
    // CustomReviewLayer
    // -------------------------------------------------------------------------
    private fun adjustForKeyboard(isShown: Boolean, height: Int) {
        // The soft input mode is forced back to ADJUST_NOTHING whenever it differs, so the root
        // padding is the only keyboard adjustment.
        binding.root.let { root->
            val softInputMode = activity?.window?.attributes?.softInputMode
            if (softInputMode == null || softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            // The first call records the root's padding before any keyboard offset, and later
            // calls reuse it so offsets never stack. For example, a base of 16 with a 700 px
            // keyboard gives 716 while shown and 16 once hidden.
            if (defaultPaddingBottom == -10000) {
                defaultPaddingBottom = root.paddingBottom
            }
            
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, defaultPaddingBottom + if (!isShown) 0 else height)
            val curFocusedView = root.findFocus()
            // 포커스 뷰의 tag 로 키보드 툴바 표시 여부를 정한다.
            var toolbarVisibility = View.GONE
            // With no focused view, or a focused view without an Int tag, the toolbar stays GONE.
            if (curFocusedView != null) {
                val tag = curFocusedView.tag
                if (tag is Int) {
                    toolbarVisibility = tag
                }
            }
            // The toolbar and register area change in a posted block, after the new padding has
            // been set.
            root.post {
                updateKeyboardToolbar(isShown, toolbarVisibility, curFocusedView)
            }
        }
    }

    private fun showCustomInfoLayer(data : ReviewCustomInfoInputUiData) {
        // The keyboard is hidden first, and the layer is added 100 ms later from the recycler's
        // queue. The layer receives the status bar colour and light flag saved in onCreateView,
        // plus listeners wrapping this fragment for focus and input data updates.
        KeyboardUtils.hide(activity)
        binding.vRecycler.postDelayed({ // add layer
            ScreenNavigator.addScreen(SsgApplication.sActivityContext, ReviewCustomInfoLayerFragment.newInstance(
                displayMall,
                data,
                statusBar,
                ItemFocusListener(this),
                InputDataUpdater(this))
            )
        }, 100)
    }

    private fun showRegiCustomInfoAlert(regiCustomInfoLink: String?) {
        // A null or empty link shows nothing. On OK the screen is left before the link opens.
        if (regiCustomInfoLink?.isNotEmpty() == true) {
            val alert = AlertDialogBuilder(requireContext())
                .setMessage(R.string.product_review_custom_info_regi_alert)
                .setPositiveButton(R.string.ok) { _, _ ->
                    checkExit()
                    UrlOpener.openUrl(regiCustomInfoLink)
                }
            alert.setNegativeButton(R.string.cancel).show()
        }
    }

    private fun showGuidePopup() {
        // A cancelable dialog showing vm.guideInfoItems, closed with the close button or by
        // cancelling.
        CustomDialog.Builder(context)
            .setView(makeGuideView())
            .setCancelable(true)
            .setNegativeButton(R.string.close)
            .show()
    }

    private fun makeGuideView(): ReviewGuideView {
        return ReviewGuideView(requireContext()).also {
            it.setData(vm.guideInfoItems)
        }
    }

    // -------------------------------------------------------------------------
    //
    // -------------------------------------------------------------------------

    private fun showFreshNotiBanner(freshItemClm: ReviewFreshItemClm)  {

        if (freshNotiShown) {
            return
        }
        freshNotiShown = true

        val contentBinding = binding.layoutFreshNotiContent
        binding.layoutFreshNoti.isVisible = true

        // Each button opens its own link only when that link is non-empty. The right button uses
        // the exchange URL and the left uses the return URL, and the banner stays visible after
        // either tap.
        contentBinding.tvNotiBtnRight.setOnClickListener {
            if (!freshItemClm.exchangeBtnLnkdUrl.isNullOrEmpty()) {
                UrlOpener.openUrl(freshItemClm.exchangeBtnLnkdUrl)
            }
        }
        contentBinding.tvNotiBtnLeft.setOnClickListener {
            if (!freshItemClm.returnBtnLnkdUrl.isNullOrEmpty()) {
                UrlOpener.openUrl(freshItemClm.returnBtnLnkdUrl)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Layer Action
    // -------------------------------------------------------------------------
    fun checkExit() {
        // Shared exit used by the success dialogs, error popups, empty data, cancelled retries,
        // the custom info link and the close alert.
        KeyboardUtils.hide(activity)
        ScreenNavigator.back(activity)
    }

    private fun showCloseAlert() {
        // Only OK leaves the screen; cancel just closes the alert.
        val alert = AlertDialogBuilder(requireContext())
            .setMessage(R.string.product_review_close_info)
            .setPositiveButton(R.string.ok) { _, _ -> checkExit() }
        alert.setNegativeButton(R.string.cancel).show()
    }

}
