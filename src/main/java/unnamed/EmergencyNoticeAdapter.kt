/*
 * Builds the pages of a rolling emergency-notice popup, choosing one of three holders per item
 * from its viewType: an image promotion, a notice with up to two coupon buttons, or a text notice.
 * The coupon and text holders size their padding and margins from their container's measured
 * width. They defer that work with post so it reads a laid-out width. The text holder then hides
 * any titles that do not fit the container height. Taps end in openLink or onCouponDownload, and
 * openLink calls the onLink callback just before it opens a URL. The adapter also returns each
 * item's ad and log data by position.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.option.data.CouponItem
import com.api.launch.option.data.EmergencyNoticePopupDiData
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.SolidButtonType
import kotlin.math.roundToInt

/**
 * onLink fires only when openLink has a usable URL, and it fires before UrlOpener runs.
 * onCouponDownload receives whatever CouponItem is stored in the tapped button's tag, or null if
 * there is none.
 */
class EmergencyNoticeAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
    val onLink: () -> Unit,
    val onCouponDownload: (CouponItem?) -> Unit
) : RollingViewPagerAdapter<BaseUnitViewHolder, PopupItemUiData>(property.bridgeCallback, property.videoListener) {

    /**
     * The view types are 1, 2 and 3; onCreateHolder sends any other value to TextViewHolder.
     */
    companion object {
        const val V_TYPE_TEXT = 1
        const val V_TYPE_IMAGE = V_TYPE_TEXT + 1
        const val V_TYPE_COUPON = V_TYPE_IMAGE + 1
    }

    /**
     * Shows a single banner image with an ad badge, and logs a click before opening the banner's
     * link.
     */
    inner class PromotionViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<PromotionLayoutBinding, PopupItemUiData>(
        vBinding = PromotionLayoutBinding.inflate(parent.inflater, parent, false), property
    ) {
        init {
            binding.ivPromotionImg.setOnClickListener {
                // The bound item is read back from clPopup's tag; if the tag is missing or is not
                // a PopupItemUiData, the tap does nothing.
                val item = binding.clPopup.tag as? PopupItemUiData?
                item?.origin?.let { bannerItem ->
                    val logData = item.logData?.deepCopy()?.apply {
                        // A missing detail info is created first, so the block below always has an
                        // object to fill; unit_type and unit_id are then set again either way.
                        if (tarea_dtl_info == null) {
                            tarea_dtl_info = ReactingLogData.DtlInfo("banr", item.origin?.itemId)
                        }
                        tarea_dtl_info?.apply {
                            unit_type = "banr"
                            unit_id = item.origin?.itemId
                            setAdvertise(item.origin)
                            addUnitText(UnitTextInfo("tarea_addt_val", "배너_클릭"))
                        }
                    }
                    sendReacting("t00001", logData)

                    // Only advertised banners report an ad click; the log event above is sent for
                    // every banner before this check.
                    if (bannerItem.isAdvertise) {
                        AdvertiseManager.sendClick(bannerItem, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
                    }
                    openLink(bannerItem.lnkdUrl)
                }
            }

            // Tapping the badge replays the image tap, so both go through the same logging and
            // link path.
            binding.ivAdIcon.setOnClickListener {
                binding.ivPromotionImg.performClick()
            }
        }

        /**
         * A null URL is passed to FrescoImageLoader as an empty string; on failure the error
         * drawable is shown, scaled with FIT_CENTER.
         */
        private fun setImage(view: SimpleDraweeView, url: String?) {
            FrescoImageLoader.loadImage(
                200,
                view,
                url ?: "",
                null,
                object : FrescoLoaderCallback() {
                    override fun onFail() {
                        view.hierarchy.setFailureImage(R.drawable.float_img_error_popup, ScalingUtils.ScaleType.FIT_CENTER)
                    }
                }
            )
        }

        // Bind image and its description
        fun bindPromotion(data: PopupItemUiData) {
            data.origin.let { item ->
                setImage(binding.ivPromotionImg, item.imgFileNm)
                AccessibilityUtils.setContentDescription(binding.ivPromotionImg, item.banrRplcTextNm)
            }
        }

        /**
         * The badge shows only when advertYn passes isTrueY, and otherwise it takes no space
         * (GONE).
         */
        fun bindAdIcon(data: PopupItemUiData) {
            binding.ivAdIcon.visibility = if (data.origin.advertYn.isTrueY()) View.VISIBLE else View.GONE
        }

        override fun onDataChanged(data: PopupItemUiData, position: Int) {
            bindPromotion(data)
            bindAdIcon(data)
        }
    }

    /**
     * Shows an optional notice image above zero to two coupon buttons; tapping a button hands its
     * coupon to onCouponDownload.
     */
    inner class CouponViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<CouponPopupBinding, PopupItemUiData>(
        vBinding = CouponPopupBinding.inflate(parent.inflater, parent, false), property
    ) {
        /**
         * These thresholds select among adjustLinkArea's three padding layouts by the link area's
         * width.
         */
        val minWidth = 320.toPx()
        val maxWidth = 360.toPx()

        init {
            // Click event
            binding.tvLink01.setOnClickListener(createClickListener())
            binding.tvLink02.setOnClickListener(createClickListener())
        }

        /**
         * Each call builds a new lambda; because it reads the coupon from the tag at tap time,
         * rebinding only has to change the tag.
         */
        fun createClickListener(): (View) -> Unit {
            return { view ->
                onCouponDownload.invoke(view.tag as? CouponItem?)
            }
        }

        /**
         * The tag set here is what createClickListener later passes to onCouponDownload.
         */
        fun ButtonComponent.bindSolidCoupon(couponData: CouponItem) {
            tag = couponData
            setText(couponData.cpnTitleNm)
            buttonType = SolidButtonType.XL

            // Null or empty colors fall back to the defaults, but a non-empty string that
            // Color.parseColor cannot read throws IllegalArgumentException.
            val textColor = couponData.cpnTextColor?.ifEmpty { null } ?: "#ffffff"
            val bgColor = couponData.cpnBgColor?.ifEmpty { null } ?: "#ff222222"
            normalSet = ButtonColorSet(
                Color.parseColor(textColor),
                Color.parseColor(textColor),
                Color.parseColor(bgColor),
                Color.parseColor(bgColor)
            )
        }

        /**
         * Used only for the second coupon, so with two coupons the first is drawn solid and the
         * second outlined.
         */
        fun ButtonComponent.bindOutlineCoupon(couponData: CouponItem) {
            tag = couponData
            setText(couponData.cpnTitleNm)
            buttonType = OutlineButtonType.XL

            val textColor = couponData.cpnTextColor?.ifEmpty { null } ?: "#222222"
            val edgeColor = couponData.cpnEdgeColor?.ifEmpty { null } ?: "#ff222222"
            // The fill argument is fully transparent, so only the text and edge colors show.
            normalSet = ButtonColorSet(
                Color.parseColor(textColor),
                Color.parseColor(textColor),
                Color.parseColor("#00ffffff"),
                Color.parseColor(edgeColor)
            )
        }

        /**
         * A blank imgFileNm hides the image entirely instead of loading an empty URL.
         */
        fun bindNotice(data: EmergencyNoticePopupDiData) {
            if (data.imgFileNm.isNotBlank()) {
                setImage(binding.ivCouponImg, data.imgFileNm)
                binding.ivCouponImg.visibility = View.VISIBLE
                AccessibilityUtils.setContentDescription(binding.ivCouponImg, data.banrRplcTextNm)
            } else {
                binding.ivCouponImg.visibility = View.GONE
            }
            // apply corner type
            binding.tvLink01.applyCornerType()
            binding.tvLink02.applyCornerType()

            // An empty list returns before adjustLinkArea, and a null list skips the buttons but
            // still adjusts. In both cases the buttons stay hidden with no coupon. Only the first
            // two coupons are shown.
            binding.tvLink01.visibility = View.GONE
            binding.tvLink02.visibility = View.GONE
            binding.tvLink01.tag = null
            binding.tvLink02.tag = null
            data.couponList?.let { couponList ->
                if (couponList.isEmpty()) {
                    return
                }

                if (couponList.size == 1) {
                    binding.tvLink01.visibility = View.VISIBLE
                    binding.tvLink02.visibility = View.GONE
                    binding.tvLink01.bindSolidCoupon(couponList[0])
                } else {
                    binding.tvLink01.visibility = View.VISIBLE
                    binding.tvLink02.visibility = View.VISIBLE
                    binding.tvLink01.bindSolidCoupon(couponList[0])
                    binding.tvLink02.bindOutlineCoupon(couponList[1])
                }
            }

            adjustLinkArea()
        }

        /**
         * Loads an image the same way PromotionViewHolder.setImage does, with the same error
         * drawable.
         */
        fun setImage(view: SimpleDraweeView, url: String?) {
            FrescoImageLoader.loadImage(
                200,
                view,
                url ?: "",
                null,
                object : FrescoLoaderCallback() {
                    override fun onFail() {
                        view.hierarchy.setFailureImage(R.drawable.float_img_error_popup, ScalingUtils.ScaleType.FIT_CENTER)
                    }
                }
            )
        }

        // Paddings and margins of the link area depend on its measured width
        fun adjustLinkArea() {
            // Example: a width at or above maxWidth gives padding 30 top and 40 bottom, plus 30
            // side margins on sIconBtn. A width from minWidth up to maxWidth gives 20 top and 20
            // bottom. Anything narrower gives 20 top and 10 bottom. All values pass through toPx.
            // The narrow cases keep side margins of 20.
            binding.clLinkArea.post {
                val width = binding.clLinkArea.width.toFloat()
                if (width >= maxWidth) {
                    val defPadding = 30.toPx().roundToInt()
                    val defMargin = 40.toPx().roundToInt()

                    binding.clLinkArea.setPadding(0, defPadding, 0, defMargin)
                    binding.sIconBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(defPadding, 0, defPadding, 0)
                    }
                } else {
                    val defPadding = 20.toPx().roundToInt()
                    val defMargin = 20.toPx().roundToInt()
                    binding.clLinkArea.setPadding(0, defPadding, 0, defMargin)
                    binding.sIconBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(defPadding, 0, defPadding, 0)
                    }
                    if (width >= minWidth) {
                        binding.clLinkArea.setPadding(
                            0, defPadding, 0, defPadding
                        )
                    } else {
                        val defMargin = 10.toPx().roundToInt()
                        binding.clLinkArea.setPadding(
                            0, defPadding, 0, defMargin
                        )
                    }
                }
            }
        }

        /**
         * An origin that is not an EmergencyNoticePopupDiData leaves the holder showing whatever
         * it last bound.
         */
        override fun onDataChanged(data: PopupItemUiData, position: Int) {
            (data.origin as? EmergencyNoticePopupDiData?)?.let { item ->
                bindNotice(item)
            }
        }

        /**
         * A duplicated item only recomputes padding for the current width and does not rebind the
         * buttons.
         */
        override fun onDataDuplicated(data: PopupItemUiData, position: Int) {
            adjustLinkArea()
        }
    }

    /**
     * Shows a text notice: an optional top link, an icon, a title, main and sub titles, and sizes.
     * Titles that would overflow the container height are dropped.
     */
    inner class TextViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<BottomPopupBinding, PopupItemUiData>(
        vBinding = BottomPopupBinding.inflate(parent.inflater, parent, false), property
    ) {
        val minWidth = 320.toPx()
        val maxWidth = 360.toPx()

        init {
            // Click event
            binding.tvTextLink.setOnClickListener(createTextClickListener())
        }

        /**
         * The URL comes from the tag set in bindEmergencyNotice and becomes an empty string if the
         * tag is not a String. The log event is still sent before openLink, which ignores an empty
         * URL.
         */
        fun createTextClickListener(): (View) -> Unit {
            return { view ->
                val url = view.tag as? String? ?: ""
                sendReacting("t00001", logData, UnitTextInfo("tarea_addt_val", "배너_클릭"))
                openLink(url)
            }
        }

        /**
         * A null notice returns at once, leaving the views from the previous binding on screen.
         */
        fun bindEmergencyNotice(data: EmergencyNoticePopupDiData?) {
            data ?: return

            /** 메인 영역 **/
            // 1. 상단 추가 link 문구 (optional)
            data.popupText.let { popupText ->
                if (popupText.isNullOrBlank().not()) {
                    // 1-1. UI 설정
                    binding.tvTextLink.applyCornerType()
                    binding.tvTextLink.setText(data.popupText?.replaceHtml() ?: "")
                    binding.tvTextLink.tag =  data.popupTextUrl
                    binding.tvTextLink.visibility = View.VISIBLE
                } else {
                    binding.tvTextLink.visibility = View.GONE
                }
            }

            // 2. 메인 이미지
            binding.sdCdnImg.apply {
                // The icon always loads the common notice URL, but it stays visible only while
                // title is non-empty.
                FrescoImageLoader.loadImage(700, this, CdnImageUrls.getCommonIconItem("notice")?.url, null)
                visibility = if (data.title.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // 3. 메인 타이틀
            binding.tvPopupTitle.text = data.title.replaceHtml()
            binding.tvPopupTitle.visibility = View.VISIBLE

            /** 서브 영역 **/
            // 1. 메인 제목 1 (optional)
            binding.tvMainTitle1.text = data.maiTitleNm1.replaceHtml()
            binding.tvMainTitle1.visibility = View.VISIBLE

            // 2. 메인 제목 2 (optional)
            setTextOrGone(binding.tvMainTitle2, data.maiTitleNm2)

            // 3. 서브 제목 1
            binding.tvSubTitle1.text = data.subtitlNm1.replaceHtml()
            binding.tvSubTitle1.visibility = View.VISIBLE

            // 4. 서브 제목 2 (optional)
            setTextOrGone(binding.tvSubTitle2, data.subtitlNm2)

            // 5. apply size
            applySize()
        }

        /**
         * A null or blank text hides the view without clearing its old text.
         */
        fun setTextOrGone(textView: TextView, text: String?) {
            if (text.isNullOrBlank().not()) {
                textView.text = text.replaceHtml()
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Runs only while clTextContainer is visible. The first post sets padding and margins from
         * the width, and the nested post then hides any overflow using those new paddings.
         */
        private fun applySize() {
            if (binding.clTextContainer.visibility == View.VISIBLE) {
                binding.clTextContainer.post {
                    val width = binding.clTextContainer.width.toFloat()
                    // Example: at or above maxWidth, padding is 30 top and 40 bottom, with
                    // sIconBtn side margins of 30 and sContent margins of 40. Below it, sIconBtn
                    // gets 20 and sContent 30. Padding is 20 and 20 from minWidth up, or 20 and 10
                    // under minWidth.
                    if (width >= maxWidth) {
                        val defPadding = 30.toPx().roundToInt()
                        val defMargin = 40.toPx().roundToInt()
                        binding.clTextContainer.setPadding(0, defPadding, 0, defMargin)
                        binding.sIconBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(defPadding, 0, defPadding, 0)
                        }
                        binding.sContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(defMargin, 0, defMargin, 0)
                        }
                    } else {
                        val defPadding = 20.toPx().roundToInt()
                        val defMargin = 30.toPx().roundToInt()
                        binding.sIconBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(defPadding, 0, defPadding, 0)
                        }
                        binding.sContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(defMargin, 0, defMargin, 0)
                        }
                        if (width >= minWidth) {
                            binding.clTextContainer.setPadding(
                                0, defPadding, 0, defPadding
                            )
                        } else {
                            val defMargin = 10.toPx().roundToInt()
                            binding.clTextContainer.setPadding(
                                0, defPadding, 0, defMargin
                            )
                        }
                    }

                    // Queued after the padding changes so the container height and
                    // paddingTop/paddingBottom read below reflect them.
                    binding.clTextContainer.post {
                        // 메인/서브 제목 등 높이를 비교하는 공통 로직
                        val aTargets = arrayOf(binding.sdCdnImg, binding.tvPopupTitle, binding.tvMainTitle1, binding.tvMainTitle2, binding.tvSubTitle1, binding.tvTextLink, binding.tvSubTitle2)
                        hideOverflowTargets(binding.clTextContainer, binding.clTextContainer.paddingTop + binding.clTextContainer.paddingBottom, *aTargets)
                    }
                }
            }
        }

        /**
         * 보여진 전체 영역 높이는 유지하되, <br />
         * 컨텐츠 컨테이너 안에 들어가지 않는 뷰부터 Gone 처리하는 로직
         */
        fun hideOverflowTargets(container: View, containerVerticalPadding: Int, vararg aTargets: View) {
            // An unlaid-out container (height 0) is measured with measure(0, 0), which is an
            // UNSPECIFIED spec, and the given vertical padding is then subtracted.
            val aAvailableHeight = (if (container.height > 0) container.height else container.run {
                measure(0, 0)
                measuredHeight
            }) - containerVerticalPadding

            var fAccumulatedHeight = 0
            // Example: available height 300 and target heights 100, 150, 80, 40. The first two fit
            // (250), the third would reach 330 and is hidden, and the fourth reaches 290 and
            // stays. A view that does not fit is skipped, not a stopping point.
            aTargets.forEach { target ->
                val fMeasuredHeight = measureVisibleHeight(target)
                val fNextHeight = fAccumulatedHeight + fMeasuredHeight
                if (aAvailableHeight >= fNextHeight) {
                    fAccumulatedHeight = fNextHeight
                    return@forEach
                }
                // Views hidden here stay GONE when only applySize reruns through onDataDuplicated;
                // they become visible again only on a full bindEmergencyNotice.
                target.visibility = View.GONE
            }
        }

        /**
         * 보이는 뷰의 높이와 상하 마진의 합, 보이지 않는 뷰는 0
         */
        fun measureVisibleHeight(target: View): Int {
            // TextViews use getEstimateHeight, other views use their laid-out height, and views
            // with height 0 are measured unbounded. Each result adds the top and bottom margins
            // when the layout params carry them.
            return if (target.visibility == View.VISIBLE) {
                if (target is TextView) {
                    target.getEstimateHeight() + ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                } else if (target.height > 0) {
                    target.height +
                        ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                } else target.run {
                    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    measuredHeight + ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +  ((target.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                }
            } else 0
        }

        override fun onDataChanged(data: PopupItemUiData, position: Int) {
            bindEmergencyNotice((data.origin as? EmergencyNoticePopupDiData?))
        }

        /**
         * Recomputes sizing for the current width only, without rebinding the text.
         */
        override fun onDataDuplicated(data: PopupItemUiData, position: Int) {
            applySize()
        }
    }

    /**
     * The adapter position goes through getRealPosition before the lookup, and the result is null
     * when there is no item or no origin.
     */
    override fun getAdvertiseItemAt(holder: RecyclerView.ViewHolder, position: Int): AdvertiseItem? {
        return getCurrentItemData(getRealPosition(position))?.origin?.adItem
    }

    /**
     * Uses the same getRealPosition mapping as getAdvertiseItemAt, and returns null when no item
     * is found.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getCurrentItemData(getRealPosition(position))?.logData
    }

    override fun onBindViewHolder(holder: BaseUnitViewHolder, data: PopupItemUiData?, position: Int) {}

    /**
     * A null item or a null viewType falls back to V_TYPE_TEXT.
     */
    override fun getItemViewType(data: PopupItemUiData?, position: Int): Int {
        return data?.viewType ?: V_TYPE_TEXT
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        return when (viewType) {
            V_TYPE_IMAGE -> {
                PromotionViewHolder(parent, property)
            }
            V_TYPE_COUPON -> {
                CouponViewHolder(parent, property)
            }
            else -> {
                TextViewHolder(parent, property)
            }
        }
    }

    /**
     * Click event when Link tapped
     */
    fun openLink(url: String?) {
        // Null, empty, "." and "#" are treated as no link, so neither onLink nor UrlOpener runs;
        // for example, "#" returns here.
        if (url.isNullOrEmpty() || url == "." || url == "#") {
            return
        }
        onLink.invoke()
        UrlOpener.openUrl(url)
    }

    /**
     * The corner type is ROUND_RECT when bridgeCallback's displayMall check is true and RECT
     * otherwise; it is used by the coupon buttons and the text link.
     */
    fun ButtonComponent.applyCornerType() {
        cornerType = if (property.bridgeCallback.displayMall.isEmartMall()) {
            ButtonCornerType.ROUND_RECT
        } else {
            ButtonCornerType.RECT
        }
    }
}
