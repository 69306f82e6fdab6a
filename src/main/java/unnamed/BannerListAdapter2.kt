/*
 * Binds pages of a rolling banner pager. Each holder shows the banner image, shows the ad icon
 * from the banner's advertise flag, and wires a click that logs the tap and opens the banner link.
 * It also sets TalkBack text with a page counter. The adapter creates holders from the shared
 * view-holder property, skips binding when the item is null, and supplies per-position log data
 * from the item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.AccessibilityUtils as AccessibilityUtil

class BannerListAdapter2(
    property: BaseUnitViewHolder.ViewHolderProperty
) : RollingViewPagerAdapter<BannerListAdapter2.BannerViewHolder, TSimpleRollingBannerInnerUiData>(property.bridgeCallback, property.videoListener) {

    inner class BannerViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BaseViewHolder7<ItemRollingBannerBinding, TSimpleRollingBannerInnerUiData>(
        ItemRollingBannerBinding.inflate(parent.inflater, parent, false),
        property
    ) {

        override fun onDataChanged(
            data: TSimpleRollingBannerInnerUiData,
            position: Int
        ) {
            /** 배너 이미지 */
            ProductImageBinder.setStoreImageData(binding.sdBanner, data.imageData, 200)

            val banner = data.origin

            /** 광고아이콘 */
            with(binding.vAdIcon) {
                // GONE rather than INVISIBLE, so a non-ad banner keeps no space for the icon.
                visibility = if (banner.isAdvertise) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            /** 클릭이벤트 */
            binding.sdBanner.setOnClickListener {
                v -> onBannerClick(banner, v)
            }

            /** TalkBack */
            AccessibilityUtil.setViewPagerPageAccessibility(
                itemView,
                AccessibilityUtil.getAdIconReplaceText(binding.vAdIcon),
                data.imageData.replaceText,
                "${getRealPosition(position) + 1}/$realItemCount"
            )
        }

        /** 클릭 처리 */
        private fun onBannerClick(item: BannerList, v: View) {
            /** 반응형 로그 */
            sendReacting("t00001")

            // Click tracking is sent after the reacting log and before the link opens, with the
            // top display mall and this holder's logData.
            AdvertiseManager.sendClick(item, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)

            /** 링크 처리 */
            UrlOpener.openUrl(item.lnkdUrl)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, property)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        data: TSimpleRollingBannerInnerUiData?,
        position: Int
    ) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        data?.let {
            holder.onDataChanged(it, position)
        }
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Yields null when there is no item at the position.
        return getItem(position)?.logData
    }
}
