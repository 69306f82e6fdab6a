/*
 * Binds the top product-detail block (icons, brand and official store, review stars, title,
 * origin, prices, employee discount, membership offer, price description and selling copy) from
 * one ProdInitUiData into a ProductDetailPriceBinding. Click listeners are wired once in init, and
 * onDataChanged then calls the bind helpers in a fixed order. Each helper either fills and shows
 * its views or hides them, so a recycled holder does not keep stale sections. Several binds store
 * data in view tags (brand, shop info, URLs), and the companion click handlers read those tags
 * back, acting only when a tag of the expected type is present. Configuration changes recompute
 * the official-store width and remove a tooltip from the mall banner.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minolio.feature.product.detail.data.entity.detail.base.MbrspInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDBrand
import com.minolio.feature.product.detail.data.entity.detail.base.PDEmplDiscountInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDIcon
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.ItemSellpntList as PDItemSellpntList
import com.minolio.feature.product.detail.data.entity.detail.base.PDWebUrl
import com.minolio.feature.product.detail.data.entity.detail.base.SpcShopInfo
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.CommonUtils2 as BadgeImageLoader
import unnamed.ReviewNavTarget.AllMediaReviews
import unnamed.ReviewNavTarget.AllReviews
import unnamed.StringUtils2
import unnamed.TextViewUtils.setTextWithVisibility

class ProductInfoHolder(parent: ViewGroup, viewHolderProperty: ViewHolderProperty) :
    MallBaseViewHolder<ProductDetailPriceBinding, ProdInitUiData>(
        ProductDetailPriceBinding.inflate(getInflater(parent), parent, false), viewHolderProperty
    ),
    ConfigureConstraintLayout.OnConfigurationChangedListener {

    /**
     * Created by setupOrganicList, which init calls, so it is set before the first bindIcons call.
     */
    private var iconAdapter: PDIconAdapter? = null

    /**
     * The safe cast means a root of any other type registers no configuration callback. The
     * listeners are attached once and read their data from view tags at click time instead of
     * capturing bound data, so they stay correct across rebinds.
     */
    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(this)
        with(binding) {
            // OR-ing in the strike-through flag keeps the existing paint flags and draws the
            // display price crossed out.
            tvDispPrc.paintFlags = tvDispPrc.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setupOrganicList(itemView)
            // The first lambda opens all reviews and the second opens the photo and video review
            // list. Both return early when the item listener or its state is null.
            vReviewStar.initReviewStar(viewHolderProperty, { openReviewPage(this@ProductInfoHolder) }, { openMallReviewList(this@ProductInfoHolder) })

            // Sets the shop width limit before any data arrives; onConfigurationChanged repeats
            // this after a configuration change.
            adjustOfficialStoreWidth()
            with(vBrand) {
                tvBrandNm.setOnClickListener { onBrandClick(this@ProductInfoHolder, it) }
                llOfficialStore.setOnClickListener { onOfficialStoreClick(binding, this@ProductInfoHolder, it) }
            }
            ivSellPrcInfo.setOnClickListener { onSellPrcInfoClick(this@ProductInfoHolder, it) }
            ivFstSellprcInfo.setOnClickListener { onFstSellPrcInfoClick(this@ProductInfoHolder, it) }
            ivEmplDiscountInfo.setOnClickListener { onEmplDiscountClick(this@ProductInfoHolder, it) }
        }
    }


    //초기 데이터 설정
    override fun onDataChanged(data: ProdInitUiData, position: Int) {
        // item may be null. Every bind below accepts nulls and hides its section in that case, and
        // the title falls back to an empty string.
        val item = data.pdInfo?.item
        super.bindMallData(data.initData, item)
        //아이콘
        bindIcons(data.icons)
        // 브랜드,  브랜드 숍
        bindBrand(item?.brand, item?.spcShopInfo)
        // 리뷰
        binding.vReviewStar.setReviewStarData(data.reviewStarData)
        //타이틀
        binding.tvItemNm.text = item?.itemNm ?: ""
        //원산지
        bindPlaceOfOrigin(item?.placeOfOriginYn, item?.placeOfOriginMsg)
        //가격
        bindPriceSection(data)
        //멤버십
        bindMembershipOffer(data.pdInfo?.mbrspInfo?.mbrspOfferInfo)
        // 가격 설명
        setTextWithVisibility(binding.tvPriceDesc, data.prcDesc)
        //셀링카피
        bindSellingCopy(item?.itemSellpntList)
    }

    /**
     * Only the first selling point is shown. A non-empty list is non-null, so the !! is reached
     * only when a list exists.
     */
    private fun bindSellingCopy(scList: ArrayList<PDItemSellpntList>?) {
        if (scList.isNullOrEmpty().not() && scList!!.size > 0) {
            binding.gpSellingCopy.visibility = View.VISIBLE
            binding.tvSellingCopy.text = scList[0].sellpntNm
        } else {
            binding.gpSellingCopy.visibility = View.GONE
        }
    }

    /**
     * Returns sellPrcSub, or the localized won string when sellPrcSub is null, but only when
     * sellPrc passes checkNumeric. For example, a numeric price with a null sub gives the won
     * string, and a non-numeric price gives "".
     */
    private fun formatSellPrcSub(sellPrc: String?, sellPrcSub: String?): String {
        return if (StringUtils2.checkNumeric(sellPrc)) {
            sellPrcSub ?: itemView.context.getString(R.string.won)
        } else {
            ""
        }
    }

    fun bindBrand(brand: PDBrand?, spcShopInfo: SpcShopInfo?) {
        // Returning here also skips bindOfficialStore. The official-store group sits inside
        // vBrand, so it is hidden with the root, but llOfficialStore keeps any earlier tag.
        if (brand == null || TextUtils.isEmpty(brand.brandNm)) {
            binding.vBrand.root.visibility = View.GONE
            return
        }
        binding.run {
            vBrand.tvBrandNm.run {
                // The tag lets onBrandClick read the brand id and URL when the name is tapped.
                tag = brand
                text = brand.brandNm
                // The chevron appears only when there is a brand URL. Clearing the drawable and
                // padding resets a recycled view that showed one before.
                if (brand.brandUrl.isNullOrEmpty()) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.svg_chevron_right_small,
                        0
                    )
                    // A padding of -4 converted to px pulls the chevron closer to the brand text.
                    compoundDrawablePadding = MathUtils3.roundToInt(UiFormatUtils.toPx(-4))
                }
            }
            vBrand.root.visibility = View.VISIBLE
            AccessibilityUtils.setContentDescription(vBrand.tvBrandNm, brand.brandNm)
        }
        bindOfficialStore(spcShopInfo)
    }

    /**
     * Either all three price binders run, or hidePriceViews hides the same views they would show.
     */
    fun bindPriceSection(data: ProdInitUiData) {
        if (data.isPriceVisible) {
            bindFstSellPrc(data.pdInfo?.itemInfo)
            bindPrices(data)
            bindEmplDiscount(data.pdInfo?.item?.emplDiscountInfo)
            return
        }
        hidePriceViews()
    }

    fun bindFstSellPrc(pdItemInfo: PDItemInfo?) {
        val fstSellprcInfo = pdItemInfo?.fstSellprcInfo
        // fstPrc is null when the info is missing or its price string is empty. Both cases hide
        // the block and its info icon.
        val fstPrc =
            if (fstSellprcInfo == null || fstSellprcInfo.fstSellprc.isNullOrEmpty()) null
            else fstSellprcInfo

        if (fstPrc == null) {
            binding.run {
                flFstSellprcInfo.visibility = View.GONE
                ivFstSellprcInfo.visibility = View.GONE
            }
            return
        }
        binding.run {
            tvFstSellprcTitle.text = fstPrc.title
            tvFstSellprc.text =
                StringUtils2.toCommaFormat(fstPrc.fstSellprc, itemView.context.getString(R.string.won))
            flFstSellprcInfo.visibility = View.VISIBLE
            // The info icon shows only when a URL exists, and its tag carries that URL for
            // onFstSellPrcInfoClick.
            if (fstPrc.url.isNullOrEmpty()) {
                ivFstSellprcInfo.visibility = View.GONE
            } else {
                ivFstSellprcInfo.tag = fstPrc.url
                ivFstSellprcInfo.visibility = View.VISIBLE
                AccessibilityUtils.setContentDescription(
                    ivFstSellprcInfo,
                    fstPrc.title + " " + itemView.context.getString(R.string.accessibility_itemdetail_price_info)
                )
            }
        }
    }

    /**
     * Covers every view that the price binders can make visible, so an item with hidden prices
     * shows no leftovers from a previous item.
     */
    fun hidePriceViews() {
        binding.run {
            flFstSellprcInfo.visibility = View.GONE
            ivFstSellprcInfo.visibility = View.GONE
            tvBadgeCoupon.visibility = View.GONE
            tvSellPrcPrefix.visibility = View.GONE
            tvPriceInfo.visibility = View.GONE
            gSellPrc.visibility = View.GONE
            gDispPrc.visibility = View.GONE
            ivSellPrcInfo.visibility = View.GONE
            tvEmplDiscountInfo.visibility = View.GONE
            ivEmplDiscountInfo.visibility = View.GONE
        }
    }

    fun bindPrices(data: ProdInitUiData) {
        binding.run {
            setTextWithVisibility(tvBadgeCoupon, data.discountRate)
            if (data.sellPrc.isNullOrEmpty()) {
                tvSellPrcPrefix.visibility = View.GONE
                tvPriceInfo.visibility = View.GONE
                gSellPrc.visibility = View.GONE
            } else {
                tvSellPrc.text = data.sellPrc
                // checkNumeric is evaluated here and again inside formatSellPrcSub with the same
                // input, so both checks agree.
                tvSellPrcSub.text =
                    if (StringUtils2.checkNumeric(data.sellPrc)) formatSellPrcSub(
                        data.sellPrc,
                        data.sellPrcSub
                    ) else ""
                gSellPrc.visibility = View.VISIBLE
                setTextWithVisibility(tvSellPrcPrefix, data.sellPrcPrefix)
                setTextWithVisibility(tvPriceInfo, data.sellUnitPrc)
            }
            // The display price group is shown only for a non-empty dispPrc and is struck through
            // by the flag set in init.
            if (data.dispPrc.isNullOrEmpty()) {
                gDispPrc.visibility = View.GONE
            } else {
                tvDispPrc.text = data.dispPrc
                gDispPrc.visibility = View.VISIBLE
            }
        }

        // Runs even when sellPrc is empty; bindSellPrcInfoIcon then hides the icon.
        bindSellPrcInfoIcon(data.sellPrc, data.dispPrc, data.pdInfo?.item?.webUrl)
    }

    fun bindEmplDiscount(data: PDEmplDiscountInfo?) {
        // info is null when the data is missing or has no message. Both cases hide the text and
        // its icon.
        val info =
            if (data == null || data.msg.isNullOrEmpty()) null
            else data
        if (info == null) {
            binding.run {
                tvEmplDiscountInfo.visibility = View.GONE
                ivEmplDiscountInfo.visibility = View.GONE
            }
            return
        }
        binding.run {
            setTextWithVisibility(tvEmplDiscountInfo, info.msg)
            if (info.url.isNullOrEmpty()) {
                ivEmplDiscountInfo.visibility = View.GONE
            } else {
                ivEmplDiscountInfo.visibility = View.VISIBLE
            }
            // The tag is set even when the URL is empty, but the icon is then GONE.
            // onEmplDiscountClick also acts only on a String tag.
            ivEmplDiscountInfo.tag = info.url
        }
    }


    fun bindMembershipOffer(offer: MbrspInfo.MbrspOfferInfo?) {
        // A missing offer or an empty message hides the whole membership row.
        if (offer == null || offer.msg.isNullOrEmpty()) {
            binding.clMembershipOffer.visibility = View.GONE
            return
        }
        binding.run {
            clMembershipOffer.visibility = View.VISIBLE
            tvMembershipMsg.text = offer.msg
            // Loads the badge image keyed "membership" into the icon.
            BadgeImageLoader.loadBadgeImage(ivMembershipIcon, "membership")
            if (offer.url.isNullOrEmpty()) {
                ivMembershipQuestion.visibility = View.GONE
            } else {
                ivMembershipQuestion.visibility = View.VISIBLE
                // The listener is replaced on each bind and captures the current offer. It is not
                // cleared when the URL is empty, because the icon is hidden in that case.
                ivMembershipQuestion.setOnClickListener {
                    onMembershipQuestionClick(offer, this@ProductInfoHolder, it)
                }
            }
        }
    }

    fun bindOfficialStore(spcShopInfo: SpcShopInfo?) {
        val vb = binding.vBrand
        val spcShopNm = spcShopInfo?.spcShopNm
        val spcShopUrl = spcShopInfo?.spcShopUrl
        // The name and the URL must both be non-null and non-blank. For example, the name "A" with
        // a blank URL hides the group. The tag is only set in the shown branch, so the else branch
        // leaves any earlier tag in place.
        if (spcShopInfo != null && spcShopNm != null && StringUtils.isBlank(spcShopNm).not() && spcShopUrl != null && StringUtils.isBlank(spcShopUrl).not()) {
            vb.tvOfficialStoreNm.text = spcShopInfo.spcShopNm
            vb.llOfficialStore.tag = spcShopInfo
            vb.grOfficialStore.visibility = View.VISIBLE
        } else {
            vb.grOfficialStore.visibility = View.GONE
        }
    }


    fun bindIcons(icons: ArrayList<PDIcon>?) {
        // A null or empty list hides the row, and the adapter keeps its previous list.
        if (icons.isNullOrEmpty()) {
            binding.rvOrganic.visibility = View.GONE
            return
        }
        iconAdapter?.setDataList(icons)
        binding.rvOrganic.visibility = View.VISIBLE
    }

    fun bindPlaceOfOrigin(placeOfOriginYn: String?, placeOfOriginMsg: String?) {
        // The origin message shows only when StringUtils2.equals matches the flag against "Y". Any
        // other result hides it.
        if (StringUtils2.equals("Y", placeOfOriginYn, true)) {
            binding.tvPlaceOfOriginMsg.text = placeOfOriginMsg
            binding.tvPlaceOfOriginMsg.visibility = View.VISIBLE
            return
        }
        binding.tvPlaceOfOriginMsg.visibility = View.GONE
    }

    fun bindSellPrcInfoIcon(sellPrc: String?, dispPrc: String?, pdWebUrl: PDWebUrl?) {
        // All three values must be present. For example, a sell price without a display price
        // hides the icon even when a detail URL exists.
        if (sellPrc.isNullOrEmpty() || dispPrc.isNullOrEmpty() || pdWebUrl?.prcDtlUrl.isNullOrEmpty()) {
            binding.ivSellPrcInfo.visibility = View.GONE
            return
        }
        // The !! cannot fail, because prcDtlUrl was checked as non-empty just above.
        showSellPrcInfoIcon(pdWebUrl?.prcDtlUrl!!)
    }

    fun showSellPrcInfoIcon(prcDtlUrl: String?) {
        // onSellPrcInfoClick reads this String tag to open the price layer.
        binding.ivSellPrcInfo.tag = prcDtlUrl
        binding.ivSellPrcInfo.visibility = View.VISIBLE
    }

    companion object {
        private fun openReviewPage(v: ProductInfoHolder) {
            val listener = v.itemListener
            // Without a listener state, the tap is ignored and no reacting event is sent.
            if (listener == null || listener.state == null) return
            v.sendReacting("t00060", UnitTextInfo("tarea_addt_val", "리뷰평점"))
            v.pageHost?.onActionGoPage(
                AllReviews(getReviewArgs(v.holderProperty))
            )
        }

        private fun openMallReviewList(v: ProductInfoHolder) {
            val listener = v.itemListener
            if (listener == null || listener.state == null) return
            // The upcast gives access to the base class members used below.
            val viewHolder: MallBaseViewHolder<*, *> = v
            // The reacting event is sent before the data checks. The event fires even when a
            // missing tag, review data or request data stops the navigation.
            v.sendReacting("t00060", UnitTextInfo("tarea_addt_val", "리뷰포토동영상"))
            // Depends on itemView.tag holding a ProdInitUiData. Any other tag returns without
            // navigating.
            val initData = viewHolder.itemView.tag as? ProdInitUiData ?: return
            val data = initData.reviewStarData ?: return
            val reqData = data.reqData ?: return
            viewHolder.pageHost?.onActionGoPage(
                AllMediaReviews(v.displayMall, reqData)
            )
        }

        private fun onBrandClick(v: ProductInfoHolder, view: View) {
            val tag = view.tag
            // unit_inx comes from the holder's log data and may be null. It is passed through to
            // the brand unit info.
            val unitInx = v.logData?.tarea_dtl_info?.unit_inx
            if (tag is PDBrand) {
                // Only a PDBrand tag, set by bindBrand, triggers the event and opens brandUrl.
                val unitInfos = ReactingInfoHolder.UnitInfoHolder("brand", tag.brandId, unitInx)
                v.sendReacting("t00053", ReactingInfoHolder(unitInfos))
                UrlOpener.openUrl(tag.brandUrl)
            }
        }

        private fun onOfficialStoreClick(
            binding: ProductDetailPriceBinding,
            v: ProductInfoHolder,
            view: View
        ) {
            val info = view.tag as? SpcShopInfo
            if (info != null) {
                val tag = binding.vBrand.tvBrandNm.tag
                // The brand name is taken from the brand text view's tag and falls back to "" when
                // that tag is not a PDBrand or has no name.
                val brandNm = if (tag is PDBrand) tag.brandNm ?: "" else ""
                // The shop unit is logged with empty id and index strings, unlike the brand click.
                val unitInfos = ReactingInfoHolder.UnitInfoHolder("spcshop", "", "")
                v.sendReacting("t00056", ReactingInfoHolder(unitInfos), UnitTextInfo("text", brandNm))
                UrlOpener.openUrl(info.spcShopUrl)
            }
        }

        // 판매가  아이콘
        private fun onSellPrcInfoClick(v: ProductInfoHolder, view: View) {
            // Acts only on a String tag, which showSellPrcInfoIcon sets to the price detail URL.
            val tag = view.tag
            if (tag is String) {
                v.sendReacting("t00020", UnitTextInfo("text", "최적가"))
                ProductWebLayerHelper.addFragment(tag, v.displayMall)
            }
        }

        // 최초출시가  아이콘
        private fun onFstSellPrcInfoClick(v: ProductInfoHolder, view: View) {
            // The tag is the first-release price URL, set in bindFstSellPrc.
            val tag = view.tag
            if (tag is String) {
                v.sendReacting("t00020", UnitTextInfo("text", "최초출시가"))
                ProductWebLayerHelper.addFragment(tag, v.displayMall)
            }
        }

        //직원 할인
        private fun onEmplDiscountClick(v: ProductInfoHolder, view: View) {
            // The tag is the discount URL from bindEmplDiscount. A null tag does nothing.
            val tag = view.tag
            if (tag is String) {
                v.sendReacting("t00020", UnitTextInfo("text", "할인안내"))
                ProductWebLayerHelper.addFragment(tag, v.displayMall)
            }
        }

        //멤버십
        private fun onMembershipQuestionClick(
            offer: MbrspInfo.MbrspOfferInfo,
            v: ProductInfoHolder,
            view: View
        ) {
            // Sends no reacting event and uses the captured offer's URL instead of a view tag.
            ProductWebLayerHelper.addFragment(offer.url, v.displayMall)
        }
    }

    /**
     * Icons flow in left-aligned rows and wrap when they do not fit. The item animator is removed,
     * and the decoration gets 4 and 0 as its arguments. The adapter is created here so that
     * bindIcons has one to fill.
     */
    fun setupOrganicList(rootView: View) {
        val rv = binding.rvOrganic
        val layoutManager =
            FlexboxLayoutManager(rootView.context).also {
                it.flexWrap = FlexWrap.WRAP // 필요시 줄바꿈 허용
                it.flexDirection = FlexDirection.ROW
                it.justifyContent = JustifyContent.FLEX_START
            }
        rv.layoutManager = layoutManager
        rv.itemAnimator = null
        rv.addItemDecoration(DecorationUtils.getNLDecoration(rv.context, 4, 0))
        iconAdapter = PDIconAdapter()
        rv.adapter = iconAdapter
    }

    /**
     * Points the base class at the included mall layout.
     */
    override val mallBinding: MallItemBinding
        get() = binding.lyMall

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration is ignored.
        newConfig ?: return
        // The width is recomputed only when an official-store tag is present. That tag can remain
        // from an earlier bind even while the store is hidden.
        if (binding.vBrand.llOfficialStore.tag is SpcShopInfo) {
            adjustOfficialStoreWidth()
        }
        val clBanner = binding.lyMall.clBanner
        // Removes any tooltip from the mall banner after the configuration change.
        removeToolTipView(clBanner)
    }

    /**
     * Caps the official-store width at 70% of the display width. For example, 1080 px gives 756.0,
     * rounded to 756 px. The layout params are reassigned so the new width takes effect.
     */
    fun adjustOfficialStoreWidth() {
        val llSpcShop = binding.vBrand.llOfficialStore
        val layoutParams = llSpcShop.layoutParams as ConstraintLayout.LayoutParams
        val maxWidth = DensityUtils.getDisplayWidth(itemView.context) * 0.7
        layoutParams.matchConstraintMaxWidth = MathUtils3.roundToInt(maxWidth)
        llSpcShop.layoutParams = layoutParams
    }
}
