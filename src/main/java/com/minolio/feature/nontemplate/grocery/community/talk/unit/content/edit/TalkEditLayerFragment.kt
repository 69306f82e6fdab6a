/*
 * Shows a bottom-sheet layer with close, modify and delete buttons, and hands view inflation and
 * the enter and exit animations to BottomSheetHelper. The binding passed to the helper in
 * onCreateView is read back through sheetBinding in onViewCreated to wire the buttons. newInstance
 * puts the DisplayMall into the arguments and sets the two action callbacks directly on the
 * instance. Each modify or delete click calls onBackPressed first and then the matching callback.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.unit.content.edit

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
import unnamed.TalkEditLayerBinding

class TalkEditLayerFragment : BaseFragment() {

    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, TalkEditLayerBinding>(this)
    /**
     * Both callbacks default to empty functions, so a click is harmless when they are never
     * assigned. They live only on this instance and are not put into the arguments bundle.
     */
    var onModifyAction: () -> Unit = ::ignoreModify
    var onDeleteAction: () -> Unit = ::ignoreDelete

    private fun ignoreModify() {

    }
    private fun ignoreDelete() {

    }
    private fun onCloseClick(view: View) {
        onBackPressed()
    }
    private fun onModifyClick(view: View) {
        // onBackPressed runs before the callback, so the layer's own back handling starts before
        // whatever the callback does.
        onBackPressed()
        onModifyAction()
    }
    private fun onDeleteClick(view: View) {
        onBackPressed()
        onDeleteAction()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }
    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bottomSheetHelper.onCreateBindView(TalkEditLayerBinding.inflate(inflater, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetHelper.sheetBinding.apply {
            btnClose.setOnClickListener(::onCloseClick)
            tvModify.setOnClickListener(::onModifyClick)
            tvDelete.setOnClickListener(::onDeleteClick)
        }
    }

    companion object {

        fun newInstance(
                displayMall: DisplayMall,
                onModifyAction: () -> Unit,
                onDeleteAction: () -> Unit
        ): TalkEditLayerFragment {

            val bundle =
                    createBundle(displayMall)

            return TalkEditLayerFragment()
                    .apply {
                        arguments = bundle
                        this.onModifyAction = onModifyAction
                        this.onDeleteAction = onDeleteAction
                    }
        }
    }
}
