/*
 * Binds a TripHotelItem into a hotel product card. onDataChanged reads the item's origin fields
 * and product unit, passes them to the bind helpers for title, location, discount, price, stars
 * and benefits, and itself configures the video view, event badge, sold-out label and ad icon. The
 * init block wires the top-mark view to the bridge callback and makes a tap anywhere on the row
 * send a reaction code and open the hotel URL. Most helpers set visibility in both branches, so a
 * reused row does not keep views shown for an earlier item.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.StringUtils as PriceFormatUtil

class HotelProductViewHolder constructor(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ItemViewHolder3<HotelProductItemBinding, TripHotelItem>(
    HotelProductItemBinding.inflate(parent.inflater, parent, false), property) {


    init {
        with(binding) {
            rvTopMark.initView(property.bridgeCallback, null)
        }

        itemView.setOnClickListener {
            openHotelPage()
        }
    }

    /**
     * 호텔 상세 페이지 이동
     */
    private fun openHotelPage() {
        // A tap does nothing while no item is bound.
        var targetUnit = getItemData() ?: return

        // The reaction is sent before the URL check, so taps on items without a valid URL are
        // still reported.
        sendReacting("t00001")

        val url = targetUnit.origin.hotelAppLpageUrl
        if (url.isValid()) {
            UrlOpener.openUrl(url)
        }
    }

    /**
     * Scans the list once, taking the text of an entry typed "150" as the first value and "160" as
     * the second. A later entry of the same type overwrites an earlier one, and a missing type
     * stays an empty string. A null list gives null, not a pair of empties. Example: [150:"A",
     * 160:"B", 150:"C"] yields ("C", "B").
     */
    fun extractBenefitTexts(benefitGrp3: ArrayList<BenefitUnit>?): Pair<String, String>? {
        if (benefitGrp3 == null) return null
        var ssgMoney = ""
        var cardBenefit = ""
        for (benefitGrpObject in benefitGrp3) {
            if ("150" == benefitGrpObject.type) {
                ssgMoney = benefitGrpObject.txt ?: ""
            }
            if ("160" == benefitGrpObject.type) {
                cardBenefit = benefitGrpObject.txt ?: ""
            }
        }

        return Pair(ssgMoney, cardBenefit)
    }


    /**
     * The rate text shows only when it passes isValid, while the discount icon is set from
     * benefitGrp1 whatever the rate is.
     */
    fun bindDiscount(dcRate: String, benefitGrp1: ArrayList<BenefitUnit>?) {
        if (dcRate.isValid()) {
            binding.tvDiscountRate.visibility = View.VISIBLE
            binding.tvDiscountRate.text = dcRate
        }
        else {
            binding.tvDiscountRate.visibility = View.GONE
        }

        val fg = binding
        setDiscountIconView(fg.ivDiscountIcon, benefitGrp1)
    }

    /**
     * The trip_dot separator is added only when both parts are valid. For example, country "A"
     * with city "B" gives "A", then the dot, then "B"; an empty country gives just "B". The whole
     * info layout hides when the joined text is not valid.
     */
    fun bindLocation(hcntryNm: String, hcityNm: String) {
        var nation:String = hcntryNm;
        if (hcityNm.isValid()) {
            if (nation.isValid()) {
                nation += binding.tvType.context.getString(R.string.trip_dot)
            }
            nation += hcityNm
        }

        if (nation.isValid()) {
            binding.layoutInfo.visibility = View.VISIBLE
            binding.tvType.text = nation
        }
        else {
            binding.layoutInfo.visibility = View.GONE
        }
    }


    /**
     * Only the leading colorTxt part is greyed; no span covers boldTxt, so it keeps the view's own
     * style. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
     */
    fun bindTitle(colorTxt: String, boldTxt: String) {
        //초간단 스트링 변경
        val spannableString = SpannableString(colorTxt + boldTxt)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#646464")),
            0,
            colorTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle.text = spannableString

    }

    fun bindPrice(strikePrice:String?, price:String, isTilde:Boolean) {
        bindStrikePrice(strikePrice)

        // An empty price or the literal "0" hides the price, its unit, the spacer and the tilde
        // together. The tilde can show only beside a visible price, and the strike price is bound
        // by its own rule either way.
        var priceGone = (price.isEmpty() || "0" == price)
        binding.spaceMiddle.isGone = priceGone
        binding.tvPrice.isGone = priceGone
        binding.tvPriceUnit.isGone = priceGone

        if (!priceGone) {
            binding.tvPrice.text = price.toCommaFormat()

            binding.tvTilde.isVisible = isTilde
        }
        else {
            binding.tvTilde.visibility = View.GONE
        }
    }

    /**
     * An empty count hides the star layout. Otherwise the count is comma-formatted into the
     * trip_hotel_star_count string and the score is shown as given.
     */
    fun bindStar(recomCnt:String, recompPoint: String?) {
        binding.layoutStar.visibility = View.GONE
        if (recomCnt.isEmpty()) {
            binding.layoutStar.visibility = View.GONE
        }
        else {
            binding.layoutStar.visibility = View.VISIBLE
            binding.tvStarCount.text = binding.tvStarCount.context.getString(R.string.trip_hotel_star_count, PriceFormatUtil.convertCommaString(recomCnt))
            binding.tvStarScore.text = recompPoint
        }
    }

    /**
     * A null or empty strike price hides the original-price group; any other value is shown
     * comma-formatted.
     */
    fun bindStrikePrice(strikePrice:String?) {
        var strikePrice = strikePrice
        if (strikePrice.isNullOrEmpty()) {
            binding.gpOrigiPrice.visibility = View.GONE
        }
        else {
            binding.gpOrigiPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text = strikePrice.toCommaFormat()
        }
    }

    override fun onDataChanged(data: TripHotelItem, position: Int) {
        with(binding) {
            var origin = data.origin

            // Falls back to the gray200 colour when the item has no background colour of its own.
            itemView.setBackgroundColor(data.bgColor ?: ContextCompat.getColor(itemView.context, R.color.gray200))

            //media
            autoVideoView.setVideoListener(property.videoListener)
            // A null image URL, id or name becomes an empty string, and updateView runs only after
            // every setter.
            autoVideoView
                .setData(origin.dataFileNm)
                .setThumbnailUrl(origin.hotelTcityImgUrl ?: "")
                .setItemId(origin.hotelId ?: "")
                .setItemNm(origin.hotelNm ?: "")
                .setItemMall(origin.siteNo)
                .setAdultYn(origin.needAdultCertification)
                .updateView()

            // The badge image is loaded only when the badge is shown; otherwise the badge is just
            // hidden.
            if (origin.stayEvntTargetYn.isTrueY()) {
                ivStayEventTargetBadge.visibility = View.VISIBLE
                FrescoImageLoader.loadImage(700, ivStayEventTargetBadge, CdnImageUrls.hotelEventTargetBadgeUrl, null)
            }
            else {
                ivStayEventTargetBadge.visibility = View.GONE
            }

            // The grade plus a trailing space forms the grey prefix of the title, and the hotel
            // name follows it.
            bindTitle((origin.hotelGrdVal ?: "") + " ", origin.hotelNm ?: "")
            bindLocation(origin.hcntryNm ?: "", origin.hcityNm ?: "")

            // The sold-out label hides both when media data is absent and when it reports the item
            // as not sold out.
            data.productUnit?.repMediaData?.apply {
                //soldout
                if(isSoldOut){
                    tvSoldOut.visibility = View.VISIBLE
                    tvSoldOut.text = soldOutTxt ?: ""
                }
                else {
                    tvSoldOut.visibility = View.GONE
                }
            } ?: run {
                tvSoldOut.visibility = View.GONE
            }

            ivAdIcon.isVisible = data.productUnit?.repMediaData?.isAdItem ?: false

            // A missing discount rate is passed on as an empty string.
            bindDiscount(data.productUnit?.priceData?.dcRate?.toString() ?: "", origin.benefitGrp1)

            rvTopMark.setData(data.productUnit?.rankingData, data.productUnit?.topBenefits)


            // The benefit layout starts hidden and stays hidden for a null list or two empty
            // texts. Otherwise each of the two rows shows only when its own text is valid.
            layoutBenefit.isGone = true
            extractBenefitTexts(origin.benefitGrp3)?.let {
                if (it.first.isEmpty() && it.second.isEmpty())
                    layoutBenefit.isGone = true
                else {
                    layoutBenefit.isGone = false
                    if (it.first.isValid()) {
                        lcSsgMoney.visibility = View.VISIBLE
                        tvSsgMoney.visibility = View.VISIBLE
                        tvSsgMoney.text = it.first
                    } else {
                        lcSsgMoney.isGone = true
                        tvSsgMoney.isGone = true
                    }

                    if (it.second.isValid()) {
                        lcCardBenefit.visibility = View.VISIBLE
                        tvCardBenefit.visibility = View.VISIBLE
                        tvCardBenefit.text = it.second
                    } else {
                        lcCardBenefit.isGone = true
                        tvCardBenefit.isGone = true
                    }
                }
            }

            // Missing prices arrive as empty strings, which both bindPrice and bindStrikePrice
            // hide.
            bindPrice(origin.bfRoomAmt ?: "", origin.roomAmt ?: "", origin.tildeDispYn.isTrueY())
            bindStar(origin.recomCnt ?: "", origin.recompPoint)

        }
    }
}
