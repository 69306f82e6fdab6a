/*
 * Builds a test screen for a checkbox component. Spinners, switches, text fields and a color
 * button write into one shared CheckBoxState, then call refreshCheckBox, which binds that state
 * onto the cbcTest and cbcDisableTest views. A lazily built KeyboardDetector is started inside a
 * coroutine that repeats while the fragment is at least STARTED. Its callback sets a bottom
 * spacer's margin to the keyboard height and publishes focus and visibility into a StateFlow. A
 * collector on that flow scrolls the root view to the input field. The detector is paused and
 * resumed with the fragment and stopped in onDestroyView.
 */
package com.admin.feature.component.checkbox

import android.content.Context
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
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.ButtonComponent
import com.tool.component.constants.checkbox.CheckBoxCornerType
import com.tool.component.constants.checkbox.CheckBoxSize
import com.tool.component.constants.checkbox.CheckBoxType
import com.tool.spinner.GlobalSpinner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AdminTestCheckboxBinding
import unnamed.ButtonClickListener
import unnamed.CheckBoxState
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.DensityUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.MallManager
import unnamed.toIntDef

class CheckBoxComponentTestFragment : AbstractGlobalCustomFragment<AdminTestCheckboxBinding>() {
    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null
    /**
     * Built on first access, which is the callback registration in onCreate; the lifecycle methods
     * below start, pause, resume and stop this same instance.
     */
    val keyboardDetector: KeyboardDetector by lazy { createKeyboardDetector() }
    /**
     * Single mutable model behind every control; its changes reach the two checkbox views only
     * when refreshCheckBox runs.
     */
    private val checkBoxModel = CheckBoxState()
    /**
     * Starts as (false, false), so the collector does nothing until the detector reports.
     */
    private val keyboardState = MutableStateFlow(KeyboardState(false, false))

    companion object {
        fun newInstance(): CheckBoxComponentTestFragment {
            // Arguments come from the base fragment's bundle helper, fed with
            // MallManager.getTopDisplayMall().
            val args: Bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            return CheckBoxComponentTestFragment().apply { this.arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // navBarHeight is ignored; the spacer's bottom margin equals the raw keyboardHeight, so an
        // 800 px keyboard gives an 800 px margin and the content can scroll above it.
        keyboardDetector.addCallback { keyboardShown, keyboardHeight, navBarHeight ->
            binding.vBottomKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val margin = keyboardHeight
                setMargins(0, 0, 0, margin)
            }

            // Focus is sampled when the callback fires; StateFlow drops values equal to the
            // current one, so repeated reports with the same focus and visibility do not trigger
            // another scroll.
            keyboardState.value = KeyboardState(
                binding.etInput.isFocused,
                keyboardShown
            )
        }

        lifecycleScope.launch {
            // The block is cancelled when the fragment drops below STARTED and runs again on each
            // return, so start() is called on every restart and the collector resubscribes,
            // getting the current value at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                keyboardDetector.start()

                keyboardState.asStateFlow().collect { state ->
                    // 조건 충족 시 bottom까지 스크롤
                    if (state.textFocus && state.isShownKeyboard) {
                        // Posting queues the scroll behind pending work on the root's message
                        // queue, after the margin change made in the same callback.
                        binding.root.post {
                            // Scrolls the root to y equal to etInput's bottom edge within its
                            // parent.
                            binding.root.scrollTo(0, binding.etInput.bottom)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard and stops the detector while the view still exists, before the base
        // teardown.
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

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): AdminTestCheckboxBinding {
        // attachToParent is false, as fragment views are attached by the framework.
        return AdminTestCheckboxBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupTitleBar()
        setupSpinners()
        // Draws the initial model onto both checkboxes before any control has changed it.
        refreshCheckBox()
    }

    /**
     * Wraps an enum constant's name as a spinner row's display text.
     */
    data class TestSpinnerDao(
        override val dispTxt: String?
    ) : GlobalSpinner.SpinnerItem

    private fun setupSpinners() {
        binding.gsSize.apply {
            // Rows follow CheckBoxSize.entries order, so the selected position indexes that order.
            setDataList(ArrayList(CheckBoxSize.entries.map {
                TestSpinnerDao(it.name)
            }))
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The position goes through CheckBoxType.Builder.getType rather than
                    // CheckBoxSize.entries, so that lookup decides which type each row yields.
                    checkBoxModel.checkBoxType = CheckBoxType.Builder.getType(position)
                    refreshCheckBox()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        binding.gsShape.apply {
            setDataList(ArrayList(CheckBoxCornerType.entries.map {
                TestSpinnerDao(it.name)
            }))
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The list at setDataList was built from the same entries in the same order,
                    // so position 0 maps to the first CheckBoxCornerType.
                    checkBoxModel.cornerType = CheckBoxCornerType.entries[position]
                    refreshCheckBox()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        binding.apply {
            // Only stores the color; the refresh and the button's swatch are done by
            // ColorPickerCallback after this lambda returns.
            btnSelectedBgColor.bindColorPicker {
                checkBoxModel.selectedBgColor = it
            }

            swTouchSpace.setOnCheckedChangeListener { _, isChecked ->
                checkBoxModel.isAddTouchSpace = isChecked
                refreshCheckBox()
            }

            // Leaves the model alone and sets the disabled sample's checked state directly, then
            // rebinds both views.
            swDisableCheck.setOnCheckedChangeListener { _, isChecked ->
                cbcDisableTest.isChecked = isChecked
                refreshCheckBox()
            }

            etDrawablePadding.apply {
                setDoneActionListener()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Empty or non-numeric text falls back to 4 through toIntDef; the number is
                    // treated as dp and converted to pixels before being stored.
                    override fun afterTextChanged(s: Editable?) {
                        checkBoxModel.drawablePadding =
                            DensityUtils.dpToPx(
                                this@apply.context,
                                s.toString().toIntDef(4)
                            )

                        refreshCheckBox()
                    }

                })
            }

            etPaddingStart.apply {
                setDoneActionListener()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Same as the drawable padding field, but the fallback for empty or invalid
                    // text is 0.
                    override fun afterTextChanged(s: Editable?) {
                        checkBoxModel.paddingStart =
                            DensityUtils.dpToPx(
                                this@apply.context,
                                s.toString().toIntDef(0)
                            )

                        refreshCheckBox()
                    }
                })
            }

            etPaddingEnd.apply {
                setDoneActionListener()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        checkBoxModel.paddingEnd =
                            DensityUtils.dpToPx(
                                this@apply.context,
                                s.toString().toIntDef(0)
                            )

                        refreshCheckBox()
                    }
                })
            }

            etInput.apply {
                setDoneActionListener()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every keystroke rewrites the label and rebinds both checkboxes.
                        checkBoxModel.text = s.toString()
                        refreshCheckBox()
                    }
                })
            }
        }
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Every title-bar button goes back; buttonType and data are not checked.
                onBackPressed()
            }
        })
    }

    private fun createKeyboardDetector(): KeyboardDetector {
        return KeyboardDetector(
            fragmentActivity,
            this@CheckBoxComponentTestFragment
        )
    }

    /**
     * Returns true only for the Done action, consuming it after hiding the keyboard; other actions
     * return false, so default handling still runs.
     */
    fun AppCompatEditText.setDoneActionListener() {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hide(context, this, null)
            }
            actionId == EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Equality over both fields is what lets the StateFlow skip duplicate states; instances are
     * replaced whole, never mutated.
     */
    data class KeyboardState(var textFocus: Boolean, var isShownKeyboard: Boolean)

    fun ButtonComponent.bindColorPicker(
        colorCallback: (Int) -> Unit
    ) {
        /**
         * Each click creates a new callback holding the clicked view, so the chosen color is shown
         * on that same button.
         */
        setOnClickListener { view ->
            ColorPickerCallback(colorCallback, this@CheckBoxComponentTestFragment, view).run {
                showColorPicker(view.context, view, this)
            }
        }
    }

    private fun showColorPicker(
        context: Context,
        view: View,
       cb: ColorPalettePopup.ColorSelectListener) {
        // A new popup is created per click and dropped down under the anchor view.
        ColorPalettePopup(context).apply {
            setCallback(cb)
        }.showAsDropDown(view)
    }

    /**
     * One model is applied to both views, so they share size, shape, padding, text and colors.
     */
    internal fun refreshCheckBox() {
        checkBoxModel.setBindData(binding.cbcTest)
        checkBoxModel.setBindData(binding.cbcDisableTest)
    }

}
