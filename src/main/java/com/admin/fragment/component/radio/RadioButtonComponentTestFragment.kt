/*
 * A test screen for a radio button component. Every control writes one field of a shared
 * RadioButtonOption and then calls refreshButtons, which applies that option to two sample radio
 * buttons. The controls are a size spinner, a color picker, two switches, three dp fields and a
 * text field. A KeyboardDetector reports keyboard changes; the fragment shifts a bottom spacer by
 * the keyboard height and publishes a KeyboardState. A coroutine collects that state while the
 * fragment is STARTED and scrolls to the input field when it has focus and the keyboard is shown.
 */
package com.admin.fragment.component.radio

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import com.tool.component.ButtonComponent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.LayoutIds
import unnamed.KeyboardUtils as KeyboardHelper
import unnamed.DisplayUtils
import unnamed.DisplayMallUtil
import unnamed.TitleBarCallback
import unnamed.ColorPickerPopup
import unnamed.RadioButtonOption
import unnamed.RadioButtonSize
import unnamed.AdminTestRadiobuttonComponentBinding
import unnamed.toIntDef
import unnamed.KeyboardDetector
import unnamed.getFragmentActivity

class RadioButtonComponentTestFragment : BaseFragment() {

    /**
     * Bound to each new view in onViewCreated, so nothing may touch binding before
     * onViewCreated has run.
     */
    private lateinit var binding: AdminTestRadiobuttonComponentBinding

    /**
     * Lazy, so the activity lookup runs on first use in onCreate, when the fragment is already
     * attached.
     */
    val keyboardDetector by lazy { KeyboardDetector(getFragmentActivity(), this) }

    companion object {
        fun newInstance() =
            RadioButtonComponentTestFragment().apply {
                // The arguments bundle is built from whatever display mall is on top when
                // newInstance is called.
                arguments = BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall())
            }
    }

    /**
     * The single source of truth for both sample buttons; every control overwrites one field and
     * refreshButtons reapplies the whole option.
     */
    private val radioButtonState = RadioButtonOption()

    /**
     * The flow always gets a fresh instance, and StateFlow drops a value equal to the current one,
     * so a repeated identical state does not scroll again.
     */
    data class KeyboardState(var textFocus: Boolean, var isShownKeyboard: Boolean)

    private val keyboardState = MutableStateFlow(KeyboardState(false, false))

    /**
     * The spacer's bottom margin becomes the reported height, which lifts it above the keyboard.
     */
    private fun onKeyboardHeightChanged(isShownKeyboard: Boolean, height: Int, width: Int) {
        binding.vBottomKeyboard.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, height)
            }
        }

        // Focus is sampled only when the keyboard changes; a focus change on its own emits
        // nothing.
        keyboardState.value = KeyboardState(
            textFocus = binding.etInput.isFocused,
            isShownKeyboard = isShownKeyboard
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, so it outlives view recreation; the
        // callback touches binding, which must already be bound.
        keyboardDetector.addCallback { isShownKeyboard, height, width ->
            onKeyboardHeightChanged(isShownKeyboard, height, width)
        }

        lifecycleScope.launch {
            // The block starts again on every STARTED and is cancelled on STOPPED, so start() runs
            // on each start and collect suspends until then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                keyboardDetector.start()

                // TextFocus, KeyboardShown 이벤트가 발생되었을 때, 입력 필드를 키보드 위에 있을 수있도록 자동 스크롤한다.
                keyboardState.asStateFlow().collect {
                    if (it.textFocus && it.isShownKeyboard) {
                        // Posting defers the scroll until after the layout pass that the margin
                        // change triggers, so etInput.bottom reflects the new layout.
                        binding.root.post { scrollToInput() }
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; the binding is made from it in onViewCreated.
        return inflater.inflate(LayoutIds.admin_test_radiobutton_component, container, false)
    }

    override fun onDestroyView() {
        // The keyboard is hidden and the detector stopped before super, while the view still
        // exists.
        KeyboardHelper.hide(getFragmentActivity())
        keyboardDetector.stop()
        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setupViews and refreshButtons both read binding, and refreshButtons
        // then draws the initial option.
        binding = AdminTestRadiobuttonComponentBinding.bind(view)

        setupTitleBar()
        setupViews()
        refreshButtons()
    }

    data class TestSpinnerDao(private val dispTxt: String?) : GlobalSpinner.SpinnerItem {
        override fun getDispTxt() = dispTxt
    }

    private fun setupViews() {
        binding.gsSize.apply {
            val items = mutableListOf<TestSpinnerDao>()
            // Spinner positions follow enum order, so position 1 maps to
            // RadioButtonSize.entries[1] in onItemSelected.
            RadioButtonSize.entries.forEachIndexed { index, it ->
                if (radioButtonState.radioButtonSize == it) {
                    setSelection(index)
                }
                items.add(TestSpinnerDao(it.name))
            }

            setDataList(items)

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Depends on the list order built above matching entries.
                    radioButtonState.radioButtonSize = RadioButtonSize.entries[position]
                    refreshButtons()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })
        }

        // The picked color becomes the option's selected inner tint.
        bindColorButton(binding.btnSelectedInnerColor) {
            radioButtonState.selectedInnerColorTint = it
        }

        // Space Touch (버튼 영역 확장 touch) setting
        binding.swTouchSpace.setOnCheckedChangeListener { buttonView, isChecked ->
            radioButtonState.addTouchSpace = isChecked
            // Adding touch space changes the option, so both buttons are redrawn.
            refreshButtons()
        }

        // Disable checked setting
        binding.swDisableCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.rbcDisableTest.isChecked = isChecked
            // The disabled sample's checked state is set directly on the view, then refreshButtons
            // reapplies the option to it.
            refreshButtons()
        }

        // Drawable Padding (DP) setting
        binding.etDrawablePadding.apply {
            setupEditorActions(this)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Text goes through toIntDef with 0 as the default, then from dp to pixels, so
                    // typing 8 stores 8dp in pixels.
                    radioButtonState.drawablePadding = DisplayUtils.dpToPx(context, s.toString().toIntDef(0))
                    refreshButtons()
                }
            })
        }

        // Padding Start (DP) setting
        binding.etPaddingStart.apply {
            setupEditorActions(this)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same conversion as the drawable padding field, stored as the start padding.
                    radioButtonState.paddingStart = DisplayUtils.dpToPx(context, s.toString().toIntDef(0))
                    refreshButtons()
                }
            })
        }

        // Padding End (DP) setting
        binding.etPaddingEnd.apply {
            setupEditorActions(this)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same conversion again, stored as the end padding.
                    radioButtonState.paddingEnd = DisplayUtils.dpToPx(context, s.toString().toIntDef(0))
                    refreshButtons()
                }
            })
        }

        // Input View setting
        binding.etInput.apply {
            setupEditorActions(this)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The raw text becomes the label of both sample buttons.
                    radioButtonState.text = s.toString()
                    refreshButtons()
                }
            })
        }
    }

    private fun setupEditorActions(editText: AppCompatEditText) {
        // Only the Done action is consumed (true) after hiding the keyboard; any other action
        // returns false and gets default handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.hide(editText.context, editText, null)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun bindColorButton(btnColor: ButtonComponent, option: (Int) -> Unit) {
        // The clicked view is passed on so the popup can anchor to it and show the chosen color on
        // it.
        btnColor.setOnClickListener { view ->
            showColorPicker(option, view)
        }
    }

    private fun showColorPicker(option: (Int) -> Unit, view: View) {
        val colorPicker = ColorPickerPopup(view.context)
        colorPicker.setCallback(object : ColorPickerPopup.ColorPickerListener {
            // Order: store the color through the setter lambda, redraw the samples, then show a
            // swatch of the color on the button.
            override fun onColorSelected(color: Int) {
                option(color)
                refreshButtons()
                if (view is ButtonComponent) {
                    view.setCompoundDrawables(ColorDrawable(color), null)
                }
            }
        })
        // The popup drops down below the button that opened it.
        colorPicker.showAsDropDown(view)
    }

    /*****************************************************
     * [RadioButtonComponent 표시 설정]
     *****************************************************/
    private fun refreshButtons() {
        // The same option goes to both views, so they differ only in their own state, such as the
        // checked state set by the disable switch.
        radioButtonState.setBindData(binding.rbcTest)

        radioButtonState.setBindData(binding.rbcDisableTest)
    }

    private fun scrollToInput() {
        // The y value is the input's bottom edge in its parent, which scrolls the field's bottom
        // to the top of the root.
        binding.root.scrollTo(0, binding.etInput.bottom)
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Any title bar button, whatever its type, goes back.
                onBackPressed()
            }
        })
    }
}
