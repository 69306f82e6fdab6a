/*
 * A test screen for a radio button component. The tester changes its size, inner color, touch
 * space, drawable padding, side paddings and text, and sees the result on two sample buttons.
 * Every control writes into one shared RadioButtonTestConfig, and refreshBindData then pushes that
 * config into both samples. A keyboard detector reports height and visibility. These set a bottom
 * margin and publish a KeyboardState that is collected while the fragment is started, and it
 * scrolls to the text input once that input has focus and the keyboard is shown.
 */
package com.admin.component.radio

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.BaseFragment
import com.tool.component.ButtonComponent
import com.tool.component.constants.RadioButtonSize
import com.tool.spinner.GlobalSpinner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ColorPickerPopup
import unnamed.MallManager as DisplayMallUtils
import unnamed.DisplayUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.StringUtils as NumberUtils
import unnamed.AdminTestRadiobuttonComponentBinding as RadioButtonComponentTestBinding
import unnamed.RadioButtonTestConfig
import unnamed.TitleBarCallback

class RadioButtonComponentTestFragment : BaseFragment() {

  /** 視圖綁定 */
  private var bindingLazy = lazy { createBinding(this) }

  /**
   * Built on first access from requireView(), so nothing may read binding before onCreateView has
   * returned a view. The lazy value is replaced when the view is destroyed.
   */
  private val binding get() = bindingLazy.value

  /** 鍵盤監控工具 */
  private val keyboardDetectorLazy = lazy { createKeyboardDetector(this) }

  /**
   * Unlike binding, this lazy is never replaced. The same detector outlives view recreation: it is
   * started in the repeatOnLifecycle block and stopped in onDestroyView.
   */
  private val keyboardDetector get() = keyboardDetectorLazy.value

  /** 單選框測試配置 */
  private val testConfig = RadioButtonTestConfig()

  /** 鍵盤狀態 */
  private val keyboardState = MutableStateFlow(KeyboardState(false, false))

  /** 綁定視圖 */
  private fun setupViews() {
    // 設置大小選項
    binding.gsSize.apply {
      val spinnerItems = ArrayList<TestSpinnerDao>()
      // The spinner items are built in entries order, so an item's position equals its enum index.
      // If the config holds the third size, index 2 is selected.
      RadioButtonSize.entries.forEachIndexed { index, size ->
        if (testConfig.radioButtonSize == size) {
          setSelection(index)
        }

        spinnerItems.add(TestSpinnerDao(size.name))
      }

      setDataList(spinnerItems)

      setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          parent: AdapterView<*>?,
          view: View?,
          position: Int,
          id: Long,
        ) {
          // This relies on the spinner list matching entries order to turn the position back into
          // a size.
          testConfig.radioButtonSize = RadioButtonSize.entries[position]

          refreshBindData()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
      })
    }

    // 點擊時顏色選擇器
    binding.btnSelectedInnerColor.also { buttonComponent ->
      buttonComponent.bindColorPicker { color ->
        testConfig.selectedInnerColorTint = color
      }
    }

    // 是否添加偽元素
    binding.swTouchSpace.setOnCheckedChangeListener { compoundButton, b ->
      testConfig.addTouchSpace = b
      // Each toggle takes effect at once because the whole config is reapplied to both samples.
      refreshBindData()
    }

    // 禁用狀態的單選框是否勾選
    binding.swDisableCheck.setOnCheckedChangeListener { compoundButton, b ->
      binding.rbcDisableTest.isChecked = b

      // The checked state goes straight onto the disabled sample, not into the config. The refresh
      // then reapplies the other settings to it.
      refreshBindData()
    }

    // 文字與圖示距離
    binding.etDrawablePadding.also { editText ->
      editText.bindDoneAction()

      editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
          val size = p0.toString()

          // The text is parsed with 4 as the toIntDef fallback and then converted from dp, so the
          // config always holds pixels. For example, typing "10" stores dpToPx(10).
          testConfig.drawablePadding = DisplayUtils.dpToPx(
            editText.context,
            NumberUtils.toIntDef(size, 4)
          )
          refreshBindData()
        }
      })
    }

    // 內容兩側邊距
    binding.etPaddingStart.also { editText ->
      editText.bindDoneAction()

      editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
          val size = p0.toString()

          // Same pattern as drawable padding, but with 0 as the fallback, so clearing the field
          // removes the padding.
          testConfig.paddingStart = DisplayUtils.dpToPx(
            editText.context,
            NumberUtils.toIntDef(size, 0)
          )
          refreshBindData()
        }
      })
    }

    binding.etPaddingEnd.also { editText ->
      editText.bindDoneAction()

      editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
          val size = p0.toString()

          testConfig.paddingEnd = DisplayUtils.dpToPx(
            editText.context,
            NumberUtils.toIntDef(size, 0)
          )
          refreshBindData()
        }
      })
    }

    // 輸入文字
    binding.etInput.also { editText ->
      editText.bindDoneAction()

      editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
          // The raw text is stored, an empty string included, with no parsing.
          testConfig.text = p0.toString()
          refreshBindData()
        }
      })
    }
  }

  /** 綁定 TitleBar */
  private fun setupTitleBar() {
    binding.vTitleBar.addCallback(object : TitleBarCallback {
      override fun onClickButton(buttonType: String, data: Any?) {
        // 點返回
        onBackPressed()
      }
    })
  }

  /** 建立鍵盤監聽工具 */
  private fun createKeyboardDetector(fragment: RadioButtonComponentTestFragment) =
    KeyboardDetector(fragment.fragmentActivity, fragment)

  /** 彩色選擇 */
  private fun ButtonComponent.bindColorPicker(callback: (color: Int) -> Unit) = setOnClickListener {
    // A new popup is built on each click. On selection it stores the color, refreshes both samples
    // and shows the color as a swatch drawable on the clicked button.
    ColorPickerPopup(it.context).also { ur ->
      ur.setCallback(object : ColorPickerPopup.ColorSelectCallback {
        override fun onColorSelected(color: Int) {
          callback.invoke(color)
          refreshBindData()
          if (it is ButtonComponent) {
            it.setCompoundDrawables(ColorDrawable(color), null)
          }
        }
      })
    }.showAsDropDown(it)
  }

  /**
   * 綁定確認按鈕行為
   */
  private fun AppCompatEditText.bindDoneAction(
  ) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        // Only Done is consumed and hides the keyboard. Other actions return false, so the default
        // handling still runs.
        return when (p1) {
          EditorInfo.IME_ACTION_DONE -> {
            KeyboardUtils.hide(context, this@bindDoneAction, null)
            return true
          }

          else -> {
            false
          }
        }
      }
    })
  }


  /**
   * This reads binding, so it may only run while the view exists. Every listener calls it after
   * updating testConfig.
   */
  fun refreshBindData() {
    testConfig.setBindData(binding.rbcTest)
    testConfig.setBindData(binding.rbcDisableTest)
  }

  /**
   * The listeners are set up before the first refresh, so the samples show the config defaults
   * before any edit.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupTitleBar()

    setupViews()

    refreshBindData()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    keyboardDetector.addCallback { show, h, stateDesc ->
      onKeyboardChanged(show, h, stateDesc)
    }

    // state scope
    lifecycleScope.launch {
      // This block restarts each time the fragment reaches STARTED and is cancelled when it drops
      // below, so start() runs again on every return.
      repeatOnLifecycle(
        Lifecycle.State.STARTED,
      ) {
        keyboardDetector.start()

        // StateFlow skips values equal to the current one. Because KeyboardState is a data class,
        // repeating the same focus and shown pair does not scroll again.
        keyboardState.asStateFlow().collect {
          if (it.textFocus && it.isShownKeyboard) {
            // Posting defers the scroll until the queued layout work, including the new bottom
            // margin, has run.
            binding.root.post {
              scrollToInput()
            }
          }
        }
      }
    }
  }

  private fun RadioButtonComponentTestFragment.onKeyboardChanged(
    show: Boolean,
    h: Int,
    stateDesc: Int,
  ) {
    // The bottom margin of vBottomKeyboard follows h, the height passed by the detector callback.
    binding.vBottomKeyboard.also { v ->
      val lp = v.layoutParams as ViewGroup.MarginLayoutParams
      lp.setMargins(0, 0, 0, h)
      v.layoutParams = lp
    }

    // Focus is taken only from etInput, so the padding and text-spacing fields never trigger the
    // scroll.
    keyboardState.value =
      KeyboardState(binding.etInput.isFocused, show)
  }

  private fun createBinding(fragment: RadioButtonComponentTestFragment) =
    RadioButtonComponentTestBinding.bind(fragment.requireView())

  private fun scrollToInput() {
    // This sets the root's vertical scroll offset to etInput's bottom edge, measured in its
    // parent's coordinates.
    binding.root.scrollTo(0, binding.etInput.bottom)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(LayoutIds.admin_test_radiobutton_component, container, false)
  }

  /**
   * The fresh lazy makes the next view bind anew instead of reusing views from the destroyed one.
   */
  override fun onDestroyView() {
    KeyboardUtils.hide(fragmentActivity)

    keyboardDetector.stop()
    bindingLazy = lazy { createBinding(this) }
    super.onDestroyView()
  }

  /**
   * The detector pauses and resumes along with BaseFragment's own fragment pause and resume hooks.
   */
  override fun onPauseFragment() {
    super.onPauseFragment()
    keyboardDetector.pause()
  }

  override fun onResumeFragment() {
    super.onResumeFragment()
    keyboardDetector.resume()
  }

  companion object {
    fun newInstance(): RadioButtonComponentTestFragment {
      return RadioButtonComponentTestFragment().apply {
        // The arguments bundle is built from whatever getTopDisplayMall returns at creation time.
        arguments = BaseFragment.createBundle(DisplayMallUtils.getTopDisplayMall())
      }
    }
  }

  /**
   * The fields are var, but a new instance is assigned on each keyboard change, so StateFlow sees
   * a new value whenever the pair changes.
   */
  data class KeyboardState(
    var textFocus: Boolean,

    var isShownKeyboard: Boolean,
  )

  /**
   * Each entry shows only the enum name, given through dispTxt.
   */
  data class TestSpinnerDao(
    override val dispTxt: String?,
  ) : GlobalSpinner.SpinnerItem
}
