/*
 * Binds one labeled attribute input for review custom info and keeps its entered text in sync with
 * the model. initView sets up keyboard handling, a Next-action handler that passes focus on
 * through the page, and a watcher that stores the trimmed text on the item in itemView.tag and
 * then calls updateCustomInfo. setData records the adapter position on the item. It then either
 * performs a full bind or, for an unchanged item, restores the text and honours a one-time focus
 * request.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.tool.edittext.SsgEditText
import unnamed.ListItemData as AdapterItem
import unnamed.ReviewCustomInfoInputUiData as AttrInputData
import unnamed.CustomInfoUpdater
import unnamed.DataChangeChecker
import unnamed.DisplayMallScreen
import unnamed.CustomInfoInputType as InputCharType
import unnamed.LogUtil
import unnamed.PageNavigationEvent
import unnamed.ReviewCustomInfoInputBinding

class ReviewCustomInfoInputVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewCustomInfoInputBinding, DisplayMallScreen, CustomInfoUpdater>(
    layoutRes,
    parent
) {
    override val binding: ReviewCustomInfoInputBinding =
        ReviewCustomInfoInputBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        (binding.etAttrValue as SsgEditText).apply {
            setKeyboardDetector(handle?.ui?.keyboardDetector)
            setKeyboardCallback(handle?.ui?.keyboardVisibilityCallback)

            // On IME Next the field drops focus and sends NextInputEvent with this holder's
            // adapter position and a callback that hides the keyboard. Returning true consumes the
            // action. Any other action returns false and falls through to default handling.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    this.clearFocus()
                    handle?.ui?.action(PageNavigationEvent.NextInputEvent(bindingAdapterPosition) {
                        hideKeyboard()
                    })
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Edits are stored only while itemView.tag holds an AttrInputData. Every stored
                // edit is also logged before the model is updated.
                override fun afterTextChanged(s: Editable?) {
                    //find model
                    (itemView.tag as? AttrInputData)?.let { model ->
                        model.enteredText = s.toString().trim()

                        LogUtil.d("TESTER_CEHCK_1 : update >> CUSTOM_INFO_INPUT >> $model")
                        //update to model
                        handle?.model?.updateCustomInfo(model)
                    }
                }
            })
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as? AttrInputData)?.apply {
            // The item carries the position it was last bound at, set on every bind before the
            // change check.
            this.position = position

            if (DataChangeChecker.isChanged(itemView, this)) {
                binding.apply {
                    etAttrValue.setText(enteredText)
                    tvAttrName.text = attrGroupTitle
                    etAttrValue.hint = inputHint

                    // NUMBER maps to a numeric keyboard. Every other type, including any unknown
                    // one, gets plain text.
                    etAttrValue.inputType = when (inputType.type) {
                        InputCharType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                }
            } else {
                binding.apply {
                    etAttrValue.setText(enteredText)

                    // requestFocus is reset right after use, so later rebinds of the same item do
                    // not refocus the field or reopen the keyboard. The keyboard itself is shown
                    // 450 ms after focus is requested.
                    if (requestFocus) {
                        etAttrValue.requestFocus()
                        // show the keyboard after a short delay
                        etAttrValue.postDelayed({
                            (etAttrValue as SsgEditText).showKeyboard()
                        }, 450L)
                        requestFocus = false
                    }
                }
            }
        }
    }
}
