/*
 * Hosts a test screen that previews a typed resource name as a color and as a drawable. Keyboard
 * height reports from the detector set a bottom spacer margin and push a KeyboardState into a
 * state flow. A collector scrolls the root to the input whenever it is focused with the keyboard
 * shown. The detector starts inside the STARTED block, pauses and resumes with the fragment hooks,
 * and stops in onDestroyView.
 */
package com.admin.component.color

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ColorTokenTestBinding
import unnamed.MallManager as DisplayMallUtils
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.TitleBarCallback

class ColorTokenTestFragment : BaseFragment() {

    /**
     * Updates replace the whole object, and the StateFlow skips values equal to the current one,
     * so an unchanged state causes no extra scroll.
     */
    data class KeyboardState(
        var textFocus: Boolean,
        var isShownKeyboard: Boolean
    )

    /**
     * binding is built from requireView() on each access. requireView() throws until onCreateView
     * has returned a view, so binding must not be touched before onViewCreated.
     */
    val binding: ColorTokenTestBinding get() = createBinding()

    /**
     * Built lazily on first use in onCreate, once per fragment instance.
     */
    private val keyboardDetector: KeyboardDetector by lazy {
        createKeyboardDetector()
    }

    private val keyboardState: MutableStateFlow<KeyboardState> =
        MutableStateFlow(KeyboardState(textFocus = false, isShownKeyboard = false))

    companion object {
        fun newInstance(): ColorTokenTestFragment {
            return ColorTokenTestFragment().apply {
                arguments = createBundle(DisplayMallUtils.getTopDisplayMall())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is added before start() runs, so the first height report already reaches
        // onKeyboardHeightChanged.
        keyboardDetector.addCallback(::onKeyboardHeightChanged)

        lifecycleScope.launch {
            // The block is cancelled on stop and rerun on each start, so start() is called again
            // and the collector resubscribes. The StateFlow replays its current value, so a
            // focused field with the keyboard shown scrolls again after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                keyboardDetector.start()
                keyboardState.asStateFlow().collect {
                    if (it.textFocus && it.isShownKeyboard) {
                        // Posting defers the scroll until after the layout pass triggered by the
                        // new bottom margin.
                        // Read the binding once, so the posted scroll never calls requireView()
                        // after the view may have gone.
                        val viewBinding = binding
                        viewBinding.root.post {
                            viewBinding.root.scrollTo(0, viewBinding.etColorNm.bottom)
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
        return inflater.inflate(LayoutIds.admin_test_color_token, container, false)
    }

    /**
     * The keyboard is hidden and the detector stopped while the view still exists.
     */
    override fun onDestroyView() {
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
        setupTitleBar()
        setupColorNameInput()
    }

    private fun setupColorNameInput() {
        // Uses one binding for both setup calls, since every access to binding binds again from
        // requireView().
        binding.etColorNm.let {
            it.bindEditorAction()
            it.addTextChangedListener(ColorNameWatcher(it, this@ColorTokenTestFragment))
        }
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    private fun createBinding() = ColorTokenTestBinding.bind(requireView())

    private fun createKeyboardDetector(): KeyboardDetector {
        return KeyboardDetector(fragmentActivity, this)
    }

    /**
     * The reported height becomes the spacer's bottom margin. For example, 800 gives margins 0, 0,
     * 0, 800. Assigning layoutParams back makes the new margin take effect.
     */
    private fun onKeyboardHeightChanged(isShown: Boolean, height: Int, duration: Int) {
        binding.vBottomKeyboard.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, height)
            this.layoutParams = layoutParams
        }

        // Focus is sampled only when the keyboard height changes. A focus change alone does not
        // update the state.
        keyboardState.value = KeyboardState(
            textFocus = binding.etColorNm.isFocused,
            isShownKeyboard = isShown
        )
    }

    private fun AppCompatEditText.bindEditorAction() {
        setOnEditorActionListener { v, actionId, event -> hideKeyboardOnDone(v, actionId, event) }
    }

    private fun AppCompatEditText.hideKeyboardOnDone(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false lets other actions keep their default handling. Done hides the keyboard
        // and consumes the event.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }

        KeyboardUtils.hide(context, this, null)

        return true
    }
}
