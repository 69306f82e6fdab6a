/*
 * Shows a real-time keyword ranking list in a layer with a title bar, and scrolls the list to the
 * row the view model reports. The companion's factory wraps this class in a container with the GNB
 * and app bar turned off and passes ExtraData along. onViewCreated reads that ExtraData back and
 * hands it to the view model's loadInit. The view model receives the injected repository, the
 * workerAction live data and this fragment as its bridge callback. A Position action on
 * workerAction becomes a ScrollToPosition event on scrollEvents, which leads to a delayed, offset
 * scroll only when that row is not fully visible.
 */
package com.minolio.base.presentation.malltemplate.common.realtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.constants.AppBarOption
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.template.data.entity.unit.keyword.CateList
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.realtime.vm.RealTimeKeywordViewModel
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TaskCanceller as IRepository
import unnamed.LayoutManagerHelper as RecyclerViewPositionUtil
import unnamed.RecyclerViewUtils as RecyclerViewScrollUtil
import unnamed.ScrollEvent
import kr.co.minolio.R
import unnamed.TitleBarCallback
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.ViewModelCustomProperty
import unnamed.WorkerAction

/**
 * 실시간 트렌드 레이어
 */
@AndroidEntryPoint
class RealTimeKeywordLayerFragment : Hilt_RealTimeKeywordLayerFragment() {

    @Inject
    lateinit var iRepository: IRepository

    /**
     * A custom factory is used because the view model takes constructor arguments. It runs only on
     * the first access of viewModel, so iRepository must already be injected by then.
     */
    override val viewModel: RealTimeKeywordViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory returns a RealTimeKeywordViewModel
             * whatever class is requested.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return RealTimeKeywordViewModel(
                    iRepository = iRepository,
                    workerAction = workerAction,
                    bridgeCallback = this@RealTimeKeywordLayerFragment
                ) as T
            }
        }
    })

    /**
     * Only ScrollToPosition events are acted on; any other event falls through the else branch and
     * is ignored.
     */
    val scrollEvents = MutableLiveData<ScrollEvent>()

    /** The view model reports the selected rank's row here; it is scrolled to as a ScrollEvent. */
    val workerAction = MutableLiveData<WorkerAction>()

    /**
     * Left empty; loading starts from loadInit in onViewCreated instead.
     */
    override fun loadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewHelper?.getAdapter()?.apply {
            setFooterInfo(null)
            setCustomProperty(ViewModelCustomProperty(viewModel))
        }

        // If the arguments hold no ExtraData, loadInit is never called here.
        arguments?.apply {
            (extraData as? ExtraData)?.run {
                viewModel.loadInit(this)
            }
        }

        observeScroll()
    }

    fun observeScroll() {
        // Both observers are bound to viewLifecycleOwner. Calling observeScroll more than once per
        // view would register duplicate observers, and each event would then scroll twice.
        workerAction.observe(viewLifecycleOwner) { action ->
            if (action is WorkerAction.Position) scrollEvents.value = ScrollEvent.ScrollToPosition(action.position)
        }
        scrollEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ScrollEvent.ScrollToPosition -> {
                    // The 50 ms delay runs the scroll after pending layout work. If recyclerView
                    // is null, the scroll is skipped.
                    recyclerView?.postDelayed({
                        scrollToPosition(event)
                    }, 50)
                }
                else -> {}
            }
        }
    }
    
    /**
     * 이벤트의 position이 화면에 완전히 보이지 않을 경우 RecyclerView 높이의 1/5 오프셋으로 스크롤
     */
    private fun scrollToPosition(event: ScrollEvent) {
        // LayoutManager가 LinearLayoutManager인 경우에만 동작
        if (recyclerView?.layoutManager !is LinearLayoutManager) return
        val recyclerView = this.recyclerView
        if (recyclerView?.layoutManager != null) {
            // 현재 화면에서 완전히 보이는 첫 번째와 마지막 아이템의 인덱스 가져오기
            val firstVisiblePosition = RecyclerViewPositionUtil.findFirstCompletelyVisibleItemPosition(recyclerView)
            val lastVisiblePosition = RecyclerViewPositionUtil.findLastCompletelyVisibleItemPosition(recyclerView)
            
            val height = recyclerView.height
            // Integer division sets the offset. For example, a 1000 px list gives 200, so the
            // target row lands 200 px below the top.
            val einhalb = height / 5  // RecyclerView 높이의 1/5
            
            // 해당 position이 현재 화면 밖에 있는 경우에만 스크롤 실행
            if (firstVisiblePosition > (event as ScrollEvent.ScrollToPosition).position || event.position > lastVisiblePosition) {
                // This scroll runs only for rows outside the completely visible range. For
                // example, with rows 3 to 9 fully visible, position 12 scrolls, while position 5
                // does not.
                RecyclerViewScrollUtil.scrollToPositionWithOffset(
                    recyclerView,
                    event.position,
                    einhalb
                )
            }
        }
    }

    /**
     * Travels through the container's extraData into this fragment's arguments. Note that rank is
     * kept as a String.
     */
    data class ExtraData(
        val ctgList: ArrayList<CateList>?,
        val currentCtgId: Int,
        val rank: String
    )

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return GlobalTitleBarView(requireContext()).apply {
            setData(
                TitleBarData.Builder().setTitle(getString(R.string.ssg_trend)).build()
            )
            addCallback(object : TitleBarCallback {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Every title bar button goes back, whatever buttonType is.
                    onBackPressed()
                }
            })
        }
    }

    companion object {
        /**
         * Returns the container, not this fragment, with the GNB and floating app bar hidden.
         */
        fun newInstance(
            displayMall: DisplayMall,
            extraData: ExtraData
        ): GnbAppBarContainerFragment {
            // target names the class the container hosts, so callers receive the container rather
            // than this fragment.
            return GnbAppBarContainerFragment.newInstance(
                displayMall = displayMall,
                target = RealTimeKeywordLayerFragment::class.java,
                gnbOption = GnbOption.Builder().setDisplayGnb(false).build(),
                appBarOption = AppBarOption(isUsingAppbar = false),
                extraData = extraData
            )
        }
    }
}
