/*
 * Binds a tax recommendation entry into a list row with a title, a word-broken message and an
 * optional icon. onDataChanged stores the entry in the icon's tag. The single click listener reads
 * the entry back from that tag, sends a reacting event with the title, and opens the entry's URL
 * in a web layer.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.TaxRecoInfo

class TaxRecoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<TaxRecoItemBinding, TaxRecoInfo, WebPageHost, ItemListener?>(
        TaxRecoItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    init {
        // The listener is attached once per holder, and row data comes from the tag, so rebinding
        // needs no new listener.
        binding.ivIcon.setOnClickListener { view -> onIconClick(this, view) }
    }

    override fun onDataChanged(data: TaxRecoInfo, position: Int) {
        val binding: TaxRecoItemBinding = this.binding
        binding.tvTitle.text = data.title
        binding.tvMsg.text = StringUtils.wordBreak(data.msg)
        // The icon opens the info URL, so it is only shown when one is present
        if (!data.url.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.VISIBLE
            // The tag is only refreshed while the icon is visible, and a GONE icon takes no
            // clicks.
            binding.ivIcon.tag = data
        } else {
            binding.ivIcon.visibility = View.GONE
        }
    }

    companion object {
        private fun onIconClick(holder: TaxRecoViewHolder, v: View) {
            // The cast gives null when no entry is in the tag, and the click then does nothing.
            val info = v.tag as? TaxRecoInfo
            if (info != null) {
                holder.sendReacting("t00020", UnitTextInfo("text", info.title))
                ProductWebLayerHelper.addFragment(info.url, holder.displayMall)
            }
        }
    }
}
