/*
 * Builds an admin test screen where one shared LabelPreview holds every label attribute (size
 * division, corner, text, colors, icon) and each control writes its change into it and then calls
 * refreshPreview. refreshPreview applies that same state to the two label views lcCase01 and
 * lcCase02 so they can be compared side by side. A KeyboardDetector reports the keyboard height to
 * applyKeyboardMargin, which sets the root view's bottom margin; it is started, paused, resumed
 * and stopped from lifecycle callbacks. The full-case button opens a child fragment over
 * flAboveView that shares the same preview object, and back presses go to the top child first.
 */
package com.admin.component.label

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.LabelCorner
import com.tool.component.constants.LabelDivision
import com.tool.spinner.GlobalSpinner
import unnamed.ColorPickerPopup
import unnamed.MallManager as DisplayMallUtils
import unnamed.FragmentTagUtils
import unnamed.IconPickerPopup
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.AdminTestLabelComponentBinding as LabelComponentTestBinding
import unnamed.LabelPreview
import unnamed.LayoutIds
import unnamed.TitleBarCallback

/**
 * LabelComponent 다중 프리뷰 및 편집 테스트 Fragment
 *
 * - 동일 속성을 적용한 다중 LabelComponent를 나란히 표시
 * - 텍스트, 색상, 아이콘, 외형 등을 실시간 변경하며 동기화 확인
 */
class LabelComponentTestFragment : BaseFragment() {

    // ==================== Bindings ====================
    private val binding: LabelComponentTestBinding get() {
        // The binding is rebuilt from requireView() on each access, so touching it before
        // onCreateView returns a view or after the view is destroyed throws IllegalStateException.
        return LabelComponentTestBinding.bind(requireView())
    }

    // 공용 프리뷰 컨트롤러
    private val preview = LabelPreview(LabelDivision.S_OLD)

    // ==================== Keyboard detector ====================
    private val keyboardDetector by lazy { KeyboardDetector(fragmentActivity, this@LabelComponentTestFragment) }

    // ==================== Base Fragment ====================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.admin_test_label_component, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered in onCreate, before any view exists, which is why
        // applyKeyboardMargin guards with view?.let.
        keyboardDetector.addCallback(this@LabelComponentTestFragment::applyKeyboardMargin)
        // launchWhenResumed suspends the block until the fragment first reaches RESUMED, so
        // start() is not called during creation.
        lifecycleScope.launchWhenResumed { keyboardDetector.start() }
    }

    override fun onDestroyView() {
        KeyboardUtils.hide(fragmentActivity)
        // The keyboard is hidden and the detector stopped before super tears the view down.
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
        bindListeners()
        // The first render runs before the initial texts are set, and those texts go directly on
        // the label views rather than into preview.text.
        refreshPreview()

        // 초기 텍스트
        binding.lcCase01.setText("Width Fixed")
        binding.lcCase02.setText("Width Wrap")
    }

    // ==================== Init UI ====================
    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Every title bar button leads to back handling, whatever its buttonType.
                onBackPressed()
            }
        })
    }

    // ==================== Listeners ====================
    private fun bindListeners() = with(binding) {
        // 크기(Division)
        gsSize.apply {
            // Rows are the enum names in declaration order, so a spinner position indexes
            // LabelDivision.values() directly; position 0 selects the first constant.
            val dataSource = LabelDivision.values().map { TestSpinnerDao(it.name) }
            setDataList(dataSource)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    preview.labelDivision = LabelDivision.values()[position]
                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }

        // 모양(Corner)
        gsCorner.apply {
            val dataSource = listOf<TestSpinnerDao>(
                TestSpinnerDao("RECT"),
                TestSpinnerDao("ROUND RECT"),
                TestSpinnerDao("OVAL")
            )
            setDataList(dataSource)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position follows the list order above: 0 selects Rect, 1 RoundRect, and
                    // 2 or any other value Oval.
                    preview.corner = when (position) {
                        0 -> LabelCorner.Rect
                        1 -> LabelCorner.RoundRect
                        else -> LabelCorner.Oval
                    }
                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }

        // 텍스트/배경/테두리 색상 버튼
        btnTextColor.setOnClickListener { v -> showTextColorPicker(v) }
        btnBackgroundColor.setOnClickListener { v -> showBackgroundColorPicker(v) }
        btnBorderColor.setOnClickListener { v -> showBorderColorPicker(v) }

        // 배경/테두리 제거
        btnBackgroundClear.setOnClickListener { v ->
            preview.backgroundColor = null
            // A null backgroundColor clears the background on both labels at the next refresh; the
            // border button below does the same for borderColor.
            refreshPreview()
        }

        btnBorderClear.setOnClickListener { v ->
            preview.borderColor = null
            refreshPreview()
        }

        // 텍스트 입력
        etInput.setOnEditorActionListener { v, actionId, event ->
            var result = false
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    // GO hides the keyboard and returns true to consume the action; any other
                    // action returns false and falls through to default handling.
                    KeyboardUtils.hide(etInput.context, binding.etInput, null)
                    result = true
                }
            }
            result
        }

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit, deletions included, replaces preview.text with the full current text
                // and refreshes both labels, overwriting the initial texts.
                preview.text = s.toString()
                refreshPreview()
            }
        })

        // 아이콘 표시
        swIcon.setOnCheckedChangeListener { compoundButton, checked ->
            when (checked) {
                true -> {
                    // 아이콘 선택
                    preview.iconVisible = true
                    // Turning the switch on shows the icon at once with whatever iconRes is
                    // already set; the popup only changes iconRes later, if an icon is picked, and
                    // the cast of data.second to Int throws if it is not one.
                    IconPickerPopup(compoundButton.context).apply {
                        setCallback(object : IconPickerPopup.IconSelectCallback {
                            override fun onSVGSelected(data: Pair<*, *>) {
                                preview.iconRes = data.second as Int
                                refreshPreview()
                            }
                        })
                        showAsDropDown(compoundButton)
                    }
                    refreshPreview()
                }

                false -> {
                    // iconRes is left unchanged here, so turning the switch back on shows the
                    // previously chosen icon.
                    preview.iconVisible = false
                    refreshPreview()
                }
            }
        }

        // Icon 색상 설정
        btnIconTint.setOnClickListener { v ->
            ColorPickerPopup(v.context).apply {
                setCallback(object : ColorPickerPopup.ColorSelectCallback {
                    override fun onColorSelected(color: Int) {
                        // A new popup is created on each click, and the chosen tint is stored and
                        // applied to both labels.
                        preview.iconTintColor = color
                        refreshPreview()
                    }
                })
                showAsDropDown(v)
            }
        }

        // Icon 방향 설정
        gsIconDirection.apply {
            setDataList(
                listOf(
                    TestSpinnerDao("LEFT"),
                    TestSpinnerDao("RIGHT"),
                )
            )

            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    preview.iconDirection = when (position) {
                        // Position 0 maps to Gravity.LEFT; any other position maps to
                        // Gravity.RIGHT.
                        0 -> Gravity.LEFT
                        else -> Gravity.RIGHT
                    }
                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            // The spinner starts on the row that matches preview.iconDirection: LEFT gives 0,
            // anything else gives 1.
            setSelectionWithoutCallback(if (preview.iconDirection == Gravity.LEFT) 0 else 1)
        }

        // 종합 테스트
        bcFullcase.setOnClickListener { v ->
            showChildFragment(LabelComponentFullcaseFragment.newInstance(preview))
        }
    }

    // ==================== Preview ====================
    private fun refreshPreview() {
        // Width Fixed / Width Wrap 케이스에 동일 속성 적용
        preview.setData(binding.lcCase01)
        // Every change path ends here, so both labels always show the same preview state.
        preview.setData(binding.lcCase02)
    }

    // ==================== Utils ====================
    private fun applyKeyboardMargin(visibility: Boolean, keyboardSize: Int, rotation: Int) {
        // A call that arrives while the view is null does nothing; the cast throws if the root's
        // layout params are not MarginLayoutParams. For example, a keyboardSize of 800 sets a
        // bottom margin of 800 with the other margins at 0.
        view?.let { v ->
            var marginParam = v.layoutParams as ViewGroup.MarginLayoutParams
            marginParam.setMargins(0, 0, 0, keyboardSize)
            v.layoutParams = marginParam
        }
    }

    // ==================== Color pickers ====================
    private fun showTextColorPicker(anchor: View) {
        // Each call creates a new popup anchored below the button, and the chosen color goes into
        // preview.textColor.
        ColorPickerPopup(anchor.context).apply {
            setCallback(object : ColorPickerPopup.ColorSelectCallback {
                override fun onColorSelected(color: Int) {
                    preview.textColor = color
                    refreshPreview()
                }
            })
            showAsDropDown(anchor)
        }
    }

    private fun showBackgroundColorPicker(anchor: View) {
        // Same pattern as the text color picker, writing backgroundColor.
        ColorPickerPopup(anchor.context).apply {
            setCallback(object : ColorPickerPopup.ColorSelectCallback {
                override fun onColorSelected(color: Int) {
                    preview.backgroundColor = color
                    refreshPreview()
                }
            })
            showAsDropDown(anchor)
        }
    }

    private fun showBorderColorPicker(anchor: View) {
        // Same pattern as the text color picker, writing borderColor.
        ColorPickerPopup(anchor.context).apply {
            setCallback(object : ColorPickerPopup.ColorSelectCallback {
                override fun onColorSelected(color: Int) {
                    preview.borderColor = color
                    refreshPreview()
                }
            })
            showAsDropDown(anchor)
        }
    }

    private fun showChildFragment(f: Fragment) {
        // The keyboard is hidden before the child covers the screen.
        KeyboardUtils.hide(fragmentActivity)

        try {
            childFragmentManager.beginTransaction().apply {
                // The bundle is built from displayMall, the same way newInstance builds this
                // fragment's own arguments.
                val bundle = BaseFragment.createBundle(displayMall)
                bundle.apply {
                    // Setting the class loader to the fragment's own loader lets its classes be
                    // found when the bundle is unmarshalled.
                    classLoader = f.javaClass.classLoader
                }
                // If f already has arguments, the new bundle is merged in with putAll, replacing
                // keys of the same name. Otherwise the lambda after ?: is invoked at once and
                // assigns the bundle.
                f.arguments?.let {
                    it.putAll(bundle)
                } ?: {
                    f.arguments = bundle
                }()
                // The tag is derived from the container id and the fragment and is passed to add
                // so the child is registered under it.
                val tag = FragmentTagUtils.createFragmentTag(binding.flAboveView.id, f)
                add(binding.flAboveView.id, f, tag)
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved, at the cost of that change not being restored.
                commitAllowingStateLoss()
            }

        } catch (e: Exception) {
            // Any exception from the transaction is printed and swallowed, and no child is shown.
            e.printStackTrace()
        }
    }

    override fun onBackPressed(): Boolean {
        when {
            // While any child exists, the last BaseFragment among them gets the press and true is
            // returned whatever it answers, so this fragment does not handle back itself while
            // children remain.
            childFragmentManager.fragments.isNotEmpty() -> {
                childFragmentManager.fragments.findLast { it is BaseFragment }?.let {
                    (it as BaseFragment).onBackPressed()
                }
                return true
            }

            else -> return super.onBackPressed()
        }
    }

    // ==================== Spinner DTO ====================
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.f

    companion object {
        fun newInstance(): LabelComponentTestFragment {
            // New instances carry arguments built from DisplayMallUtils.getTopDisplayMall().
            val bundle = BaseFragment.createBundle(DisplayMallUtils.getTopDisplayMall())
            return LabelComponentTestFragment().apply {
                arguments = bundle
            }
        }
    }
}
