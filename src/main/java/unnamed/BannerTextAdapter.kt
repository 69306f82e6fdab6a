/*
 * Shows text banners as buttons, styled by each banner's GNB type and labelled with its
 * description. setData replaces the whole list and redraws it. A click reads the banner from the
 * item view's tag and sends a reacting event with the banner id. It then asks a vertical LNB
 * property to refresh its unit and opens the banner's link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.melvetix.constants.GnbType
import unnamed.BannerInfo2 as BannerInfo

class BannerTextAdapter(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<BannerTextAdapter.BannerTextHolder, BannerInfo>(property) {

    /**
     * The adapter owns this list, and getCurrentList returns it directly rather than a copy.
     */
    private val items = mutableListOf<BannerInfo>()

    override fun getCurrentList(): List<BannerInfo> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerTextHolder {
        return BannerTextHolder(parent, property)
    }

    override fun onBindHolder(holder: BannerTextHolder, position: Int) {
        // do nothing
    }

    /**
     * Copies the given items, so later changes to the caller's list stay hidden until setData runs
     * again; every row is rebound.
     */
    fun setData(dataList: ArrayList<BannerInfo>) {
        this.items.clear()
        this.items.addAll(dataList)
        this.notifyDataSetChanged()
    }

    class BannerTextHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder<ItemBannerTextBinding, BannerInfo>(
            binding = ItemBannerTextBinding.inflate(parent.inflater, parent, false),
            property = property
        ) {

        init {
            binding.btnTextBanr.setOnClickListener { view ->
                onBannerClick(property, view)
            }
        }

        override fun onDataChanged(data: BannerInfo, position: Int) = with(binding) {
            // The Food vertical gets the gray text style; every other GNB type gets the white
            // style.
            btnTextBanr.normalSetRes =
                if (data.gnbType is GnbType.Vertical.Food) {
                    R.style.btn_text_gray_02
                } else {
                    R.style.btn_text_white_01
                }
            btnTextBanr.text = data.banrDesc
        }

        companion object {
            private fun BannerTextHolder.onBannerClick(
                property: ViewHolderProperty,
                v: View
            ) {
                // A missing tag, or one that is not a BannerInfo, ignores the click entirely: no
                // event, no refresh, no navigation.
                val info = (itemView.tag as? BannerInfo) ?: return

                sendReacting(
                    "t00001",
                    ReactingInfoHolder(
                        ReactingInfoHolder.UnitInfoHolder(
                            "banr",
                            info.banrId,
                            null
                        )
                    )
                )

                //페이지 갱신 설정
                (property.customProperty as? VerticalLnbProperty)?.let { property ->
                    property.unitAction?.value = UnitAction.RefreshUnitAction
                }

                // The link opens last, after the event is sent and the refresh is requested.
                UrlOpener.openUrl(info.linkUrl)
            }
        }
    }
}
