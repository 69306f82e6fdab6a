/*
 * Works out a time-deal unit's sale state and display strings from its start and end dates in
 * yyyyMMddHHmmss form, its stock count and the device clock. The one-argument getSellState derives
 * started, ended and sold-out flags and hands them to the four-argument overload, which picks
 * Upcoming, SoldOut, Ended or Running. getTitleDisplayText reads the state already stored on the
 * data to pick a title, and getTimeString splits a remaining duration into the strings a countdown
 * shows.
 */
package com.minolio.feature.template.presentation.unit.kilrtimedeal.timer

import android.content.Context
import androidx.core.content.ContextCompat
import com.minolio.feature.template.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.DateUtil
import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData

internal object TimedealTimerHelper {

    fun getSellState(data: KilrTimedealInnerUiData): TKilrTimedealHeaderView.Companion.SellState {
        // Both flags use the same check, so a deal whose end time has passed reads as ended even
        // though it has also started.
        val isSellingStart = isTodayNotBefore(data.startDateVal)
        val isSellingEnd = isTodayNotBefore(data.endDateVal)
        // Zero or negative stock only counts as sold out once the sale has started; before that
        // the deal stays Upcoming.
        val isSoldOut = (data.invQty <= 0 && isSellingStart)
        return getSellState(data, isSellingStart, isSellingEnd, isSoldOut)
    }

    /**
     * 남은 시간을 `D-dd / HH / mm / ss` 형식으로 변환해 [updateTimer]에 전달.
     * - 1일 이상: `D-dd` / 1일 미만: 빈 문자열.
     * - 99일 초과는 `D-99` 로 clamp.
     */
    fun getTimeString(millis: Long, updateTimer: (day: String, hour: String, min: String, sec: String) -> Unit) {
        // Each unit is taken modulo the next larger one; e.g. 90,061,000 ms gives 1 day, 25 % 24 =
        // 1 hour, 1 minute and 1 second, passed on as D-1, 01, 01, 01.
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val mins = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val secs = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        updateTimer(
            when {
                days > 99 -> "D-99"
                days > 0 -> "D-$days"
                else -> ""
            },
            hours.toTwoDigits(),
            mins.toTwoDigits(),
            secs.toTwoDigits(),
        )
    }

    fun getTitleDisplayText(context: Context, data: KilrTimedealInnerUiData): String {
        return when (data.sellState) {
            is TKilrTimedealHeaderView.Companion.SellState.Upcoming -> data.title
            is TKilrTimedealHeaderView.Companion.SellState.Running -> {
                // A Running deal with 1 to 10 items left swaps its title for the end-soon text
                // filled with the count; 0 or more than 10 keeps the plain title.
                if (data.invQty in 1..10) {
                    ContextCompat.getString(context, R.string.template_timedeal_end_soon_title).format(data.invQty.toString())
                } else {
                    data.title
                }
            }
            is TKilrTimedealHeaderView.Companion.SellState.Ended -> {
                ContextCompat.getString(context, R.string.template_timedeal_ended_title)
            }
            is TKilrTimedealHeaderView.Companion.SellState.SoldOut -> {
                ContextCompat.getString(context, R.string.template_timedeal_ended_title)
            }
        }
    }

    fun parseValidEndMillis(endDate: String?): Long? {
        // Returns null when endDate is null or the parsed end time is not later than now, because
        // getRemainMillis gives 0 for any past time.
        val end = endDate?.let {
            DateUtil.convertMillisecond(it, "yyyyMMddHHmmss")
        }?.takeIf {
            getRemainMillis(endMillis = it) > 0
        }
        return end
    }

    fun formatStartLabel(startDateVal: String?): String {
        // Non-blank input must match yyyyMMddHHmmss exactly, or LocalDateTime.parse throws
        // DateTimeParseException.
        if (startDateVal == null || startDateVal.isBlank()) return ""
        val fmt = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        val start = java.time.LocalDateTime.parse(startDateVal, fmt)
        // A start on today's date shows only the AM/PM marker and hour; any other day adds
        // month/day in front, and the marker text follows the default locale.
        val pattern = if (start.toLocalDate() == java.time.LocalDate.now()) {
            "a h시"
        } else {
            "M/d a h시"
        }
        return start.format(DateTimeFormatter.ofPattern(pattern))
    }

    fun getSellState(
        data: KilrTimedealInnerUiData,
        isSellingStart: Boolean,
        isSellingEnd: Boolean,
        isSoldOut: Boolean,
    ): TKilrTimedealHeaderView.Companion.SellState {
        return when {
            // Not having started wins over every other flag, so stock and end date are ignored for
            // Upcoming.
            !isSellingStart -> {
                val startLabel = formatStartLabel(data.startDateVal)
                TKilrTimedealHeaderView.Companion.SellState.Upcoming(date = startLabel)
            }
            else -> {
                when {
                    // Sold out is only reported while the end time has not passed; after it, Ended
                    // takes over.
                    isSoldOut && !isSellingEnd -> TKilrTimedealHeaderView.Companion.SellState.SoldOut
                    // Ended wins over Running; Running carries the absolute end time in epoch
                    // milliseconds, not a remaining duration, and 0 when parseValidEndMillis
                    // returns null.
                    isSellingEnd -> TKilrTimedealHeaderView.Companion.SellState.Ended
                    else -> TKilrTimedealHeaderView.Companion.SellState.Running(
                        time = parseValidEndMillis(endDate = data.endDateVal.orEmpty()).orZero(),
                        useEmartIcon = data.useEmartIcon,
                    )
                }
            }
        }
    }

    private fun Long?.orZero(): Long = this ?: 0

    // n(0~99)을 두 자리 문자열로 변환. 100 이상이면 99 로 clamp.
    private fun Long.toTwoDigits(): String = String.format(Locale.getDefault(), "%02d", if (this >= 100) 99 else this)

    /**
     * Remaining time from the device clock to endMillis, clamped so an end in the past gives 0
     * rather than a negative value.
     */
    fun getRemainMillis(endMillis: Long): Long {
        val now = System.currentTimeMillis()
        return if (now < endMillis) endMillis - now else 0
    }

    /**
     * Negates DateUtil.isTodayBeforeThenWhen with the same yyyyMMddHHmmss pattern used elsewhere
     * in this object.
     */
    fun isTodayNotBefore(dateVal: String?): Boolean = !DateUtil.isTodayBeforeThenWhen(dateVal, "yyyyMMddHHmmss")
}
