/*
 * Binds up to three banner images with captions in a list item and handles their taps.
 * onApplyEdition stores the bound data in itemView.tag, and getData and the click handlers read it
 * back from there. Because the click handlers use a safe cast, a tap before binding does nothing.
 * Each caption tap is forwarded to its image's click listener, so both paths end in
 * trackAndOpenBanner. That method records logging data, sends a reacting event and an advertise
 * click, then opens the banner link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

class TripleBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder7<TripleBannerBinding, TripleBanrUiData>(getInflater(parent).let { TripleBannerBinding.inflate(it, parent, false) }, property),
    EditableData<TripleBanrUiData>{
    override fun getClassInfo(): Class<TripleBanrUiData> = TripleBanrUiData::class.java
    // Throws if called before onApplyEdition has set the tag, or if the tag holds another type.
    override fun getData(): TripleBanrUiData = itemView.tag as TripleBanrUiData

    init {
        applyRoundedCorners(binding.sdBanner01)
        applyRoundedCorners(binding.sdBanner02)
        applyRoundedCorners(binding.sdBanner03)
        binding.sdBanner01.setOnClickListener { view -> openBanner1(view) }
        binding.sdBanner02.setOnClickListener { view -> openBanner2(view) }
        binding.sdBanner03.setOnClickListener { view -> openBanner3(view) }
        binding.tvDesc01.setOnClickListener { view -> triggerBanner1Click(view) }
        binding.tvDesc02.setOnClickListener { view -> triggerBanner2Click(view) }
        binding.tvDesc03.setOnClickListener { view -> triggerBanner3Click(view) }
    }

    override fun onApplyEdition(data: TripleBanrUiData) {
        itemView.tag = data
        onDataChanged(data, bindingAdapterPosition);
    }

    // A slot with no banner at its index keeps the image and caption it showed before, since
    // nothing is cleared.
    override fun onDataChanged(data: TripleBanrUiData, position: Int) {
        data.banrList.safeGet(0)?.let { banner ->
            FrescoImageLoader.loadImage(202, binding.sdBanner01, banner.imgFileNm, null)
            binding.tvDesc01.text = banner.title
        }
        data.banrList.safeGet(1)?.let { banner ->
            FrescoImageLoader.loadImage(202, binding.sdBanner02, banner.imgFileNm, null)
            binding.tvDesc02.text = banner.title
        }
        data.banrList.safeGet(2)?.let { banner ->
            FrescoImageLoader.loadImage(202, binding.sdBanner03, banner.imgFileNm, null)
            binding.tvDesc03.text = banner.title
        }
    }

    private fun applyRoundedCorners(draweeView: SimpleDraweeView) {
        draweeView.hierarchy = FrescoImageLoader.getHierarchy(draweeView)
        // Corners get radius 8.toPx() only when displayMall.isEmartMallOrGrocery is true;
        // otherwise the rounding params are set to null.
        draweeView.hierarchy.roundingParams = if (displayMall.isEmartMallOrGrocery) RoundingParams().setCornersRadius(8.toPx()) else null
    }

    private fun openBanner1(view: View) {
        (itemView.tag as? TripleBanrUiData)?.banrList?.safeGet(0)?.let { trackAndOpenBanner(it) }
    }

    private fun openBanner2(view: View) {
        (itemView.tag as? TripleBanrUiData)?.banrList?.safeGet(1)?.let { trackAndOpenBanner(it) }
    }

    private fun openBanner3(view: View) {
        (itemView.tag as? TripleBanrUiData)?.banrList?.safeGet(2)?.let { trackAndOpenBanner(it) }
    }

    private fun triggerBanner1Click(view: View?) {
        binding.sdBanner01.performClick()
    }

    private fun triggerBanner2Click(view: View?) {
        binding.sdBanner02.performClick()
    }

    private fun triggerBanner3Click(view: View?) {
        binding.sdBanner03.performClick()
    }

    private fun trackAndOpenBanner(banr: ClientModuleBannerList) {
        // The unit id prefers advertBidId and falls back to srchCritnId when the bid id is empty;
        // both writes are skipped when logData or its detail info is null.
        logData?.tarea_dtl_info?.unit_id = banr.advertBidId.ifEmpty { banr.srchCritnId }
        logData?.tarea_dtl_info?.setAdvertise(banr)
        sendReacting(
            "t00001",
            ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder(logData?.tarea_dtl_info?.unit_type, banr.itemId, banr.unitInx?.toString())),
            *emptyArray())
        AdvertiseManager.sendClick(banr, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
        UrlOpener.openUrl(banr.linkUrl)
    }
}
