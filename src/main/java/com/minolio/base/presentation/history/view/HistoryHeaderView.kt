/*
 * A header bar for the history screen, with a back button, an edit toggle and two delete buttons
 * that are shown only in edit mode. Edit state lives only in btnEdit.isSelected: a tap reads it,
 * flips it, updates the labels and button visibility, and then tells the owner through
 * onChangeMode. Until initView runs, only the back button is wired, and it does nothing because no
 * bridge callback is set yet. Delete-all asks for confirmation in a dialog first, while
 * delete-selected fires straight away.
 */
package com.minolio.base.presentation.history.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.AlertDialogBuilder
import unnamed.ButtonColorSet
import unnamed.BridgeCallback
import kr.co.minolio.R
import unnamed.HistoryHeaderBinding
import unnamed.ReactingLogger
import unnamed.setNegativeButton
import unnamed.ResourceUtil as ResourceHelper
import unnamed.ViewUtils

class HistoryHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: HistoryHeaderBinding
    private var bridgeCallback: BridgeCallback? = null

    init {
        binding = HistoryHeaderBinding.inflate(ViewUtils.getInflater(this), this)
        // A clickable layout consumes touches, so taps on the header do not fall through to views
        // behind it.
        isClickable = true
        binding.btnBack.setOnClickListener { onBackClicked() }
        // Starts in normal mode, with the "edit" label shown and the delete buttons hidden.
        setAsEditMode(false)
    }

    // 뒤로가기 버튼
    private fun onBackClicked() {
        // This does nothing before initView or after detachment, because bridgeCallback is null
        // then.
        bridgeCallback?.screen?.onBackPressed()
    }

    fun setAsEditMode(isEdit: Boolean) {
        binding.btnEdit.isSelected = isEdit
        updateEditButtons(isEdit)
    }

    // 수정 모드 버튼 세팅
    private fun updateEditButtons(isEdit: Boolean) {
        binding.btnEdit.setText(if (isEdit) R.string.cancel else R.string.edit)
        if (isEdit) {
            // Each entry into edit mode resets the selected-delete button to its inactive colours.
            setSelectDeleteButtonActive(false)
        }

        binding.gpButtons.isVisible = isEdit
    }

    fun initView(
        bridgeCallback: BridgeCallback,
        onChangeMode: (Boolean) -> kotlin.Unit,
        onDeleteSelected: () -> kotlin.Unit,
        onDeleteAll: () -> kotlin.Unit
    ) {
        this.bridgeCallback = bridgeCallback

        //수정 모드 선택 버튼 클릭
        binding.btnEdit.setOnClickListener { onEditClicked(onChangeMode) }

        //선택삭제 버튼 클릭
        binding.btnRemoveSelected.setOnClickListener { onDeleteSelectedClicked(onDeleteSelected) }

        //전체삭제 버튼 클릭
        binding.btnRemoveAll.setOnClickListener { onDeleteAllClicked(onDeleteAll) }
    }

    private fun onEditClicked(onChangeMode: (Boolean) -> kotlin.Unit) {
        // The selected flag is the only record of the mode, so false becomes true and enters edit
        // mode.
        val isEdit = !binding.btnEdit.isSelected
        setAsEditMode(isEdit)
        // The owner is notified only after the header has already switched its own look.
        onChangeMode.invoke(isEdit)
    }

    private fun onDeleteSelectedClicked(onDeleteSelected: () -> kotlin.Unit) {
        ReactingLogger.sendReacting("최근_본", "네비게이션", "선택_삭제")
        onDeleteSelected.invoke()
    }

    private fun onDeleteAllClicked(onDeleteAll: () -> kotlin.Unit) {
        // Only the positive button deletes; cancel, back, or tapping outside the dialog just
        // dismisses it.
        AlertDialogBuilder(context)
            .setMessage(R.string.common_history_msg_delete_all)
            .setPositiveButton(R.string.ok) { _, _ -> onDeleteAllConfirmed(onDeleteAll) }
            .setNegativeButton(R.string.cancel)
            .setCancelable(true)
            .show()
    }

    private fun onDeleteAllConfirmed(onDeleteAll: () -> kotlin.Unit) {
        ReactingLogger.sendReacting("최근_본", "네비게이션", "전체_삭제")
        onDeleteAll.invoke()
    }

    override fun onDetachedFromWindow() {
        // Dropping the reference means a detached header keeps no screen alive.
        bridgeCallback = null
        super.onDetachedFromWindow()
    }

    fun setEditButtonVisibility(visible: Boolean) {
        binding.btnEdit.isVisible = visible
    }

    /**
     * This changes only the colours; the button stays clickable in both states.
     */
    fun setSelectDeleteButtonActive(isActive: Boolean) {
        with(binding.btnRemoveSelected) {
            if(isActive) {
                // ButtonComponent takes its fill and text colours from its colour set.
                normalSet = ButtonColorSet(textColor = Color.WHITE, fillColor = ResourceHelper.getColor(R.color.primary))
            } else {
                normalSet = ButtonColorSet(textColor = ResourceHelper.getColor(R.color.gray700), fillColor = ResourceHelper.getColor(R.color.gray300))
            }
        }
    }
}
