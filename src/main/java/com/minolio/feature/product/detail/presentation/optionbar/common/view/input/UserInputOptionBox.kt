/*
 * Shows one free-text order option as a data-bound input box and reports keyboard show and hide to
 * a KeyboardListener. The full secondary constructor binds this view and the option item to the
 * layout, stores position, helper, detector, listener and deal option values through
 * bindOptionData, and then wires the edit text. That order matters because setEditTextListener
 * reads keyboardDetector from the stored field. Once wired, keyboard callbacks toggle the box
 * background, cursor, focus and clear icon, text changes toggle the clear icon, and focus changes
 * adjust ellipsizing and right padding.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import unnamed.BR
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList
import com.tool.edittext.SsgEditText
import kotlin.math.roundToInt
import unnamed.DrawableRes2
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector
import unnamed.KeyboardListener
import unnamed.LayoutIds
import unnamed.OptionFooterUserInputBinding
import unnamed.ProductDetailView
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.getDefaultDtlInfo
import unnamed.DensityUtils
import unnamed.sendReacting
import unnamed.setEndEllipsize
import unnamed.toPx

internal class UserInputOptionBox @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this view in init, so it exists before any secondary constructor
     * body runs.
     */
    val binding : OptionFooterUserInputBinding

    private var helper: ProductDetailView? = null
    var itemOrdOptn: PDItemOrdOptnList? = null
        private set
    private var position: Int = 0
    private var keyboardDetector : KeyboardDetector? = null
    private var listener : KeyboardListener? = null

    /**
     * Passed to onShowKeyboard as its third argument; the name field below is exposed through
     * getDealSelectedOptNm.
     */
    private var dealSelectedOptKey: String? = ""
    private var dealSelectedOptNm: String? = ""

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_pd_opt_footer_user_input_box, this, true)
    }

    constructor(context: Context, position: Int, helper: ProductDetailView
               , itemOrdOptn: PDItemOrdOptnList?, keyboardDetector: KeyboardDetector?, listener: KeyboardListener
                ,dealSelectedOptKey: String? = "", dealSelectedOptNm: String? = "")  : this(context) {
        binding.setVariable(BR.vm, this)
        binding.setVariable(BR.item, itemOrdOptn)
        bindOptionData(position, helper, itemOrdOptn, keyboardDetector, listener, dealSelectedOptKey, dealSelectedOptNm)
        binding.etInput.let{ setEditTextListener(it)}
    }

    /* 자유입력창 에디트텍스트의 키보드, 텍스트 변경, 포커스 리스너 설정 */
    private fun setEditTextListener(editText: SsgEditText) {
        editText.setKeyboardDetector(keyboardDetector)
        editText.keyboardCallback = object : KeyboardCallback{
            // position, listener and helper are read from fields when the callback fires, so a
            // later bindOptionData call changes what this callback reports.
            override fun onKeyboardHeightChanged(
                isShown: Boolean,
                height: Int,
                orientation: Int
            ) {
                val location = IntArray(2)
                editText.getLocationOnScreen(location)
                if(isShown) {
                    val screen = DensityUtils.getDisplayHeight(context)
                    val overlapHeight = screen - height
                    // overlapHeight is the screen y where the keyboard starts, and any part of the
                    // box below it counts as overlap. Example: a screen of 2000 with an 800
                    // keyboard gives 1200; a box at y 1150 with height 100 ends at 1250, so
                    // overlabPx is 50, while a box ending at 1100 gives 0.
                    val overlabPx =  if((location[1] + editText.measuredHeight) > overlapHeight) (location[1] + editText.measuredHeight) - overlapHeight else 0
                    /* 자유입력창 터치 리액팅 전송 */
                    helper?.run { this.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "주문자옵션_선택")) }
                    binding.etInput.setBackgroundResource(DrawableRes2.shape_pd_search_box_pd)
                    listener?.onShowKeyboard(position, overlabPx, dealSelectedOptKey)
                    editText.isCursorVisible = true
                    setSearchBoxIconVisibility(editText.text.isNullOrEmpty())
                }else {
                    // The hide branch runs only when the reported height is zero or less; a hidden
                    // callback with a positive height changes nothing.
                    if(height <= 0) {
                        binding.layoutKeyboardArea.visibility = View.GONE
                        binding.etInput.setBackgroundResource(DrawableRes2.shape_pd_search_box)
                        listener?.onHideKeyboard()
                        // If the box had focus, clearing it triggers the focus listener below,
                        // which restores the unfocused right padding.
                        editText.clearFocus()
                        editText.isCursorVisible = false
                        setSearchBoxIconVisibility(true)
                    }
                }
            }
        }
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is hidden for null or empty text and shown otherwise.
                setSearchBoxIconVisibility(s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the toast on every change while the text is 30 or more characters long;
                // this watcher does not trim the text itself.
                if (s.length>=30){
                    ToastManager.show(context.getString(StringResourceIds.toast_max_count_user_input_txt))
                }
            }

        })

        // Captured once at setup and passed to setEndEllipsize on every focus change.
        val previousKeyListener = editText.keyListener
        editText.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            editText.setEndEllipsize(hasFocus, previousKeyListener!!)
            // Only the right padding changes: 46 converted with toPx while focused, 16 otherwise,
            // rounded to whole pixels.
            editText.setPadding(editText.paddingLeft, editText.paddingTop,
                (if (hasFocus) 46.toPx() else 16.toPx()).roundToInt(), editText.paddingBottom)
        }
    }

    internal fun setSearchBoxIconVisibility(isTextEmpty:Boolean){
        if(isTextEmpty)  binding.ivClear.visibility = View.GONE
        else  binding.ivClear.visibility = View.VISIBLE
    }

    /**
     * "주문자 입력" 텍스트 옵션의 데이터를 세팅하는 메서드
     */
    fun bindOptionData(position: Int, helper: ProductDetailView?
           , itemOrdOptn: PDItemOrdOptnList?, keyboardDetector: KeyboardDetector?, listener: KeyboardListener?
            ,dealSelectedOptKey: String?, dealSelectedOptNm: String?){
        this.position = position
        this.helper = helper
        this.itemOrdOptn = itemOrdOptn
        this.keyboardDetector = keyboardDetector
        this.listener = listener
        this.dealSelectedOptKey = dealSelectedOptKey
        this.dealSelectedOptNm = dealSelectedOptNm
    }

    fun clearQuery() {
        // Setting empty text fires the watcher, which hides the clear icon.
        binding.etInput.setText("")
    }

    /**
     * Returns an empty string when no name was bound.
     */
    fun getDealSelectedOptNm() = dealSelectedOptNm.orEmpty()

    /**
     * Empty when no item is bound or the item has no name.
     */
    val hintValue: String get() = itemOrdOptn?.addOrdOptnNm.orEmpty()

    /**
     * Only the exact value "Y" marks the option as mandatory; any other value gets the optional
     * suffix.
     */
    fun getHintValueTextView(item: PDItemOrdOptnList) = if ("Y" == item.addOrdOptnMndtyYn) item.addOrdOptnNm + " (필수)" else item.addOrdOptnNm + " (선택)"

    val textValue: String get() = "${binding.etInput.text}"

    fun setSpaceBottom(isProd: Boolean) {
        // The root was inflated attached to this FrameLayout, so its params are
        // FrameLayout.LayoutParams and the cast holds.
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Sets the top margin: 12 converted with toPx for a product, 6 otherwise.
        params.topMargin = (if (isProd) 12.toPx() else 6.toPx()).roundToInt()
        binding.root.layoutParams = params
    }
}
