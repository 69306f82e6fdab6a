/*
 * A test screen for trying out checkbox styling: the user picks size, shape, selected background
 * colour, touch space, drawable padding, start and end padding and text, and each change is shown
 * on two sample checkboxes. Every control's listener writes into the one CheckBoxStyle held in
 * checkBoxState and then calls updateCheckBoxes, which applies that style to cbcTest and
 * cbcDisableTest. A keyboard detector callback sets the bottom spacer's margin and publishes a
 * KeyboardState into a StateFlow. That flow is collected while the fragment is at least STARTED,
 * to scroll etInput above the keyboard.
 */
package com.admin.fragment.component.checkbox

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
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import com.tool.component.ButtonComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AdminTestCheckboxBinding as AdminTestCheckboxComponentBinding
import unnamed.CheckBoxShape
import unnamed.CheckBoxSize
import unnamed.CheckBoxStyle
import unnamed.ColorPickerPopup
import unnamed.DisplayMallUtil
import unnamed.DisplayUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils as KeyboardHelper
import kr.co.minolio.R
import unnamed.StringUtils as NumberUtils
import unnamed.TitleBarCallback

class CheckBoxComponentTestFragment : BaseFragment() {
    /**
     * Bound to each new view in onViewCreated, so nothing may touch binding before
     * onViewCreated has run; that includes the keyboard callback registered in
     * onCreate.
     */
    private lateinit var binding: AdminTestCheckboxComponentBinding
    /**
     * Created lazily on its first use, which is the addCallback call in onCreate. It is later
     * started, paused, resumed and stopped from the lifecycle hooks below.
     */
    val keyboardDetector by lazy { KeyboardDetector(fragmentActivity, this) }

    /**
     * The single style object shared by every control. Controls change it in place, so it keeps
     * every earlier choice, and each update applies the whole style to both checkboxes.
     */
    private val checkBoxState = CheckBoxStyle()

    /**
     * Because KeyboardState is a data class and MutableStateFlow skips values equal to the current
     * one, a callback that only changes the keyboard height publishes nothing new. The scroll
     * below therefore runs only when focus or visibility changes.
     */
    private val keyboardState = MutableStateFlow(KeyboardState(false, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third callback argument is ignored. The spacer's bottom margin follows the reported
        // keyboard height, so a hidden keyboard that reports 0 removes the margin.
        keyboardDetector.addCallback { isVisible, keyboardHeight, _ ->
            binding.vBottomKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, keyboardHeight)
            }
            // Focus is read at the moment the keyboard callback fires, not when etInput's focus
            // changes.
            keyboardState.value = KeyboardState(binding.etInput.isFocused, isVisible)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This block restarts each time the lifecycle re-enters STARTED, so start is
                // called again after every stop. collect suspends until the block is cancelled
                // when the lifecycle drops below STARTED.
                keyboardDetector.start()
                keyboardState.asStateFlow().collect { data ->
                    // Keep the focused input visible above the keyboard
                    if (data.textFocus && data.isShownKeyboard) {
                        // Posting queues the scroll behind the layout request from the margin
                        // change above, so etInput.bottom is read after that work is handled.
                        binding.root.post {
                            binding.root.scrollTo(0, binding.etInput.bottom)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.admin_test_checkbox_component, container, false)
    }

    /**
     * The keyboard is hidden and the detector stopped before super, while the view and binding
     * still exist.
     */
    override fun onDestroyView() {
        KeyboardHelper.hide(fragmentActivity)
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
        // This must run before setupViews and updateCheckBoxes, because both read binding.
        binding = AdminTestCheckboxComponentBinding.bind(view)
        setupTitleBar()
        setupViews()
        // Applies the default style once, so both checkboxes match checkBoxState before any
        // control is touched.
        updateCheckBoxes()
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            // Every title bar button goes back, whatever buttonType it reports.
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    private fun setupViews() {
        binding.gsSize.apply {
            // The preset index and the data list both come from CheckBoxSize.entries in the same
            // order. So the index matches the spinner rows, and position 1 maps back to the second
            // entry in onItemSelected.
            CheckBoxSize.entries.forEachIndexed {  index, it ->
                if(checkBoxState.checkboxSize == it) { setSelection(index) }
            }
            setDataList(CheckBoxSize.entries.map { TestSpinnerDao(it.name) })
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    checkBoxState.checkboxSize = CheckBoxSize.entries[position]
                    updateCheckBoxes()
                }

                // With nothing selected, the previous size stays in the style.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }
        binding.gsShape.apply {
            CheckBoxShape.entries.forEachIndexed {  index, it ->
                if(checkBoxState.checkboxShape == it) { setSelection(index) }
            }
            setDataList(CheckBoxShape.entries.map { TestSpinnerDao(it.name) })
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    checkBoxState.checkboxShape = CheckBoxShape.entries[position]
                    updateCheckBoxes()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }
        binding.apply {
            // The chosen colour goes into the style. The button also gets a swatch of that colour
            // (see bindColorButton).
            this.btnSelectedBgColor.bindColorButton { checkBoxState.setSelectedBgColor(it) }
            swTouchSpace.setOnCheckedChangeListener { buttonView, isChecked ->
                checkBoxState.setAddTouchSpace(isChecked)
                updateCheckBoxes()
            }
            // This changes only the checked state of the second checkbox, not the shared style.
            // The style is applied again afterwards.
            swDisableCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                cbcDisableTest.isChecked = isChecked
                updateCheckBoxes()
            }
            etDrawablePadding.apply {
                bindDoneAction(this)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Runs on every edit. Text is parsed with a default of 0, so empty or
                    // non-numeric input gives 0 px, while "8" becomes dpToPx(context, 8) before it
                    // is stored.
                    override fun afterTextChanged(s: Editable?) {
                        checkBoxState.setDrawablePadding(
                            DisplayUtils.dpToPx(
                                context,
                                NumberUtils.toIntDef(s.toString(), 0)
                            )
                        )
                        updateCheckBoxes()
                    }
                })
            }
            etPaddingStart.apply {
                bindDoneAction(this)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Same parsing as the drawable padding: the value is read as dp, with 0 as the
                    // fallback, and stored in pixels.
                    override fun afterTextChanged(s: Editable?) {
                        checkBoxState.setPaddingStart(
                            DisplayUtils.dpToPx(
                                context,
                                NumberUtils.toIntDef(s.toString(), 0)
                            )
                        )
                        updateCheckBoxes()
                    }
                })
            }
            etPaddingEnd.apply {
                bindDoneAction(this)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Same parsing as the start padding, written to the end padding.
                    override fun afterTextChanged(s: Editable?) {
                        checkBoxState.setPaddingEnd(
                            DisplayUtils.dpToPx(
                                context,
                                NumberUtils.toIntDef(s.toString(), 0)
                            )
                        )
                        updateCheckBoxes()
                    }
                })
            }
            etInput.apply {
                bindDoneAction(this)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The text is stored as typed, so clearing the field stores an empty
                        // label.
                        checkBoxState.setText(s.toString())
                        updateCheckBoxes()
                    }
                })
            }
        }
    }

    /**
     * Each click builds a new popup anchored under the clicked button. On selection the colour
     * goes to onSelected, both checkboxes refresh, and the button's compound drawable becomes a
     * ColorDrawable of that colour.
     */
    private fun ButtonComponent.bindColorButton(onSelected: (color: Int) -> Unit) {
        setOnClickListener { view ->
            view.context.let { context ->
                ColorPickerPopup(context).apply {
                    setCallback(object : ColorPickerPopup.ColorPickerListener {
                        override fun onColorSelected(color: Int) {
                            onSelected(color)
                            updateCheckBoxes()

                            // The click listener receives a plain View, so it has to be checked as
                            // ButtonComponent before its drawables can be set.
                            if (view is ButtonComponent) {
                                view.setCompoundDrawables(ColorDrawable(color), null)
                            }
                        }
                    })
                }.showAsDropDown(view)
            }
        }
    }

    /**
     * The Done action hides the keyboard and returns true, which consumes the event. Every other
     * action returns false and keeps its default handling.
     */
    private fun bindDoneAction(editText: AppCompatEditText) {
        editText.setOnEditorActionListener { view, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardHelper.hide(editText.context, editText, null)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Both checkboxes get the same style. Only the checked state that swDisableCheck sets on the
     * second one differs between them.
     */
    private fun updateCheckBoxes() {
        checkBoxState.setBindData(binding.cbcTest)
        checkBoxState.setBindData(binding.cbcDisableTest)
    }

    companion object {
        fun newInstance(): CheckBoxComponentTestFragment {
            // The fragment's arguments are the bundle that createBundle builds from the top
            // display mall.
            val displayMall = DisplayMallUtil.getTopDisplayMall()
            val bundle = createBundle(displayMall)
            val fragment = CheckBoxComponentTestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Wraps a size or shape enum name as the text the spinner shows for that row.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerData

    /**
     * The data class equality is what lets keyboardState ignore updates that repeat the same
     * state.
     */
    data class KeyboardState(var textFocus: Boolean, var isShownKeyboard: Boolean)
}
