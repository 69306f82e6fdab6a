/*
 * Builds an interactive test screen for the label component. Spinners, color pickers, text fields
 * and an icon switch each write one attribute into the shared labelModel and then call
 * refreshLabelPreviews, which pushes that model into the two preview views. Background, border and
 * icon tint colors go through delegated properties whose afterChange does the model write, the
 * refresh and the button restyling, while text color is handled inline. onCreateBindView adds a
 * full-size overlay to the root that hides the keyboard on touch and hosts child fragments opened
 * by showChildFragment. A keyboard detector registered in onCreate shifts the root's bottom margin
 * by the keyboard height and follows the fragment's pause, resume and destroy-view hooks.
 */
package com.admin.feature.component.label

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.LabelSize
import com.tool.component.constants.label.LabelTextStyle
import com.tool.component.constants.label.LabelTypeProvider
import com.tool.component.constants.label.OutlineLabelType
import com.tool.component.constants.label.SolidLabelType
import com.tool.spinner.GlobalSpinner
import unnamed.ButtonClickListener
import unnamed.ButtonColorSet as ButtonSet
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LabelComponentTestBinding
import unnamed.LabelData
import unnamed.LabelType
import unnamed.MallManager
import unnamed.SvgPickerPopup
import unnamed.ToastManager

class LabelComponentTestFragment : AbstractGlobalCustomFragment<LabelComponentTestBinding>() {
    companion object {
        /**
         * Builds the arguments bundle from MallManager.topDisplayMall through createBundle before
         * returning the new instance.
         */
        fun newInstance(): LabelComponentTestFragment {
            val mall = MallManager.topDisplayMall
            val bundle = createBundle(mall)
            val fragment = LabelComponentTestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so fragmentActivity is only read on first use, which is the addCallback call in
     * onCreate rather than construction time.
     */
    private val keyboardDetector by lazy { KeyboardDetector(fragmentActivity, this) }
    /**
     * Single mutable model shared by every control handler and by the three color delegates. A
     * write only reaches the previews once refreshLabelPreviews copies the model into them.
     */
    internal val labelModel = LabelData()
    /**
     * labelModel must be declared above these delegates because property initializers run top to
     * bottom. Each delegate is seeded with the model's current value, and afterChange does not run
     * for that seed, so the swatch buttons are first restyled on the first assignment.
     */
    private var bgColor by BackgroundColorProperty(labelModel.backgroundColor, this)
    private var borderColor by BorderColorProperty(labelModel.borderColor, this)
    private var iconTintColor by IconTintColorProperty(labelModel.iconTintColor, this)

    /** ChildFragment 등록을 위한 AboveView 생성 */
    private val aboveView = AboveViewFactory()

    /**
     * This screen supplies no RecyclerView or view model to the base class.
     */
    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    /**
     * With no child fragments, the base class handles back. Otherwise the last child that is a
     * BaseFragment receives the back press. True is returned even when no child is a BaseFragment,
     * so the event is always consumed while any child exists.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isEmpty()) {
            return super.onBackPressed()
        }
        // lastOrNull takes the final matching entry in the child manager's fragment list.
        val childFragment =
                childFragmentManager.fragments.lastOrNull { fragment ->
                    if (fragment is BaseFragment) { return@lastOrNull true }
                    false
                }
        if (childFragment != null) {
            (childFragment as BaseFragment).onBackPressed()
        }
        return true
    }

    /** ChildFragment 호출 */
    private fun showChildFragment(fragment: Fragment) {
        // Hides the keyboard before the child fragment is shown over the screen.
        KeyboardUtils.hide(fragmentActivity)
        val childFragmentManager: FragmentManager = childFragmentManager
        childFragmentManager.beginTransaction().run {
            // The child goes into the overlay created in onCreateBindView, tagged with its
            // toString(), so this only works after the view has been bound.
            add(aboveView.aboveViewId, fragment, fragment.toString())
            // Commits synchronously, and it does not throw if the state has already been saved; in
            // that case the transaction may not be restored.
            commitNowAllowingStateLoss()
        }
    }

    // 키보드 상태변화 콜백
    @Suppress("UNUSED_PARAMETER")
    private fun onKeyboardVisibilityChanged(visible: Boolean, height: Int, coverdHeight: Int) {
        // The cast assumes the root's layout params are MarginLayoutParams and would throw
        // otherwise. Left, top and right margins are forced to 0 and the bottom margin becomes the
        // keyboard height. Reassigning layoutParams, rather than only mutating them, makes the
        // view request a new layout.
        view?.let {
            // 키보드 높이만큼 하단 마진 설정
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, height)
            }
        }
    }

    /**
     * Wires every input control to labelModel. Each handler ends with refreshLabelPreviews so that
     * the previews track the model.
     */
    private fun setupViews() {
        with(binding) {
            gsSize.run {
                // Entries are added in LabelSize.entries order, so a spinner position equals the
                // enum ordinal. applyTypeSelection relies on this by passing the position as the
                // size index.
                val spinnerList = arrayListOf<TestSpinnerDao>()
                LabelSize.entries.forEach { spinnerList.add(TestSpinnerDao(it.name)) }
                setDataList(spinnerList)
                setOnItemSelectedListener(
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Size and type changes both go through applyTypeSelection,
                                // because a size the chosen type lacks is corrected before the
                                // model is updated.
                                applyTypeSelection()
                                refreshLabelPreviews()
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {}
                        }
                )
            }
            gsType.run {
                val spinnerList = arrayListOf<TypeSpinnerDao<*>>()
                // Each entry wraps a type provider. Its display text comes from the class of
                // getType(0), so providers are listed in the order added here.
                spinnerList.add(TypeSpinnerDao<SolidLabelType>(SolidLabelType.Builder))
                spinnerList.add(TypeSpinnerDao<OutlineLabelType>(OutlineLabelType.Builder))
                setDataList(spinnerList)
                setOnItemSelectedListener(
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                applyTypeSelection()
                                refreshLabelPreviews()
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {}
                        }
                )
            }
            gsCorner.run {
                val spinnerList = arrayListOf<TestSpinnerDao>()
                spinnerList.add(TestSpinnerDao("RECT"))
                spinnerList.add(TestSpinnerDao("ROUND RECT"))
                spinnerList.add(TestSpinnerDao("OVAL"))
                setDataList(spinnerList)
                setOnItemSelectedListener(
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The position maps to a corner type in the order the three
                                // entries were added, and any position other than 0 or 1 falls to
                                // OVAL.
                                labelModel.corner =
                                        when (position) {
                                            0 -> LabelCornerType.RECT
                                            1 -> LabelCornerType.ROUND_RECT
                                            else -> LabelCornerType.OVAL
                                        }
                                refreshLabelPreviews()
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {}
                        }
                )
            }
            btnTextColor.run {
                setOnClickListener {
                    // A new popup is created on every click and dropped down below the button that
                    // was tapped.
                    val colorPickerPopup = ColorPalettePopup(it.context)
                    colorPickerPopup.setCallback(
                            object : ColorPalettePopup.ColorSelectListener {
                                override fun onColorSelected(color: Int) {
                                    // Text color is handled inline with the same contrast rule as
                                    // the delegates. For example, pure red 0xFFFF0000 has a
                                    // luminance of about 0.21, so the button text becomes white.
                                    labelModel.textColor = color
                                    refreshLabelPreviews()
                                    val textColor =
                                            when (ColorUtils.calculateLuminance(color) > 0.5) {
                                                true -> Color.BLACK
                                                false -> Color.WHITE
                                            }
                                    binding.btnTextColor.normalSet =
                                            ButtonSet(textColor = textColor, fillColor = color)
                                }
                            }
                    )
                    colorPickerPopup.showAsDropDown(it)
                }
            }
            btnBackgroundColor.run {
                setOnClickListener {
                    val colorPickerPopup = ColorPalettePopup(it.context)
                    colorPickerPopup.setCallback(
                            object : ColorPalettePopup.ColorSelectListener {
                                override fun onColorSelected(color: Int) {
                                    // Assigning the delegated property runs
                                    // BackgroundColorProperty.afterChange, which updates the
                                    // model, the previews and both background buttons.
                                    bgColor = color
                                }
                            }
                    )
                    colorPickerPopup.showAsDropDown(it)
                }
            }
            btnBorderColor.run {
                setOnClickListener {
                    val colorPickerPopup = ColorPalettePopup(it.context)
                    colorPickerPopup.setCallback(
                            object : ColorPalettePopup.ColorSelectListener {
                                override fun onColorSelected(color: Int) {
                                    borderColor = color
                                }
                            }
                    )
                    colorPickerPopup.showAsDropDown(it)
                }
            }
            btnIconTint.run {
                setOnClickListener {
                    val colorPickerPopup = ColorPalettePopup(it.context)
                    colorPickerPopup.setCallback(
                            object : ColorPalettePopup.ColorSelectListener {
                                override fun onColorSelected(color: Int) {
                                    iconTintColor = color
                                }
                            }
                    )
                    colorPickerPopup.showAsDropDown(it)
                }
            }
            // Null clears each color. The delegates then style the swatch as white with black
            // text, and the clear button is filled black.
            btnBackgroundClear.run { setOnClickListener { bgColor = null } }
            btnBorderClear.run { setOnClickListener { borderColor = null } }
            btnIconTintClear.run { setOnClickListener { iconTintColor = null } }
            etInput.run {
                // Done closes the keyboard and returns true to consume the action. Any other
                // action returns false, so default handling continues.
                setOnEditorActionListener { view, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            KeyboardUtils.hide(context, binding.etInput, null)
                            true
                        }
                        else -> false
                    }
                }
                addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {}
                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {}
                            override fun afterTextChanged(editable: Editable?) {
                                // Runs after every edit, so the previews update on each keystroke.
                                labelModel.text = editable.toString()
                                refreshLabelPreviews()
                            }
                        }
                )
            }
            etPaddingLeft.run {
                setOnEditorActionListener { view, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            KeyboardUtils.hide(context, binding.etPaddingLeft, null)
                            true
                        }
                        else -> false
                    }
                }
                addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {}
                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {}
                            override fun afterTextChanged(editable: Editable?) {
                                // toIntOrNull returns null for empty, non-numeric or out-of-range
                                // input, which becomes 0. For example, "12" sets 12, while "" or
                                // "-" sets 0.
                                labelModel.paddingLeft = editable.toString().toIntOrNull() ?: 0
                                refreshLabelPreviews()
                            }
                        }
                )
            }
            etPaddingRight.run {
                setOnEditorActionListener { view, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            KeyboardUtils.hide(context, binding.etPaddingRight, null)
                            true
                        }
                        else -> false
                    }
                }
                addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {}
                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {}
                            override fun afterTextChanged(editable: Editable?) {
                                // Same parsing as the left padding: any text that is not a valid
                                // Int becomes 0.
                                labelModel.paddingRight = editable.toString().toIntOrNull() ?: 0
                                refreshLabelPreviews()
                            }
                        }
                )
            }
            gsFontFamily.run {
                val spinnerList = arrayListOf<TestSpinnerDao>()
                spinnerList.add(TestSpinnerDao("REGULAR"))
                spinnerList.add(TestSpinnerDao("MEDIUM"))
                spinnerList.add(TestSpinnerDao("BOLD"))
                setDataList(spinnerList)
                setOnItemSelectedListener(
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Positions map in the order REGULAR, MEDIUM, BOLD, and any
                                // position past 1 gives BOLD.
                                labelModel.textStyle =
                                        when (position) {
                                            0 -> LabelTextStyle.REGULAR
                                            1 -> LabelTextStyle.MEDIUM
                                            else -> LabelTextStyle.BOLD
                                        }
                                refreshLabelPreviews()
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {}
                        }
                )
            }
            swIcon.run {
                // Switching on opens an icon picker, but iconRes keeps its previous value until an
                // icon is chosen, so the immediate refresh reflects the unchanged model. Switching
                // off sets iconRes to 0 and refreshes.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    when (isChecked) {
                        true -> {
                            val svgPickerPopup = SvgPickerPopup(buttonView.context)
                            svgPickerPopup.setCallback(
                                    object : SvgPickerPopup.SvgSelectListener {
                                        override fun onSVGSelected(data: Pair<*, *>) {
                                            // The second element of the pair is cast to Int and
                                            // stored as iconRes. A second value of any other type
                                            // throws ClassCastException here.
                                            labelModel.iconRes = data.second as Int
                                            refreshLabelPreviews()
                                        }
                                    }
                            )
                            svgPickerPopup.showAsDropDown(buttonView)
                            refreshLabelPreviews()
                        }
                        false -> {
                            labelModel.iconRes = 0
                            refreshLabelPreviews()
                        }
                    }
                }
            }
            gsIconDirection.run {
                val spinnerList = arrayListOf<TestSpinnerDao>()
                spinnerList.add(TestSpinnerDao("L"))
                spinnerList.add(TestSpinnerDao("R"))
                setDataList(spinnerList)
                setOnItemSelectedListener(
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Position 0 maps to Gravity.LEFT and any other position to
                                // Gravity.RIGHT.
                                labelModel.iconDirection =
                                        when (position) {
                                            0 -> Gravity.LEFT
                                            else -> Gravity.RIGHT
                                        }
                                refreshLabelPreviews()
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {}
                        }
                )
                // Selects the entry matching the model's current iconDirection. Any value other
                // than Gravity.LEFT maps to position 1 (R).
                setSelectionWithoutCallback(
                        when (labelModel.iconDirection) {
                            Gravity.LEFT -> 0
                            else -> 1
                        }
                )
            }
            bcFullcase.run {
                // Opens the fullcase child fragment, built from the current labelModel, inside the
                // overlay container.
                setOnClickListener { showChildFragment(LabelComponentFullcaseFragment.newInstance(labelModel)) }
            }
        }
    }

    /**
     * Writes the same model into both preview views. It needs binding, so it is only valid while
     * the view exists; it runs after every model change and once from onViewCreated.
     */
    internal fun refreshLabelPreviews() {
        with(binding) {
            labelModel.setData(binding.lcCase01)
            labelModel.setData(binding.lcCase02)
        }
    }

    /**
     * Asks the selected type provider for the type at the selected size index. The result counts
     * as supported only if that type's own enum has a constant at the same index whose toString
     * matches. Anything else counts as unsupported: a non-enum class, an index past the end, or a
     * different constant. When unsupported, the size spinner is moved to the returned constant's
     * own index and a toast is shown. For example, if size position 4 is chosen and the type enum
     * has 3 constants, instances[4] throws, and a returned constant at index 1 moves the spinner
     * to 1.
     */
    private fun applyTypeSelection() {
        val sizeVal = binding.gsSize.selectedItemPosition
        val typeObj = (binding.gsType.selectedItem as TypeSpinnerDao<*>).labelType.getType(sizeVal)
        val isSupported =
                try {
                    val instances = typeObj::class.java.enumConstants
                    val obj = instances[sizeVal]
                    obj.toString() == typeObj.toString()
                } catch (e: Exception) {
                    false
                }
        when (isSupported) {
            true -> {}
            false -> {
                val index = typeObj::class.java.enumConstants.indexOf(typeObj)
                binding.gsSize.setSelection(index)
                ToastManager.show("지원하지 않는 사이즈입니다. 자동으로 기본값으로 조정됩니다.")
            }
        }
        // The model takes the provider's result whether or not the size spinner was moved.
        labelModel.labelType = typeObj
    }

    private fun setupTitleBar() {
        // Every title-bar button, whatever its buttonType, triggers back handling.
        binding.vTitleBar.addCallback(
                object : ButtonClickListener {
                    override fun onClickButton(buttonType: String, data: Any?) {
                        onBackPressed()
                    }
                }
        )
    }

    /**
     * The title bar and controls are wired before the first refresh renders the initial model into
     * the previews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleBar()
        setupViews()
        refreshLabelPreviews()
    }

    override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): LabelComponentTestBinding {
        // Inflated with attachToRoot false, so the root is returned unattached to the container.
        val binding = LabelComponentTestBinding.inflate(inflater, container, false)
        // 프래그먼트 root 바인딩 뷰+ 프래그먼트 등록을 위한 aboveView 생성
        val container = binding.root
        val aboveView = aboveView
        // 프래그먼트 등록을 위한 뷰에 터치이벤트 등록: 화면 터치시 키보드 숨김 처리
        aboveView.getAboveView(this).apply {
            this.setOnTouchListener { v, event ->
                KeyboardUtils.hide(SsgApplication.sActivityContext)
                return@setOnTouchListener false
            }
            // Because it is added last, the overlay sits above the other children of the root.
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return binding
    }

    // 프래그먼트 onCreate 시점
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the keyboard callback once per fragment instance, before any view exists.
        super.onCreate(savedInstanceState)
        // 프래그먼트 oCreate시점에 미리 키보드 디텍터 등록
        keyboardDetector.addCallback { visible, height, coverdHeight ->
            onKeyboardVisibilityChanged(visible, height, coverdHeight)
        }
        // start() waits until the fragment first reaches RESUMED, and it does not run if the
        // lifecycle is destroyed before that.
        lifecycleScope.launchWhenResumed { keyboardDetector.start() }
    }

    // 프래그먼트 onDestroyView 시점
    override fun onDestroyView() {
        // Hides the keyboard and stops the detector before the base class tears down the view.
        KeyboardUtils.hide(fragmentActivity)
        keyboardDetector.stop()
        super.onDestroyView()
    }

    // 프래그먼트 resume, pause 키보드 디텍터 제어
    override fun onPauseFragment() {
        super.onPauseFragment()
        // The detector is paused and resumed in step with the base class's fragment pause and
        // resume hooks.
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    /**
     * Wraps a label type provider as a spinner item. dispTxt calls getType(0) on every read and
     * shows that object's class simple name, so index 0 must be valid for each provider.
     */
    internal data class TypeSpinnerDao<T : LabelType>(val labelType: LabelTypeProvider<out T>) :
            GlobalSpinner.SpinnerItem {
        override val dispTxt: String?
            get() = labelType.getType(0)::class.java.simpleName
    }

    /**
     * Plain text spinner item. The handlers map selections by position, never by this string.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem
}
