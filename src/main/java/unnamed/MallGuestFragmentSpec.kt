package unnamed

import android.view.ViewGroup
import com.environs.SsgApplication

/**
 * Login prompt of the frequently-bought screen for malls other than the E-mall and grocery ones.
 * Nothing depends on bound data.
 */
class MallGuestFragmentSpec(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemFrequentlyLoginStoreBinding, Any>(
        ItemFrequentlyLoginStoreBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    init {
        binding.tvLoginMsg.text = itemView.context.getString(R.string.frequently_login_msg)
        binding.tvLogin.text = itemView.context.getString(R.string.frequently_login)
        binding.btnLogin.setOnClickListener { openLoginScreen() }
    }

    private fun openLoginScreen() {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
    }

    override fun onDataChanged(data: Any, position: Int) {}
}
