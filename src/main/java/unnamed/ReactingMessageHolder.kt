/*
 * Binds one product info row: a message text that may be a link, a countdown or a toggle for an
 * expandable detail area, plus optional left and right icons. Clicks read the bound PrdInfoUiData
 * back from itemView.tag through getUiData, then either toggle the expand area or open a link
 * through ReactingLinkHandler. The expand controller is built lazily on the first expand-type
 * click and dropped on every rebind, and the countdown stops and restarts with the view's pause
 * and resume.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.IPrdInfoUrl
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

class ReactingMessageHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<PdViewPrdInfoNormalBinding, PrdInfoUiData, WebPageHost, ItemListener>(PdViewPrdInfoNormalBinding.inflate(parent.getInflater(), parent, false), property), PausableView {

    private val linkNavigator = ReactingLinkHandler(property, logData)
    /**
     * Draws the countdown into tvMsg, so timer rows and plain messages share one text view.
     */
    private val timerController = CountdownDisplay(binding.tvMsg, property.bridgeCallback)
    /**
     * Null until an expand-type click; onDataChanged resets and drops it.
     */
    private var expandHandler: PrdInfoExpandController? = null

    init {
        with(binding) {
            tvMsg.movementMethod = LinkMovementMethod.getInstance()
            tvMsg.setOnClickListener { view -> onMessageClick(this@ReactingMessageHolder, this, view) }
            ivLeftIcon.setOnClickListener { view -> onLeftIconClick(this@ReactingMessageHolder, view) }
            ivRightIcon.setOnClickListener { view -> onRightIconClick(this@ReactingMessageHolder, this, view) }
        }
    }

    companion object {
        private fun onMessageClick(holder: ReactingMessageHolder, binding: PdViewPrdInfoNormalBinding, view: View) {
            val uiData = holder.getUiData() ?: return
            // This check comes first, so even an expandable text item does nothing unless the
            // message view has a valid urlType.
            if (!view.urlType.isValid()) return

            val infoItem = uiData.infoItem
            val expandTarget = infoItem?.txtInfoList?.searchExpandType()

            // An expandable text item toggles the expand area instead of following the link
            if (expandTarget?.infoList != null && holder.setupExpandHandler(binding.ivRightIcon, expandTarget)) {
                // The expand handle is the right icon even when the message text was tapped.
                holder.toggleExpandView(expandTarget.infoList!!, uiData.reactingTxt)
            } else {
                holder.openMessageLink(view, uiData.reactingTxt)
            }
        }

        private fun onLeftIconClick(holder: ReactingMessageHolder, view: View) {
            // The left icon never expands; it only opens a link.
            holder.getUiData()?.infoItem?.leftImgInfo?.let { info ->
                holder.openLink(info, holder.getUiData()?.reactingTxt)
            }
        }

        private fun onRightIconClick(holder: ReactingMessageHolder, binding: PdViewPrdInfoNormalBinding, view: View) {
            holder.getUiData()?.infoItem?.rightImgInfo?.let { info ->
                if (info.infoList != null && holder.setupExpandHandler(binding.ivRightIcon, info)) {
                    holder.toggleExpandView(info.infoList!!, holder.getUiData()?.reactingTxt)
                } else {
                    holder.openLink(info, holder.getUiData()?.reactingTxt)
                }
            }
        }

        private fun sendTextReacting(holder: ReactingMessageHolder, reactingTxt: String?, tareaDtlCd: String) {
            holder.sendReacting(tareaDtlCd, UnitTextInfo("text", reactingTxt))
        }
    }

    fun setupExpandHandler(expandHandleView: View, infoImg: IPrdInfoUrl?): Boolean {
        // False for non-expand info sends the caller to openLink; later calls reuse the controller
        // built by the first.
        if (infoImg?.isExpandType() == true) {
            if (expandHandler == null) {
                expandHandler = PrdInfoExpandController(binding.expandFrame, expandHandleView, property, logData)
            }
            return true
        }
        return false
    }

    fun openLink(prdInfoUrl: IPrdInfoUrl, reactingTxt: String?) {
        // A null or empty urlType means no link, and the tap is ignored.
        prdInfoUrl.urlType.takeIf { !it.isNullOrEmpty() }?.let {
            linkNavigator.goLink(this, it, prdInfoUrl.url, "", prdInfoUrl.layerInfo, reactingTxt)
        }
    }

    override fun onPauseView() {
        timerController.stopTimer()
    }

    override fun onResumeView() {
        // Resume restarts the countdown only for rows whose bound item is a timer.
        if (itemView.tag is PrdInfoUiData) {
            val uiData = itemView.tag as PrdInfoUiData
            if (uiData.infoItem?.isTimer() == true) {
                timerController.startTimer()
            }
        }
    }

    fun getUiData(): PrdInfoUiData? = itemView.tag as? PrdInfoUiData

    fun openMessageLink(v: View, reactingTxt: String?) {
        if (!v.urlType.isValid()) return

        LogUtil.d("JDOE_CHECK : tvMsg click")
        linkNavigator.goMsgLink(
            this,
            v.urlType ?: "",
            v.url,
            v.linkTxt ?: "",
            v.layerInfo,
            reactingTxt
        )
    }

    override fun onDataChanged(uiData: PrdInfoUiData, position: Int) {
        with(binding) {
            ProductInfoViewHelper.setTopMargin(glTop, uiData)
            // The old controller is reset and dropped before binding, so expand state from a
            // recycled row never carries over to new data.
            expandHandler?.reset()
            expandHandler = null

            uiData.infoItem?.let { item ->
                if (item.isTimer()) {
                    timerController.init(item)
                } else {
                    ProductInfoViewHelper.setMessage(tvMsg, uiData)
                }

                // Whether fullTxt is present is passed to both icon setups.
                val hasExpandTxt = !item.fullTxt.isNullOrEmpty()
                ProductInfoViewHelper.setCdnIcon(ivLeftIcon, item.leftImgInfo, hasExpandTxt)
                ProductInfoViewHelper.setCdnIcon(ivRightIcon, item.rightImgInfo, hasExpandTxt)
            }
        }
    }

    fun toggleExpandView(infoList: ArrayList<PrdInfoItem>, reactingTxt: String?) {
        // Does nothing until setupExpandHandler has built a controller; the callback logs each
        // area code with this row's text.
        expandHandler?.toggleExpand(infoList, reactingTxt.orEmpty()) { tareaDtlCd ->
            sendTextReacting(this, reactingTxt, tareaDtlCd)
        }
    }
}
