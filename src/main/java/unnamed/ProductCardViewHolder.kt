/*
 * Binds one product card from a ProductUnit, setting on each bind the video, title, price, cart or
 * gift button, like state, sold-out and ad labels, discount, top marks, benefit text and star
 * rating. Click handlers are attached once in init. When tapped, each one reads the item bound at
 * that moment and passes it, with logData and bridgeCallback, to ActionDispatcher. Most sections
 * set visibility in both directions, so a recycled holder doesn't keep the previous product's
 * labels.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit

/**
 * 상품 유닛 ViewHolder
 */
class ProductCardViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ItemViewHolder3<ProdUnitItemBinding, ProductUnit>(
    vBinding = ProdUnitItemBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {

    init {
        // TOP 영역 설정
        binding.rvTopMark.initView(property.bridgeCallback, null)

        // Each listener reads the bound item at tap time and does nothing if no item is bound.
        itemView.setOnClickListener {
            getItemData()?.let {
                ActionDispatcher.onActionClick(it, logData)
            }
        }

        binding.btnCart.setOnClickListener {
            getItemData()?.let {
                ActionDispatcher.onActionCart(
                    productUnit = it,
                    logData = logData,
                    bridgeCallback = bridgeCallback
                )
            }
        }

        binding.btnClip.setOnClickListener {
            getItemData()?.let {
                ActionDispatcher.onActionLike(
                    productUnit = it,
                    logData = logData,
                    bridgeCallback = bridgeCallback,
                    btnLike = binding.btnClip
                )
            }
        }
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        with(binding) {
            // 상품 낱개 동영상 설정
            autoVideoView.setVideoListener(property.videoListener)
            autoVideoView.setData(data.repMediaData.avvData, logData)

            //브랜드명
            tvTitle.text = StringUtils.concatString(
                data.itemUnit.brandNm, data.itemUnit.itemNm,
                delimiter = " "
            )

            // 가격라벨
            bindPrice(data)

            // 선물하기 버튼 노출 시 장바구니 버튼을 숨긴다
            if (data.isGiftBtnDisplayable) {
                // Both branches set btnCart's visibility, so a recycled holder can't keep the cart
                // hidden from an earlier gift item.
                btnCart.visibility = View.GONE
                GiftSendHelper.setGiftBtnClick(bridgeCallback, btnGift, data.itemUnit)
            } else {
                btnGift.visibility = View.GONE
                btnCart.visibility = View.VISIBLE
            }

            LikeHelper.updateLikeStatus(data, btnClip)

            // 품절라벨
            if (data.repMediaData.isSoldOut) {
                tvSoldOut.visibility = View.VISIBLE
                // A null sold-out text shows as an empty label.
                tvSoldOut.text = data.repMediaData.soldOutTxt ?: ""
            } else {
                tvSoldOut.visibility = View.GONE
            }

            // AD 라벨
            ivAdIcon.visibility = if (data.repMediaData.isAdItem) View.VISIBLE else View.GONE

            // 혜택 할인율 라벨
            bindDiscount(data.priceData.dcRate?.toString() ?: "", data.itemUnit.benefitGrp1)

            // 상단 마크 영역 설정
            rvTopMark.setData(data.rankingData, data.topBenefits)

            // 하단 텍스트 영역 설정
            val bottomText = buildBenefitText(data.itemUnit.benefitGrp3)
            if (bottomText.isValid()) {
                tvBottomArea.visibility = View.VISIBLE
                tvBottomArea.text = bottomText
            } else {
                tvBottomArea.visibility = View.GONE
            }

            // 별점 영역 설정
            bindStarRating(data.itemUnit.recomRegCnt, data.itemUnit.recompPoint)
        }
    }

    /**
     * 가격 영역에 값을 셋팅한다.
     */
    fun bindPrice(data: ProductUnit) {
        binding.apply {
            // 판매가
            data.priceData.run {
                // A null price and an empty string both give null here and take the hidden branch.
                val originLabel = strikeOutPrice?.toString()?.takeIf { it.isNotEmpty() }

                // 판매가가 없거나 빈 값인 경우 영역을 4(Invisible) 처리
                if (originLabel != null) {
                    gpOrigiPrice.visibility = View.VISIBLE
                    // Every "원" character is removed from the struck-out price text.
                    tvOriginPrice.text = originLabel.replace("원", "", ignoreCase = false)
                } else {
                    // INVISIBLE keeps the area's layout space, unlike GONE.
                    gpOrigiPrice.visibility = View.INVISIBLE
                }
                // 할인가 or 표시가 라벨
                rawDispPrice.isNotEmpty().let {
                    // The price is hidden when empty or exactly "0". For example, "12900" shows,
                    // while "" and "0" hide both the price and its unit, and the old text stays
                    // unseen.
                    val isVisible = it && rawDispPrice != 0.toString()

                    tvPrice.visibility = if (isVisible) View.VISIBLE else View.GONE
                    tvPriceUnit.visibility = if (isVisible) View.VISIBLE else View.GONE
                    if (isVisible) {
                        tvPrice.text = rawDispPrice
                        tvPriceUnit.text = rawDispPriceUnit
                    }
                }
                // The tilde is hidden on every bind.
                tvTilde.visibility = View.GONE
            }
        }
    }

    /**
     * 혜택 할인율 설정
     */
    private fun bindDiscount(dcRate: String, benefitGrp1: ArrayList<BenefitUnit>?) = binding.run {
        if (dcRate.isValid()) {
            tvDiscountRate.visibility = View.VISIBLE
            tvDiscountRate.text = dcRate
        } else {
            tvDiscountRate.visibility = View.GONE
        }

        // The discount icon is set from benefitGrp1 whether or not the rate is shown.
        setDiscountIconView(ivDiscountIcon, benefitGrp1)
    }

    /**
     * 별점 영역 설정
     */
    private fun bindStarRating(recomCnt: String, recompPoint: String) {
        // Hiding first means an empty score leaves the whole star area hidden.
        binding.layoutStar.visibility = View.GONE
        if (recompPoint.isEmpty()) return

        binding.layoutStar.visibility = View.VISIBLE
        binding.tvStarScore.text = recompPoint

        if (recomCnt.isValid()) {
            binding.tvStarCount.text = recomCnt.toCommaFormat()
        } else {
            // Cleared so a recycled holder doesn't show the previous product's count.
            binding.tvStarCount.text = ""
        }
    }

    /**
     * dot으로 분리된 텍스트를 생성한다.
     *
     * @param list 혜택 정보 리스트
     * @return 분리된 텍스트
     */
    fun buildBenefitText(list: ArrayList<BenefitUnit>?): String {
        // A null list gives "". Entries that fail isValid are skipped, and the dot goes in only
        // before the second and later appended entries. Example: texts A, invalid, B give A, dot,
        // B, with no leading or trailing dot.
        list?.let {
            val buffer = StringBuilder()
            val dot = itemView.context.getString(R.string.trip_dot)

            it.forEach { unit ->
                if (unit.txt.isValid()) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(dot)
                    }
                    buffer.append(unit.txt.toCommaFormat())
                }
            }
            return buffer.toString()
        }
        return ""
    }
}
