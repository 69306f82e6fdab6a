package com.minolio.feature.nontemplate.memo

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.feature.nontemplate.memo.unit.bottombutton.MemoBottomButtonView
import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab
import com.minolio.feature.nontemplate.memo.viewmodel.MemoViewModel
import com.tool.titlebar.GlobalTitleBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.AlertDialogBuilder
import unnamed.AppBarEventListener
import unnamed.ButtonClickListener
import unnamed.CartActions
import unnamed.CornerMode
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.GlobalTitleBarUiData
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.ReactingLogProvider
import unnamed.LoginChecker
import unnamed.MallManager
import unnamed.MemoListProperty
import unnamed.MemoNoteApi
import unnamed.PageEvent
import unnamed.R
import unnamed.ScreenTracker as TrackingSender
import unnamed.scrollToPositionWithOffset

/**
 * Memo page screen.
 * # This screen requires login; after a logout, it goes back to the login screen
 */
@AndroidEntryPoint
class MemoFragment : AbstractGlobalFragment(), AppBarEventListener {
	companion object {
		/**
		 * Create a fragment instance with the new-instance pattern.
		 */
		fun newInstance(): MemoFragment = MemoFragment().apply {
			// The mall stored in the arguments is whichever is on top when the instance is
			// created.
			arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
		}

		private fun createContainer(fragment: MemoFragment): FrameLayout = FrameLayout(fragment.requireContext()).apply {
			id = View.generateViewId()
		}

		/**
		 * When the login screen finishes, the callback removes this fragment only if the user is
		 * still logged out.
		 */
		private fun showLoginScreen(fragment: MemoFragment) =
			FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, { removeIfNotLoggedIn(fragment) }, null)

		private fun removeIfNotLoggedIn(fragment: MemoFragment) {
			if (!LoginChecker.isLogin()) FragmentStackManager2.remove(fragment.activity, fragment.tag)
		}

		private fun handleAction(fragment: MemoFragment, action: PageEvent) = when (action) {
			is PageEvent.ScrollEvent -> fragment.scrollRecyclerBy(action.dy)
			is PageEvent.DataUpdateEvent -> {
				// The keyboard is closed before the list resets to the top after a data update.
				fragment.setKeyboardFocus(false)
				fragment.sendPageTracking()
				fragment.getBottomButton().setMode(action.data)
				fragment.scrollToTop()
			}
			is PageEvent.PositionEvent -> {
				fragment.recyclerViewHelper?.getRecyclerView()?.apply {
					// The current fling is stopped first so it cannot carry the list past the jump
					// target. An offset of 0 puts the item at the top edge.
					stopScroll()
					scrollToPositionWithOffset(action.position, 0)
				}
			}
			is PageEvent.DataEvent -> fragment.getBottomButton().setMode(action.data)
			is PageEvent.OkDialogEvent -> {
				// The keyboard is hidden so it does not cover the dialog.
				fragment.setKeyboardFocus(false)
				fragment.showOkDialog(action.msg, action.okBtnName, { action.onOk() })
			}
			is PageEvent.OkCancelDialogEvent -> {
				fragment.setKeyboardFocus(false)
				fragment.showOkCancelDialog(
					action.msg,
					action.okBtnName,
					{ action.onOk() },
					action.cancelBtnName,
					{ action.onCancel() }
				)
			}
			is PageEvent.DataKeyboardEvent -> {
				fragment.sendPageTracking()
				fragment.getBottomButton().setMode(action.data)
				fragment.scrollToTop()
				// The keyboard is requested only after the list has scrolled to the top.
				if (action.keyboardShow) fragment.setKeyboardFocus(true) else Unit
			}
		}

		private fun createKeyboardDetector(fragment: MemoFragment): KeyboardDetector =
			KeyboardDetector(fragment.fragmentActivity, fragment)

		private fun loadMoreData(fragment: MemoFragment) = fragment.viewModel.loadData()
		private fun invokeOkFromDialog(onOk: () -> Unit, di: DialogInterface, i: Int) = onOk()
		private fun invokeOkFromTwoButtonDialog(onOk: () -> Unit, di: DialogInterface, i: Int) = onOk()
		private fun invokeCancelCallback(onCancel: () -> Unit, di: DialogInterface, i: Int) = onCancel()
		private fun createViewModelFactory(fragment: MemoFragment): ViewModelProvider.Factory =
			object : ViewModelProvider.Factory {
				// The requested class is ignored, so this factory always builds a MemoViewModel
				// and casts it unchecked.
				override fun <T : ViewModel> create(aClass: Class<T>): T = MemoViewModel(
					fragment.repository,
					fragment,
					fragment.buttonListener
				) as T
			}
	}

	@Inject
	lateinit var repository: MemoNoteApi

	/**
	 * Overall layout view.
	 */
	private val container: FrameLayout by lazy {
		createContainer(
			this
		)
	}
	private var titleBar: GlobalTitleBarView? = null

	/**
	 * Bottom button view.
	 */
	private var bottomButton: MemoBottomButtonView? = null

	/**
	 * Listener that handles events from the bottom button view.
	 */
	private val buttonListener = ReactingLogProvider(this)

	/**
	 * Use the ViewModel declaration from the ktx extension.
	 */
	override val viewModel: MemoViewModel by viewModels(
		factoryProducer = { createViewModelFactory(this) }
	)

	/**
	 * Keep the current screen's soft input mode value in memory.
	 */
	private val originalSoftInputMode: Int =
		SsgApplication.sActivityContext.window.attributes.softInputMode

	/**
	 * Keyboard detector.
	 */
	private val keyboardDetector: KeyboardDetector by lazy {
		createKeyboardDetector(
			this
		)
	}

	override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View = container

	override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
		val context = requireContext()
		val titleBar = GlobalTitleBarView(context).apply {
			setData(
				GlobalTitleBarUiData.Builder()
					.setTitle(getString(R.string.memo_title_bar_text))
					.setRightBtnList(arrayListOf("CART", "HOME"), "")
					.build()
			)
			addCallback(object : ButtonClickListener {
				override fun onClickButton(buttonType: String, data: Any?) {
					when (buttonType) {
						"BACK" -> {
							// 검색 모드에서는 메모 모드로 전환
							val viewModel = viewModel

							// This mirrors onBackPressed: in search mode, back returns to the note
							// tab instead of leaving the screen.
							when (viewModel.memoMode) {
								is MemoTab.NoteTab -> onBackPressed()
								is MemoTab.SearchTab -> viewModel.changeMemoMode(MemoTab.NoteTab)
							}
						}
						"HOME" -> {
							FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, MallManager.getPackageMall())
						}
						"CART" -> {
							CartActions.loadCartPage()
						}
					}
				}
			})
			setCornerMode(CornerMode.RECT)
		}

		this.titleBar = titleBar
		return titleBar
	}

	private fun FrameLayout.addChildIfAbsent(childView: View) {
		val group = this as? ViewGroup
		// 컨테이너의 자식 엘리먼트에 해당 엘리먼트가 없다면 추가해준다.
		if (group != null && group.indexOfChild(childView) == -1) {
			removeFromParent(childView)
			group.addView(childView)
		}
	}

	private fun FrameLayout.removeFromParent(childView: View?) {
		if (childView?.parent != null) {
			removeView(childView)
		}
	}

	/**
	 * The view is created once and kept across view recreation. initView runs on every call, so
	 * each event rebinds it to the current viewModel and listener.
	 */
	fun getBottomButton(): MemoBottomButtonView {
		if (bottomButton == null) {
			bottomButton = MemoBottomButtonView(requireContext())
			bottomButton!!.initView(viewModel, this, buttonListener)
		} else {
			bottomButton!!.initView(viewModel, this, buttonListener)
		}
		return bottomButton!!
	}

	fun getTrackingPage(): String {
		return when (viewModel.memoMode) {
			MemoTab.NoteTab -> MemoFragment::class.java.simpleName
			// In search mode the page name becomes "MemoFragment_search".
			MemoTab.SearchTab -> MemoFragment::class.java.simpleName + "_search"
		}
	}

	override fun onAppbarGoBackClick() {
		onBackPressed()
	}

	override fun onAppbarTopClick() {
		scrollToTop()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The soft input mode is captured when the fragment is constructed, before this override
		// runs, and onDestroyView puts it back. Attaching must not happen before construction, or
		// the saved value would already be ADJUST_NOTHING.
		SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
	}

	override fun onBackPressed(): Boolean {
		// 검색 모드에서는 메모 모드로 전환
		return when (viewModel.memoMode) {
			is MemoTab.NoteTab -> {
				super.onBackPressed()
			}
			is MemoTab.SearchTab -> {
				// Back is consumed here, so true is returned without calling super.
				viewModel.changeMemoMode(MemoTab.NoteTab)
				true
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// 이벤트 버스 등록처리
		EventBus.get().register(this)

		// 키보드 체크 객체 별도 관리
		lifecycleScope.launch {
			// The detector restarts each time the lifecycle reaches STARTED, and its block is
			// cancelled below STARTED.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				keyboardDetector.start()
			}
		}
	}

	override fun onDestroy() {
		try {
			// A failed unregister is only printed, so super.onDestroy always runs.
			EventBus.get().unRegister(this)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		super.onDestroy()
	}

	override fun onDestroyView() {
		// 현재 mode 원복
		SsgApplication.sActivityContext.window.setSoftInputMode(originalSoftInputMode)

		// 키보드 감지 중지
		keyboardDetector.stop()
		super.onDestroyView()
	}

	/**
	 * The keyboard is hidden and focus cleared before pausing, so the keyboard does not stay open
	 * over the next screen.
	 */
	override fun onPauseFragment() {
		setKeyboardFocus(false)
		super.onPauseFragment()

		// 키보드 감지 일시 정지
		keyboardDetector.pause()
	}

	override fun onResumeFragment() {
		super.onResumeFragment()

		// 키보드 감지 재개
		keyboardDetector.resume()

		// 로그인 상태가 아니면 로그인 화면을 띄운다
		if (!LoginChecker.isLogin()) {
			// Page tracking is skipped while logged out.
			scheduleLoginCheck()
			return
		}

		// Lifecycle-driven tracking is turned off in onViewCreated, so the page view is sent here
		// and on data events.
		sendPageTracking()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

		// 생명주기와 관련된 트래킹 기능을 새롭게 정의합니다.
		trackingParam.isUsingLifeCycle = false

		// 메인 컨테이너 및 뷰 반영
		container.addChildIfAbsent(getBottomButton())

		// 리스트 어댑터 초기화 (footer 무시 처리 추가)
		recyclerViewHelper?.getAdapter()?.apply {
			setFooterInfo(null)
			setCustomProperty(MemoListProperty(viewModel, keyboardDetector))
		}

		// 리스트 뷰 감지 처리
		recyclerView?.apply {
			// 스크롤 감지 처리 ([상단으로] 버튼의 처리)
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					// 상단 돌아가기 버튼 활성 여부 체크
					val extent = recyclerView.computeVerticalScrollExtent()
					val range = recyclerView.computeVerticalScrollRange()
					val computeOffset = recyclerView.computeVerticalScrollOffset()

					// The top button shows once the list has scrolled at least half a screen. For
					// example, with extent 1000 and offset 500 it is shown. Zero extent or range,
					// as before layout, keeps it hidden.
					bottomButton?.setVisibleViewTopBtn(extent != 0 && range != 0 && computeOffset >= (extent / 2))
				}
			})
		}

		viewModel.apply {
			// 메모 모드 설정
			memoMode = MemoTab.NoteTab

			// 리스트 처리
			recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext, { loadMoreData(this@MemoFragment) })
		}

		observeMemoActions()
	}

	private fun observeMemoActions() {
		viewModel.memoAction.observe(viewLifecycleOwner) { action ->
			handleAction(this, action)
		}
	}

	/**
	 * Posting defers the login screen until the current resume or event dispatch has returned on
	 * the main thread.
	 */
	private fun scheduleLoginCheck() {
		// 로그인 화면 표시 지연 실행
		Handler(Looper.getMainLooper()).post { showLoginScreen(this) }
	}

	/**
	 * 페이지 로깅 처리
	 */
	private fun sendPageTracking() {
		// 트래킹 데이터 반영
		trackingParam.depth1 = getTrackingPage()

		// 트래킹 정보 전송
		TrackingSender.get().sendTracking(this, trackingParam)
	}

	/**
	 * 로그 아웃 처리
	 */
	@EventTag(eventTag = "LOGOUT_COMPLETED")
	fun receiveLogoutFinish() {
		// 로그아웃 시 로그인 페이지 호출
		scheduleLoginCheck()
	}

	private fun setKeyboardFocus(isShow: Boolean) {
		if (isShow) {
			viewModel.setNoteAddEditTextFocus(true)
		} else {
			// 키보드 숨김 처리
			KeyboardUtils.hide(SsgApplication.sActivityContext)

			// 포커스 제거 처리
			viewModel.setNoteAddEditTextFocus(false)
		}
	}

	/**
	 * 리스트뷰 스크롤 처리 (약하게 스크롤 처리)
	 *
	 * @param y 스크롤할 거리
	 */
	private fun scrollRecyclerBy(y: Int) {
		recyclerViewHelper?.getRecyclerView()?.apply {
			// This assumes a LinearLayoutManager; the cast throws for any other layout manager.
			val findFirstVisibleItemPosition =
				(this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
			val findLastVisibleItemPosition =
				(this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

			// 첫/마지막 보이는 위치가 3 이면 그대로 스크롤, 아니면 1/3 만큼 스크롤
			if ((y < 0 && findFirstVisibleItemPosition == 3) ||
				(y > 0 && findLastVisibleItemPosition == 3)
			) {
				recyclerViewHelper?.getRecyclerView()?.smoothScrollBy(0, y)
			} else {
				// This uses integer division. A y of 10 scrolls 3 pixels, and any y between -2 and
				// 2 scrolls nothing.
				recyclerViewHelper?.getRecyclerView()?.smoothScrollBy(0, y / 3)
			}
		}

	}

	/**
	 * 상단으로 처리
	 */
	private fun scrollToTop() {
		// The button is hidden immediately rather than waiting for the next scroll callback.
		bottomButton?.setVisibleViewTopBtn(false)
		// 스크롤해서 최상단으로 포커싱
		recyclerViewHelper?.getRecyclerView().scrollToPositionWithOffset(0)
	}

	/**
	 * OK 버튼 다이얼로그
	 *
	 * @param msg    메세지 내용
	 * @param okName 버튼 이름
	 * @param ok     버튼 클릭시 콜백
	 */
	private fun showOkDialog(msg: String, okName: String, ok: () -> Unit) {
		AlertDialogBuilder(SsgApplication.sActivityContext)
			// 메세지 내용
			.setMessage(msg)
			// 확인 버튼 이름
			.setPositiveButton(okName) { di: DialogInterface, i: Int ->
				invokeOkFromDialog(ok, di, i)
			}
			.create()
			.show()
	}

	/**
	 * OK / 취소 버튼 다이얼로그
	 *
	 * @param msg        메세지 내용
	 * @param okName     확인 버튼 이름
	 * @param ok         확인 버튼 클릭시 콜백
	 * @param cancelName 취소 버튼 이름
	 * @param cancel     취소 버튼 클릭시 콜백
	 */
	private fun showOkCancelDialog(
		msg: String,
		okName: String,
		ok: () -> Unit,
		cancelName: String,
		cancel: () -> Unit
	) {
		AlertDialogBuilder(SsgApplication.sActivityContext)
			// 메세지 내용
			.setMessage(msg)
			// 확인 버튼 이름
			.setPositiveButton(okName) { di: DialogInterface, i: Int ->
				invokeOkFromTwoButtonDialog(ok, di, i)
			}
			// 취소 버튼 이름
			.setNegativeButton(cancelName) { di: DialogInterface, i: Int ->
				invokeCancelCallback(cancel, di, i)
			}
			.create()
			.show()
	}

}
