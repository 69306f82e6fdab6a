/*
 * Hosts the community "my profile" list inside a container fragment that hides the GNB. A single
 * uiStateLiveData is shared by the view model, the adapter's custom property and this fragment's
 * observer. When a valid Success state arrives, that observer adds a right button to the title
 * bar. Pull-to-refresh and auto-load paging are delegated to the view model.
 */
package com.minolio.feature.nontemplate.grocery.community.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.constants.AppBarOption
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.nontemplate.grocery.community.profile.viewmodel.MyProfileViewModel
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.ButtonClickListener
import unnamed.DynamicSpaceHolder
import unnamed.GlobalTitleBarUiData
import unnamed.ItemViewFactory
import unnamed.MyProfileDataSource
import unnamed.CornerMode
import unnamed.DataState
import unnamed.ReactingLogProvider
import unnamed.StoreCommonUtil
import unnamed.StringResourceIds
import unnamed.MyProfileCustomProperty as UnitActionProperty
import unnamed.UrlOpener
import unnamed.getDisplayMall
import unnamed.isValid
import unnamed.sendReacting
import unnamed.toPx

/**
 * 커뮤니티 > 내 프로필 화면
 */
@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment() {
	companion object {
		/**
		 * Wraps this fragment in a GnbAppBarContainerFragment, passing along the same bundle and
		 * the display mall read from it.
		 */
		fun newInstance(bundle: Bundle): GnbAppBarContainerFragment {
			return GnbAppBarContainerFragment.newInstance(
					bundle.getDisplayMall(),
					MyProfileFragment::class.java,
					bundle,
					GnbOption.Builder().setDisplayGnb(false).build(),
					AppBarOption(false)
			)
		}
	}
	
	// ================================================================
	
	override val viewModel: MyProfileViewModel by viewModels {
		// Ignores the requested class and always builds MyProfileViewModel, so the unchecked cast
		// only holds for that type. The factory reads the lateinit repository, so viewModel must
		// not be accessed before Hilt injection.
		object : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(aClass: Class<T>): T {
				return MyProfileViewModel(myProfileRepository, this@MyProfileFragment, reactingHelper, uiStateLiveData) as T
			}
		}
	}
	
	// ================================================================
	
	@Inject
	lateinit var myProfileRepository: MyProfileDataSource
	
	// ================================================================
	
	private var titleBar: GlobalTitleBarView? = null
	
	// ================================================================
	
	private val uiStateLiveData = MutableLiveData<DataState>()
	/**
	 * Created together with the fragment and shared with the view model and title bar logging.
	 */
	private val reactingHelper = ReactingLogProvider(this)
	
	// ================================================================
	
	private fun observeViewModel() {
		// Observers are bound to viewLifecycleOwner, so they are dropped when the view is
		// destroyed and re-registered on the next onViewCreated.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.scroll.observe(viewLifecycleOwner) { (position, offset) ->
				recyclerView?.let { recyclerView ->
					recyclerView.stopScroll()
					StoreCommonUtil.scrollToPosition(recyclerView, position, offset)
				}
			}

			// Only Success is handled; other states leave the title bar as it is. If titleBar is
			// still null at that point, no button is added.
			uiStateLiveData.observe(viewLifecycleOwner) { state ->
				when (state) {
					is DataState.Success -> {
						if (state.data.isValid()) {
							val buttonList = ArrayMap<String, GlobalTitleBarUiData.RightBtnUiData>()
							// The key must match the "FOOD_COMMUNITY" branch of the click handler.
							// That handler opens the button data only when it arrives as a String.
							buttonList["FOOD_COMMUNITY"] = GlobalTitleBarUiData.RightBtnUiData(state.data, "")
							titleBar?.setRightButtonList(GlobalTitleBarUiData.Builder().setRightBtnMap(buttonList).build())
						}
					}
				}
			}
		}
	}
	
	private fun refreshProfile() {
		viewModel.refreshData()
	}
	
	private fun loadNextPage() {
		viewModel.loadData()
	}
	
	// ================================================================
	
	override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
		// The log data may be null; the same value goes to both the title bar and the reacting
		// send below.
		val logData = reactingHelper.makeDefaultReactBuilder("00284_000000498")?.get()
		
		return GlobalTitleBarView(requireContext()).also {
			it.setLogData(logData)
			it.setData(GlobalTitleBarUiData.Builder().setTitle(it.context.getString(StringResourceIds.my_profile_title)).build())
			it.addCallback(object : ButtonClickListener {
				override fun onClickButton(buttonType: String, data: Any?) {
					when (buttonType) {
						"BACK" -> {
							onBackPressed()
						}
						"FOOD_COMMUNITY" -> {
							(data as? String)?.let {
								UrlOpener.openUrl(it)
							}
						}
					}
				}
			})
			it.setCornerMode(CornerMode.RECT)
			
			// Kept so the uiState observer can replace the right buttons later.
			titleBar = it

			sendReacting("t00000", logData)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		recyclerViewHelper?.getAdapter()?.apply {
			// Gives item views the same LiveData and view model, so state they post reaches this
			// fragment's title bar observer.
			customProperty = UnitActionProperty(uiStateLiveData, viewModel)
			// Adds a 60dp bottom spacer rounded to pixels, for example 180px at a density of 3.
			setFooterInfo(ItemViewFactory.create(DynamicSpaceHolder::class.java, 60.toPx().roundToInt()))
		}

		recyclerViewHelper?.setSupportPullToRefresh { refreshProfile() }
		// Auto-load consults viewModel.hasNext before calling loadNextPage.
		recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { loadNextPage() }
		
		// Observers are registered last, after the adapter and the refresh/paging hooks are set
		// up.
		observeViewModel()
	}
}
