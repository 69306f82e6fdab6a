/*
 * Shows a thank-you card message and an icon that opens the card URL. Binding stores the URL in
 * the icon's tag and hides the icon when the URL is null or blank. The click listener is set once
 * in init and reads that tag, then sends a reacting event and opens a layer web view with the
 * host's action callback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.cmm.base.info.ThankYouCardInfo
import unnamed.LayerWebViewFragmentManager as LayerManager

class ThankYouCardViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<PdItemThankYouCardBinding, ThankYouCardInfo, WebPageHost, ItemListener>(PdItemThankYouCardBinding.inflate(getInflater(parent), parent, false), property = property) {

    init {
        binding.ivIcon.setOnClickListener { v ->
            val url = v.tag as? String
            // A missing or non-String tag makes the click do nothing.
            url?.let {
                sendReacting("t00020", UnitTextInfo("text", "땡큐카드"))
                LayerManager.addLayerWebViewFragment(it,
                    bundle = BaseFragment.createBundle(displayMall),
                    landingOption = LayerConfig.Builder()
                        .setActionCallback(host?.getWebViewActionCallback())
                        .build())
            }
        }
    }

    override fun onDataChanged(data: ThankYouCardInfo, position: Int) =
        with(binding) {
            if (data.cardUrl.isNullOrBlank()) {
                ivIcon.visibility = View.GONE
            } else {
                ivIcon.visibility = View.VISIBLE
                ivIcon.tag = data.cardUrl
            }

            tvMsg.text = data.cardMsg.orEmpty()
        }
}
