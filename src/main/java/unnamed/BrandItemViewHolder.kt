/*
 * Binds one brand ranking row and handles its clicks. The init block wires three listeners: like,
 * row and banner. Each reads the current BrandRankItem through getItemData and does nothing when
 * it is null. onDataChanged sets the arrow, the section and banner visibility, the names, the like
 * state and the ranking. toggleCollapse flips isCollapse on the item itself, so the open or closed
 * state stays with the data across rebinds. onDataDuplicated only refreshes the like button.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingInfoHolder.UnitInfoHolder as ReactingEventParam
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * 스토어/브랜드
 */
class BrandItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<TBrandRankSwipeBinding, BrandRankItem>(
        TBrandRankSwipeBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    init {

        binding.rankingView.initView(bridgeCallback)

        // 좋아요
        binding.btnLike.setOnClickListener {
            getItemData()?.let { item ->
                item.likeData?.let {
                    // The like click and its t00003 event only run when the item has likeData.
                    LikeHelper.onLikeClick(it, property.bridgeCallback, binding.btnLike)
                    sendReacting("t00003", UnitTextInfo("brand", item.origin.brandId))
                }
            }
        }

        // 아이템 터치
        itemView.setOnClickListener {
            getItemData()?.let {
                // A hidden row, or one without an open button, acts as a link. Otherwise the row
                // toggles. For example, isHidden false and openBtnExist true sends t00060 and
                // expands or collapses.
                if (it.isHidden || !it.openBtnExist) {
                    sendReacting("t00053")
                    openAdLink(it.origin, it.origin.lnkdUrl)
                } else {
                    sendReacting(
                        "t00060",
                        ReactingInfoHolder(
                            ReactingEventParam("text", "", "")
                        ),
                        UnitTextInfo("brand", it.origin.brandId),
                        UnitTextInfo("tarea_addt_val", "접음/펼침")
                    )
                    toggleCollapse(it)
                }
            }
        }

        binding.sdvBanner.setOnClickListener {
            // 배너 클릭 이벤트
            getItemData()?.let {
                sendReacting(
                    "t00001",
                    ReactingInfoHolder(
                        ReactingEventParam("banr", it.bannerUiData?.id, "")
                    )
                )

                // The click is reported with the banner's adInfo, which may be null, but the URL
                // opened is the brand's lnkdUrl, the same one the row click uses.
                openAdLink(it.bannerUiData?.adInfo, it.origin.lnkdUrl)
            }
        }
    }

    fun updateArrowRotation(isHidden: Boolean, isCollapse: Boolean) {
        // Hidden takes precedence over collapse. isHidden true with isCollapse true gives 90, not
        // 180.
        when {
            // 숨김 처리인 경우
            isHidden -> binding.bcArrow.rotation = 90f

            // 접힌 상태인 경우
            isCollapse -> binding.bcArrow.rotation = 180f

            // 그외
            else -> binding.bcArrow.rotation = 0f
        }
    }

    /**
     * 브랜드 로고(배너) 노출 처리
     */
    fun updateBannerVisibility(imageViewUiData: ImageUiData?, adExist: Boolean) {
        // The banner needs a non-empty image URL. The ad icon can show only together with the
        // banner.
        if (imageViewUiData != null && imageViewUiData.imageUrl.isNotEmpty()) {
            binding.sdvBanner.visibility = View.VISIBLE
            binding.adIcon.visibility = if (adExist) View.VISIBLE else View.GONE
        } else {
            binding.sdvBanner.visibility = View.GONE
            binding.adIcon.visibility = View.GONE
        }
    }

    /**
     * 영역 노출 처리
     */
    fun updateSectionVisibility(hidden: Boolean, open: Boolean, imageViewUiData: ImageUiData?, adExist: Boolean) {
        // Only the open, not hidden case can show the banner, and it hides the divider. Callers
        // pass isCollapse.not() as open.
        when {
            // 숨김 처리인 경우
            hidden -> {
                binding.vDivider.isVisible = true
                binding.sdvBanner.isVisible = false
                binding.adIcon.isVisible = false
            }

            // 펼친 상태인 경우
            open -> {
                binding.vDivider.isVisible = false

                updateBannerVisibility(imageViewUiData, adExist)
            }

            // 그외(일반 or 접힌 상태)
            else -> {
                binding.vDivider.isVisible = true
                binding.sdvBanner.isVisible = false
                binding.adIcon.isVisible = false
            }
        }
    }

    // 광고 클릭 전송 후 링크 오픈
    fun openAdLink(adInfo: AdvertInfo?, linkUrl: String?) {
        // The ad click is sent before the URL is opened, using the top display mall and this
        // holder's logData.
        AdvertiseManager.sendClick(adInfo, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
        UrlOpener.openUrl(linkUrl)
    }

    /**
     * 접힘/펼침
     */
    fun toggleCollapse(data: BrandRankItem) {
        // 접힘에서 펼침 상태
        if (data.isCollapse) {
            // 펼칠 상품 BI 전송
            if (data.expandList.isNotEmpty()) {
                // Expand and collapse events use the state before the flip below and are skipped
                // when expandList is empty. The rotations here match updateArrowRotation for a row
                // that is not hidden.
                eventHandler?.onExpand(data.expandList, requireIndexInfo())
            }
            binding.bcArrow.rotation = 0f
        } else { // 펼침에서 접힘 상태
            // 접기 상품 BI 전송
            if (data.expandList.isNotEmpty()) {
                eventHandler?.onCollapse(data.expandList, requireIndexInfo())
            }
            binding.bcArrow.rotation = 180f
        }

        // Flipped after the events are sent. Example: isCollapse true sends onExpand and sets
        // rotation 0, then isCollapse becomes false, so open is true and the banner may show.
        data.isCollapse = data.isCollapse.not()
        updateSectionVisibility(data.isHidden, data.isCollapse.not(), data.bannerUiData?.imageViewUiData, data.isAdvertise)
    }

    override fun onDataChanged(data: BrandRankItem, position: Int) {
        // Without an open button the arrow is hidden and its rotation is left as it was.
        if (data.openBtnExist) {
            binding.bcArrow.isVisible = true
            updateArrowRotation(data.isHidden, data.isCollapse)
        } else { // 접기 버튼 없음 -> 처리 X
            binding.bcArrow.isVisible = false
        }

        // 섹션 노출 처리
        updateSectionVisibility(data.isHidden, data.isCollapse.not(), data.bannerUiData?.imageViewUiData, data.isAdvertise)

        // 배너 이미지 처리
        data.bannerUiData?.let { banner ->
            // Banner Image
            val imageViewUiData = banner.imageViewUiData
            // Loaded under the same non-empty URL check that updateBannerVisibility uses to show
            // sdvBanner.
            if (imageViewUiData != null && imageViewUiData.imageUrl.isNotEmpty()) {
                ProductImageBinder.setStoreImageData(
                    binding.sdvBanner,
                    imageViewUiData,
                    200,
                    true
                )
            }
        }

        // 브랜드명
        binding.tvBrandNm.text = data.origin.brandNm
        // 서브 브랜드명
        binding.tvBrandSubNm.setTextWithVisibility(data.origin.brandSubNm)

        // Like
        setStoreLikeInfo(binding.btnLike, data.likeData)

        // Advertised rows show no rank. Other rows always show the rank text, and show rankingView
        // only when the change direction is UP or DOWN.
        if (data.isAdvertise) {
            binding.rankingView.isVisible = false
            binding.tvRanking.isVisible = false
        } else {
            binding.tvRanking.isVisible = true
            // 랭킹
            binding.tvRanking.text = data.origin.rank
            binding.rankingView.isVisible = (FlucType.UP == data.rankingData.flucData?.second) || (FlucType.DOWN == data.rankingData.flucData?.second)

            // 랭킹 정보 처리
            if (binding.rankingView.isVisible)
                setStoreRankInfo(binding.rankingView, data.rankingData)

            // The content description formats the rank text already set on tvRanking.
            setContentDescription(
                binding.tvRanking,
                itemView.context.getString(R.string.accessibility_unit_ranking_single).format(binding.tvRanking.text)
            )
        }

        // New/신제품 처리
        binding.tvNew.isVisible = data.isNewVisible
    }

    /**
     * On a duplicate bind only the like status is refreshed, and every other view keeps its
     * previous binding.
     */
    override fun onDataDuplicated(data: BrandRankItem, position: Int) {
        // like
        data.likeData?.let { like ->
            LikeHelper.updateLikeStatus(like, binding.btnLike)
        }
    }
}
