/*
 * Shows the user's own profile as a recycler screen inside a GnbAppBarContainerFragment, with a
 * custom title bar built in onCreateView. A view model made by a hand-written factory gets the
 * injected repository, the fragment, the reacting helper and the shared liveState. The fragment
 * observes liveState to add a right-hand title bar button that opens a URL, and observes the view
 * model's scroll requests to move the list. onCreateView must set titleBar before liveState emits,
 * or showRightButtons has nothing to update. Pull-to-refresh and auto-load are forwarded to the
 * view model.
 */
package com.minolio.feature.nontemplate.community.profile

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
import com.minolio.feature.nontemplate.community.profile.viewmodel.MyProfileViewModel
import com.minolio.feature.template.data.entity.TemplateOptionItemDiData
import com.tool.titlebar.GlobalTitleBarView

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import unnamed.CornerMode
import unnamed.ItemViewFactory as FooterInfo
import unnamed.FooterViewHolder
import unnamed.MyProfileProperty
import unnamed.MyProfileRepository
import unnamed.ProfileState
import unnamed.ReactingLogProvider as ReactingHelper
import unnamed.RecyclerScrollHelper
import unnamed.StringUtils
import kr.co.minolio.R
import unnamed.TitleBarCallback
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.UrlOpener
import unnamed.getDisplayMall
import unnamed.sendReacting
import unnamed.toPx

class MyProfileFragment : Hilt_MyProfileFragment() {

    companion object {
        /**
         * 마이프로필 페이지를 담는 Container 를 생성한다.
         * */
        fun newInstance(bundle: Bundle): GnbAppBarContainerFragment {
            // The display mall comes from the bundle, and the container hides the GNB and is given
            // AppBarOption(false).
            return GnbAppBarContainerFragment.newInstance(
                bundle.getDisplayMall(),
                MyProfileFragment::class.java,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build(),
                AppBarOption(false)
            )
        }
    }

    /**
     * The factory reads this field, so it must be injected before viewModel is first accessed.
     */
    @Inject
    lateinit var myProfileRepository: MyProfileRepository

    /**
     * The same instance goes to the view model and to MyProfileProperty, so the fragment, view
     * model and adapter share one stream of states.
     */
    private val liveState = MutableLiveData<ProfileState>()

    /**
     * Null until onCreateView runs, and safe calls on it then skip any button update.
     */
    private var titleBar : GlobalTitleBarView? = null

    private val reactingHelper = ReactingHelper(this)

    /**
     * Created lazily on first access through createViewModelFactory rather than by default Hilt
     * construction.
     */
    override val viewModel: MyProfileViewModel by viewModels { createViewModelFactory() }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because modelClass is ignored and a MyProfileViewModel is
             * returned for any requested class.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MyProfileViewModel(
                    myProfileRepository,
                    this@MyProfileFragment,
                    reactingHelper,
                    liveState
                ) as T
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The safe call lets reactingInfo be null, and the same value is used both as the title
        // bar's logData and for the sendReacting call.
        val reactingInfo = reactingHelper.makeDefaultReactBuilder("00284_000000498")?.get()

        val globalTitleBarView = GlobalTitleBarView(requireContext())
        globalTitleBarView.logData = reactingInfo
        globalTitleBarView.setData(
            TitleBarData.Builder()
                .setTitle(globalTitleBarView.context.getString(R.string.my_profile_title))
                .build()
        )
        globalTitleBarView.addCallback(object : TitleBarCallback {
            override fun onClickButton(type: String, data: Any?) {
                when (type) {
                    "BACK" -> {
                        onBackPressed()
                    }
                    "FOOD_COMMUNITY" -> {
                        // If data is missing or of another type, the whole callback returns
                        // without doing anything.
                        val resData: TemplateOptionItemDiData = data as? TemplateOptionItemDiData
                            ?: return
                        val optnVal1 = resData.optnVal1
                        // A null optnVal1 opens nothing.
                        if (optnVal1 != null) {
                            UrlOpener.openUrl(optnVal1)
                        }
                    }
                }
            }
        })
        globalTitleBarView.setCornerMode(CornerMode.RECT)

        titleBar = globalTitleBarView

        // Sent on every view creation, so recreating the view logs it again.
        sendReacting("t00000", reactingInfo)

        return globalTitleBarView
    }

    /**
     * 공통 초기화 이벤트 수행
     * - ViewModel Observe
     * - Adapter 멤버변수 설정
     * - Adapter Properties 설정
     *  - LiveData, ViewModel 정보
     *  - RefreshListener, LoadMoreListener
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // adapter setting
        baseRecyclerView?.adapter.apply {
            this?.setCustomProperty(MyProfileProperty(liveState, viewModel))
            // The footer height is 60 converted to pixels and rounded, so a fractional density
            // result becomes a whole pixel count.
            this?.setFooterInfo(FooterInfo.create(FooterViewHolder::class.java, 60.toPx().roundToInt()))
        }

        baseRecyclerView?.setSupportPullToRefresh {
            refreshData(this)
        }
        baseRecyclerView?.setSupportAutoLoad(viewModel.hasNext) {
            loadNextPage(this)
        }

        initObserve()
    }

    private fun initObserve() {
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is destructured into a target position and an offset.
            viewModel.scroll.observe(viewLifecycleOwner) { (targetPosition, offset) ->
                scrollRecyclerTo(targetPosition, offset)
            }
            liveState.observe(viewLifecycleOwner) {
                showRightButtons(it)
            }
        }
    }

    private fun showRightButtons(state: ProfileState) {
        // Only a Success whose data passes StringUtils.isValid adds a button, and any other state
        // leaves the title bar as it is.
        when (state) {
            is ProfileState.Success -> {
                if (StringUtils.isValid(state.data)) {
                    val rightButtonList = ArrayMap<String, TitleBarData.RightBtnUiData>()

                    // The key uses the same string as the callback branch that opens the URL, and
                    // state.data is placed in the option item the click later receives.
                    rightButtonList["FOOD_COMMUNITY"] =
                        TitleBarData.RightBtnUiData(
                            TemplateOptionItemDiData(
                                "FOOD_COMMUNITY",
                                "",
                                state.data,
                                "",
                                "",
                                "",
                                "",
                                "",
                                null,
                                null
                            ),
                            ""
                        )

                    titleBar?.setRightButtonList(
                        TitleBarData
                            .Builder()
                            .setRightBtnMap(rightButtonList)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Paging relies only on viewModel.loadData, and the fragment argument is not read.
     */
    private fun loadNextPage(fragment: MyProfileFragment) {
        viewModel.loadData()
    }

    private fun scrollRecyclerTo(targetPosition: Int, offset: Int) {
        recyclerView?.apply {
            // Stopping first keeps a running fling from carrying the list past the requested
            // position.
            stopScroll()
            RecyclerScrollHelper.scrollToPosition(this, targetPosition, offset)
        }
    }

    /**
     * A pull-to-refresh is forwarded unchanged to viewModel.refreshData.
     */
    private fun refreshData(fragment: MyProfileFragment) {
        viewModel.refreshData()
    }
}
