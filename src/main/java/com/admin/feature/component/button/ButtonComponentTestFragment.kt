/*
 * An admin test screen for a button component that edits one shared ButtonStyle through spinners,
 * colour popups, text fields and switches. Every control writes into buttonStyle and then calls
 * refreshPreview, which applies the style to the two preview views bcCase01 and bcCase02. Size and
 * type choices go through applySelectedButtonType, which can move the size spinner when the chosen
 * type has no matching size. A full-screen overlay view added in onCreateBindView hosts child
 * fragments opened by showChildFragment, and the back handling routes to those children first. A
 * keyboard detector started on resume sets the root view's bottom margin to the keyboard height.
 */
package com.admin.feature.component.button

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.ButtonSize
import com.tool.component.constants.button.ButtonTypeProvider
import com.tool.component.constants.button.IconButtonType
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.OutlineIconButtonType
import com.tool.component.constants.button.SolidButtonType
import com.tool.component.constants.button.SolidIconButtonType
import com.tool.component.constants.button.TextButtonType
import com.tool.spinner.GlobalSpinner
import kotlin.properties.Delegates
import unnamed.AdminFragmentTestButtonComponentBinding
import unnamed.ButtonClickListener
import unnamed.ButtonColorSet
import unnamed.ButtonStyle
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.MallManager
import unnamed.SvgPickerPopup
import unnamed.ToastManager as ToastHelper
import unnamed.TypeValuesProvider5

/**
 * Shows and edits the button preview; it runs only after the binding exists, because every handler
 * touches binding views.
 */
class ButtonComponentTestFragment : AbstractGlobalCustomFragment<AdminFragmentTestButtonComponentBinding>() {

    /**
     * Built lazily on first access, which happens inside onCreate when the resize callback is
     * registered.
     */
    private val keyboardDetector: KeyboardDetector by lazy {
        KeyboardDetector(
            fragmentActivity,
            this
        )
    }

    /**
     * Left null; nothing in this fragment assigns it.
     */
    override var recyclerView: RecyclerView? = null

    override var viewModel: GlobalViewModel? = null

    /**
     * The single mutable style that every control changes; refreshPreview reads it, and the
     * full-case screen receives this same instance.
     */
    private val buttonStyle = ButtonStyle()

    /**
     * The initial value comes from the style, and the observer runs only on later assignments. It
     * copies the value into the style and recolours the swatch. Swatch text is black when
     * luminance is above 0.5 and white otherwise. For example, yellow (luminance about 0.93) gets
     * black text and pure blue (about 0.07) gets white text. Null is treated as white, so its text
     * is black.
     */
    private var bgColor: Int? by Delegates.observable(buttonStyle.backgroundColor) { _, _, newValue ->
        buttonStyle.backgroundColor = newValue

        refreshPreview()

        val _newValue = newValue ?: Color.WHITE

        val textColor = if (ColorUtils.calculateLuminance(_newValue) > 0.5) {
            Color.BLACK
        } else {
            Color.WHITE
        }

        binding.btnBackgroundColor.normalSet =
            ButtonColorSet(
                textColor = textColor,
                fillColor = _newValue
            )

        // The clear button is filled with the same contrast colour used for the swatch's text.
        binding.btnBackgroundClear.normalSet =
            ButtonColorSet(
                fillColor = textColor
            )
    }

    /**
     * Same pattern as bgColor, applied to the border colour and its swatch and clear buttons.
     */
    private var borderColor: Int? by Delegates.observable(buttonStyle.borderColor) { _, _, newValue ->
        buttonStyle.borderColor = newValue

        refreshPreview()

        val _newValue = newValue ?: Color.WHITE

        val textColor = if (ColorUtils.calculateLuminance(_newValue) > 0.5) {
            Color.BLACK
        } else {
            Color.WHITE
        }

        binding.btnBorderColor.normalSet =
            ButtonColorSet(
                textColor = textColor,
                fillColor = _newValue
            )

        binding.btnBorderClear.normalSet =
            ButtonColorSet(
                fillColor = textColor
            )
    }

    /**
     * Same pattern as bgColor, applied to the icon tint and its swatch and clear buttons.
     */
    private var iconTintColor: Int? by Delegates.observable(buttonStyle.iconTintColor) { _, _, newValue ->
        buttonStyle.iconTintColor = newValue

        refreshPreview()

        val _newValue = newValue ?: Color.WHITE

        val textColor = if (ColorUtils.calculateLuminance(_newValue) > 0.5) {
            Color.BLACK
        } else {
            Color.WHITE
        }

        binding.btnIconTint.normalSet =
            ButtonColorSet(
                textColor = textColor,
                fillColor = _newValue
            )

        binding.btnIconTintClear.normalSet =
            ButtonColorSet(
                fillColor = textColor
            )
    }


    /**
     * Supplies the overlay view added over the root in onCreateBindView; its aboveViewId is the
     * container that child fragments are added into.
     */
    private val aboveView = AboveViewFactory()

    /**
     * While any child fragment exists, back is always consumed here (returns true), even if none
     * of the children is a BaseFragment. The last BaseFragment child gets the back press, and its
     * own return value is ignored.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isNotEmpty()) {
            val childFragment = childFragmentManager.fragments.lastOrNull { it is BaseFragment }
            if (childFragment != null) {
                (childFragment as BaseFragment).onBackPressed()
            }
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Hides the keyboard and adds the fragment into the overlay container, tagged with its
     * toString(). The synchronous commit puts it in childFragmentManager.fragments at once, where
     * onBackPressed looks for it. The commit also runs after state has been saved, without
     * failing.
     */
    fun showChildFragment(childFragment: Fragment) {
        KeyboardUtils.hide(fragmentActivity)

        val childFragmentTransaction = childFragmentManager.beginTransaction()

        childFragmentTransaction.add(
            aboveView.aboveViewId,
            childFragment,
            childFragment.toString()
        )
        childFragmentTransaction.commitNowAllowingStateLoss()
    }

    /**
     * Wraps a type provider for the type spinner. The label is the simple class name of the
     * constant that getType(0) returns, so each entry shows its type's class name.
     */
    internal data class TypeSpinnerDao<T : TypeValuesProvider5>(
        val buttonType: ButtonTypeProvider<out T>
    ) : GlobalSpinner.SpinnerItem {
        override val dispTxt: String?
            get() = buttonType.getType(0).javaClass.simpleName
    }

    /**
     * Plain text spinner entry; selection handlers use only the position, not the label.
     */
    data class TestSpinnerDao(
        override val dispTxt: String?
    ) : GlobalSpinner.SpinnerItem

    /**
     * Wires every control on the screen; each handler changes buttonStyle and then refreshes the
     * preview.
     */
    private fun setupSpinners() {
        binding.gsSize.run {
            val spinnerItems = ArrayList<GlobalSpinner.SpinnerItem>()

            // One entry per ButtonSize in declaration order, so the spinner position equals the
            // size's ordinal and is what applySelectedButtonType passes to getType.
            ButtonSize.entries.forEach { size ->
                spinnerItems.add(TestSpinnerDao(size.name))
            }

            setDataList(spinnerItems)

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Size and type changes both resolve the type for the pair, which may move the
                    // size spinner back to a supported size.
                    applySelectedButtonType()
                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        binding.gsType.run {
            val spinnerItems = ArrayList<GlobalSpinner.SpinnerItem>()

            // This order sets only the display order; applySelectedButtonType reads the provider
            // back from the selected item.
            spinnerItems.add(TypeSpinnerDao(SolidButtonType.Builder))
            spinnerItems.add(TypeSpinnerDao(OutlineButtonType.Builder))
            spinnerItems.add(TypeSpinnerDao(IconButtonType.Builder))
            spinnerItems.add(TypeSpinnerDao(SolidIconButtonType.Builder))
            spinnerItems.add(TypeSpinnerDao(OutlineIconButtonType.Builder))
            spinnerItems.add(TypeSpinnerDao(TextButtonType.Builder))

            setDataList(spinnerItems)

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    applySelectedButtonType()
                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        binding.gsCorner.run {
            val spinnerItems = ArrayList<GlobalSpinner.SpinnerItem>()

            spinnerItems.add(TestSpinnerDao("RECT"))
            spinnerItems.add(TestSpinnerDao("ROUND RECT"))
            spinnerItems.add(TestSpinnerDao("OVAL"))

            setDataList(spinnerItems)

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions follow the three labels above; any position past 1 maps to OVAL.
                    buttonStyle.corner = when (position) {
                        0 -> {
                            ButtonCornerType.RECT
                        }

                        1 -> {
                            ButtonCornerType.ROUND_RECT
                        }

                        else -> {
                            ButtonCornerType.OVAL
                        }
                    }

                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        // Unlike the other colours, the text colour has no observable property and no clear
        // button; it is written straight into the style and its swatch is recoloured here using
        // the same luminance rule.
        binding.btnTextColor.setOnClickListener { view ->
            val popup = ColorPalettePopup(view.context).apply {
                setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        buttonStyle.textColor = color

                        refreshPreview()

                        val textColor = if (ColorUtils.calculateLuminance(color) > 0.5) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }

                        binding.btnTextColor.normalSet =
                            ButtonColorSet(
                                textColor = textColor,
                                fillColor = color
                            )
                    }
                })
            }
            popup.showAsDropDown(view)
        }

        binding.btnBackgroundColor.setOnClickListener { view ->
            val popup = ColorPalettePopup(view.context).apply {
                setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        // Assigning the delegated property triggers its observer, which updates
                        // the style, the preview and the swatch.
                        bgColor = color
                    }
                })
            }
            popup.showAsDropDown(view)
        }

        binding.btnBorderColor.setOnClickListener { view ->
            val popup = ColorPalettePopup(view.context).apply {
                setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        borderColor = color
                    }
                })
            }
            popup.showAsDropDown(view)
        }

        binding.btnIconTint.setOnClickListener { view ->
            val popup = ColorPalettePopup(view.context).apply {
                setCallback(object : ColorPalettePopup.ColorSelectListener {
                    override fun onColorSelected(color: Int) {
                        iconTintColor = color
                    }
                })
            }
            popup.showAsDropDown(view)
        }

        binding.btnBackgroundClear.setOnClickListener {
            // Null clears the background in the style, and the swatch falls back to white with
            // black text.
            bgColor = null
        }

        binding.btnBorderClear.setOnClickListener {
            borderColor = null
        }

        binding.btnIconTintClear.setOnClickListener {
            iconTintColor = null
        }

        binding.etInput.run {
            // The Done action hides the keyboard and reports the action as handled; any other
            // action returns false so default handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils.hide(context, binding.etInput, null)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs on every edit, so the preview follows each keystroke, including clearing to
                // an empty string.
                override fun afterTextChanged(s: Editable?) {
                    buttonStyle.text = s.toString()
                    refreshPreview()
                }
            })
        }

        binding.etPaddingLeft.run {
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils.hide(context, binding.etPaddingLeft, null)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Text that is not an Int becomes 0. For example, "" and "12a" give 0, "-5"
                    // gives -5, and "99999999999" overflows Int, so it also gives 0.
                    buttonStyle.paddingLeft = s.toString().toIntOrNull() ?: 0

                    refreshPreview()
                }
            })
        }

        binding.etPaddingRight.run {
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils.hide(context, binding.etPaddingRight, null)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same parsing rule as the left padding.
                    buttonStyle.paddingRight = s.toString().toIntOrNull() ?: 0

                    refreshPreview()
                }
            })
        }

        // Both branches store the switch state and refresh the preview.
        binding.swUnderLine.run {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    buttonStyle.isUnderLine = true

                    refreshPreview()
                } else {
                    buttonStyle.isUnderLine = false

                    refreshPreview()
                }
            }
        }

        binding.swIcon.run {
            // Turning the switch on only opens the picker. The icon changes only when an entry is
            // picked, so the refresh below leaves the previous iconRes in place. Turning the
            // switch off sets iconRes to 0.
            setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    val popup = SvgPickerPopup(button.context).apply {
                        setCallback(object : SvgPickerPopup.SvgSelectListener {
                            override fun onSVGSelected(data: Pair<*, *>) {
                                // The picked pair's second value is cast to Int and used as the
                                // icon resource; a non-Int value throws ClassCastException.
                                buttonStyle.iconRes = data.second as Int

                                refreshPreview()
                            }
                        })
                    }
                    popup.showAsDropDown(button)

                    refreshPreview()
                } else {
                    buttonStyle.iconRes = 0

                    refreshPreview()
                }
            }
        }

        binding.gsIconDirection.run {
            val spinnerItems = ArrayList<GlobalSpinner.SpinnerItem>()

            spinnerItems.add(TestSpinnerDao("L"))
            spinnerItems.add(TestSpinnerDao("R"))

            setDataList(spinnerItems)

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is LEFT; every other position is RIGHT.
                    buttonStyle.iconDirection = when (position) {
                        0 -> {
                            Gravity.LEFT
                        }

                        else -> {
                            Gravity.RIGHT
                        }
                    }

                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            // Matches the spinner to the style's current direction without firing the listener, so
            // no refresh happens here. For example, LEFT selects 0 and any other value selects 1.
            setSelectionWithoutCallback(
                if (buttonStyle.iconDirection == Gravity.LEFT) {
                    0
                } else {
                    1
                }
            )
        }

        // Opens the full-case screen in the overlay, passing it the shared style object.
        binding.bcFullcase.setOnClickListener { view ->
            val fragment = ButtonComponentFullcaseFragment.newInstance(buttonStyle)
            showChildFragment(fragment)
        }
    }

    /**
     * Resolves the provider's constant for the current size position. The check compares that
     * constant with the constant at the same index in its own enum. If the provider returned a
     * different constant, or the enum has fewer constants than the position (the exception path),
     * the size spinner is moved to the returned constant's index and a toast is shown. For
     * example, with size position 3, if getType(3) returns the constant at index 1, the spinner
     * moves to 1. Either way, the style stores the returned constant.
     */
    fun applySelectedButtonType() {
        val sizeEnumPosition = binding.gsSize.selectedItemPosition

        // The cast holds because gsType is filled only with TypeSpinnerDao items.
        val buttonTypeSpinnerItem =
            binding.gsType.selectedItem as TypeSpinnerDao<*>

        val buttonTypeEnum =
            buttonTypeSpinnerItem.buttonType.getType(sizeEnumPosition)

        // The selected type may not support the selected size; it then resolves to another size constant
        val isSameEnumSize: Boolean = try {
            val buttonTypeEnums = buttonTypeEnum.javaClass.enumConstants
            val sizeEnumName = buttonTypeEnums[sizeEnumPosition].toString()

            sizeEnumName == buttonTypeEnum.toString()
        } catch (e: Exception) {
            false
        }

        if (isSameEnumSize.not()) {
            // The type enum's index is used directly as the size spinner position, so type
            // constants are matched to ButtonSize entries by order.
            val spinnerPosition = buttonTypeEnum.javaClass.enumConstants.indexOf(buttonTypeEnum)

            binding.gsSize.setSelection(spinnerPosition)

            ToastHelper.show("지원하지 않는 사이즈입니다. 자동으로 기본값으로 조정됩니다.")
        }
        buttonStyle.buttonType = buttonTypeEnum
    }

    /**
     * Applies the same style to both preview views; it is called after every change and once in
     * onViewCreated.
     */
    fun refreshPreview() {
        buttonStyle.setData(binding.bcCase01)
        buttonStyle.setData(binding.bcCase02)
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AdminFragmentTestButtonComponentBinding {
        // Not attached to the container; the returned binding's root is used as the fragment's
        // view.
        val binding = AdminFragmentTestButtonComponentBinding.inflate(inflater, container, false)

        // The overlay's touch listener hides the keyboard and returns false, so touches still
        // reach the views underneath.
        val view = aboveView.getAboveView(this)

        view.setOnTouchListener { _, _ ->
            KeyboardUtils.hide(SsgApplication.sActivityContext)
            false
        }

        // The overlay is added last and fills the root, so it is drawn above the inflated layout.
        binding.root.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces all four margins, setting the bottom margin to the keyboard height and the
        // others to 0. The view's layout params must be MarginLayoutParams or the cast throws. The
        // state and target height are not used.
        keyboardDetector.addCallback { keyboardState, keyboardHeight, targetHeight ->
            this@ButtonComponentTestFragment.view?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    0, 0, 0, keyboardHeight
                )
                view.layoutParams = layoutParams
            }
        }

        // The detector starts only once the lifecycle first reaches RESUMED, so the callback
        // registered above is in place before it runs.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    /**
     * The title bar and controls are wired first, then an initial refresh draws the default style
     * before any input arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitleBar()

        setupSpinners()

        refreshPreview()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()

        // Resumes the detector with the fragment's own resume hook; paired with the pause below.
        keyboardDetector.resume()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()

        keyboardDetector.pause()
    }

    /**
     * The keyboard is hidden and the detector stopped before the base class tears the view down.
     */
    override fun onDestroyView() {
        KeyboardUtils.hide(fragmentActivity)

        keyboardDetector.stop()

        super.onDestroyView()
    }

    private fun setupTitleBar() {
        // Any title bar button, whatever its type, acts as back.
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }


    companion object {
        fun newInstance(): ButtonComponentTestFragment {
            // Arguments are built from the current top display mall through the base fragment's
            // bundle helper.
            val args = BaseFragment.createBundle(MallManager.topDisplayMall)
            val fragment = ButtonComponentTestFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
