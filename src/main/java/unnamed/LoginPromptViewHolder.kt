/*
 * Shows a fixed login prompt row whose bound data is ignored; tapping its button opens the login
 * screen with the application's stored activity context.
 */
package unnamed

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

class LoginPromptViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BindingViewHolder2<ItemFrequentlyLoginBinding, Any>(ItemFrequentlyLoginBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        val msg = itemView.context.resources.getString(R.string.frequently_login_msg)
        // Colors the first three characters of the message with the primary color before the
        // custom font is applied.
        val text = SpannableString.valueOf(msg).applyColor(ContextCompat.getColor(itemView.context, R.color.primary), 0, 3)
        binding.tvLoginMsg.text = text.applyCustomFont("gothic_regular")
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
    }

    override fun onDataChanged(data: Any, position: Int) {

    }

    private fun onLoginClick(view: View) {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
    }
}
