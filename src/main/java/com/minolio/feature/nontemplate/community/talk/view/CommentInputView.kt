/*
 * Comment input bar that enables its register button only while the field holds non-blank text,
 * and passes that text to callback when the button is pressed. Only logged-in users can focus the
 * field. When a logged-out user clicks it, the login screen opens through bridgeCallback's
 * activity. A touch on the root clears focus and hides the keyboard. resetView empties the field,
 * unfocuses it and applies the login check again.
 */
package com.minolio.feature.nontemplate.community.talk.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.environs.SsgApplication
import unnamed.BridgeCallback
import unnamed.ViewTalkCommentInputBinding as CommentInputBinding
import unnamed.KeyboardUtils as KeyboardUtil
import unnamed.LoginChecker
import unnamed.FragmentStackManager2 as LoginNavigator
import unnamed.ViewUtils as ViewUtil

class CommentInputView : ConstraintLayout {

    companion object {

        private fun ignoreComment(@Suppress("UNUSED_PARAMETER") it: String) {
            // ignore
        }
    }

    /**
     * The default discards the text, so until a caller replaces it, pressing register only hides
     * the keyboard.
     */
    var callback: (String)->Unit = Companion::ignoreComment

    var bridgeCallback: BridgeCallback? = null

    @Suppress("unused")
    constructor(context: Context) : this(context, null)

    @Suppress("MemberVisibilityCanBePrivate")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Starts disabled because onTextChanged has not fired yet.
        binding.bcRegister.setEnabled(false)

        updateView()

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.bcRegister.isEnabled = !text.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etComment.setOnClickListener {
            val bridgeCall = bridgeCallback
            // If bridgeCallback is not set, a click neither unlocks focus nor opens login.
            if (bridgeCall != null) {
                if (LoginChecker.isLogin()) {
                    updateView(true)
                } else {
                    LoginNavigator.showLoginScreen(bridgeCall.fragmentActivity)
                }
            }
        }

        binding.bcRegister.setOnClickListener {
            val text = binding.etComment.text
            if (text != null) {
                KeyboardUtil.hide(SsgApplication.sActivityContext)
                callback(text.toString())
            }
        }

        // Returning false lets the root's normal touch handling continue after focus is cleared.
        binding.root.setOnTouchListener { _, _ ->
            binding.etComment.clearFocus()
            KeyboardUtil.hide(SsgApplication.sActivityContext)
            false
        }

    }

    private fun updateView(isLogin: Boolean = LoginChecker.isLogin()) {
        with(binding) {
            etComment.isFocusable = isLogin
            etComment.isFocusableInTouchMode = isLogin
        }
    }

    fun resetView() {
        with(binding) {
            // Setting null text fires onTextChanged with empty text, which disables the register
            // button again.
            etComment.setText(null)
            etComment.clearFocus()
            updateView()
        }
    }

    /**
     * Although it is declared last, this initializer runs before the constructor body above,
     * because a secondary constructor's body runs after all property initializers.
     */
    private val binding = CommentInputBinding.inflate(ViewUtil.getInflater(this), this, true)
}
