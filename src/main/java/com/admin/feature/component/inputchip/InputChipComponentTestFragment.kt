/*
 * Builds an admin test screen for input chips. Spinners, a text field and a color set popup all
 * edit one shared InputChipState, and each change calls refreshChipData to redraw both sample
 * chips from it. Size and type choices go through updateChipType, which picks the chip type for
 * the chosen size and moves the size spinner back when that type lacks the size. A full-screen
 * overlay added over the layout hides the keyboard on touch and holds child fragments such as the
 * full-case screen. A keyboard detector, started once the fragment resumes, sets the fragment
 * view's bottom margin to the keyboard height and follows the fragment's pause, resume and destroy
 * steps.
 */
package com.admin.feature.component.inputchip

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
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
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.tool.component.constants.inputchip.InputChipCornerType
import com.tool.component.constants.inputchip.InputChipSize
import com.tool.component.constants.inputchip.InputChipTextStyle
import com.tool.component.constants.inputchip.InputChipTypeProvider
import com.tool.component.constants.inputchip.OutlineInputChipType
import com.tool.component.constants.inputchip.SolidInputChipType
import com.tool.component.constants.inputchip.TextInputChipType
import com.tool.spinner.GlobalSpinner
import kotlin.math.roundToInt
import unnamed.AdminFragmentTestInputChipComponentBinding
import unnamed.ButtonClickListener
import unnamed.MallManager as DisplayMallProvider
import unnamed.InputChipState
import unnamed.InputChipType
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.ToastManager as ToastHelper

class InputChipComponentTestFragment : AbstractGlobalCustomFragment<AdminFragmentTestInputChipComponentBinding>() {

    override var viewModel: GlobalViewModel? = null
    override var recyclerView: RecyclerView? = null

    /**
     * Lazy, so the detector is built from the fragment's activity on first use in onCreate, where
     * its callback is added before start runs.
     */
    private val keyboardDetector by lazy { createKeyboardDetector(this) }
    /**
     * Single holder of the chip settings: every control writes into it, refreshChipData copies it
     * onto both sample chips, and the full-case screen receives this same instance.
     */
    private val chipRenderer = InputChipState()
    /**
     * Creates the overlay that covers the layout and catches touches to hide the keyboard; its id
     * is also the container for child fragments.
     */
    private val aboveView = AboveViewFactory() // for keyboard

    private fun setupControls() = with(binding) {
        // ***************************************
        // Spinners
        // ***************************************
        // size
        gsSize.apply {
            // Rows are added in InputChipSize.entries order, so a size's ordinal equals its row;
            // the spinner starts on the renderer's current size, or on row 0 if none matches.
            var selectPos = 0
            val items = ArrayList<TestSpinnerDao>()
            InputChipSize.entries.forEach {
                if (it == chipRenderer.inputChipType.typeValues.inputChipSize) {
                    selectPos = it.ordinal
                }
                items.add(TestSpinnerDao(it.name))
            }
            setDataList(items)
            setSelection(selectPos)
            setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    // The size alone cannot be applied, so updateChipType rebuilds the chip type
                    // from both the size and type spinners before the chips are redrawn.
                    updateChipType()
                    refreshChipData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            })
        }
        gsType.apply {
            val items = ArrayList<TypeSpinnerDao<*>>()
            // Rows hold type providers that updateChipType calls with the size position; each
            // row's text is the class name of that provider's type at size 0.
            items.add(TypeSpinnerDao(SolidInputChipType.Builder))
            items.add(TypeSpinnerDao(OutlineInputChipType.Builder))
            items.add(TypeSpinnerDao(TextInputChipType.Builder))

            setDataList(items)
            setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    updateChipType()
                    refreshChipData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            })
        }
        gsCorner.apply {
            val items = ArrayList<TestSpinnerDao>()
            items.add(TestSpinnerDao("RECT"))
            items.add(TestSpinnerDao("ROUND RECT"))
            items.add(TestSpinnerDao("OVAL"))
            setDataList(items)
            setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    // Positions follow the row order above; 2 and anything higher fall to OVAL.
                    chipRenderer.corner = when (position) {
                        0 -> InputChipCornerType.RECT
                        1 -> InputChipCornerType.ROUND_RECT
                        else -> InputChipCornerType.OVAL
                    }
                    refreshChipData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            })
        }

        // color set
        btnNormalSet.setOnClickListener { showColorSetMenu(this@InputChipComponentTestFragment, it) }

        // 인풋에 텍스트 입력시 세팅!
        etInput.apply {
            // Keyboard actions go to onEditorDone, which consumes only Done.
            setOnEditorActionListener { v, actionId, event ->
                onEditorDone(this, this@InputChipComponentTestFragment, v, actionId, event)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit copies the whole text into the renderer and redraws both chips, so an
                // empty field gives chips with empty text.
                override fun afterTextChanged(s: Editable?) {
                    chipRenderer.text = s.toString()
                    refreshChipData()
                }
            })
        }

        gsFontFamily.apply {
            val items = ArrayList<TestSpinnerDao>()
            items.add(TestSpinnerDao("REGULAR"))
            items.add(TestSpinnerDao("MEDIUM"))
            items.add(TestSpinnerDao("BOLD"))
            setDataList(items)
            setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    // Rows map to styles the same way as the corner spinner: 0 regular, 1 medium,
                    // anything else bold.
                    chipRenderer.textStyle = when (position) {
                        0 -> InputChipTextStyle.REGULAR
                        1 -> InputChipTextStyle.MEDIUM
                        else -> InputChipTextStyle.BOLD
                    }
                    refreshChipData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            })
        }


        // Opens the full-case screen as a child fragment built from the current renderer state.
        bcFullcase.setOnClickListener { openFullcaseFragment(this@InputChipComponentTestFragment, it) }
    }

    private fun setupTitleBar() {
        // Any title bar button, whatever its type, runs this fragment's back handling.
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                this@InputChipComponentTestFragment.onBackPressed()
            }
        })
    }

    /**
     * component css 타입을 업데이트한다!
     */
    private fun updateChipType() = binding.run {
        // The size is taken as a row index, which equals an InputChipSize ordinal. getType
        // receives that index and returns a chip type, which may not be the size requested.
        val sizePosition = gsSize.selectedItemPosition
        val staticInputChipProxy = (gsType.selectedItem as TypeSpinnerDao<*>).inputChipType
        val inputChipTypeValue = staticInputChipProxy.getType(sizePosition)

        // check is supports size
        val checkRes = try {
            val sizeClazz = inputChipTypeValue::class.java
            val inputChipSizes = sizeClazz.enumConstants
            inputChipSizes[sizePosition].toString() == inputChipTypeValue.toString()
        } catch (ex: Exception) {
            false
        }

        // When the size is unsupported, the size spinner moves to the index of the constant
        // actually returned, and a toast says the size was set to a default. The spinner then
        // shows what is applied.
        if (checkRes.not()) {
            val sizeClazz = inputChipTypeValue::class.java
            val inputChipSizes = sizeClazz.enumConstants
            val pos = inputChipSizes.indexOf(inputChipTypeValue)
            gsSize.setSelection(pos)
            ToastHelper.show("지원하지 않는 사이즈입니다. 자동으로 기본값으로 조정됩니다.")
        }
        // Stored even after an adjustment, so the renderer holds exactly what getType returned.
        chipRenderer.inputChipType = inputChipTypeValue
    }

    /**
     * 칩 데이터를 반영하기
     */
    private fun refreshChipData()  {
        // Both sample chips get the same state; they differ only in the listener set in
        // setupChipListeners.
        chipRenderer.setData(binding.iccCase01)
        chipRenderer.setData(binding.iccCase02)
    }

    fun setupChipListeners() {
        // Each sample chip gets a listener that shows a toast on tap and on delete.
        binding.iccCase01.setOnClickListener(ChipClickListener())

        binding.iccCase02.setOnClickListener(ChipDeleteListener())
    }

    override fun onCreateBindView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): AdminFragmentTestInputChipComponentBinding {
        // The overlay is added last at match-parent size, so it sits above the whole layout; the
        // local aboveView is the created view and shadows the factory field.
        return AdminFragmentTestInputChipComponentBinding.inflate(inflater, container, false).also {
            // for keyboard
            val root = it.root as ViewGroup
            val aboveView = aboveView.getAboveView(this)
            aboveView.setOnTouchListener(::onAboveViewTouch)
            root.addView(aboveView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onBackPressed(): Boolean {
        // While any child fragment is shown, back goes to the last child that is a BaseFragment
        // and is reported as handled even if no child is a BaseFragment; only with no children
        // does the default back run.
        return if (childFragmentManager.fragments.isNotEmpty()) {
            val foundFragment = (childFragmentManager.fragments.findLast { it as? BaseFragment != null })

            if (foundFragment != null) {
                foundFragment as BaseFragment
                foundFragment.onBackPressed()
            }
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 키보드 상태를 감지하여 above view 여백을 설정
        keyboardDetector.addCallback { visible, keyboardHeight, availableHeight ->
            applyAboveViewMargin(this, visible, keyboardHeight, availableHeight)
        }
        // The detector starts only once the lifecycle reaches resumed.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Controls and listeners are set up first; the final refresh then draws the chips from the
        // renderer's starting state before any user input.
        setupTitleBar()
        setupControls()
        setupChipListeners()

        refreshChipData()   // 세팅된 내용으로 칩 업데이트하기....
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Keeps the detector in step with the fragment: resumed here, paused in onPauseFragment,
        // stopped in onDestroyView.
        keyboardDetector.resume()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        keyboardDetector.pause()
    }

    override fun onDestroyView() {
        // Hides the keyboard and stops the detector before the base class tears down the view.
        KeyboardUtils.hide(fragmentActivity)
        keyboardDetector.stop()
        super.onDestroyView()
    }

    /**
     * Spinner row carrying only display text; used for the size, corner and font rows.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem

    internal data class TypeSpinnerDao<T: InputChipType>(
        val inputChipType: InputChipTypeProvider<T>
    ) : GlobalSpinner.SpinnerItem {

        /**
         * Computed on each read by building the type at size index 0 and taking its class's simple
         * name.
         */
        override val dispTxt: String?
            get() = inputChipType.getType(0)::class.java.simpleName
    }

    private fun showChildFragment(fragment: Fragment) {
        // Hides the keyboard, then adds the fragment into the overlay view, tagged with its
        // toString value.
        KeyboardUtils.hide(fragmentActivity)

        childFragmentManager.beginTransaction().apply {
            val containerViewId = aboveView.aboveViewId
            add(containerViewId, fragment, fragment.toString())
            // Commits at once and tolerates saved state, so the child is attached when this
            // returns even after state was saved.
            commitNowAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): InputChipComponentTestFragment {
            val args = BaseFragment.createBundle(DisplayMallProvider.getTopDisplayMall())
            return InputChipComponentTestFragment().apply { arguments = args }
        }

        private fun createKeyboardDetector(fragment: InputChipComponentTestFragment): KeyboardDetector {
            return KeyboardDetector(fragment.fragmentActivity, fragment)
        }

        /* ///////////////////////////////////////
         * callbacks
         */
        private fun applyAboveViewMargin(
            fragment: InputChipComponentTestFragment,
            visible: Boolean,
            keyboardHeight: Int,
            availableHeight: Int
        ) {
            // Does nothing when the view is gone. Otherwise the bottom margin becomes
            // keyboardHeight whatever visible says, e.g. 0 when hidden and 800 for an 800-pixel
            // keyboard. The view's layout params must be MarginLayoutParams, or the cast throws.
            fragment.view?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, keyboardHeight)
                it.layoutParams = layoutParams
            }
        }

        private fun onEditorDone(
            text: AppCompatEditText,
            fragment: InputChipComponentTestFragment,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            var result = false
            // Only the Done action hides the keyboard and returns true; other actions return false
            // and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hide(text.context, fragment.binding.etInput, null)
                result = true
            }

            return result
        }

        private fun openFullcaseFragment(
            fragment: InputChipComponentTestFragment,
            view: View
        ) {
            // Passes the live renderer, so the full-case screen starts from the current settings.
            val fm = InputChipComponentFullcaseFragment.newInstance(fragment.chipRenderer)
            fragment.showChildFragment(fm)
        }

        /**
         * Shows a popup listing the color sets read from colorSetToken.json.
         */
        private fun showColorSetMenu(
            fragment: InputChipComponentTestFragment,
            view: View
        ) {
            // Reads the whole asset file as text each time the button is clicked.
            val tokens = view.context.assets.open("colorSetToken.json")
                .bufferedReader().use { it.readText() }

            // now get the colorSetTokens
            val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()

            val json: JsonObject = gson.fromJson(tokens, JsonObjectTypeToken().getType())
            // Each element of input_chip must be an object with a string name, or the calls below
            // throw.
            val inputChipArr = json.getAsJsonArray("input_chip")
            // prepare items
            val colorSetNames = ArrayList<String>(10).apply {
                inputChipArr.forEach {
                    this.add(it.asJsonObject["name"].asString)
                }
            }.filter {
                !it.contains(".")
            } as ArrayList<String>

            // measure longest item
            var maxItemWidth = 0F
            val exampleView = LayoutInflater.from(view.context).inflate(android.R.layout.simple_list_item_1, null)
            val textView = exampleView.findViewById<TextView>(android.R.id.text1)

            colorSetNames.forEach { colorSetName ->
                val measure = textView.paint.measureText(colorSetName)
                maxItemWidth = measure.coerceAtLeast(maxItemWidth)
            }
            if (maxItemWidth > 0) maxItemWidth += textView.paddingStart.plus(textView.paddingEnd).toFloat()

            // then prepare popupWindow
            val popupWindow = ListPopupWindow(fragment.fragmentActivity)
            // If nothing measured wider than 0, e.g. when the list is empty, the popup spans the
            // parent width instead.
            popupWindow.width = if (maxItemWidth == 0F) ViewGroup.LayoutParams.MATCH_PARENT else maxItemWidth.roundToInt()
            // Modal, so the popup receives touch and key input while shown.
            popupWindow.isModal = true
            popupWindow.anchorView = view
            popupWindow.setAdapter(ColorSetPopupAdapter(colorSetNames, view.context))

            // A chosen row is applied through applyColorSet, using the same filtered names list.
            popupWindow.setOnItemClickListener { parent: AdapterView<*>, view1: View, position: Int, l: Long ->
                applyColorSet(fragment, colorSetNames, popupWindow, parent, view1, position, l)
            }
            popupWindow.show()
        }

        private fun applyColorSet(
            fragment: InputChipComponentTestFragment,
            colorSetNames: ArrayList<String>,
            popupWindow: ListPopupWindow,
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // The chosen name is looked up as a style resource. getIdentifier gives 0 when no such
            // style exists, and 0 is also stored for an out-of-range position or any thrown
            // exception. The button text changes only when a name is found.
            fragment.chipRenderer.normalSetRes = try {
                val v = colorSetNames.getOrNull(position)
                if (v != null) {
                    fragment.binding.btnNormalSet.text = v
                    view.context.resources.getIdentifier(v, "style", view.context.packageName)
                } else 0
            } catch (ex: Exception) {
                0
            }
            // Redraws the chips with the new style before closing the popup.
            fragment.refreshChipData()
            popupWindow.dismiss()
        }

        private fun onAboveViewTouch(
            v: View,
            event: MotionEvent
        ): Boolean {
            // Hides the keyboard on any touch of the overlay and returns false, so this listener
            // does not consume the touch.
            KeyboardUtils.hide(SsgApplication.sActivityContext)
            return false
        }
    }

}
