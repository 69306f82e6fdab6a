/*
 * Expiry helpers that compare dates as yyyyMMdd numbers, whose numeric order matches calendar
 * order. A further helper returns the millis of 23:59:59 today in the default time zone.
 */
package unnamed

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 현재 시간이 지났는지 체크
 * */
internal fun checkExpireDate(inputDate: Long): Boolean {
    // The comparison is strict, so a date equal to today is not yet expired.
    return getTodayExpireDate() > inputDate
}

/**
 * yyyyMMddHHmmss
 * formatExpireDate yyyyMMdd
 * */
internal fun formatExpireDate(yyyyMMddHHmmss : String): Long {
    var expireDateLong = 0L
    try {
        // Input shorter than eight characters, or not numeric, makes this throw; the exception is
        // swallowed and 0 is returned.
        expireDateLong = yyyyMMddHHmmss.substring(0, 8).toLong()
    } catch (e: Exception) {}

    return expireDateLong
}

/**
 * 오늘 날짜 yyyyMMdd long으로 구함.
 * */
internal fun getTodayExpireDate(): Long {
    val dateInMillis = System.currentTimeMillis()
    val date = Date(dateInMillis)
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    val strDate = sdf.format(date)
    return strDate.toLong()
}

/**
 * 오늘 만료되는 시간 millis 구함.
 * */
internal fun getTodayExpireTime(): Long {
    val dateInMillis = System.currentTimeMillis()
    val nowDate = Date(dateInMillis)

    val calendar = Calendar.getInstance()
    calendar.time = nowDate

    val expireCal = Calendar.getInstance()
    expireCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONDAY), calendar.get(Calendar.DATE), 23, 59, 59)

    return expireCal.time.time
}
