/*
 * Hosts a data-bound text field where the shopper types a free-text order option, and reports
 * keyboard and typing changes to the option bar. The secondary constructor binds itself and the
 * option item into the layout, stores its collaborators through setUp, and then attaches the
 * keyboard callback and text watcher. That order matters because setEditTextListener hands the
 * detector to the field only once, at construction. The callback reads helper, listener and
 * position from the fields each time it fires, so a later setUp call changes them but not the
 * detector. The getters return "" in place of null values.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import unnamed.BR
import com.minolio.base.presentation.common.keyboard.SsgEditText
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.FooterUserInputBoxBinding
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector
import unnamed.OptFooterTextBoxHelper
import unnamed.TextBoxHelper
import unnamed.ToastUtil
import unnamed.KeyboardListener as UserInputListener

class ProdOptFooterUserInputBox
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
    private val binding: FooterUserInputBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_pd_opt_footer_user_input_box_prod,
        this,
        true
    )

    private var listener: UserInputListener? = null
    private var helper: TextBoxHelper? = null
    private var keyboardDetector: KeyboardDetector? = null
    var itemOrdOptn: PDItemOrdOptnList? = null
        private set

    private var position: Int = 0
    private var dealSelectedOptNm: String? = ""
    private var dealSelectedOptKey: String? = ""

    constructor(
        context: Context,
        position: Int,
        helper: TextBoxHelper,
        itemOrdOptn: PDItemOrdOptnList?,
        keyboardDetector: KeyboardDetector?,
        listener: UserInputListener,
        dealSelectedOptKey: String? = "",
        dealSelectedOptNm: String? = "",
    ) : this(
        context
    ) {
        binding.setVariable(BR.vm, this)
        binding.setVariable(BR.item, itemOrdOptn)
        setUp(
            position,
            helper,
            itemOrdOptn,
            keyboardDetector,
            listener,
            dealSelectedOptKey,
            dealSelectedOptNm
        )
        setEditTextListener(binding.edtInput)
    }

    // Wires the field's keyboard and text events to the listener, to analytics and to the clear
    // icon; it must run after setUp has stored the keyboardDetector.
    private fun setEditTextListener(editText: SsgEditText) {
        editText.setKeyboardDetector(keyboardDetector)
        editText.setKeyboardCallback(object : KeyboardCallback {
            override fun onKeyboardHeightChanged(open: Boolean, keyboardHeight: Int, viewHeight: Int) {
                val locations = IntArray(2)
                editText.getLocationOnScreen(locations)

                if (open) {
                    // Amount by which the input box reaches below the space left above the keyboard
                    val maxHeight = DisplayUtils.getDisplayHeight(context) - keyboardHeight
                    var overHeight = 0
                    // Example: a display height of 2000 and a keyboard height of 800 give a
                    // maxHeight of 1200; a field whose top is at 1150 and whose height is 100 ends
                    // at 1250, so overHeight is 50. If the field ends at or above 1200, overHeight
                    // stays 0.
                    if (locations[1] + editText.measuredHeight > maxHeight) overHeight =
                        locations[1] + editText.measuredHeight - maxHeight

                    helper?.sendReacting(
                        "t00060",
                        if (helper is OptFooterTextBoxHelper) "00004_000000045" else "00006_000000013",
                        "text",
                        null,
                        "tarea_addt_val",
                        "주문자옵션_선택",
                        null,
                        "주문자옵션_선택"
                    )
                    editText.setBackgroundResource(R.drawable.shape_pd_search_box_pd)
                    // The listener receives the row position and the overlap so it can scroll the
                    // field above the keyboard, along with the deal option key.
                    listener?.onShowKeyboard(position, overHeight, dealSelectedOptKey)
                    editText.isCursorVisible = true
                    // Null text counts as empty, so the clear icon appears only when the field has
                    // characters.
                    setSearchBoxIconVisibility(editText.text?.isEmpty() ?: true)
                } else {
                    // A close event that still reports a positive height is ignored, so the
                    // focused styling stays until the height reaches zero.
                    if (keyboardHeight <= 0) {
                        binding.layoutKeyboardArea.visibility = View.GONE
                        editText.setBackgroundResource(R.drawable.shape_pd_search_box)
                        listener?.onHideKeyboard()
                        editText.isCursorVisible = false
                        // Passing true hides the clear icon whenever the keyboard closes, even if
                        // the field still holds text.
                        setSearchBoxIconVisibility(true)
                    }
                }
            }
        })

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setSearchBoxIconVisibility(s?.isEmpty() ?: true)
            }

            override fun afterTextChanged(editable: Editable) {
                // The toast appears on every edit once the text reaches 30 or more characters; the
                // text itself is left unchanged.
                if (editable.length >= 30) ToastUtil.showPDToastNormal(
                    context.getString(
                        R.string.toast_max_count_user_input_txt
                    )
                )
            }
        })
    }

    private fun setSearchBoxIconVisibility(isEmpty: Boolean) {
        if (isEmpty) binding.ivClear.visibility = View.GONE
        else binding.ivClear.visibility = View.VISIBLE
    }

    // Only stores values; it does not rebind the layout or re-register the keyboard detector.
    fun setUp(
        position: Int,
        helper: TextBoxHelper?,
        itemOrdOptn: PDItemOrdOptnList?,
        keyboardDetector: KeyboardDetector?,
        listener: UserInputListener?,
        dealSelectedOptKey: String?,
        dealSelectedOptNm: String?,
    ) {
        this.position = position
        this.helper = helper
        this.itemOrdOptn = itemOrdOptn
        this.keyboardDetector = keyboardDetector
        this.listener = listener
        this.dealSelectedOptKey = dealSelectedOptKey
        this.dealSelectedOptNm = dealSelectedOptNm
    }

    fun clearQuery() {
        binding.edtInput.setText("")
    }

    fun getDealSelectedOptKey(): String {
        return dealSelectedOptKey ?: ""
    }

    fun getDealSelectedOptNm(): String {
        return dealSelectedOptNm ?: ""
    }

    fun getHintValue(): String {
        return itemOrdOptn?.addOrdOptnNm ?: ""
    }

    // Builds the visible hint from the option name, with one suffix when addOrdOptnMndtyYn is
    // exactly "Y" and the other suffix for any other value.
    fun getHintValueTextView(item: PDItemOrdOptnList): String {
        if ("Y" == item.addOrdOptnMndtyYn) {
            return item.addOrdOptnNm + " (필수)"
        } else {
            return item.addOrdOptnNm + " (선택)"
        }
    }

    fun getTextValue(): String {
        return binding.edtInput.text.toString()
    }

    fun getUserInputBox(): SsgEditText {
        return binding.edtInput
    }

    // Shows exactly one of the two bottom spacers: the product one when isProd is true, otherwise
    // the deal one.
    fun setSpaceBottom(isProd: Boolean) {
        if (isProd) {
            binding.spaceBottomProd.visibility = View.VISIBLE
            binding.spaceBottomDeal.visibility = View.GONE
        } else {
            binding.spaceBottomProd.visibility = View.GONE
            binding.spaceBottomDeal.visibility = View.VISIBLE
        }
    }
}
