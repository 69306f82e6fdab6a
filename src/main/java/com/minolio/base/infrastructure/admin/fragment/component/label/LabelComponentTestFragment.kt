/*
 * Provides an interactive test screen for the label component, where spinners, colour and icon
 * pickers, a switch and a text field all edit one shared `labelDao`. Every control handler changes
 * `labelDao` and then calls `refreshLabels`, which pushes the whole state onto the two preview
 * labels. A keyboard detector, started once the fragment is resumed, shifts the root view's bottom
 * margin by the reported keyboard height. It is paused, resumed and stopped along with the
 * fragment. The full-case button builds a `LabelComponentFullcaseFragment` from `labelDao` and
 * adds it on top inside `flAboveView` as a child fragment. While any child fragment exists, back
 * presses are routed to that child.
 */
package com.minolio.base.infrastructure.admin.fragment.component.label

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
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import unnamed.ColorPickerPopup
import unnamed.FragmentStack
import unnamed.IconPickerPopup
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LabelBackground
import unnamed.LabelComponentDao
import unnamed.AdminTestLabelComponentBinding as LabelComponentTestBinding
import unnamed.LabelCorner
import unnamed.LabelSize
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.TitleBarCallback

class LabelComponentTestFragment : BaseFragment() {

    companion object {
        fun newInstance(): LabelComponentTestFragment {
            val bundle = createBundle(MallManager.getTopDisplayMall())
            val fragment = LabelComponentTestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    //****************************************************************************************************
    // Constructor
    //****************************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the root view's bottom margin to the reported value; `view?.run` skips the update
        // whenever no view exists, before `onCreateView` or after `onDestroyView`.
        keyboardDetector.addCallback { _, bottomMargin, _ ->
            view?.run {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, bottomMargin)
                layoutParams = params
            }
        }
        // `launchWhenResumed` suspends until the lifecycle reaches RESUMED, so the detector starts
        // only once the screen is resumed.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.admin_test_label_component, container, false)
    }

    override fun onDestroyView() {
        // Hides the keyboard and stops the detector before the view is torn down, so no margin
        // callback is pending against a dead view.
        KeyboardUtils.hide(fragmentActivity)
        keyboardDetector.stop()
        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Keeps the detector paused while the fragment is paused; `onResumeFragment` resumes it.
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Listeners are attached first, then `refreshLabels` pushes the initial `labelDao` state,
        // and only then are the fixed captions set on the two labels.
        setupTitleBar()
        setupControls()
        refreshLabels()

        vBinding.lcCase01.also {
            it.setText("Width Fixed")
        }

        vBinding.lcCase02.also {
            it.setText("Width Wrap")
        }

    }

    override fun onBackPressed(): Boolean {
        // Returns true whenever any child fragment exists, even if none is a `BaseFragment` or the
        // child's own `onBackPressed` result is false; only with no children does the base
        // handling run.
        if(childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.fragments.lastOrNull { it is BaseFragment }?.let {
                (it as BaseFragment).onBackPressed()
            }
            return true
        }
        return super.onBackPressed()
    }

    //****************************************************************************************************
    // For View
    //****************************************************************************************************
    private val vBinding: LabelComponentTestBinding by lazy {
        // `requireView()` throws if no view exists, so the first access must come after
        // `onCreateView`; `lazy` then keeps that first binding.
        LabelComponentTestBinding.bind(requireView())
    }

    val keyboardDetector: KeyboardDetector by lazy {
        // Created on first access, which happens in `onCreate`.
        KeyboardDetector(fragmentActivity, this)
    }

    private fun setupTitleBar() {
        vBinding.vTitleBar.run {
            addCallback(object : TitleBarCallback {
                // Every title-bar button acts as back, whatever its `buttonType`.
                override fun onClickButton(buttonType: String, data: Any?) {
                    onBackPressed()
                }
            })
        }
    }

    //****************************************************************************************************
    // For Data
    //****************************************************************************************************
    private data class SpinnerItem(override val dispTxt: String?) : GlobalSpinner.SpinnerItem {
        override fun toString(): String {
            return "TestSpinnerDao(dispTxt=$dispTxt)"
        }
    }

    /**
     * Single source of label state for this screen; it starts at `Small`, matching the size
     * spinner's first entry "S".
     */
    private val labelDao = LabelComponentDao(LabelSize.Small)

    /**
     * Re-applies the full `labelDao` state to both previews; every control handler below calls
     * this after mutating `labelDao`.
     */
    private fun refreshLabels() {
        labelDao.setData(vBinding.lcCase01)
        labelDao.setData(vBinding.lcCase02)
    }

    //****************************************************************************************************
    // For Logic
    //****************************************************************************************************
    private fun showFragment(fragment: Fragment) {
        // Hides the keyboard before the child fragment covers the screen.
        KeyboardUtils.hide(fragmentActivity)
        try {
            childFragmentManager.beginTransaction().run {
                // The mall bundle uses the fragment's own class loader, then is merged into the
                // fragment's existing arguments, or becomes them if there are none;
                // `LabelComponentFullcaseFragment.newInstance` already sets an empty bundle, so
                // merging applies there.
                val bundle = createBundle(displayMall).also {
                    it.classLoader = fragment.javaClass.classLoader
                    fragment.arguments?.putAll(it) ?: run { fragment.arguments = it }
                }
                val fragmentTag = FragmentStack.createFragmentTag(vBinding.flAboveView.id, fragment)
                // `add` rather than `replace` keeps this screen's views underneath, and the tag
                // comes from the container id plus the fragment.
                add(vBinding.flAboveView.id, fragment, fragmentTag)
                // Commits even after state is saved, without throwing, at the cost of the
                // transaction being lost if state is restored; any other exception is only
                // printed.
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //****************************************************************************************************
    // Others
    //****************************************************************************************************
    private fun setupControls() {
        vBinding.gsSize.also {
            val dataList = arrayListOf<GlobalSpinner.SpinnerItem>()
            dataList.add(SpinnerItem("S"))
            dataList.add(SpinnerItem("M"))
            dataList.add(SpinnerItem("L"))
            it.setDataList(dataList)
            it.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 gives `Small` and 1 gives `Medium`; any other position, including
                    // 2 ("L"), gives `Large`.
                    labelDao.setSize(
                        when(position) {
                            0 -> LabelSize.Small
                            1 -> LabelSize.Medium
                            else -> LabelSize.Large
                        }
                    )
                    refreshLabels()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        vBinding.gsBackground.also {
            val dataList = arrayListOf<GlobalSpinner.SpinnerItem>()
            dataList.add(SpinnerItem("FILL"))
            dataList.add(SpinnerItem("BORDER"))
            it.setDataList(dataList)
            it.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 selects `Fill` and anything else `Border`; the colour button's
                    // caption is relabelled to match, so its picker reads as applying to the
                    // chosen mode.
                    labelDao.setBackground(
                        if(position == 0) LabelBackground.Fill else LabelBackground.Border
                    )
                    refreshLabels()
                    vBinding.btnBackgroundColor.setText(
                        "${if (position == 0) "Fill" else "Border"} Color 선택"
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        vBinding.gsCorner.also {
            val dataList = arrayListOf<GlobalSpinner.SpinnerItem>()
            dataList.add(SpinnerItem("RECT"))
            dataList.add(SpinnerItem("ROUND RECT"))
            dataList.add(SpinnerItem("OVAL"))
            it.setDataList(dataList)
            it.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    labelDao.setCorner(
                        when(position) {
                            0 -> LabelCorner.Rect
                            1 -> LabelCorner.RoundRect
                            else -> LabelCorner.Oval
                        }
                    )
                    refreshLabels()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        vBinding.btnTextColor.run {
            setOnClickListener {
                // A new popup is built on each click and shown anchored below the button; only a
                // selected colour changes `labelDao`.
                val popup = ColorPickerPopup(it.context).apply {
                    setCallback(object : ColorPickerPopup.Callback {
                        override fun onColorSelected(color: Int) {
                            labelDao.setTextColor(color)
                            refreshLabels()
                        }
                    })
                }
                popup.showAsDropDown(it)
            }
        }

        vBinding.btnBackgroundColor.run {
            setOnClickListener {
                val popup = ColorPickerPopup(it.context).apply {
                    setCallback(object : ColorPickerPopup.Callback {
                        override fun onColorSelected(color: Int) {
                            labelDao.setBackgroundColor(color)
                            refreshLabels()
                        }
                    })
                }
                popup.showAsDropDown(it)
            }
        }

        vBinding.etInput.run {
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    KeyboardUtils.hide(context, this, null)

                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs on every edit, so the previews update per keystroke; a null `Editable`
                // would become the text "null" through Kotlin's nullable `toString`.
                override fun afterTextChanged(s: Editable?) {
                    labelDao.setText(s.toString())
                    refreshLabels()
                }
            })
        }

        vBinding.swIcon.run {
            setOnCheckedChangeListener { button, isChecked ->
                if(isChecked) {
                    labelDao.setIconVisible(true)
                    val popup = IconPickerPopup(button.context).apply {
                        setCallback(object : IconPickerPopup.Callback {
                            override fun onSVGSelected(drawableRes: Int) {
                                labelDao.setIconRes(drawableRes)
                                refreshLabels()
                            }
                        })
                    }
                    popup.showAsDropDown(button)
                    refreshLabels()
                } else {
                    // Turning it off only hides the icon; the chosen resource stays in `labelDao`
                    // for the next time it is shown.
                    labelDao.setIconVisible(false)
                    refreshLabels()
                }
            }
        }

        vBinding.btnIconTint.run {
            setOnClickListener {
                val popup = ColorPickerPopup(it.context).apply {
                    setCallback(object : ColorPickerPopup.Callback {
                        override fun onColorSelected(color: Int) {
                            labelDao.setIconTintColor(color)
                            refreshLabels()
                        }
                    })
                }
                popup.showAsDropDown(it)
            }
        }

        vBinding.gsIconDirection.also {
            val dataList = arrayListOf<GlobalSpinner.SpinnerItem>()
            dataList.add(SpinnerItem("LEFT"))
            dataList.add(SpinnerItem("RIGHT"))
            it.setDataList(dataList)
            it.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 maps to `Gravity.LEFT` and anything else to `Gravity.RIGHT`.
                    labelDao.setIconDirection(
                        if(position == 0) Gravity.LEFT else Gravity.RIGHT
                    )
                    refreshLabels()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
            // The spinner's starting selection is taken from `labelDao`: `LEFT` gives 0 and any
            // other direction gives 1. This is the only spinner whose starting position is read
            // from the dao.
            it.setSelectionWithoutCallback(
                if(labelDao.iconDirection == Gravity.LEFT) 0 else 1
            )
        }

        vBinding.bcFullcase.run {
            setOnClickListener {
                // `newInstance` runs `fillData` immediately, so the gallery rows are built once,
                // at click time, from `labelDao` as it stands then.
                showFragment(LabelComponentFullcaseFragment.newInstance(labelDao))
            }
        }
    }
}
