/*
 * Provides a comment entry bar that lets only logged-in users type and passes the entered text to
 * callback. When the user is logged out, the text field cannot take focus. A click on it then
 * opens the login screen through bridgeCallback, and a later click after login makes it focusable.
 * A text watcher keeps the register button enabled only while the text is not blank. The host must
 * call resetView after a submission to clear the text and re-check the login state.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.environs.SsgApplication

import unnamed.FragmentStackManager2
import unnamed.KeyboardUtils
import unnamed.LoginChecker
import unnamed.ScreenContext
import unnamed.getInflater
import unnamed.ViewTalkCommentInputBinding

class CommentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var bridgeCallback: ScreenContext? = null
    var callback: (String) -> Unit = ::ignoreText

    private val binding = ViewTalkCommentInputBinding.inflate(getInflater(this), this, true)

    private fun onCommentClick(view: View) {
        // Without a bridgeCallback there is no activity to show the login screen from, so the
        // click does nothing.
        val bridgeCallback = bridgeCallback ?: return
        val isLogin = LoginChecker.isLogin()
        if (!isLogin) {
            FragmentStackManager2.showLoginScreen(bridgeCallback.fragmentActivity)
            return
        }
        updateView(isLogin = true)
    }
    private fun onRegisterClick(view: View) {
        // The text is not cleared here; resetView does that.
        val editable = binding.etComment.text ?: return
        KeyboardUtils.hide(SsgApplication.sActivityContext)
        callback(editable.toString())
    }
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        binding.etComment.clearFocus()
        KeyboardUtils.hide(SsgApplication.sActivityContext)
        // Returning false leaves the touch unconsumed, so it still reaches other handlers after
        // focus is dropped.
        return false
    }

    private fun ignoreText(text: String) {

    }

    /**
     * The default argument calls LoginChecker.isLogin() on each call, so the login state is read
     * fresh every time.
     */
    private fun updateViewWithDefault(isLogin: Boolean = LoginChecker.isLogin()) {
        binding.etComment.apply {
            updateView(isLogin)
        }
    }

    // Comment input can only take focus when the user is logged in
    private fun updateView(isLogin: Boolean) {
        binding.etComment.isFocusable = isLogin
        binding.etComment.isFocusableInTouchMode = isLogin
    }

    init {
        // The field starts empty, so register stays disabled until the watcher sees non-blank
        // text.
        binding.bcRegister.isEnabled = false
        updateViewWithDefault()

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.bcRegister.isEnabled = charSequence.isNullOrBlank().not()
            }
            override fun afterTextChanged(editable: Editable) {}
        })

        binding.etComment.setOnClickListener(::onCommentClick)
        binding.bcRegister.setOnClickListener(::onRegisterClick)
        binding.root.setOnTouchListener(::onTouch)
    }

    fun resetView() {
        binding.etComment.setText(null)
        binding.etComment.clearFocus()
        updateViewWithDefault()
    }
}
