/*
 * Builds the talk detail screen: a title bar as the top view, a comment input as the bottom view,
 * and a list whose adapter and paging are wired in onViewCreated. The view model is created lazily
 * by a custom factory from the talk id argument, the injected repositories, the log provider and
 * pageState. pageState is shared by the view model, the adapter and this fragment, which observes
 * it. Observers registered in observeViewModel turn view model events into toasts, refreshes,
 * scrolls, comment input resets and title bar updates.
 */
package com.minolio.feature.nontemplate.grocery.community.talk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.grocery.community.talk.view.CommentInputView
import com.minolio.feature.nontemplate.grocery.community.talk.viewmodel.TalkDetailViewModel
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.ButtonClickListener
import unnamed.CommentRequestApi
import unnamed.CornerMode
import unnamed.DynamicSpaceHolder
import unnamed.GlobalTitleBarUiData
import unnamed.ItemViewFactory
import unnamed.KeyboardUtils
import unnamed.ReactingLogProvider
import unnamed.StringResourceIds
import unnamed.TalkCustomProperty
import unnamed.SectionType as TalkItemType
import unnamed.TalkRepository as TalkRequestService
import unnamed.TalkUnitAction
import unnamed.ToastAction
import unnamed.ToastManager
import unnamed.UrlOpener
import unnamed.isValid
import unnamed.scrollToPositionWithOffset
import unnamed.sendReacting
import unnamed.toPx

/**
 * 톡 상세
 */
@AndroidEntryPoint
class TalkDetailFragment : Hilt_TalkDetailFragment() {

    companion object {
        /**
         * newInstance writes this key and dispTalkId reads it, so both must keep using the same
         * constant.
         */
        private const val KEY_DISP_TALK_ID = "dispTalkId"

        /**
         * dispTalkId goes into the arguments bundle, so a fragment the system rebuilds through the
         * no-arg constructor keeps it. The viewModels factory reads it when viewModel is first
         * accessed.
         */
        fun newInstance(bundle: Bundle, dispTalkId: String): TalkDetailFragment {
            return TalkDetailFragment().also {
                // Bundle(bundle) makes a new Bundle, so adding the id leaves the caller's bundle
                // unchanged; an existing value under the key is replaced.
                it.arguments = Bundle(bundle).apply { putString(KEY_DISP_TALK_ID, dispTalkId) }
            }
        }
    }

    /**
     * Both views are kept so the observers can reach them; each stays null until createTopView or
     * createBottomView runs.
     */
    private var titleBarView: GlobalTitleBarView? = null
    private var commentInputView: CommentInputView? = null

    @Inject
    lateinit var commentRepository: CommentRequestApi

    @Inject
    lateinit var talkRepository: TalkRequestService

    /**
     * Yields "" when arguments or the key are missing, and that empty id is what the factory
     * passes on.
     */
    private val dispTalkId: String
        get() = arguments?.getString(KEY_DISP_TALK_ID).orEmpty()

    /**
     * The view model receives this as unitAction and the adapter receives it through
     * TalkCustomProperty, so either can post DataEvent or MoveComment for this fragment to handle.
     */
    private val pageState = MutableLiveData<TalkUnitAction>()

    private val reactingLogProvider: ReactingLogProvider = ReactingLogProvider(this)

    /**
     * The factory ignores aClass and always builds TalkDetailViewModel, so the unchecked cast
     * holds only for this request; the lateinit repositories must already be injected when
     * viewModel is first read.
     */
    override val viewModel: TalkDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return TalkDetailViewModel(
                    talkId = dispTalkId,
                    talkRepository = talkRepository,
                    commentRepository = commentRepository,
                    bridgeCallback = this@TalkDetailFragment,
                    logProvider = reactingLogProvider,
                    unitAction = pageState
                ) as T
            }
        }
    }

    /**
     * Uses viewLifecycleOwner, so it may only run once the view exists; the observers stop when
     * the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.run {
            toast.observe(
                viewLifecycleOwner, Observer {
                    // The message is shown first, then the paired action runs.
                    ToastManager.show(it.first)
                    when (it.second) {
                        ToastAction.REFRESH -> {
                            // Inside viewModel.run this call resolves to the view model's
                            // refreshData.
                            refreshData()
                        }

                        ToastAction.FINISH -> {
                            onBackPressed()
                        }

                        ToastAction.NONE -> {}
                    }
                }
            )
            scroll.observe(
                viewLifecycleOwner,
                Observer {
                    scrollToPosition(it)
                }
            )
            resetCommentView.observe(
                viewLifecycleOwner,
                Observer {
                    commentInputView?.resetView()
                }
            )
            pageState.observe(
                viewLifecycleOwner,
                Observer {
                    when (it) {
                        is TalkUnitAction.DataEvent -> {
                            // An invalid payload leaves the title bar's current right buttons as
                            // they are.
                            if (it.data.isValid()) {
                                val unitUiDataMap = ArrayMap<String, GlobalTitleBarUiData.RightBtnUiData>()
                                // This key must match the "FOOD_COMMUNITY" case in the title bar's
                                // click listener, or the button click does nothing.
                                unitUiDataMap["FOOD_COMMUNITY"] =
                                    GlobalTitleBarUiData.RightBtnUiData(it.data, "")
                                titleBarView?.setRightButtonList(
                                    GlobalTitleBarUiData.Builder()
                                        .setRightBtnMap(unitUiDataMap)
                                        .build()
                                )
                            }
                        }

                        is TalkUnitAction.MoveComment -> {
                            // The comment title row's position is looked up on each event, so it
                            // follows list changes.
                            scrollToPosition(viewModel.findBindingAdapterPosition(TalkItemType.COMMENT_TITLE))
                        }
                    }
                }
            )
        }
    }

    /**
     * Nothing happens when the helper or its recycler view is null; post lets the scroll run after
     * the current pending work on the view.
     */
    private fun scrollToPosition(position: Int) {
        recyclerViewHelper?.getRecyclerView()?.let { recyclerView ->
            recyclerView.post {
                recyclerView.scrollToPositionWithOffset(position)
            }
        }
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // reactLogData can be null here, and it is still passed to every sendReacting call below.
        val reactLogData =
            reactingLogProvider.makeDefaultReactBuilder("00283_000001164")?.get()
        // Falls back to the application context when the fragment has no context.
        return CommentInputView(context ?: SsgApplication.getContext()).apply {
            bridgeCallback = this@TalkDetailFragment
            // The t00001 log is sent before registerComment receives the entered text.
            callback = {
                sendReacting(
                    "t00001",
                    reactLogData, UnitTextInfo("tarea_addt_val", "등록")
                )
                viewModel.registerComment(it)
            }
            // Kept so resetCommentView events can clear this input.
            commentInputView = this
            sendReacting("t00000", reactLogData)
        }
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val reactLogData =
            reactingLogProvider.makeDefaultReactBuilder("00282_000000498")?.get()
        // Unlike the bottom view, requireContext throws if the fragment has no context.
        return GlobalTitleBarView(requireContext()).apply {
            setLogData(reactLogData)
            setData(
                GlobalTitleBarUiData.Builder()
                    .setTitle(context.getString(StringResourceIds.talk_detail_title))
                    .build()
            )
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Button types other than the two handled below are ignored.
                    when (buttonType) {
                        "BACK" -> {
                            onBackPressed()
                        }

                        "FOOD_COMMUNITY" -> {
                            (data as? String)?.let {
                                KeyboardUtils.hide(fragmentActivity)
                                UrlOpener.openUrl(it)
                            }
                        }
                    }
                }
            })
            setCornerMode(CornerMode.RECT)
            // Kept so pageState DataEvent can later set the right buttons.
            titleBarView = this
            sendReacting("t00000", reactLogData)
            // The t10000 event carries dispTalkId, which may be empty.
            sendReacting(
                "t10000", reactLogData,
                ReactingInfoHolder(
                    ReactingInfoHolder.UnitInfoHolder(
                        "dtalk",
                        dispTalkId, ""
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the same pageState and viewModel, so list items can post actions that
        // the observers below handle.
        recyclerViewHelper?.getAdapter()?.apply {
            setCustomProperty(
                TalkCustomProperty(
                    pageState,
                    viewModel
                )
            )
            // The footer is a spacer whose height is 110.toPx() rounded to an Int.
            setFooterInfo(
                ItemViewFactory.create(
                    DynamicSpaceHolder::class.java,
                    110.toPx().roundToInt()
                )
            )
        }
        recyclerViewHelper?.setSupportPullToRefresh {
            // pull to refresh
            viewModel.refreshData()
        }
        // hasNext is read once here, when auto load is set up.
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) {
            // auto load
            viewModel.loadData()
        }
        // Registered last, after the adapter and the refresh and load hooks are in place.
        observeViewModel()
    }


}
