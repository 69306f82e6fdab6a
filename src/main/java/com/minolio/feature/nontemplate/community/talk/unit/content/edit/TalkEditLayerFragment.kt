/*
 * Shows a bottom sheet with close, modify and delete buttons for a talk item, and hands sheet
 * inflation and enter and exit animation to a BottomSheetHelper. newInstance puts the DisplayMall
 * into the arguments and stores the two callbacks on the instance. onViewCreated then wires the
 * buttons so that each one first dismisses the sheet, and modify or delete then runs its callback.
 */
package com.minolio.feature.nontemplate.community.talk.unit.content.edit

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.TalkEditSheetBinding

class TalkEditLayerFragment : BaseFragment() {

    companion object {
        private fun noOpModify() {
            // no op
        }

        private fun noOpDelete() {
            // no op
        }

        /**
         * Only the DisplayMall goes into the arguments bundle. The callbacks are plain fields, so
         * an instance built any other way keeps the no-op defaults below.
         */
        fun newInstance(
            displayMall: DisplayMall,
            onModifyAction: () -> Unit,
            onDeleteAction: () -> Unit
        ): TalkEditLayerFragment {
            return TalkEditLayerFragment().apply {
                arguments = createBundle(displayMall)
                this.onModifyAction = onModifyAction
                this.onDeleteAction = onDeleteAction
            }
        }
    }

    /**
     * Its sheetBinding is read only in onViewCreated, after onCreateView has passed it the
     * inflated binding through onCreateBindView.
     */
    private val sheetHelper = BottomSheetHelper<ConstraintLayout, TalkEditSheetBinding>(this)

    var onModifyAction: () -> Unit = { noOpModify() }
    var onDeleteAction: () -> Unit = { noOpDelete() }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        sheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return sheetHelper.onCreateExitAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TalkEditSheetBinding.inflate(inflater, container, false)
        return sheetHelper.onCreateBindView(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sheetHelper.sheetBinding.run {
            btnClose.setOnClickListener {
                onBackPressed()
            }

            // In both the modify and delete handlers, the back press that dismisses the sheet is
            // issued before the callback runs.
            tvModify.setOnClickListener {
                onBackPressed()
                onModifyAction()
            }

            tvDelete.setOnClickListener {
                onBackPressed()
                onDeleteAction()
            }
        }
    }
}
