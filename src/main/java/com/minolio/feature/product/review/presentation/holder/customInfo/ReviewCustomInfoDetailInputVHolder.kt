/*
 * Renders a review custom-info block with a title, a subtitle and up to two free-text detail
 * fields, and writes what the user types back into the bound model. setData fills the views from a
 * ReviewCustomInfoDetailInputUiData, and each EditText's tag holds its DetailInputItemUiData so
 * the shared text watcher knows which field to write. On every text change the trimmed text is
 * stored on that field's item, and the whole block item is pushed through
 * handle.model.updateCustomInfo. When DataChangeChecker reports no change, only the entered texts
 * are reapplied.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.tool.edittext.SsgEditText
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DataChangeChecker
import unnamed.DetailInputItemUiData
import unnamed.DisplayMallScreen
import unnamed.ReviewCustomInfoDetailInputBinding
import unnamed.ReviewCustomInfoDetailInputUiData
import unnamed.setTextWithVisibility

class ReviewCustomInfoDetailInputVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewCustomInfoDetailInputBinding, DisplayMallScreen, CustomInfoUpdater>(
    layoutRes,
    parent
) {
    override val binding: ReviewCustomInfoDetailInputBinding =
        ReviewCustomInfoDetailInputBinding.bind(itemView)

    /**
     * Sets the keyboard hooks from handle.ui and adds a watcher that routes edits to the model.
     * Nothing is written unless itemView.tag holds a ReviewCustomInfoDetailInputUiData at the
     * moment of the edit.
     */
    private fun initEditTextListener(editText: SsgEditText) {
        editText.setKeyboardDetector(handle?.ui?.keyboardDetector)
        editText.setKeyboardCallback(handle?.ui?.keyboardVisibilityCallback)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // A hidden field has a null tag (see setDetail), so its text is stored nowhere, but
            // updateCustomInfo still runs with the parent model.
            override fun afterTextChanged(s: Editable?) {
                //find model
                (itemView.tag as? ReviewCustomInfoDetailInputUiData)?.let { model ->
                    //find text field
                    (editText.tag as? DetailInputItemUiData)?.let { detailItem ->
                        detailItem.enteredText = s?.toString()?.trim()
                    }

                    //set to model
                    handle?.model?.updateCustomInfo(model)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setDetail(
        data: DetailInputItemUiData?,
        etDetail: EditText,
        tvDetail: TextView,
        grDetail: Group,
    ) {
        // A null input hides the label and field group and clears the tag, so later text events
        // from that EditText reach no DetailInputItemUiData.
        if (data != null) {
            etDetail.tag = data
            tvDetail.text = data.desc
            etDetail.hint = data.hintText
            // setText runs the attached watcher, so binding also writes the trimmed text back to
            // the item and calls updateCustomInfo.
            setDetailInput(data, etDetail)
            grDetail.visibility = View.VISIBLE
        } else {
            etDetail.tag = null
            grDetail.visibility = View.GONE
        }
    }

    private fun setDetailInput(data: DetailInputItemUiData?, etDetail: EditText) {
        etDetail.setText(data?.enteredText)
    }

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.apply {
            initEditTextListener(etDetail1 as SsgEditText)
            initEditTextListener(etDetail2 as SsgEditText)
        }
    }

    /**
     * Items that are not ReviewCustomInfoDetailInputUiData are ignored. A changed item rebinds
     * titles, descriptions, hints and visibility. An unchanged one only has its entered text
     * restored into both fields.
     */
    override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as? ReviewCustomInfoDetailInputUiData)?.let { data ->
            if (DataChangeChecker.isChanged(itemView, baseItem.item)) {
                binding.apply {
                    tvDetailTitle.setTextWithVisibility(data.title)
                    tvDetailSubTitle.setTextWithVisibility(data.subTitle)
                    setDetail(data.input1, etDetail1, tvDetailDesc1, grDetail1)
                    setDetail(data.input2, etDetail2, tvDetailDesc2, grDetail2)
                }
            } else {
                binding.apply {
                    setDetailInput(data.input1, etDetail1)
                    setDetailInput(data.input2, etDetail2)
                }
            }
        }
    }
}
