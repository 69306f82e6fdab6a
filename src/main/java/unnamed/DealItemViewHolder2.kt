/*
 * Binds one deal product into a list row: the mall section through the base class, then the festa
 * image, the lens button and its tooltip, review stars, title, main image, price and selling copy.
 * Click handlers are set once in init. They send a reacting event and then navigate, reading
 * `itemListener.state` and the `DealItemData2` held in `itemView.tag` at click time rather than
 * any data captured when the row was bound. When the root layout is a `ConfigureConstraintLayout`,
 * it reports configuration changes back here so the mall banner tooltip can be removed. A long
 * press on the row replays a long click and a touch-up on the title.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.os.SystemClock
import android.text.Selection
import android.text.SpannableString
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.ItemSellpntList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.tool.viewgroup.ConfigureConstraintLayout
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil

/**
 * 딜 상품 Item ViewHolder
 */
class DealItemViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    MallBaseViewHolder<DealInitBinding, DealItemData2>(
        DealInitBinding.inflate(parent.inflater, parent, false),
        property
    ),
    ConfigureConstraintLayout.OnConfigurationChangedListener {

    init {
        // The as? cast yields null for any other root layout type, and then no configuration
        // callback is registered.
        val rootLayout: ConfigureConstraintLayout? = itemView as? ConfigureConstraintLayout
        rootLayout?.setCallback(this)

        vBinding.ivBack.setOnClickListener {
            sendReacting(
                "t00060",
                ReactingInfoHolder(ReactingInfoHolder.TareaInfoHolder("00004_000000010")),
                UnitTextInfo("tarea_addt_val", "뒤로가기")
            )
            // The back event is sent first; if pageHost is null, the click only sends the event.
            pageHost?.onActionClosePage()
        }

        vBinding.btnLens.setOnClickListener {
            // Nothing happens unless itemListener and its state are non-null; itemId comes from
            // the state current at click time.
            itemListener?.state?.let {
                val itemId = it.itemId
                sendReacting(
                    "t00008",
                    ReactingInfoHolder(ReactingInfoHolder.TareaInfoHolder("00004_000000004"))
                )
                LensSearchLauncher.addSsgLensSearchResultFragment(itemId)
            }
        }

        // The first lambda opens all reviews and the second opens media reviews, both sending area
        // code 00004_000000003 with different additional text.
        vBinding.vReviewStar.initReviewStar(property, {
            itemListener?.state?.let {
                sendReacting(
                    "t00060",
                    ReactingInfoHolder(ReactingInfoHolder.TareaInfoHolder("00004_000000003")),
                    UnitTextInfo("tarea_addt_val", "리뷰평점")
                )
                pageHost?.onActionGoPage(ReviewNavTarget.AllReviews(getReviewArgs(holderProperty)))
            }
        }, {
            itemListener?.state?.let {
                sendReacting(
                    "t00060",
                    ReactingInfoHolder(ReactingInfoHolder.TareaInfoHolder("00004_000000003")),
                    UnitTextInfo("tarea_addt_val", "리뷰포토동영상")
                )

                (itemView.tag as? DealItemData2)?.reviewStarData?.reqData?.let {
                    // Media reviews open only when the data in itemView.tag carries
                    // reviewStarData.reqData; otherwise only the event is sent.
                    pageHost?.onActionGoPage(ReviewNavTarget.AllMediaReviews(displayMall, it))
                }
            }
        })

        itemView.setOnLongClickListener {
            // Returning false leaves the long click unconsumed, and the posted work runs on the
            // title view after the current event handling returns.
            vBinding.tvItemNm.post { selectAllAndLongPress() }
            return@setOnLongClickListener false
        }
    }

    /**
     * 딜 데이터 설정
     */
    override fun onDataChanged(initData: DealItemData2, position: Int) {
        val dealInfo: DealInfo = initData.dealInfo
        val item: DealItem? = dealInfo.item
        with(vBinding) {
            // The mall section is rebound only when initData.initData is non-null; otherwise it
            // keeps whatever it showed before.
            initData.initData?.let { super.bindMallData(it, dealInfo) }
            viewData(initData)
            updateLensButton(initData)
            vReviewStar.setReviewStarData(initData.reviewStarData)
            initTitleInfo(item?.itemNm)
            updateImage(initData.imgUrl)
            bindPrice(initData)
            bindSellingCopy(item?.itemSellpntList)
        }
    }

    /**
     * 페스타 적용
     */
    private fun DealInitBinding.viewData(initData: DealItemData2) {
        initData.run {
            updateFesta(festaImageUrl, festaReplaceText)
        }
    }

    /**
     * 상품명 적용
     */
    private fun DealInitBinding.initTitleInfo(itemName: String?) {
        tvItemNm.text = itemName
    }

    /**
     * 이미지 업데이트
     */
    private fun DealInitBinding.updateImage(thumbUrl: String?) {
        FrescoImageLoader.loadImage(
            400,
            sdImage,
            thumbUrl,
            null,
            itemListener?.state?.imageUrl
        )
    }

    /**
     * 페스타 이미지 업데이트
     */
    private fun DealInitBinding.updateFesta(festaUrl: String?, festaReplaceText: String?) {
        // A null or empty URL hides the festa view and skips loading entirely.
        val isFestaExist = !festaUrl.isNullOrEmpty()

        with(sdvFesta) {
            isVisible = isFestaExist
            if (isFestaExist) {
                loadFestaImage(festaUrl, festaReplaceText)
            }
        }
    }

    /**
     * 페스타 이미지 로드
     */
    private fun DealInitBinding.loadFestaImage(festaUrl: String?, festaReplaceText: String?) {
        // Loading goes ahead only while the view's laid-out width is zero; once onFinalImageSet
        // has resized it and layout has run, later binds return here without reloading or
        // resetting the content description.
        if (sdvFesta.width != 0) return

        FrescoImageLoader.loadAutoPlayAnimationImage(
            700,
            sdvFesta,
            festaUrl.orEmpty(),
            null,
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    imageInfo?.let {
                        vBinding.sdvFesta.updateLayoutParams<ViewGroup.LayoutParams> {
                            // The view is resized to the decoded image's pixel size passed through
                            // toScaledPx and rounded, so a result of 250.6 becomes 251.
                            width = it.width.toScaledPx().roundToInt()
                            height = it.height.toScaledPx().roundToInt()
                        }
                    }
                }
            }
        )
        // The description is set as soon as the load is requested, not when it completes, and
        // falls back to an empty string.
        AccessibilityUtil.setContentDescription(sdvFesta, festaReplaceText.orEmpty())
    }

    /**
     * 가격 및 쿠폰 적용
     */
    private fun DealInitBinding.bindPrice(initData: DealItemData2) {
        // When prices are hidden, the coupon badge, prefix and price group are all hidden and
        // nothing else is bound.
        if (!initData.isPriceVisible) {
            tvBadgeCoupon.isGone = true
            tvSellPrcPrefix.isGone = true
            gSellPrc.isGone = true
            return
        }
        tvBadgeCoupon.setTextWithVisibility(initData.dcRate)

        // A null or empty sellPrc hides the prefix and price group, while the coupon badge keeps
        // whatever setTextWithVisibility gave it.
        initData.sellPrc?.takeIf { it.isNotEmpty() }?.let { sellPrc ->
            tvSellPrcPrefix.setTextWithVisibility(initData.sellPrcPrefix)
            tvSellPrc.text = sellPrc
            tvSellPrcSub.text = resolveSellPrcSub(sellPrc, initData.sellPrcSub)
            gSellPrc.isVisible = true
        } ?: run {
            tvSellPrcPrefix.isGone = true
            gSellPrc.isGone = true
        }
    }

    /**
     * 판매가 SUFFIX 가져오기, 숫자가 아니면 "", sellPrcSub 가 null 이면 기본 문구(원)
     */
    private fun resolveSellPrcSub(sellPrc: String, sellPrcSub: String?): String {
        // If checkNumeric accepts the price and sellPrcSub is null, the suffix is the R.string.won
        // text; a price it rejects always gets an empty suffix, even when sellPrcSub is set.
        return if (sellPrc.checkNumeric()) {
            sellPrcSub ?: itemView.context.getString(R.string.won)
        } else {
            ""
        }
    }

    /**
     * S:LENS 버튼을 업데이트한다
     */
    private fun DealInitBinding.updateLensButton(initData: DealItemData2) {
        // Visibility follows initData, but the tooltip text and the showSsgLensTooltip flag come
        // from the data in itemView.tag, and nothing runs if the tag holds no DealItemData2.
        btnLens.isVisible = initData.isStyle
        (itemView.tag as? DealItemData2)?.let { data ->
            val tag = btnLens.tag as? Boolean
            // Setting btnLens.tag to true limits this holder to one showing. The tooltip also
            // needs the stored count below 3 or the flag set, and each showing adds one: at count
            // 2 it shows and the count becomes 3, and after that it shows only when the flag is
            // true.
            if (initData.isStyle && btnLens.isAnimatedToolTip.not() && tag != true) {
                with(SsgPrefs) {
                    if (getSsgLensTooltipCount() < 3 || data.showSsgLensTooltip) {
                        btnLens.showToolTip(data.ssgLensTooltipText)
                        setSsgLensTooltipCount(getSsgLensTooltipCount() + 1)
                        btnLens.tag = true
                    }
                }
            }
        }
    }

    /**
     * 판매 문구 적용
     */
    private fun DealInitBinding.bindSellingCopy(scList: ArrayList<ItemSellpntList>?) {
        // Only the first selling point is used; a null or empty list, or a null or empty name,
        // hides the whole group.
        scList?.getOrNull(0)?.sellpntNm?.takeIf { it.isNotEmpty() }?.let { sellingCopy ->
            gpSellingCopy.isVisible = true
            tvSellingCopy.text = sellingCopy
        } ?: run {
            with(gpSellingCopy) {
                isGone = true
            }
        }
    }

    /**
     * 상품명 전체 선택 후 롱클릭 및 터치 이벤트 전달
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun selectAllAndLongPress() {
        val text = vBinding.tvItemNm.text
        // All of the title text is selected, the title's long click is fired, and then an
        // ACTION_UP is dispatched at its bottom-right corner.
        Selection.selectAll(SpannableString.valueOf(text))
        vBinding.tvItemNm.performLongClick()

        // The current uptime is the down time and the event time is one millisecond later;
        // dividing by 1f only turns the pixel sizes into float coordinates.
        with(SystemClock.uptimeMillis()) {
            MotionEvent.obtain(
                this,
                this + 1L,
                MotionEvent.ACTION_UP,
                vBinding.tvItemNm.width / 1f,
                vBinding.tvItemNm.height / 1f,
                0
            ).apply {
                source = InputDevice.SOURCE_TOUCHSCREEN
            }.also {
                vBinding.tvItemNm.dispatchTouchEvent(it)
            }
        }
    }

    /**
     * Gives the base class the included mall layout, so its shared mall binding works on this row.
     */
    override val mallBinding: MallItemBinding get() = vBinding.lyMall

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration is ignored; otherwise any tooltip anchored on the mall banner is
        // removed.
        newConfig ?: return
        vBinding.lyMall.run {
            removeToolTipView(clBanner)
        }
    }
}
