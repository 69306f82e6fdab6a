/*
 * Runs a test screen for a radio button component. Spinners, switches, text fields and a color
 * picker each write into one shared RadioButtonUiData, and updateBindData then applies it to three
 * preview radio buttons. A KeyboardDetector callback sizes a bottom spacer to the keyboard height
 * and publishes a KeyboardState into a StateFlow. A collector, active while the fragment is
 * STARTED, scrolls the text input into view. The detector is started in that collection, paused
 * and resumed with the fragment, and stopped in onDestroyView.
 */
package com.admin.feature.component.radio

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
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.ButtonComponent
import com.tool.component.constants.radio.RadioButtonSize
import com.tool.component.constants.radio.RadioButtonType
import com.tool.spinner.GlobalSpinner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AdminTestRadiobuttonComponentBinding
import unnamed.ButtonClickListener
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.DensityUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.MallManager
import unnamed.ParamFunction
import unnamed.RadioButtonUiData
import unnamed.toIntDef

class RadioButtonComponentTestFragment : AbstractGlobalCustomFragment<AdminTestRadiobuttonComponentBinding>() {

    companion object {
        fun newInstance(): RadioButtonComponentTestFragment {
            return RadioButtonComponentTestFragment().apply {
                // The arguments bundle is built from whatever MallManager reports as the top
                // display mall when the instance is created.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /**
     * Lazy, so the detector is first built in onCreate, where addCallback touches it.
     */
    private val keyboardDetector: KeyboardDetector by lazy { KeyboardDetector(fragmentActivity, this) }
    /**
     * One mutable state object is shared by every input listener. Each listener changes a field
     * and then calls updateBindData.
     */
    private val componentState = RadioButtonUiData()
    /**
     * A StateFlow skips a value equal to the current one, and KeyboardState is a data class. A
     * keyboard height change with the same focus and shown flags therefore does not trigger
     * another scroll.
     */
    private val keyboardState = MutableStateFlow(KeyboardState(false, false))

    override val viewModel: GlobalViewModel? = null

    override val recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardDetector.addCallback { keyboardShown, keyboardHeight, bottomEmptyHeight ->
            // Keep the bottom spacer as tall as the soft keyboard
            binding.vBottomKeyboard.also {
                // Assumes the spacer's parent supplies MarginLayoutParams, or the cast throws.
                // Reassigning layoutParams makes the new bottom margin take effect. For example,
                // an 800px keyboard gives an 800px bottom margin.
                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, keyboardHeight)
                }
            }
            // Focus is sampled at the moment of each keyboard event, and only etInput's focus
            // counts.
            keyboardState.value = KeyboardState(binding.etInput.isFocused, keyboardShown)
        }
        lifecycleScope.launch {
            // The block is cancelled on STOP and rerun on each return to STARTED, so start() is
            // called again each time. A new collector receives the current value at once, so a
            // focused input with the keyboard shown is scrolled again after returning. collect
            // never returns, so no code may follow it in this block.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                keyboardDetector.start()
                keyboardState.asStateFlow()
                    .collect(ScrollToInputCollector())
            }
        }
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the activity and view still exist, before the detector is
        // stopped and the view torn down.
        KeyboardUtils.hide(fragmentActivity)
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
        setupTitleBar()
        setupInputListeners()
        // Binds the initial state so the previews match the defaults before any input.
        updateBindData()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AdminTestRadiobuttonComponentBinding {
        return AdminTestRadiobuttonComponentBinding.inflate(inflater, container, false)
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    private fun setupInputListeners() {
        binding.gsSize.also {
            it.setDataList(ArrayList(RadioButtonSize.entries.map { type ->
                TestSpinnerDao(type.name)
            }))
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner index is passed to RadioButtonType.Builder.getType. The item at
                    // that index is the RadioButtonSize entry in declaration order.
                    componentState.radioButtonType = RadioButtonType.Builder.getType(position)
                    updateBindData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        // The callback only stores the color. The popup listener calls updateBindData afterwards.
        setupColorPicker(binding.btnSelectedInnerColor) { color ->
            componentState.selectedInnerColorTint = color
        }
        binding.swTouchSpace.setOnCheckedChangeListener { _, isChecked ->
            componentState.isAddTouchSpace = isChecked
            updateBindData()
        }
        binding.swDisableCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.rbcDisableTest.isChecked = isChecked
            updateBindData()
        }
        binding.etDrawablePadding.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The text is read as dp and converted with DensityUtils.dpToPx. 4 is the
                    // fallback given to toIntDef.
                    componentState.drawablePadding = DensityUtils.dpToPx(it.context,
                        s.toString().toIntDef(4))
                    updateBindData()
                }
            })
            setupDoneAction(it)
        }
        binding.etPaddingStart.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same as drawable padding, but with 0 as the fallback.
                    componentState.paddingStart = DensityUtils.dpToPx(it.context,
                        s.toString().toIntDef(0))
                    updateBindData()
                }
            })
            setupDoneAction(it)
        }
        binding.etPaddingEnd.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    componentState.paddingEnd = DensityUtils.dpToPx(it.context,
                        s.toString().toIntDef(0))
                    updateBindData()
                }
            })
            setupDoneAction(it)
        }
        binding.etInput.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The raw text is stored and the previews are rebound on every edit.
                    componentState.text = s.toString()
                    updateBindData()
                }
            })
            setupDoneAction(it)
        }
    }

    private fun setupColorPicker(btn: ButtonComponent, colorCallback: ParamFunction<Int, Unit>) {
        btn.setOnClickListener { view ->
            ColorPalettePopup(view.context).also {
                it.setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        colorCallback(color)
                        updateBindData()
                        // Show the picked color on the button itself
                        if (view is ButtonComponent) {
                            view.setCompoundDrawables(ColorDrawable(color), null)
                        }
                    }
                })
            }.showAsDropDown(view)
        }
    }

    private fun setupDoneAction(editView: AppCompatEditText) {
        // Only IME_ACTION_DONE is consumed, after hiding the keyboard. Other actions return false,
        // so default editor handling still runs.
        editView.setOnEditorActionListener { _, actionId, _ ->
            var consume = false
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardUtils.hide(editView.context, editView, null)
                    consume = true
                }
            }
            consume
        }
    }

    private fun updateBindData() {
        // The same state is applied to all three previews in turn. A new preview view must be
        // added here to follow the inputs.
        componentState.setBindData(binding.rbcTest)
        componentState.setBindData(binding.rbcTest2)
        componentState.setBindData(binding.rbcDisableTest)
    }

    /**
     * Equality of these two flags decides whether the StateFlow emits a new value.
     */
    data class KeyboardState(var textFocus: Boolean, var isShownKeyboard: Boolean)

    /**
     * Wraps a display string as a spinner item. Here it holds a RadioButtonSize name.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem

    // Scrolls the text input into view while it is focused and the keyboard is shown
    inner class ScrollToInputCollector : FlowCollector<KeyboardState> {

        override suspend fun emit(value: KeyboardState) {
            if (value.textFocus && value.isShownKeyboard) {
                // Defers the scroll to a later UI-thread message instead of scrolling inside the
                // collector.
                binding.root.post {
                    scrollToInput()
                }
            }
        }

        private fun scrollToInput() {
            // bottom is in etInput's parent's coordinates. A bottom of 1200 sets the root's scroll
            // y to 1200.
            binding.root.scrollTo(0, binding.etInput.bottom)
        }
    }
}
