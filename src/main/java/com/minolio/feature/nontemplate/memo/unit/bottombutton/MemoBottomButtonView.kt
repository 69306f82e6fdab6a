/*
 * A bottom bar that switches its look and click behaviour between MemoTab.NoteTab and
 * MemoTab.SearchTab. setMode stores the current MemoBottomButtonUiData and restyles the children.
 * A tap reads that stored data, sends a reacting log, then asks the view model to switch to the
 * other tab. initView must run before taps can change the mode or build log data. Detaching drops
 * the view model and clears the shared action delegate.
 */
package com.minolio.feature.nontemplate.memo.unit.bottombutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab
import unnamed.AppBarActionDelegate
import unnamed.AppBarEventListener
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.ReactingLogProvider
import unnamed.MemoBottomButtonUiData
import unnamed.MemoKeywordView
import unnamed.ResourceUtil
import unnamed.StringResourceIds
import unnamed.ViewMemoBottomButtonBinding
import unnamed.getInflater
import unnamed.sendReacting

class MemoBottomButtonView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children are added to this LinearLayout
     * as it is constructed.
     */
    private val binding = ViewMemoBottomButtonBinding.inflate(getInflater(), this, true)
    /**
     * A single delegate is shared by vAchvBar and the floating tooltip, and it is cleared in
     * onDetachedFromWindow.
     */
    private val actionDelegate = AppBarActionDelegate(binding.layoutFloating.root)
    private var viewModel: MemoKeywordView? = null
    private var memoData: MemoBottomButtonUiData? = null

    private var logProvider: ReactingLogProvider? = null

    /**
     * Built again on every read from the current memoMode. NoteTab uses id "00102_000000396", and
     * any mode other than the two tabs gives empty id and name. The result is null while
     * logProvider is unset.
     */
    private val logData: ReactingLogData?
        get() {
            val ctgrId = when (memoData?.memoMode) {
                is MemoTab.NoteTab -> "00102_000000396"
                is MemoTab.SearchTab -> "00102_000000398"
                else -> ""
            }
            val ctgrNm = when (memoData?.memoMode) {
                is MemoTab.NoteTab -> "한번에장보기버튼"
                is MemoTab.SearchTab -> "메모추가버튼"
                else -> ""
            }
            return logProvider?.makeDefaultReactBuilder(ctgrId, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", ctgrNm)))?.get()
        }

    /**
     * The click handler calls this before changeMemoMode, so logData still reads the mode that was
     * on screen when the button was tapped.
     */
    fun sendBottomButtonLog() {
        sendReacting("t00060", logData)
    }

    init {
        binding.vAchvBar.actionDelegate = actionDelegate
        binding.layoutFloating.vFloatingProgressTooltip.actionDelegate = actionDelegate
        binding.clBottomBtn.setOnClickListener { onBottomButtonClick(this, it) }
    }

    @Suppress("UNUSED_PARAMETER")
    companion object {
        /**
         * Taps before the first setMode are ignored. While viewModel is null (before initView or
         * after detach), the log is still sent but the mode does not change. NoteTab goes to
         * SearchTab, and SearchTab goes back to NoteTab with the extra true argument.
         */
        private fun onBottomButtonClick(view: MemoBottomButtonView, v: View) {
            val data = view.memoData ?: return
            when (data.memoMode) {
                is MemoTab.NoteTab -> {
                    view.sendBottomButtonLog()
                    view.viewModel?.changeMemoMode(MemoTab.SearchTab)
                }
                is MemoTab.SearchTab -> {
                    view.sendBottomButtonLog()
                    view.viewModel?.changeMemoMode(MemoTab.NoteTab, true)
                }
            }
        }
    }

    /**
     * The top app bar and the back layout both report to the same listener. After a detach, this
     * must be called again for taps to reach a view model.
     */
    fun initView(
        viewModel: MemoKeywordView,
        onAppBarEventListener: AppBarEventListener,
        logProvider: ReactingLogProvider
    ) {
        this.viewModel = viewModel
        binding.layoutFloating.layoutAppbarTop.setAppBarEventListener(onAppBarEventListener)
        binding.layoutFloating.layoutBack.setAppBarEventListener(onAppBarEventListener)
        this.logProvider = logProvider
    }

    /**
     * Releases the view model and delegate references so a detached view no longer drives them.
     */
    override fun onDetachedFromWindow() {
        viewModel = null
        binding.vAchvBar.actionDelegate = null
        actionDelegate.clearReference()
        super.onDetachedFromWindow()
    }

    fun setMode(data: MemoBottomButtonUiData) {
        memoData = data
        when (data.memoMode) {
            is MemoTab.NoteTab -> {
                // A null noteItemCount counts as 0. For example, a count of 3 selects the button,
                // hides ivSearch and shows "3" in tvCount, while a count of 0 shows ivSearch and
                // hides tvCount.
                binding.clBottomBtn.isSelected = (data.noteItemCount ?: 0) > 0
                binding.clBottomBtn.background = ResourceUtil.getDrawable(DrawableRes2.selector_memo_footer_btn_bg)
                binding.tvName.text = context.resources.getString(StringResourceIds.memo_bottom_button_text_memo)

                val itemCount = data.noteItemCount ?: 0
                binding.ivSearch.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
                val tvCount = binding.tvCount
                if (itemCount > 0) {
                    tvCount.text = itemCount.toString()
                    tvCount.visibility = View.VISIBLE
                } else {
                    tvCount.visibility = View.GONE
                }
                binding.ivPlus.visibility = View.GONE
            }
            is MemoTab.SearchTab -> {
                // Search mode swaps the count and search icon for the plus icon.
                binding.clBottomBtn.background = ResourceUtil.getDrawable(R.color.secondary)
                binding.tvName.text = context.resources.getString(StringResourceIds.memo_bottom_button_text_search)
                binding.ivSearch.visibility = View.GONE
                binding.tvCount.visibility = View.GONE
                binding.ivPlus.visibility = View.VISIBLE
            }
        }
        // The back layout is shown only in SearchTab and is hidden for every other mode.
        binding.layoutFloating.layoutBack.visibility = if (data.memoMode == MemoTab.SearchTab) View.VISIBLE else View.GONE
    }

    /**
     * Independent of setMode: this changes only the top app bar button.
     */
    fun setVisibleViewTopBtn(isVisible : Boolean){
        binding.layoutFloating.layoutAppbarTop.visibility = if(isVisible) View.VISIBLE else View.GONE
    }
}
