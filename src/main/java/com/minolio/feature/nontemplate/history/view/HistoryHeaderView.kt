/*
 * A header bar for a history screen that wires back, edit, remove-selected, remove-all and
 * item-compare buttons and starts in non-edit mode. The edit text button's selected flag holds the
 * edit-mode state: a click flips it through setAsEditMode and then reports the new state to the
 * listener. initView must run before clicks can reach the callback and listener; until then, and
 * after detaching, those null-safe calls do nothing and logging gets null data.
 */
package com.minolio.feature.nontemplate.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment
import unnamed.BridgeCallback
import unnamed.EditModeListener
import unnamed.HistoryHeaderBinding
import unnamed.MallManager
import unnamed.R
import unnamed.ReactingBuilders
import unnamed.addScreen
import unnamed.inflater
import unnamed.isEmployeeMember
import unnamed.sendReacting

class HistoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's children live directly inside this
     * ConstraintLayout.
     */
    private val binding = HistoryHeaderBinding.inflate(inflater, this)
    /**
     * Set by initView and cleared on detach, like the two fields below; while null, the matching
     * click actions do nothing.
     */
    private var viewModel: EditModeListener? = null
    private var bridgeCallback: BridgeCallback? = null
    private var reactingLogData: ReactingLogData? = null

    init {
        binding.btnBack.setOnClickListener { onBackClicked() }
        binding.tvBtnEdit.setOnClickListener { onEditClicked(it) }
        binding.icBtnEdit.setOnClickListener { onEditIconClicked() }
        binding.btnRemoveSelected.setOnClickListener { onRemoveSelectedClicked() }
        binding.btnRemoveAll.setOnClickListener { onRemoveAllClicked() }
        binding.btnItemCompare.setOnClickListener { onItemCompareClicked() }
        // Initial state: the label reads edit and the edit buttons group is hidden.
        setAsEditMode(false)
    }

    /**
     * true shows cancel, deactivates remove-selected and shows the group; false shows edit and
     * hides the group, leaving the remove-selected activation unchanged.
     */
    fun updateEditControls(isSelected: Boolean) {
        binding.tvBtnEdit.setText(if (isSelected) R.string.cancel else R.string.edit)
        // 편집 모드가 시작시에는 항상 선택삭제 버튼 배경 비활성화
        if (isSelected) setSelectDeleteButtonActive(false)
        binding.gpButtons.isVisible = isSelected
    }

    fun initView(bridgeCallback: BridgeCallback, iVM: EditModeListener) {
        this.bridgeCallback = bridgeCallback
        // Built once per initView and shared by every sendReacting call in the click handlers.
        reactingLogData = ReactingBuilders.createBuilder(
            bridgeCallback,
            "00042_000000455",
            dtlInfo = ReactingLogData.DtlInfo("text")
        ).get()
        this.viewModel = iVM
    }

    /**
     * After a re-attach, initView must be called again before the buttons reach the callback or
     * listener.
     */
    override fun onDetachedFromWindow() {
        bridgeCallback = null
        reactingLogData = null
        viewModel = null
        super.onDetachedFromWindow()
    }

    // 편집 모드 편집/취소 UI 설정
    fun setAsEditMode(isChecked: Boolean) {
        binding.tvBtnEdit.contentDescription = ContextCompat.getString(context, if (isChecked) R.string.accessibility_cancel_button else R.string.accessibility_edit_button)
        binding.tvBtnEdit.isSelected = isChecked
        binding.icBtnEdit.isSelected = isChecked
        updateEditControls(isChecked)
    }

    // 편집버튼 노출 여부 설정.
    fun setEditButtonVisibility(isVisible: Boolean) {
        binding.tvBtnEdit.isVisible = isVisible
        binding.icBtnEdit.isVisible = isVisible
    }

    fun setItemCompareBanrVisible(isVisible: Boolean) {
        // Non-employee members always get the group hidden, whatever isVisible is.
        if (isEmployeeMember()) {
            binding.gpItemCompare.isVisible = isVisible
        } else {
            binding.gpItemCompare.isVisible = false
        }
    }

    // 선택삭제 버튼 활성화 상태 설정.
    fun setSelectDeleteButtonActive(isActivated: Boolean) {
        binding.btnRemoveSelected.isActivated = isActivated
    }

    // BackButton Clicked
    private fun onBackClicked() {
        sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "뒤로가기"))
        bridgeCallback?.screen?.onBackPressed()
    }

    // Edit button Clicked
    private fun onEditClicked(view: View) {
        // Logs only when entering edit mode, while the button is not yet selected.
        if (!view.isSelected) sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "편집"))
        setAsEditMode(!view.isSelected)
        // Runs after setAsEditMode has flipped view.isSelected, so the listener gets the new
        // state: unselected becomes true, giving onClickEditMode(true).
        viewModel?.onClickEditMode(view.isSelected)
    }

    private fun onEditIconClicked() {
        // Sends the icon through the text button's handler, so both share one toggle and log path.
        binding.tvBtnEdit.performClick()
    }

    // SelectRemove button Clicked
    private fun onRemoveSelectedClicked() {
        sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "선택삭제"))
        viewModel?.onRemoveItems()
    }

    // RemoveALL button Clicked
    private fun onRemoveAllClicked() {
        sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "전체삭제"))
        viewModel?.onRemoveAll()
    }

    // ItemCompare button Clicked
    private fun onItemCompareClicked() {
        // Uses the top display mall when no callback is set, such as after detaching.
        SsgApplication.sActivityContext.addScreen(ItemCompareSelectFragment.newInstance(bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()))
    }
}
