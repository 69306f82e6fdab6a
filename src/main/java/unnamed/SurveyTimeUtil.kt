/*
 * Helpers for survey and vote labels. Elapsed and remaining times are measured against the system
 * clock, clamped at zero, and grouped into Korean relative-time labels. Count strings are parsed,
 * checked and capped for display.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Uses whole-number division. 90 minutes gives 1 hour ("1시간 전"), 50 hours gives 2 days, and 72
 * hours or more shows the date from regMillis. A formatting failure returns an empty string.
 */
fun formatElapsedTime(elapsedMillis: Long, regMillis: Long): String {
    val seconds = elapsedMillis / 1000
    val hours = seconds / 60 / 60
    val days = hours / 24
    return when {
        hours < 1L -> "방금"
        hours < 24L -> "${hours}시간 전"
        hours < 24 * 3L -> "${days}일 전"
        else -> runCatching {
            SimpleDateFormat("yy년 M월 d일", Locale.getDefault()).format(regMillis)
        }.getOrDefault("")
    }
}

/**
 * A start time in the future returns 0, so the elapsed time is never negative.
 */
fun getElapsedMillis(startMillis: Long): Long {
    val currentTimeMillis = System.currentTimeMillis()
    return when {
        startMillis < currentTimeMillis -> {
            currentTimeMillis - startMillis
        }
        else -> 0L
    }
}

fun formatVoteRemainingTime(remainMillis: Long): String {
    // Zero or less means the vote has ended. 23h59m gives 23 hours left, and 25 hours gives 1 day
    // left.
    if (remainMillis <= 0) return "투표 종료"

    val seconds = remainMillis / 1000
    val hours = seconds / 60 / 60
    val days = hours / 24
    return when {
        hours < 1L -> "곧 종료"
        hours < 24L -> "${hours}시간 남음"
        else -> "${days}일 남음"
    }
}

fun getRemainMillis(endMillis: Long): Long {
    val currentTimeMillis = System.currentTimeMillis()
    return when {
        currentTimeMillis < endMillis -> {
            endMillis - currentTimeMillis
        }
        else -> 0L
    }
}

/**
 * The test is strictly greater than 14 days, so timestamps in the future return false.
 */
fun isExceeded14Days(timeMillis: Long): Boolean {
    val diffMill = System.currentTimeMillis() - timeMillis

    return diffMill > TimeUnit.DAYS.toMillis(14)
}

fun getSurveyCntTxt(surveyCount: String, isVoteFinished: Boolean = false): String {
    val endTxt = if (isVoteFinished) "명 투표" else "명 투표중"
    val surveyCnt = StringUtils2.toIntDef(surveyCount, 0)
    // Zero, negative and unparseable counts (which default to 0) give an empty string. Counts
    // above 99,999 are capped at "99,999+".
    return if (surveyCnt == 0 || surveyCnt in Int.MIN_VALUE..-1) {
        ""
    } else when {
        surveyCnt in 1..99999 -> {
            UiFormatUtils.toCommaFormat(surveyCnt, endTxt)
        }
        else -> "99,999+$endTxt"
    }
}

fun getSurveyPercent(answerCount: String, surveyCount: String, ): Int {
    val surveyCnt = StringUtils2.toIntDef(surveyCount, 0).toFloat()
    val answerCnt = StringUtils2.toIntDef(answerCount, 0).toFloat()
    // A zero survey count returns 0 instead of dividing. For example, 1 answer out of 3 gives
    // 33.3, which rounds to 33.
    return if (surveyCnt != 0f) {
        val percent = (answerCnt / surveyCnt * 100)
        percent.roundToInt()
    } else 0
}


fun getCntTxt(cnt: String?): String? {
    val intCnt = StringUtils2.toIntDef(cnt, 0)
    // Counts from 1 to 999 return the input string unchanged. Any other nonzero value returns
    // "999+".
    return if (intCnt == 0) {
        null
    } else when(intCnt) {
        in 1..999 -> {
            return cnt
        }
        else -> {
            return "999+"
        }
    }
}
