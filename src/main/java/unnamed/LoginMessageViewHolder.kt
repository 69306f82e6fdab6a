/*
 * List row showing a fixed login prompt with a button that opens the login screen; it ignores
 * bound data.
 */
package unnamed

import android.text.SpannableString
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

class LoginMessageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<LoginMessageBinding, Any>(
        LoginMessageBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    init {
        val message = itemView.context.resources.getString(R.string.frequently_login_msg_grocery)
        // The fixed 12 and 21 arguments are tied to this string resource's text, so rewording the
        // message may need them changed.
        binding.tvLoginMsg.text = SpannableString.valueOf(message)
            .applyColor(ContextCompat.getColor(itemView.context, R.color.gray900), 12, 21)
            .applyCustomFont("gothic_regular")
        binding.btnLogin.setOnClickListener {
            openLoginScreen()
        }
    }

    private fun openLoginScreen() {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
    }

    /**
     * Empty because all content is set once in init.
     */
    override fun onDataChanged(data: Any, position: Int) {}
}
