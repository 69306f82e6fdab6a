/*
 * Admin test screen that lets a user tune one ButtonConfig through spinners, a text field, a
 * switch and colour and icon pickers, and shows the result on two preview buttons. Each control
 * writes one field of config and then calls refreshPreview, which applies config to bcCase01 and
 * bcCase02. The keyboard detector gets its callback in onCreate, starts once the fragment is
 * resumed, pauses and resumes with the fragment, and stops in onDestroyView; its callback sets the
 * root view's bottom margin to the keyboard height. Tapping bcFullcase stacks a child fragment
 * built from config over flAboveView, and back presses go to the topmost child first.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner

import unnamed.ButtonBackground
import unnamed.ButtonComponentTestBinding
import unnamed.ButtonConfig
import unnamed.ButtonCorner
import unnamed.ButtonSize
import unnamed.ColorPickerPopup
import unnamed.FragmentUtils
import unnamed.IconPickerPopup
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.TitleBarCallback

class ButtonComponentTestFragment : BaseFragment() {
    companion object {
        /**
         * Arguments come from the mall returned by MallManager.getTopDisplayMall(), so the screen
         * is tied to whichever mall is on top when it is created.
         */
        fun newInstance() : ButtonComponentTestFragment{
            return ButtonComponentTestFragment().apply {
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /**
     * Only carries the label text; the listeners map spinner positions to enum values by index, so
     * the order of each data list must match its position mapping.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.SpinnerItem

    /**
     * Bound to each new view in onViewCreated, so it must not be read before onViewCreated has
     * run; reading it earlier throws.
     */
    private lateinit var binding : ButtonComponentTestBinding
    /**
     * Created on first access, which is the addCallback call in onCreate.
     */
    val keyboardDetector : KeyboardDetector by lazy { KeyboardDetector(fragmentActivity,this) }
    /**
     * Shared mutable state: it starts at size XS, every control listener writes into it, and
     * refreshPreview and openFullcase read it.
     */
    val config = ButtonConfig(ButtonSize.XS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered before start() runs, so the first keyboard change already
        // reaches applyKeyboardMargin.
        keyboardDetector.addCallback { isShow, keyboardHeight, statusBarHeight ->
            applyKeyboardMargin(isShow, keyboardHeight, statusBarHeight)
        }
        // launchWhenResumed defers start() until the lifecycle first reaches RESUMED, after
        // onCreate has finished.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.admin_test_button_component, container, false)
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the detector is still running, and only then is the
        // detector stopped.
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
        // Must come before setupTitleBar and setupSpinners, which both read binding.
        binding = ButtonComponentTestBinding.bind(view)
        setupTitleBar()
        setupSpinners()

        // Renders the initial config on both previews before any control has been touched.
        refreshPreview()

        binding.bcCase01.text = "Width Fixed"
        binding.bcCase02.text = "Width Wrap"
    }

    /**
     * If any child fragment exists, back is consumed and true is returned, even when none of them
     * is a BaseFragment; the child's own return value is ignored.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isNotEmpty()) {
            val currentFragment = childFragmentManager.fragments.findLast { it is BaseFragment }
            if (currentFragment != null) (currentFragment as BaseFragment).onBackPressed()
            return true
        }
        return super.onBackPressed()
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            // Every title bar button, whatever its btnType, is treated as back.
            override fun onClickButton(btnType: String, componentData: Any?) {
                onBackPressed()
            }
        })
    }

    private fun setupSpinners(){
        val spSize = binding.gsSize

        spSize.setDataList(arrayListOf(
                    TestSpinnerDao("XS"),
                    TestSpinnerDao("S"),
                    TestSpinnerDao("M"),
                    TestSpinnerDao("L"),
                    TestSpinnerDao("XL")
            ))

        spSize.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Index mapping: 0 gives XS, 1 S, 2 M, 3 L, and any other position falls through
                // to XL, so position 4 gives XL.
                config.size =  if(position == 0) ButtonSize.XS
                    else if(position == 1) ButtonSize.S
                    else if(position == 2) ButtonSize.M
                    else if(position == 3) ButtonSize.L
                    else ButtonSize.XL

                refreshPreview()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        val spBackground = binding.gsBackground
        spBackground.setDataList(arrayListOf(
                TestSpinnerDao("FILL"),
                TestSpinnerDao("BORDER")
        ))
        spBackground.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 gives Fill; any other position gives Border.
                config.background = if(position == 0) ButtonBackground.Fill else ButtonBackground.Border

                refreshPreview()

                // The colour button label follows the background mode, so position 1 labels it
                // with the "Border" prefix.
                binding.btnBackgroundColor.text = "${if(position == 0) "Fill" else "Border"} Color 선택"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        val spCorner = binding.gsCorner
        spCorner.setDataList(arrayListOf(
                TestSpinnerDao("RECT"),
                TestSpinnerDao("ROUND RECT"),
                TestSpinnerDao("OVAL")
        ))
        spCorner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 gives Rect, 1 gives RoundRect, and any other position gives Oval.
                config.corner = if(position == 0) ButtonCorner.Rect
                    else if(position == 1) ButtonCorner.RoundRect
                    else ButtonCorner.Oval

                refreshPreview()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        binding.btnTextColor.setOnClickListener {
            showTextColorPicker(it)
        }

        binding.btnBackgroundColor.setOnClickListener {
            showBackgroundColorPicker(it)
        }

        with(binding.etInput){

            // The GO action hides the keyboard and consumes the event; any other action returns
            // false so default handling still runs.
            setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_GO){
                    KeyboardUtils.hide(context, binding.etInput, null)
                    return@OnEditorActionListener true
                }

                return@OnEditorActionListener false
            })

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //NOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //NOP
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, so the preview re-renders once per keystroke with the
                    // whole current text.
                    config.text = s.toString()

                    refreshPreview()
                }
            })

        }

        // Turning the switch on shows the icon right away with the current iconRes and opens an
        // icon picker under the switch; choosing an icon updates iconRes and refreshes again.
        // Turning it off only hides the icon and keeps iconRes.
        binding.swIcon.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                config.iconVisible = true

                IconPickerPopup(buttonView.context).apply {
                    setCallback(object : IconPickerPopup.Callback {
                        override fun onSVGSelected(res: Int) {
                            config.iconRes = res

                            refreshPreview()
                        }
                    })
                }.showAsDropDown(buttonView)

                refreshPreview()
            }else{
                config.iconVisible = false
                refreshPreview()
            }
        }

        binding.btnIconTint.setOnClickListener {
            showIconTintPicker(it)
        }

        binding.gsIconDirection.apply {
            setDataList(arrayListOf(
                    TestSpinnerDao("LEFT"),
                    TestSpinnerDao("RIGHT")
            ))
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 gives Gravity.LEFT; any other position gives Gravity.RIGHT.
                    config.iconDirection = if(position == 0) Gravity.LEFT else Gravity.RIGHT

                    refreshPreview()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    //nop
                }
            })
            // Syncs the spinner to the current config without firing onItemSelected, so no refresh
            // happens here.
            setSelectionWithoutCallback(if(config.iconDirection == Gravity.LEFT) 0 else 1)
        }

        binding.bcFullcase.setOnClickListener {
            openFullcase(it)
        }
    }

    /**
     * Both previews receive the same config, so any difference between them comes only from the
     * views themselves.
     */
    fun refreshPreview(){
        config.setData(binding.bcCase01)
        config.setData(binding.bcCase02)
    }

    /**
     * Each tap creates a new popup anchored below the tapped view; the chosen colour is written to
     * backgroundColor, and the same field is used for both Fill and Border.
     */
    private fun showBackgroundColorPicker(v : View){
        ColorPickerPopup(v.context).apply {
            setCallback(object : ColorPickerPopup.Callback {
                override fun onColorSelected(color: Int) {
                    config.backgroundColor = color

                    refreshPreview()
                }
            })
        }.showAsDropDown(v)
    }

    /**
     * Same popup flow as the background picker, but the chosen colour goes to textColor.
     */
    private fun showTextColorPicker(v : View){
        ColorPickerPopup(v.context).apply {
            setCallback(object : ColorPickerPopup.Callback {
                override fun onColorSelected(color: Int) {
                    config.textColor = color

                    refreshPreview()
                }
            })
        }.showAsDropDown(v)
    }

    /**
     * Same popup flow, writing the chosen colour to iconTintColor.
     */
    private fun showIconTintPicker(v : View){
        ColorPickerPopup(v.context).apply {
            setCallback(object : ColorPickerPopup.Callback {
                override fun onColorSelected(color: Int) {
                    config.iconTintColor = color

                    refreshPreview()
                }
            })
        }.showAsDropDown(v)
    }

    /**
     * The current config object is handed to the full-case fragment, so it shows whatever settings
     * are active at tap time.
     */
    fun openFullcase(v : View){
        showChildFragment(ButtonComponentFullcaseFragment.newInstance(config))
    }

    /**
     * The bottom margin is set to keyboardHeight in every case, so a height of 0 removes the
     * padding. The cast requires the root view's layout params to be MarginLayoutParams, and when
     * view is null the call does nothing.
     */
    private fun applyKeyboardMargin(isOpen: Boolean, keyboardHeight: Int, statusBarHeight: Int) {
        view?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, keyboardHeight)
            it.layoutParams = layoutParams
        }
    }

    /**
     * The keyboard is hidden first so it does not stay open over the child. The display-mall
     * bundle is merged into any existing arguments, overwriting equal keys, or becomes the
     * arguments when there are none.
     */
    private fun showChildFragment(fragment: Fragment) {
        KeyboardUtils.hide(fragmentActivity)
        try {
            val transaction = childFragmentManager.beginTransaction()
            val bundle = createBundle(displayMall).also {
                // The bundle's class loader is set to the fragment's own so its contents can be
                // read back in the fragment's context.
                it.classLoader = fragment.javaClass.classLoader
            }
            fragment.arguments?.let {
                it.putAll(bundle)
            } ?: run {
                fragment.arguments = bundle
            }
            // The fragment is added rather than replaced, so earlier children stay stacked and
            // onBackPressed reaches the last one; the tag is derived from the container id and the
            // fragment.
            transaction.add(binding.flAboveView.id, fragment, FragmentUtils.createFragmentTag(binding.flAboveView.id, fragment))
            // Allows the commit even after state has been saved; a transaction lost that way is
            // not restored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure is only printed, so the child simply does not appear and the caller is
            // not told.
            e.printStackTrace()
        }
    }
}
