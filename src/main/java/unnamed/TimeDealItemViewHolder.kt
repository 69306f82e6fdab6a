/*
 * Binds a time-limited deal card and keeps its countdown running while the deal is on sale.
 * onDataChanged sizes the card, fills its text and picks one of three states: scheduled, selling
 * (with a sold-out badge when needed) or ended. A selling card starts a TimeDealTimer that holds
 * the holder only weakly, updates the remaining time each second and, on finish, marks the data
 * ended and rebinds. The timer is cancelled on detach, on pause and on each rebind, and restarted
 * on resume.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.environs.SsgApplication
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import unnamed.DimensionUtils.getRawDimension

internal class TimeDealItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<TimedealItemBinding, TimedealItemUiData>(TimedealItemBinding.inflate(getInflater(parent), parent, false), property) {
	/**
	 * Both margins are later passed to dpToPx, so they are used as dp counts.
	 */
	private val currentMargin = (getRawDimension(itemView.context.resources, R.dimen.t_pm_timedeal_current_margin)).roundToInt()
	private val edgeMargin = (getRawDimension(itemView.context.resources, R.dimen.unit_edge)).roundToInt()
	init {
			// Ignores rapid repeat taps, cards without a valid link, and deals not yet started or
			// already ended; otherwise it logs t00001 and opens the product.
			itemView.setOnClickListener { view: View ->
			if (ClickGuard.checkDoubleClick()) return@setOnClickListener
			getItemData()?.let {
			if (!StringUtils2.isValid(it.linkUrl) || !it.isSellingStart || it.isSellingEnd) return@setOnClickListener
			sendReacting("t00001")
			ActionDispatcher.onActionClick(it.productUnit, it.logData)
		}
	}
		// Acts only when the alarm link is valid; it then logs t00109 and opens that link.
		binding.tvNotiAlarm.setOnClickListener { view: View ->
			if (ClickGuard.checkDoubleClick()) return@setOnClickListener
			getItemData()?.let {
		if (!StringUtils2.isValid(it.alarmLinkUrl)) return@setOnClickListener
			sendReacting("t00109")
			UrlOpener.openUrl(it.alarmLinkUrl)
		}
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopTimer()
	}

	override fun onPauseView() {
		super.onPauseView()
		stopTimer()
	}

	/**
	 * Restarts the countdown only for a deal that has started, has not ended and is not sold out.
	 */
	override fun onResumeView() {
		super.onResumeView()
		getItemData()?.let {
			if (it.isSellingStart && !it.isSellingEnd && !it.isSoldOut) startTimer(it.endMillis)
		}
	}

	/**
	 * At most one timer per holder; startTimer and stopTimer keep this field in step.
	 */
	private var countDownTimer: CountDownTimer? = null

	/**
	 * Does nothing when no timer is running.
	 */
	internal fun stopTimer() {
		countDownTimer?.run {
			cancel()
			countDownTimer = null
		}
	}

	/**
	 * Never negative: with the end 10,000 ms ahead it returns 10,000, and once the end has passed
	 * it returns 0.
	 */
	fun getRemainMillis(endMillis: Long): Long {
		val currentMillis = System.currentTimeMillis()
		return if (currentMillis < endMillis) endMillis - currentMillis
		else 0
	}

	/**
	 * Splits the time into fields; for example 90,061,000 ms is 1 day, 1 hour, 1 minute and 1
	 * second. More than 99 days shows as 99+, and the day line hides at zero days.
	 */
	fun showRemainTime(remainMillis: Long) {
		val days = TimeUnit.MILLISECONDS.toDays(remainMillis)
		val hours = TimeUnit.MILLISECONDS.toHours(remainMillis) % 24
		val minutes = TimeUnit.MILLISECONDS.toMinutes(remainMillis) % 60
		val secs = TimeUnit.MILLISECONDS.toSeconds(remainMillis) % 60

		if (days > 0) {
			binding.tvDaysLeft.visibility = View.VISIBLE
			binding.tvDaysLeft.text = String.format(itemView.context.getString(R.string.template_pm_timedeal_days_left), if (days > 99) "99+" else days.toString())
		} else {
			binding.tvDaysLeft.visibility = View.GONE
		}
		binding.tvTimeLeft.text = String.format(itemView.context.getString(R.string.template_pm_timedeal_time_left), hours, minutes, secs)
	}

	fun startTimer(endMillis: Long) {
		// Cancelling first means a rebind never leaves two timers writing to the same views.
		stopTimer()
		// The timer holds the holder only through a weak reference, not strongly.
		val weakRef = WeakReference(this)
		val remainMillis = getRemainMillis(endMillis)
		countDownTimer = TimeDealTimer(weakRef, remainMillis).apply { start() }
	}

	override fun onDataChanged(data: TimedealItemUiData, position: Int) {
		itemView.tag = data
		// Cancels any countdown left from the previously bound item.
		stopTimer()
		// Outside a swipe list the card gets a computed height, 10dp top and 20dp bottom margins
		// and edgeMargin on each side; inside one it gets no vertical margins and currentMargin on
		// each side.
		if (!data.isSwipe) {
			(itemView.layoutParams as ViewGroup.LayoutParams).run {
				// Height keeps a 3:4 ratio to the width left between the edge margins
				height = (DensityUtils.dpToPx(itemView.context, ScreenDensity.screenWidthDp - 2 * edgeMargin).toFloat() * 4f / 3f).roundToInt()
				itemView.layoutParams = this
			}
			(itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
				topMargin = DensityUtils.dpToPx(itemView.context, 10)
				bottomMargin = DensityUtils.dpToPx(itemView.context, 20)
				marginStart = DensityUtils.dpToPx(itemView.context, edgeMargin)
				marginEnd = DensityUtils.dpToPx(itemView.context, edgeMargin)
				itemView.layoutParams = this
			}
		} else {
			(itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
				topMargin = 0
				bottomMargin = 0
				marginStart = DensityUtils.dpToPx(itemView.context, currentMargin)
				marginEnd = DensityUtils.dpToPx(itemView.context, currentMargin)
				itemView.layoutParams = this
			}
		}

		ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 200)

		binding.tvBrand.text = data.brandName
		binding.tvPrice.text = data.dispPrice
		binding.tvDiscount.text = data.dispDiscount

		// The alarm button appears only before selling starts and only with a valid alarm link.
		binding.tvNotiAlarm.visibility = if (data.isSellingStart || !StringUtils2.isValid(data.alarmLinkUrl)) View.GONE else View.VISIBLE

		if (data.almostSoldOut) {
			binding.tvNotiCount.visibility = View.VISIBLE
			binding.tvNotiCount.text = String.format(itemView.context.getString(R.string.template_pm_timedeal_item_left), data.leftQuantity)
		} else {
			binding.tvNotiCount.visibility = View.GONE
		}

		// An ended deal hides the countdown; a selling deal shows it, starts the timer and writes
		// the current remaining time.
		if (data.isSellingStart) {
			if (data.isSellingEnd) {
				binding.tvBadge.text = SsgApplication.getContext().getString(R.string.template_pm_timedeal_badge_event_end)
				binding.tvBadgeDate.text = ""
				binding.tvBadgeDate.visibility = View.GONE
				binding.vUnderLine.visibility = View.GONE
				binding.llBadge.visibility = View.VISIBLE
				binding.tvLeft.visibility = View.INVISIBLE
				binding.tvDaysLeft.visibility = View.GONE
				binding.tvTimeLeft.visibility = View.INVISIBLE
			} else {
				// Sold out keeps the countdown visible but adds the sold-out badge.
				if (data.isSoldOut) {
					binding.tvBadge.text = SsgApplication.getContext().getString(R.string.template_timedeal_badge_soldout)
					binding.tvBadgeDate.text = ""
					binding.tvBadgeDate.visibility = View.GONE
					binding.vUnderLine.visibility = View.GONE
					binding.llBadge.visibility = View.VISIBLE
				} else {
					binding.llBadge.visibility = View.GONE
				}
				binding.tvLeft.visibility = View.VISIBLE
				binding.tvTimeLeft.visibility = View.VISIBLE
				startTimer(data.endMillis)
				showRemainTime(getRemainMillis(data.endMillis))
			}
		} else {
			// Not yet selling: shows the scheduled start day and time and hides the countdown.
			binding.tvBadge.text = SsgApplication.getContext().getString(R.string.template_timedeal_badge_scheduled)
			binding.tvBadgeDate.text = String.format(itemView.context.getString(R.string.template_timedeal_badge_scheduled_date), data.startDay, data.startTime)
			binding.tvBadgeDate.visibility = View.VISIBLE
			binding.vUnderLine.visibility = View.VISIBLE
			binding.llBadge.visibility = View.VISIBLE
			binding.tvLeft.visibility = View.INVISIBLE
			binding.tvDaysLeft.visibility = View.GONE
			binding.tvTimeLeft.visibility = View.INVISIBLE
		}
		setBenefitList(data.puBenefitList, false)
	}

	// Ticks once per second; on finish marks the deal as ended and rebinds the holder
	internal class TimeDealTimer(private val reference: WeakReference<TimeDealItemViewHolder>, millis: Long) : CountDownTimer(millis, 1000) {
		/**
		 * Clears the timer, sets isSellingEnd on the bound data and rebinds, so the card switches
		 * to the ended state; nothing happens once the holder is no longer reachable.
		 */
		override fun onFinish() {
			reference.get()?.run {
				stopTimer()
				getItemData()?.let {
					it.isSellingEnd = true
					onDataChanged(it, bindingAdapterPosition)
				}
			}
		}
		/**
		 * The remaining milliseconds from the timer go straight to showRemainTime.
		 */
		override fun onTick(millis: Long) {
			reference.get()?.run {
				showRemainTime(millis)
			}
		}
	}
}
