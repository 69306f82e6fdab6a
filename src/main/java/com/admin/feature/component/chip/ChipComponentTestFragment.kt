/*
 * A test screen for tuning a chip: spinners, text fields, a switch and two popups each change one
 * shared ChipProperty and then call updateChipData, which applies it to both preview chips. The
 * size and type spinners go through syncChipType, which picks the enum constant for the chosen
 * size and moves the size spinner back when the type cannot use that size. A keyboard detector
 * keeps the root's bottom margin equal to the keyboard height. It is started once the fragment is
 * resumed, paused and resumed with the fragment, and stopped in onDestroyView. Child screens are
 * added into the above view container, and the back key goes to the newest BaseFragment child
 * first.
 */
package com.admin.feature.component.chip

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.tool.component.constants.chip.ChipCornerType
import com.tool.component.constants.chip.ChipSize
import com.tool.component.constants.chip.ChipTextStyle
import com.tool.component.constants.chip.ChipTypeProvider
import com.tool.component.constants.chip.OutlineChipType
import com.tool.component.constants.chip.SolidChipType
import com.tool.spinner.GlobalSpinner
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.AdminFragmentTestChipComponentBinding
import unnamed.ButtonClickListener
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.MallManager
import unnamed.ChipProperty
import unnamed.SvgPickerPopup
import unnamed.ToastManager
import unnamed.TypeValuesProvider

class ChipComponentTestFragment :
    AbstractGlobalCustomFragment<AdminFragmentTestChipComponentBinding>() {

    /**
     * Built on first use, which is the addCallback call in onCreate, so fragmentActivity is read
     * only then.
     */
    private val keyboardDetector: KeyboardDetector by lazy {
        KeyboardDetector(fragmentActivity, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** 키보드 높이 변경 시 뷰 크기 변경  */
        keyboardDetector.addCallback { shown, keyboardHeight, screenHeight ->
            view?.let {
                // The root view's bottom margin becomes the reported keyboard height, so the
                // controls stay above the keyboard. `shown` and screenHeight are ignored, and
                // nothing happens while there is no view.
                val layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.setMargins(0, 0, 0, keyboardHeight)
                // The params are assigned back so that the margin change is applied and the view
                // is laid out again.
                it.layoutParams = layoutParams
            }
        }
        // launchWhenResumed suspends until the lifecycle reaches RESUMED, so the detector starts
        // only after the view exists.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onDestroyView() {
        // Hides any open keyboard and stops the detector before the base class tears the view
        // down.
        KeyboardUtils.hide(fragmentActivity)

        keyboardDetector.stop()
        super.onDestroyView()
    }

    /** 키보드 숨기기  */
    private fun hideKeyboardOnTouch(v: View, event: MotionEvent): Boolean {
        // Uses the application-wide activity context rather than fragmentActivity. Returning false
        // leaves the touch unconsumed, so the above view still gets its normal touch handling.
        KeyboardUtils.hide(SsgApplication.sActivityContext)
        return false
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Detector pause and resume follow the base class's fragment visibility callbacks.
        keyboardDetector.resume()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        keyboardDetector.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews seeds the controls from chipData and registers their
        // listeners, and only then is the initial state pushed to the previews.
        setupTitleBar()
        setupViews()
        updateChipData() // 초기 1회 수텅.
    }

    private fun setupTitleBar() {
        val fragment = this
        with(binding) {
            // Every title bar button type goes back; `data` is ignored.
            vTitleBar.addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    fragment.onBackPressed()
                }
            })
        }
    }

    private fun setupViews() {
        val fragment = this
        with(binding) {
            // 사이즈
            gsSize.run {
                // Stays 0 if the current chip type's size matches no ChipSize entry, so the first
                // size is shown.
                var selectedIndex = 0
                val dataList = ArrayList<TestSpinnerDao>().apply {
                    // Spinner positions follow ChipSize.entries order, and syncChipType treats a
                    // spinner position as a size index. For example, if the chip's size is the
                    // third entry, selectedIndex becomes 2.
                    ChipSize.entries.forEachIndexed { index, size ->
                        if (size == chipData.chipType.typeValues.chipSize) {
                            selectedIndex = index
                        }
                        add(TestSpinnerDao(size.name))
                    }
                }
                this.setDataList(dataList)
                this.setSelection(selectedIndex)
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A size change and a type change both rebuild chipData.chipType from the
                        // two spinners before the previews refresh.
                        syncChipType()
                        updateChipData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }

            // 타입
            gsType.run {
                // Each item carries its provider, so syncChipType reads the selected item itself
                // rather than mapping a position.
                val dataList = ArrayList<TypeSpinnerDao<*>>().apply {
                    add(TypeSpinnerDao(SolidChipType.Builder))
                    add(TypeSpinnerDao(OutlineChipType.Builder))
                }
                this.setDataList(dataList)
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        syncChipType()
                        updateChipData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }

            // 코너
            gsCorner.run {
                val dataList = ArrayList<TestSpinnerDao>().apply {
                    add(TestSpinnerDao("RECT"))
                    add(TestSpinnerDao("ROUND RECT"))
                    add(TestSpinnerDao("OVAL"))
                }
                this.setDataList(dataList)
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 gives RECT and 1 gives ROUND_RECT; any other position gives
                        // OVAL.
                        chipData.corner = when (position) {
                            0 -> ChipCornerType.RECT
                            1 -> ChipCornerType.ROUND_RECT
                            else -> ChipCornerType.OVAL
                        }
                        updateChipData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }

            // 컬러셋

            btnColorSet.setOnClickListener {
                // The color-set list is read and parsed again on every click.
                showColorSetPopup(fragment, it)
            }

            // Input
            etInput.run {
                // Only the Done action is handled: it hides the keyboard for this field.
                setOnEditorActionListener { v, actionId, event ->
                    onInputEditorAction(this, fragment, v, actionId, event)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // do nothing
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Each edit updates the chip text at once, so the previews follow every
                        // keystroke.
                        chipData.text = editable.toString()
                        updateChipData()
                    }
                })
            }

            etPaddingLeft.run {
                setOnEditorActionListener { v, actionId, event ->
                    onPaddingLeftEditorAction(this, fragment, v, actionId, event)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // do nothing
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Empty or non-numeric text falls back to 0. For example, "" or "-" gives
                        // 0, "12" gives 12 and "-5" gives -5.
                        val pad = editable.toString().toIntOrNull() ?: 0
                        // Padding is stored exactly as typed; it is not clamped to any range.
                        chipData.paddingLeft = pad
                        updateChipData()
                    }
                })
            }

            etPaddingRight.run {
                setOnEditorActionListener { v, actionId, event ->
                    onPaddingRightEditorAction(this, fragment, v, actionId, event)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // do nothing
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Same rule as the left padding: text that does not parse becomes 0.
                        val pad = editable.toString().toIntOrNull() ?: 0
                        chipData.paddingRight = pad
                        updateChipData()
                    }
                })
            }

            // 폰트
            gsFontFamily.run {
                this.setDataList(ArrayList<TestSpinnerDao>().apply {
                    add(TestSpinnerDao("REGULAR"))
                    add(TestSpinnerDao("MEDIUM"))
                    add(TestSpinnerDao("BOLD"))
                })
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Positions map to REGULAR, MEDIUM and BOLD; any position past 1 also
                        // gives BOLD.
                        chipData.textStyle = when (position) {
                            0 -> ChipTextStyle.REGULAR
                            1 -> ChipTextStyle.MEDIUM
                            else -> ChipTextStyle.BOLD
                        }
                        updateChipData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }

            // 아이콘
            swIcon.run {
                // Switching on opens the icon picker, and switching off clears the icon (see
                // onIconSwitchChanged).
                setOnCheckedChangeListener { btn, isChecked ->
                    onIconSwitchChanged(fragment, btn, isChecked)
                }
            }

            // 아이콘 방향
            gsIconDirection.run {
                val directionList = ArrayList<TestSpinnerDao>().apply {
                    add(TestSpinnerDao("L"))
                    add(TestSpinnerDao("R"))
                }
                this.setDataList(directionList)
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is Gravity.LEFT; any other position is Gravity.RIGHT.
                        chipData.iconDirection = when (position) {
                            0 -> Gravity.LEFT
                            else -> Gravity.RIGHT
                        }
                        updateChipData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
                // Seeds the spinner from chipData after the listener is set: LEFT gives 0, and any
                // other direction gives 1.
                setSelectionWithoutCallback(
                    when (chipData.iconDirection) {
                        Gravity.LEFT -> 0
                        else -> 1
                    }
                )
            }

            // 풀케이스 버튼
            bcFullcase.setOnClickListener { v ->
                openFullcaseFragment(fragment, v)
            }

            // 케이스 01
            ccCase01.setOnClickListener { v ->
                onCase01Click(v)
            }

            // 케이스 02
            ccCase02.setOnClickListener { v ->
                onCase02Click(v)
            }
        }
    }

    /**
     * Builds the chip type from the selected type provider and the size spinner position, then
     * writes it into chipData.
     */
    private fun syncChipType() {
        with(binding) {
            val sizeIndex = gsSize.selectedItemPosition
            val chipTypeSpinnerItem = gsType.selectedItem as TypeSpinnerDao<*>
            // The provider returns an enum constant of the type's own size enum for the given
            // index.
            val changedChipType = chipTypeSpinnerItem.chipType.getType(sizeIndex)

            // 선택한 사이즈를 지원하지 않는 타입이면 타입의 기본 사이즈로 되돌린다.
            val isSupportedSize = try {
                // The size counts as supported only if the constant at sizeIndex in the returned
                // enum prints the same as the returned constant, which treats the enum's positions
                // as lining up with the size spinner. An index past the enum's end throws, and
                // that counts as unsupported.
                changedChipType.javaClass.enumConstants[sizeIndex].toString() == changedChipType.toString()
            } catch (e: Exception) {
                false
            }
            if (!isSupportedSize) {
                // Example: the type enum has three constants and sizeIndex is 4. Indexing throws,
                // the check fails, and the size spinner moves to the returned constant's position
                // in its enum.
                val index =
                    changedChipType.javaClass.enumConstants.indexOf(changedChipType)
                gsSize.setSelection(index)
                ToastManager.show("지원하지 않는 사이즈입니다. 자동으로 기본값으로 조정됩니다.")
            }

            // Stored even when the size was adjusted, so chipData always holds what the provider
            // returned.
            chipData.chipType = changedChipType
        }
    }

    /**
     * Both preview chips get the same chipData, so they differ only in their own view state, such
     * as selection.
     */
    private fun updateChipData() {
        // 케이스 01 적용.
        val fullcase = binding.ccCase01
        chipData.setData(fullcase)

        // 케이스 02 적용.
        val case01 = binding.ccCase02
        chipData.setData(case01)
    }

    /** 풀케이스 프래그먼트 열기  */
    private fun openFullcaseFragment(fragment: ChipComponentTestFragment, v: View) {
        // Opens the full-case screen with the current chipData, through showFragment.
        fragment.showFragment(
            ChipComponentFullcaseFragment.newInstance(fragment.chipData)
        )
    }

    /** 케이스01 클릭  */
    private fun onCase01Click(v: View) {
        // Each click flips the preview chip's selected state.
        v.isSelected = !v.isSelected
    }

    /** 케이스02 클릭  */
    private fun onCase02Click(v: View) {
        v.isSelected = !v.isSelected
    }

    /** 뒤로가기.  */
    override fun onBackPressed(): Boolean {
        // With any child fragment present, the key goes to the newest BaseFragment child and
        // counts as handled, even when no child is a BaseFragment. Only with no children does the
        // base class decide.
        return if (!childFragmentManager.fragments.isEmpty()) {
            val baseFragment =
                childFragmentManager.fragments.lastOrNull { it is BaseFragment } as BaseFragment?
            baseFragment?.onBackPressed()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The keyboard is hidden first so it does not stay over the new child screen.
        KeyboardUtils.hide(fragmentActivity)
        // The child goes into the above view container, tagged with its toString. Committing now
        // attaches it at once, and state loss is allowed so the add also runs after the state is
        // saved.
        childFragmentManager.beginTransaction()
            .add(aboveView.aboveViewId, fragment, fragment.toString())
            .commitNowAllowingStateLoss()
    }

    /**
     * Receives the icon picked in SvgPickerPopup. The pair's second value is cast to Int as the
     * icon resource, so any other type makes the cast throw.
     */
    class IconSelectionCallback(private val fragment: ChipComponentTestFragment) :
        SvgPickerPopup.SvgSelectListener {
        override fun onSVGSelected(data: Pair<*, *>) {
            fragment.chipData.iconRes = data.second as Int
            fragment.updateChipData()
        }
    }

    /**
     * Inflates the layout without attaching it, then lays the above view over the whole root.
     * Child fragments from showFragment are shown in that view, and touching it hides the
     * keyboard.
     */
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): AdminFragmentTestChipComponentBinding {
        val binding = AdminFragmentTestChipComponentBinding.inflate(
            inflater,
            container,
            false
        )

        with(binding) {
            root.addView(
                aboveView.getAboveView(this@ChipComponentTestFragment)
                    .apply {
                        setOnTouchListener(::hideKeyboardOnTouch)
                    },
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return binding
    }

    /**
     * This screen supplies no RecyclerView or GlobalViewModel to the base class.
     */
    override val recyclerView: RecyclerView? = null

    override val viewModel: GlobalViewModel? = null

    /**
     * The single mutable chip state. It is shared by every control, both previews, the color-set
     * popup, the icon callback and the full-case screen.
     */
    private val chipData = ChipProperty()

    /**
     * Set when the fragment is built, so it is ready for onCreateBindView and later for
     * showFragment's container id.
     */
    private val aboveView = AboveViewFactory()

    companion object {
        // The arguments bundle is built from the mall MallManager reports as top display.
        fun newInstance(): ChipComponentTestFragment {
            val mall = MallManager.getTopDisplayMall()
            val arg = BaseFragment.createBundle(mall)
            return ChipComponentTestFragment().apply {
                arguments = arg
            }
        }

        /**
         * 컬러셋 팝업 표시하기.
         */
        fun showColorSetPopup(fragment: ChipComponentTestFragment, anchor: View) {
            // The reader wrapping this stream is closed by `use`, and that closes the stream too.
            val colorSetJson = anchor.context.assets.open("colorSetToken.json")
            val json =
                colorSetJson.bufferedReader(Charsets.UTF_8).use { it.readText() }
            // Parsed leniently into a raw JsonObject; ChipColorSetTypeToken supplies the
            // JsonObject type.
            val jsonObj = GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
                .fromJson<JsonObject>(json, ChipColorSetTypeToken().type)
            val chipArray = jsonObj.getAsJsonArray("chip")
            // Every element of "chip" must be an object with a string "name", or this line throws.
            val colorGroupLabelList = chipArray.map { it.asJsonObject["name"].asString }
            val list = ArrayList<String>().apply {
                colorGroupLabelList.forEach {
                    // Names with a dot are dropped, so only names without a dot are offered.
                    if (!it.contains(".")) {
                        add(it)
                    }
                }
            }

            // A throwaway row view from the same layout the adapter uses, used only to measure
            // text with the row's paint and padding.
            val textView = LayoutInflater.from(anchor.context)
                .inflate(android.R.layout.simple_list_item_1, null)
                .findViewById<TextView>(android.R.id.text1)

            var maxWidth = 0F
            list.forEachIndexed { _, s -> maxWidth = max(textView.paint.measureText(s), maxWidth) }
            // Padding is added only when something was measured. For example, labels measuring 120
            // and 80 px with 16 px padding on each side give a width of 152.
            if (maxWidth > 0) {
                maxWidth += textView.paddingStart + textView.paddingEnd
            }

            val popupWindow = ListPopupWindow(fragment.fragmentActivity)
            // An empty list leaves the width at 0, and the popup then uses MATCH_PARENT instead.
            popupWindow.width =
                if (maxWidth == 0f) ViewGroup.LayoutParams.MATCH_PARENT
                else maxWidth.roundToInt()
            // Being modal, the popup takes the outside touches until it is dismissed.
            popupWindow.isModal = true
            popupWindow.anchorView = anchor
            val adapter = ColorSetAdapter(list, anchor.context)
            popupWindow.setAdapter(adapter)
            popupWindow.setOnItemClickListener { parent, view, position, id ->
                onColorSetSelected(fragment, list, popupWindow, parent, view, position, id)
            }
            popupWindow.show()
        }

        // Applies the picked group: the button shows its name, and chipData gets the style
        // resource with that name.
        private fun onColorSetSelected(
            fragment: ChipComponentTestFragment,
            list: ArrayList<String>,
            popupWindow: ListPopupWindow,
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            with(fragment) {
                // Stays 0 when the position has no entry or the lookup throws. getIdentifier also
                // returns 0 when the app package has no style of that name.
                var styleId = 0
                val data = list.getOrNull(position)
                if (data != null) {
                    try {
                        binding.btnColorSet.text = data
                        styleId = view.context.resources.getIdentifier(
                            data,
                            "style",
                            view.context.packageName
                        )
                    } catch (e: Exception) {
                    }
                }
                // A 0 here means no style was found for the name.
                chipData.colorSetGroupRes = styleId
                updateChipData()
                // Dismissed last, after the previews have been updated.
                popupWindow.dismiss()
            }
        }

        // Handles the Done action for the text field: it hides the keyboard and returns true to
        // consume the action. Other actions return false and keep their default handling.
        private fun onInputEditorAction(
            this_: AppCompatEditText,
            fragment: ChipComponentTestFragment,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hide(this_.context, fragment.binding.etInput, null)
                return true
            }

            return false
        }

        // Same Done handling as the text field, for the left padding field.
        private fun onPaddingLeftEditorAction(
            this_: AppCompatEditText,
            fragment: ChipComponentTestFragment,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hide(this_.context, fragment.binding.etPaddingLeft, null)
                return true
            }

            return false
        }

        // Same Done handling as the text field, for the right padding field.
        private fun onPaddingRightEditorAction(
            this_: AppCompatEditText,
            fragment: ChipComponentTestFragment,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hide(this_.context, fragment.binding.etPaddingRight, null)
                return true
            }

            return false
        }

        // Switching on shows the picker under the switch and refreshes at once, before any icon is
        // picked; the icon arrives later through IconSelectionCallback. Switching off sets iconRes
        // to 0.
        private fun onIconSwitchChanged(
            fragment: ChipComponentTestFragment,
            btn: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                SvgPickerPopup(btn.context)
                    .apply {
                        setCallback(IconSelectionCallback(fragment))
                    }
                    .showAsDropDown(btn)
                fragment.updateChipData()
            } else {
                fragment.chipData.iconRes = 0
                fragment.updateChipData()
            }
        }
    }

    /**
     * A spinner row with a fixed label; the listeners act on the row's position, not on this text.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem

    internal data class TypeSpinnerDao<T : TypeValuesProvider>(
        val chipType: ChipTypeProvider<out T>
    ) : GlobalSpinner.SpinnerItem {
        /**
         * The label is the simple class name of the provider's type at index 0.
         */
        override val dispTxt: String?
            get() = chipType.getType(0).javaClass.simpleName
    }

    /**
     * An ArrayAdapter over the color-set labels. A null context fails the non-null cast when the
     * adapter is built.
     */
    class ColorSetAdapter(
        list: ArrayList<String>,
        context: Context?,
    ) : ArrayAdapter<String>(
        context as Context,
        android.R.layout.simple_list_item_1,
        android.R.id.text1,
        list
    ) {
        /**
         * ArrayAdapter's ids are item positions, and they are reported as stable.
         */
        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Subclassing captures JsonObject as the target type for Gson's fromJson.
     */
    class ChipColorSetTypeToken : TypeToken<JsonObject>()
}
