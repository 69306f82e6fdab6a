/*
 * Binds a delivery card item made of a title with an optional more button, a vertical list of card
 * infos, an optional shipping-info row with an action button, and an optional list of extra
 * product infos. The click listeners read their payload from the buttons' tags, which the bind
 * methods set, so a click acts on the most recently bound data. onDataChanged rebinds everything,
 * while onDataDuplicated refreshes only the shipping row. A configuration change reported by the
 * root layout redraws the card list.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.DeliCardInfoNewUiData as DeliveryCardInfoUiData

class ShippingInfoViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<ShippingInfoBinding, DeliCardUiData, WebPageHost, ItemListener>(
    ShippingInfoBinding.inflate(getInflater(parent), parent, false), property
), ConfigureConstraintLayout.OnConfigurationChangedListener {

    /**
     * Both adapters live as long as the holder and are refilled on each bind rather than
     * recreated.
     */
    private val cardInfoAdapter =
        BaseSectionAdapter<DeliveryCardInfoUiData>(property)
    private val etcAdapter =
        BaseSectionAdapter<PrdInfoUiData>(property)

    /**
     * The holder registers for configuration callbacks only when the root view is a
     * ConfigureConstraintLayout, and otherwise this registration is skipped.
     */
    init {
        (itemView as? ConfigureConstraintLayout)
            ?.setCallback(this)
        binding.rvInfos
            .layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        val decorationObj = DecorationUtils.getNLDecoration(itemView.context, 10, 1)
        binding.rvInfos.addItemDecoration(decorationObj)
        cardInfoAdapter.setAutoOnlyOne(DeliveryInfoViewHolder::class.java)
        binding.rvInfos.adapter = cardInfoAdapter
        binding.rvEtcInfos
            .layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        etcAdapter.definePrdInfoViews()
        binding.rvEtcInfos.adapter = etcAdapter

        // The tag is the Pair2 stored by bindTitle: first is the text sent with the log event, and
        // second is the link, opened only when it is non-empty.
        binding.bcMore.setOnClickListener {
            (it.tag as? Pair2<*, *>)?.let { more ->
                sendReacting("t00026", UnitTextInfo("tarea_addt_val", more.first as? String ?: ""))
                if ((more.second as? String)?.isNotEmpty() == true) {
                    UrlOpener.openUrl(more.second as String)
                }
            }
        }
        binding.bcShppInfo.setOnClickListener {
            (it.tag as? ShoppingInfo)?.let { info ->
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", info.buttonInfo.text))
                // A LoginRequired info opens the login screen, and any other variant opens its
                // link in a layer web view using this holder's display mall and web page host
                // callback.
                when (info) {
                    is ShoppingInfo.LoginRequired -> {
                        FragmentStackManager2.showLoginScreen(property.bridgeCallback.fragmentActivity)
                    }

                    else -> {
                        openLayerWebView(
                            info.buttonInfo.linkUrl,
                            this@ShippingInfoViewHolder.displayMall,
                            this@ShippingInfoViewHolder.webPageHost?.getWebViewActionCallback()
                        )
                    }
                }
            }
        }
    }

    override fun onDataChanged(data: DeliCardUiData, position: Int) {
        bindTitle(data.infoTitle, data.moreLinkData)
        // parentLogData is assigned before setData, so it is already in place when the new list is
        // set.
        cardInfoAdapter.parentLogData = logData
        cardInfoAdapter.setData(data.cardInfoList)
        bindShippingInfo(data)
        bindEtcInfos(data.etcInfoList)
    }

    /**
     * A duplicated item rebinds only the shipping row, so the title, card list and extra infos
     * keep their previous binding.
     */
    override fun onDataDuplicated(data: DeliCardUiData, position: Int) {
        bindShippingInfo(data)
    }

    private fun bindEtcInfos(etcInfoList: ArrayList<PrdInfoUiData>?) {
        // A null or empty list hides the extra list and leaves the adapter's previous data
        // untouched.
        etcInfoList
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                etcAdapter.parentLogData = logData
                etcAdapter.setData(it)
                binding.rvEtcInfos.visibility = View.VISIBLE
            }
            ?: run {
                binding.rvEtcInfos.visibility = View.GONE
            }
    }

    private fun bindShippingInfo(data: DeliCardUiData) {
        data.shppInfo?.let { shppInfo ->
            if (shppInfo !is ShoppingInfo.Named || shppInfo.name == null) {
                binding.tvShppInfo.setMaxLine()
                setLocationIconVisible(false)
            } else {
                binding.tvShppInfo.setMaxLine(1)
                binding.tvShppInfoName.text = shppInfo.name.text
                binding.icLocation.setIconTintColor(shppInfo.name.textColor)
                binding.tvShppInfoName.setTextColor(shppInfo.name.textColor)
                setLocationIconVisible(true)
            }
            binding.tvShppInfo.text = StringUtils2.wordBreak(shppInfo.textInfo.text)
            binding.tvShppInfo.setTextColor(shppInfo.textInfo.textColor)
            binding.tvShppInfo.visibility = View.VISIBLE
            bindShippingButton(shppInfo)
            binding.llShppInfo.visibility = View.VISIBLE
        } ?: run {
            // A null shppInfo hides the whole row, including the button.
            binding.llShppInfo.visibility = View.GONE
        }
    }

    private fun bindShippingButton(data: ShoppingInfo) {
        binding.bcShppInfo.text = data.buttonInfo.text
        binding.bcShppInfo.normalSetRes = data.buttonInfo.colorSetRes
        // The click listener set in init reads this tag, so the info must be stored here before
        // the button can act.
        binding.bcShppInfo.tag = data
        binding.bcShppInfo.visibility = View.VISIBLE
    }

    private fun setLocationIconVisible(visible: Boolean) {
        binding.icLocation.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvShppInfoName.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindTitle(title: String, moreLinkData: Pair2<String, String>?) {
        binding.tvTitle.text = title
        // The more button shows only when both the text and the link are non-empty. For example,
        // ("More", "") fails the second check and hides the button.
        moreLinkData
            ?.takeIf { moreLinkData.first.isNotEmpty() }
            ?.takeIf { moreLinkData.second.isNotEmpty() }
            ?.let {
                binding.bcMore.text = it.first
                binding.bcMore.tag = it
                binding.bcMore.visibility = View.VISIBLE
            }
            ?: run {
                binding.bcMore.visibility = View.GONE
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // The card list is refreshed only when itemView.tag holds a DeliCardUiData, and any other
        // tag, or a null one, skips the refresh.
        if (itemView.tag is DeliCardUiData) {
            cardInfoAdapter.notifyDataSetChanged()
        }
    }
}
