/*
 * Binds image banner items for a rolling pager. Each holder's onDataChanged loads a blurred
 * background and the main image, sizes the banner by its ratio, picks corner rounding and title
 * line count by black-label state, sets titles, description and text tint, then posts a delayed
 * margin choice. Clicking a banner sends a reacting code and opens the item's linked url.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.StoreCommonUtil as RoundCornerUtil

class ReactingBannerAdapter3(
    property: BaseUnitViewHolder.ViewHolderProperty
) : RollingViewPagerAdapter<ReactingBannerAdapter3.BannerViewHolder, ImgBannerBrItemUiData>(property.bridgeCallback, property.videoListener) {

    /**
     * Converts the pager position with getRealPosition before reading currentList; when safeGet
     * yields no item the log data is null.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // 로그카드 정보 리턴
        return currentList.safeGet(getRealPosition(position))?.reactingLogData
    }

    inner class BannerViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder7<ItemImgBannerBinding, ImgBannerBrItemUiData>(ItemImgBannerBinding.inflate(parent.inflater, parent, false), property) {

        init {
            // Item data is read when the click happens, so a recycled holder acts on its latest
            // item; with no data nothing is sent or opened.
            itemView.setOnClickListener {
                val data = getItemData()
                if (data != null) {
                    sendReacting("t00001")
                    UrlOpener.openUrl(data.origin.lnkdUrl)
                }
            }
        }

        override fun onDataChanged(data: ImgBannerBrItemUiData, position: Int) {
            // The blurred background uses the same url as the main banner image.
            ImageLoader.loadImage(200, binding.sdvBlurBackground, data.imageViewUiData.imageUrl, null, 50)

            binding.layoutBanner.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // ConstraintLayout parses this string as the banner's width-to-height ratio, so
                // the banner's height follows the image ratio.
                this.dimensionRatio = data.imageViewUiData.imageRatio.toString()
            }

            with(ProductImageBinder) {
                binding.sdvBanner.setStoreImageData(data.imageViewUiData, 200)
            }

            // With a black label, the label takes the top corners and the banner the bottom ones
            // so both read as one card; the title then gets one line instead of two.
            if (data.isBlackLabel) {
                binding.tvBlackLabel.isVisible = true
                if (data.isRounded) {
                    with(RoundCornerUtil) {
                        binding.tvBlackLabel.setTopRoundCorners(8.toPx())
                        binding.layoutBanner.setBottomRoundCorners(8.toPx())
                    }
                } else {
                    with(RoundCornerUtil) {
                        binding.tvBlackLabel.setTopRoundCorners(0f)
                        binding.layoutBanner.setBottomRoundCorners(0f)
                    }
                }
                binding.tvBlackLabel.setBackgroundColor(data.blackLabelBgColorCd)
                binding.tvBlackLabel.text = data.blackLabelText
                binding.tvMainTitle01.maxLines = 1
            } else {
                binding.tvBlackLabel.isVisible = false
                if (data.isRounded) {
                    binding.layoutBanner.setRoundCorners(8.toPx())
                } else {
                    binding.layoutBanner.setRoundCorners(0f)
                }
                binding.tvMainTitle01.maxLines = 2
            }

            binding.tvMainTitle01.setTextWithVisibility(data.mainTitleNm1, View.INVISIBLE)
            binding.tvMainTitle02.setTextWithVisibility(data.mainTitleNm2, View.INVISIBLE)

            setDesc(data)

            // Runs after setDesc has set ivLocation's visibility, which setFpmDesign reads to
            // choose the margin.
            itemView.postDelayed({
                setFpmDesign()
            }, 50L)

            setFpmColor(data.textColorCd)

            // Reset on every bind, so the button area stays transparent even when setDesc makes it
            // visible.
            binding.layoutBtn.alpha = 0f
        }

        private fun setFpmColor(colorCd: Int) {
            binding.tvMainTitle01.setTextColor(colorCd)
            // The second title keeps the same color at 80% opacity: 255 * 0.8 = 204 alpha.
            binding.tvMainTitle02.setTextColor(ColorUtils.setAlphaComponent(colorCd, (255 * 0.8f).roundToInt()))
            binding.ivLocation.backgroundTintList = ColorStateList.valueOf(colorCd)
            binding.tvLocation.setTextColor(colorCd)
            binding.tvBtn.setTextColor(colorCd)
            binding.ivBtn.backgroundTintList = ColorStateList.valueOf(colorCd)
        }

        fun setMargin(isMargin40: Boolean) {
            if (isMargin40) {
                binding.vMargin40.isVisible = true
                binding.vMargin60.isVisible = false
            } else {
                binding.vMargin40.isVisible = false
                binding.vMargin60.isVisible = true
            }
        }

        /**
         * With one real item the 40 margin is used; otherwise a visible location icon gives 60 and
         * a hidden one gives 40.
         */
        fun setFpmDesign() {
            if (getRealItemCount() == 1) {
                setMargin(true)
            } else {
                if (binding.ivLocation.isVisible) {
                    setMargin(false)
                } else {
                    setMargin(true)
                }
            }
        }

        fun setDesc(data: ImgBannerBrItemUiData) {
            // All three description views share the isDescArea flag and are removed from layout
            // (GONE) together.
            binding.ivLocation.visibility = if (data.isDescArea) View.VISIBLE else View.GONE
            binding.tvLocation.visibility = if (data.isDescArea) View.VISIBLE else View.GONE
            binding.layoutBtn.visibility = if (data.isDescArea) View.VISIBLE else View.GONE

            binding.tvLocation.text = data.subTitleNm1
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, property)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        data: ImgBannerBrItemUiData?,
        position: Int
    ) {
    }
}
