/*
 * Binds the shared mall row of a product card: mall name, delivery and membership badges, B2B
 * text, a banner or countdown, and extra info with a shop link. Click handlers get their data from
 * view tags set during binding: bcShare holds the share item, ivShop the link, tvBanrBar a plain
 * banner and clBanner a countdown banner. One CountDownTimer field drives the countdown. It is
 * cancelled before any restart, on detach and on pause, and restarted from clBanner's tag on
 * attach and resume.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.util.concurrent.TimeUnit
import unnamed.AccessibilityUtils as AccessibilityHelper

abstract class MallBaseViewHolder<VB : ViewBinding, DATA>(vBinding: VB, property: ViewHolderProperty) :
    BaseViewHolder<VB, DATA, DealActionListener, ItemListener>(vBinding, property), PausableView {

    abstract val mallBinding: MallItemBinding

    /**
     * At most one timer runs, because every start path first cancels and nulls the old one through
     * cancelTimer.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    init {
        mallBinding.bcShare.setOnClickListener { view: View ->
            (view.tag as? ShareInfo)?.let { ShareHelper.share(it, property.bridgeCallback) }
        }

        mallBinding.ivShop.setOnClickListener { view: View ->
            (view.tag as? String)?.let { openUrl -> ProductWebLayerHelper.addFragment(openUrl, displayMall) }
        }

        // Reads the banner from tvBanrBar's tag, which only showBanner's non-countdown branch
        // sets; type "0004" opens its URL, and any other type shows its tooltip text.
        mallBinding.clBanner.setOnClickListener { view: View ->
            (mallBinding.tvBanrBar.tag as? InitBannerUiData)?.let {
                sendReacting("t00001")
                if (it.type == "0004") {
                    UrlOpener.openUrl(it.url)
                } else {
                    showToolTip(view, it.toolTipText)
                }
            }
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Restarts the countdown only when showBanner stored countdown data in clBanner's tag; for
     * other banners the tag is null and nothing starts.
     */
    override fun onAttachedToWindow() {
        (mallBinding.clBanner.tag as? InitBannerUiData)?.let {
            startTimeDeal(it)
        }
    }

    /**
     * Cancelling here stops a detached holder from ticking and writing into lcTimeDeal.
     */
    override fun onDetachedFromWindow() {
        cancelTimer()
    }

    override fun onPauseView() {
        cancelTimer()
    }

    override fun onResumeView() {
        (mallBinding.clBanner.tag as? InitBannerUiData)?.let {
            startTimeDeal(it)
        }
    }

    /**
     * Call this on each bind. The show steps set visibility in both their present and absent
     * branches, so views from a previously bound item are reset.
     */
    fun bindMallData(initData: InitUiData?, item: Any?) {
        mallBinding.bcShare.tag = item
        mallBinding.tvMall.setInitMallName(initData?.siteNo, initData?.siteNm)
        showDeliveryBadge(initData?.benefitBadge)
        showMembershipBadge(initData?.isMembershipItem)
        showB2bItemText(initData?.b2bItemText)
        showBanner(initData?.banr)
        showEtcInfo(initData)
        mallBinding.tvMallDiv.visibility = if (initData?.getVisibleMallDivider() == true) View.VISIBLE else View.GONE

        // Clear the left margin of the last visible child in the container
        val lastViewIdx = mallBinding.clContainer.childCount.takeIf { it > 0 }?.minus(1) ?: return
        for (i in lastViewIdx downTo 0) {
            mallBinding.clContainer.getChildAt(i)?.takeIf { it.visibility == View.VISIBLE }?.let {
                val marginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.leftMargin = 0
                it.layoutParams = marginLayoutParams
                return
            }
        }
    }

    fun showB2bItemText(b2bItemText: String?) {
        b2bItemText?.takeIf { it.isNotEmpty() }?.let {
            mallBinding.lcB2bItem.setText(it)
            mallBinding.lcB2bItem.visibility = View.VISIBLE
        } ?: let {
            mallBinding.lcB2bItem.visibility = View.GONE
        }
    }

    fun showBanner(data: InitBannerUiData?) {
        // Cancelling and clearing the tag first means a rebound holder never keeps counting down,
        // or restarts on attach, for the previous item's banner.
        cancelTimer()
        mallBinding.clBanner.tag = null
        if (data == null) {
            mallBinding.clBanner.visibility = View.GONE
            mallBinding.lcTimeDeal.visibility = View.GONE
            return
        }

        // Countdown banners keep clBanner hidden; only lcTimeDeal shows, once the first tick
        // writes its text.
        if (data.type == "0006") { //타임딜 처리
            mallBinding.clBanner.tag = data
            startTimeDeal(data)
            mallBinding.clBanner.visibility = View.GONE
        } else {
            mallBinding.tvBanrBar.tag = data
            mallBinding.tvBanrBar.text = data.title
            data.iconResId?.let {
                mallBinding.ivInfo.setImageResource(it)
                mallBinding.ivInfo.visibility = View.VISIBLE
            } ?: let {
                mallBinding.ivInfo.visibility = View.GONE
            }
            mallBinding.clBanner.visibility = View.VISIBLE
            mallBinding.lcTimeDeal.visibility = View.GONE
        }
    }

    fun showDeliveryBadge(data: BenefitBadgeUiData?) {
        if (data != null) {
            AccessibilityHelper.setContentDescription(mallBinding.sdDelivery, data.replaceText)

            FrescoImageLoader.loadImage(
                700,
                mallBinding.sdDelivery,
                data.imageUrl,
                null,
                mallBinding.sdDelivery.getFrescoListener()
            )
            mallBinding.sdDelivery.visibility = View.VISIBLE
        } else {
            mallBinding.sdDelivery.visibility = View.GONE
        }
    }

    /**
     * The first value of etcInfo is the label and the second is the shop link. An empty label
     * hides the whole block, while an empty link hides only ivShop.
     */
    fun showEtcInfo(initData: InitUiData?) {
        initData
            ?.etcInfo
            ?.takeIf { it.first.isNotEmpty() }
            ?.let {
                mallBinding.tvEtcInfo.text = it.first
                it.second.takeIf { link -> link.isNotEmpty() }?.let { openUrl ->
                    mallBinding.ivShop.tag = openUrl
                    mallBinding.ivShop.visibility = View.VISIBLE
                } ?: let {
                    mallBinding.ivShop.visibility = View.GONE
                }
                mallBinding.clEtcInfo.visibility = View.VISIBLE
            } ?: let {
            mallBinding.clEtcInfo.visibility = View.GONE
        }
    }

    fun showMembershipBadge(isMembershipItem: Boolean?) {
        if (isMembershipItem == true) {
            CommonUtils2.loadBadgeImage(mallBinding.sdvMembership, "membership_only")
            mallBinding.sdvMembership.visibility = View.VISIBLE
        } else {
            mallBinding.sdvMembership.visibility = View.GONE
        }
    }

    /**
     * When the banner is null or its title is empty, this only hides lcTimeDeal. Otherwise it
     * counts down from getRemainMillis of the end time, ticking each second.
     */
    fun startTimeDeal(b: InitBannerUiData?) {
        cancelTimer()
        if (b != null && !b.title.isNullOrEmpty()) {
            val title: String = b.title.orEmpty()
            val endTime = getRemainMillis(b.timeDealEndMillis)
            val step = 1000L

            countDownTimer = object : CountDownTimer(endTime, step) {
                override fun onTick(millisUntilFinished: Long) {
                    // A remainder of zero or less is handled as completion, which hides the label.
                    if (0L < millisUntilFinished) {
                        // With 90,061,000 ms left, the time is 25 hours, shown modulo 24 as
                        // 01:01:01. One whole day adds a prefix, giving D-1 01:01:01, and more
                        // than 99 days shows D-99+.
                        var dStr = String.format("%02d:%02d:%02d"
                            , TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
                            , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % (60)
                            , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                        )

                        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)

                        if (0L < days) {
                            dStr = String.format(
                                "D-%s %s",
                                if (99 < days) "99+" else days.toString(),
                                dStr
                            )
                        }

                        // Every literal {%s} in the title is replaced by the formatted remaining
                        // time.
                        mallBinding.lcTimeDeal.setText(title.replace("{%s}", dStr))
                        mallBinding.lcTimeDeal.visibility = View.VISIBLE
                    } else onFinish()
                }

                // Nulls the timer field through cancelTimer, so attach or resume can start a fresh
                // timer from the stored tag.
                override fun onFinish() {
                    cancelTimer()
                    mallBinding.lcTimeDeal.visibility = View.GONE
                }

            }
            countDownTimer?.start()
        } else {
            mallBinding.lcTimeDeal.visibility = View.GONE
        }
    }
}
