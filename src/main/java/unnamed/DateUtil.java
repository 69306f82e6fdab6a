/*
 * Static helpers that parse date strings with SimpleDateFormat patterns (most often
 * yyyyMMddHHmmss), turn them into epoch milliseconds, compare them with the device clock and
 * reformat them for display. Each method that parses or formats builds its own SimpleDateFormat
 * per call, so no formatter state is shared between calls or threads. Most methods catch parse
 * failures and return a fallback of false, 0, -1, an empty string or null, so callers must treat
 * those values as possible "could not parse" results. The countdown helpers diffOfTimeForBanner
 * and both milisecToDate overloads split a millisecond span into day, hour, minute and second
 * parts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * 현재시간 체크
     */
    public static boolean checkTimeWithCurTime(String start,String end) {
        // Delegates with the slash-separated pattern, so both bounds must look like yyyy/MM/dd
        // HH:mm:ss.
        return checkTimeWithCurTime(start,end,"yyyy/MM/dd HH:mm:ss");
    }

    /**
     * Returns true only when the current moment lies between start and end. Both bounds are parsed
     * with the same pattern, in the KOREA locale and the default time zone. Empty input or a parse
     * failure leaves result false.
     */
    public static boolean checkTimeWithCurTime(String start, String end, String format) {

        boolean result = false;
        try {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)){
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.KOREA);

                // 날짜 및 시간 데이터
                long startDate = dateFormat.parse(start).getTime();
                long endDate = dateFormat.parse(end).getTime();
                long nowDate = new Date(System.currentTimeMillis()).getTime();

                // Both ends are inclusive, so a start equal to the current millisecond counts as
                // inside.
                if(startDate <= nowDate && endDate >= nowDate){    // 날짜 시간 비교 조건
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Compares calendar days, not instants. Both the parsed value and now are formatted to
     * yyyy.MM.dd and the strings are compared, so any time on today's date returns true, whether
     * it is earlier or later than now.
     */
    public static boolean compareWithToday(String ymdhms) {
        try {
            if (ymdhms != null && !ymdhms.isEmpty()) {
                long start = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(ymdhms).getTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
                String dateStr = sdf.format(new Date(start));
                String todayStr = sdf.format(new Date(System.currentTimeMillis()));

                if(todayStr.equals(dateStr)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns 0L on any failure, including a null date or format, so a 0 result cannot be told
     * apart from the epoch instant itself.
     */
    public static long convertMillisecond(String date, String format) {
        try {
            long start = new SimpleDateFormat(format, Locale.KOREA).parse(date).getTime();
            return start;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long diffOfTimeAtThisTime(String getServerTime){
        return diffOfTimeAtThisTime(getServerTime, "yyyyMMddHHmmss");
    }

    /**
     * A positive result means the given time is still ahead. For example, a time 90 000 ms after
     * now gives 90000. Null, empty or unparseable input yields 0, the same as a time equal to now.
     */
    public static long diffOfTimeAtThisTime(String getServerTime, String format) {

        long diff = 0;

        try {

            if (getServerTime != null && !getServerTime.isEmpty()) {

                Date now = new Date(System.currentTimeMillis());
                SimpleDateFormat currentDateformat = new SimpleDateFormat(format, Locale.KOREA);

                long start = currentDateformat.parse(getServerTime).getTime();
                long end = now.getTime();

                // The order is target minus now, and diffOfTimeForBanner relies on this sign to
                // detect times that have already passed.
                diff = start - end;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    // timeType 1: 남은 일, 2: 남은 시간, 3: 남은 분
    public static int diffOfTimeForBanner(String getServerTime, int timeType) {
        // Returns -1 when the target time has passed, equals now or could not be parsed, since all
        // of these give diff <= 0. Otherwise it returns the part chosen by timeType, or 0 for any
        // other timeType.
        long diffOfDays;
        int remain = 0;

        long diff = diffOfTimeAtThisTime(getServerTime) ;
        if (diff <= 0)
            return -1;

        long diffSeconds = diff / 1000;         //seconds
        // Less than a minute remaining is raised to exactly one minute, so the minute display
        // shows 1 instead of 0. For example, a diff of 30 000 ms becomes 60 000, giving 0 days, 0
        // hours and 1 minute.
        if (diffSeconds < 60)
            diff = 60000;

        switch (timeType) {
            case 1:
                // Whole days, truncated. For example, 200 000 000 ms gives 2 days. The result is
                // capped at 99 below.
                diffOfDays = diff / (24 * 60 * 60 * 1000);
                remain = (int) diffOfDays;
                // 남은 일은 최대 두자리까지만 표시
                if(remain > 99){
                    remain = 99;
                }
                break;

            case 2:
                // Hours left within the current day. With the same 200 000 000 ms, 55 total hours
                // mod 24 gives 7.
                long diffOfHours = diff / (60 * 60 * 1000);
                remain = (int) (diffOfHours % 24);
                break;

            case 3:
                // Minutes left within the hour. The same span has 3333 total minutes, and mod 60
                // that gives 33.
                long diffOfMinutes = diff / (60 * 1000);
                remain = (int) (diffOfMinutes % 60);
                break;

            default:
                break;
        }

        return remain;
    }


    /**
     * Extracts the HH:mm time of day from a yyyyMMddHHmmss string. Returns an empty string on
     * null, empty or unparseable input.
     */
    public static String getToday3(String getServerTime) {
        try {

            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);

                long start = currentDateformat.parse(getServerTime).getTime();

                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.KOREA);
                String arrivalTime = formatter.format(new Date(start));

                return arrivalTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Uses the same parse as getToday3 but outputs only month and day as MM/dd, dropping the year
     * and time.
     */
    public static String getDateFormat3(String getServerTime) {
        try {
            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                long start = currentDateformat.parse(getServerTime).getTime();

                SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.KOREA);
                String arrivalTime = format.format(new Date(start));
                return arrivalTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Unlike its neighbours, this expects an eight-digit yyyyMMdd input and uses the device
     * default locale for both parsing and output. The result is yyyy-MM-dd.
     */
    public static String getDateFormat2(String getServerTime) {
        try {
            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                Date serverDate = currentDateformat.parse(getServerTime);

                SimpleDateFormat newDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String arrivalTime = newDateformat.format(serverDate);

                return arrivalTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Outputs yyyy년 MM월 dd일 from a full yyyyMMddHHmmss timestamp.
     */
    public static String getDateFormat4(String getServerTime) {

        try {
            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                long start = currentDateformat.parse(getServerTime).getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);
                String arrivalTime = format.format(new Date(start));
                return arrivalTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the other formatters, a parse failure returns the input string unchanged rather than
     * an empty string. Only ParseException is caught here.
     */
    public static String getDateFormat5(String getServerTime){
        if(TextUtils.isEmpty(getServerTime))
            return "";
        try {
            SimpleDateFormat originFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            SimpleDateFormat desFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);

            // The parameter is reassigned only when parsing succeeds, which is what makes the
            // unchanged-input fallback work.
            getServerTime = desFormat.format(originFormat.parse(getServerTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getServerTime;
    }


    /**
     * Fixed-pattern variant: yyyyMMddHHmmss in, yyyy.MM.dd out.
     */
    public static String getDateFormat(String getServerTime) {
        try {
            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                long start = currentDateformat.parse(getServerTime).getTime();

                SimpleDateFormat getFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
                return getFormat.format(new Date(start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * General form with caller-supplied input and output patterns; note that the value comes last
     * in the parameter list. An invalid pattern also ends in the empty-string fallback, because
     * the broad catch covers IllegalArgumentException too.
     */
    public static String getDateFormat(String format, String resultFormat, String getServerTime) {
        try {
            if (getServerTime != null && !getServerTime.isEmpty()) {

                SimpleDateFormat currentDateformat = new SimpleDateFormat(format, Locale.KOREA);
                long start = currentDateformat.parse(getServerTime).getTime();

                SimpleDateFormat getFormat = new SimpleDateFormat(resultFormat, Locale.KOREA);
                return getFormat.format(new Date(start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the date as MM월 dd일 and appends the R.string.today text when withToday is set and
     * the formatted string matches today's. Null input or a parse failure returns an empty string.
     */
    public static String getDate(Context context, String getServerTime, boolean withToday) {
        try {
            Date serverDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(getServerTime);
            SimpleDateFormat format = new SimpleDateFormat("MM월 dd일");
            String dateStr = format.format(serverDate);
            if (dateStr.equals(format.format(new Date(System.currentTimeMillis()))) && withToday) {
                return dateStr + context.getResources().getString(R.string.today);
            }
            return dateStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shorthand for the four-argument overload using Locale.KOREA. It returns null rather than an
     * empty string on failure.
     */
    @Nullable
    public static String getFormattedDate(String getServerTime, String inputPattern, String outputPattern) {
        return getFormattedDate(getServerTime, inputPattern, outputPattern, Locale.KOREA);
    }

    /**
     * True when the current moment is strictly after the parsed instant. False on empty input, a
     * parse failure, or an instant that is still ahead. It compares instants, not calendar days.
     */
    public static boolean isTodayPassedInDate(String date, String format) {
        try {
            if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format))
                return false;

            Date dateTime = new SimpleDateFormat(format, Locale.KOREA).parse(date);
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            return today.getTime().after(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same comparison as isTodayPassedInDate, but the input is epoch milliseconds as a decimal
     * string. A non-numeric string throws NumberFormatException, which the broad catch turns into
     * false.
     */
    public static boolean isTodayPassedInMillis(String dateTimeMillis) {
        try {
            if (TextUtils.isEmpty(dateTimeMillis))
                return false;

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(dateTimeMillis));
            Date startDate = calendar.getTime();

            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            return today.getTime().after(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param dateTimeMillis 검사될 일시 (milliseconds)
     * @return (dateTimeMillis == -1L) OR (dateTimeMillis가 오늘보다 작음) ?
     * true : false
     */
    public static boolean isJustForToday(long dateTimeMillis) {
        // 일자 차이
        long difference = dateTimeMillis - new Date(System.currentTimeMillis()).getTime();
        // -1L is a sentinel that always yields true. Any other value is true only if it is already
        // in the past; for example, now minus 1 ms gives a difference of -1.
        return dateTimeMillis == -1L || difference < 0L;
    }

    /**
     * True when the parsed time is strictly later than now. Parsing uses the default locale, and
     * any failure, including null input, returns false.
     */
    public static boolean isTodayBeforeThenWhen(String ymresult, String format) {
        try {
            Date date = new SimpleDateFormat(format).parse(ymresult);
            Calendar today = Calendar.getInstance();
            Date startDate = today.getTime();
            return startDate.before(date);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both bounds are epoch-millisecond strings. A single Calendar is reused, and each getTime()
     * result is taken before the next setTimeInMillis overwrites it.
     */
    public static boolean isTodayInBetweenMillis(String startDateTimeMillis, String endDateTimeMillis) {
        boolean data = false;
        try {
            if (!TextUtils.isEmpty(startDateTimeMillis) && !TextUtils.isEmpty(endDateTimeMillis) ) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(startDateTimeMillis));
                Date startDate = calendar.getTime();

                calendar.setTimeInMillis(Long.parseLong(endDateTimeMillis));
                Date endDate = calendar.getTime();

                calendar.setTimeInMillis(System.currentTimeMillis());
                Date today = calendar.getTime();

                // Negating before and after makes both ends inclusive, so now equal to either
                // bound still returns true.
                if (!today.before(startDate) && !today.after(endDate)) {
                    data = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return data;
    }

    /**
     * A non-empty message needs at least eight leading characters in yyyyMMdd form, which are
     * shown through setCalendarDate. An empty message clears the TextView. Only ParseException is
     * caught here.
     */
    public static void setCalendarDateForCsbot(String message, TextView textView){
        try {
            if(!TextUtils.isEmpty(message)) {
                setCalendarDate(new SimpleDateFormat("yyyyMMdd").parse(message.substring(0, 8)).getTime(), textView);
            } else {
                textView.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the date as yyyy.MM.dd(요일) with a one-syllable weekday name. For example,
     * DAY_OF_WEEK 1 gives the suffix 일.
     */
    public static void setCalendarDate(long currentLongs, TextView calendar){
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(currentLongs);
            // Calendar.MONTH is zero-based, hence the +1.
            int month = cal.get(Calendar.MONTH)+1;
            int day = cal.get(Calendar.DATE);
            int year = cal.get(Calendar.YEAR);

            int dayNum = cal.get(Calendar.DAY_OF_WEEK);
            String day2 = "";

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and this switch maps those
            // values in order.
            switch (dayNum) {
                case 1:
                    day2 = "일";
                    break;
                case 2:
                    day2 = "월";
                    break;
                case 3:
                    day2 = "화";
                    break;
                case 4:
                    day2 = "수";
                    break;
                case 5:
                    day2 = "목";
                    break;
                case 6:
                    day2 = "금";
                    break;
                case 7:
                    day2 = "토";
                    break;
            }
            // Month and day are zero-padded to two digits; the year is printed as it is.
            calendar.setText(year+"."+String.format("%02d",month)+"."+String.format("%02d",day)+"("+day2+")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Parses with the given pattern and locale, explicitly in the device default time zone, then
     * reformats with the output pattern. Returns null for empty input or any parse failure, so
     * callers must check for it.
     */
    @Nullable
    public static String getFormattedDate(String getServerTime, String inputPattern, String outputPattern, Locale locale) {

        if(!TextUtils.isEmpty(getServerTime)){

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, locale);
            inputFormat.setTimeZone(TimeZone.getDefault());

            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, locale);
            try {
                Date date = inputFormat.parse(getServerTime);
                if ( null != date ) {
                    return outputFormat.format(date);
                }
            } catch (Exception e) {
                // ignore
            }
        }

        return null;
    }

    /**
     * Returns end minus start in milliseconds from two yyyyMMddHHmmss strings; the inputs are
     * timestamps, not millisecond values. The result is negative if end comes before start, and 0
     * on any parse failure.
     */
    public static long getTimeDiff(String startDateTimeMillis, String endDateTimeMillis) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            long startDateMillis = dateFormat.parse(startDateTimeMillis).getTime();
            long endDataMillis = dateFormat.parse(endDateTimeMillis).getTime();
            return endDataMillis - startDateMillis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Returns the milliseconds elapsed since the given yyyyMMddHHmmss time. The sign is the
     * opposite of diffOfTimeAtThisTime: positive for past times. Returns 0 on null, empty or
     * unparseable input.
     */
    public static long getTimeDiffWithCurTime(String dateTimeMillis){
        try {
            if(dateTimeMillis != null && !dateTimeMillis.isEmpty()){
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);

                // 날짜 및 시간 데이터
                long startDate = dateFormat.parse(dateTimeMillis).getTime();
                long nowDate = new Date(System.currentTimeMillis()).getTime();
                return nowDate - startDate;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }




    /**
     * Formats a millisecond span as HH:mm:ss, prefixed with "N일 " when it covers at least one day.
     * Non-positive spans give 00:00:00. For example, 200 000 000 ms gives 2일 07:33:20.
     */
    public static String milisecToDate(long dateMillis){

        if(dateMillis <= 0L){
            return "00:00:00";
        }

        // 남은 시간 구하기
        long daySecond = 24 * 60 * 60 * 1000; // 24시간
        long hourSecond = 60 * 60 * 1000; // 60분
        long minSecond = 60 * 1000; // 60초
        long secSecond = 1000;
        int day = (int) (dateMillis / (daySecond)); // 주어진 millisec / (하루시간*시간*분*초)
        // Each part is the total count in its own unit, reduced modulo the next larger unit.
        int hr = (int) ((dateMillis / hourSecond)%24); // 나머지 시간
        int min = (int) ((dateMillis / minSecond)%60); // 나머지 분
        int sec = (int) (dateMillis / secSecond) % 60;
        String lastTime = "00:00:00";

        if (day == 0) {
            lastTime = String.format("%02d:%02d:%02d", hr, min, sec);
        } else {
            lastTime = String.format("%d일 %02d:%02d:%02d", day, hr, min, sec);
        }

        return lastTime;
    }

    /**
     * Parses liveTime with the caller's pattern, then picks between two resource-defined output
     * patterns. The first is used when the minute field is non-zero, the second when the time
     * falls exactly on the hour. Returns an empty string on empty input or any failure.
     */
    public static String getDateFormatForSsgLiveMinCheck(Context context, String format, String liveTime) {
        try {
            if (liveTime != null && !liveTime.isEmpty()) {

                long start = new SimpleDateFormat(format, Locale.getDefault()).parse(liveTime).getTime();
                SimpleDateFormat format1 = new SimpleDateFormat(context.getString(R.string.ssglive_date_formate1), Locale.getDefault());
                SimpleDateFormat format2 = new SimpleDateFormat(context.getString(R.string.ssglive_date_formate2), Locale.getDefault());

                Date d = new Date(start);
                // Date.getMinutes reads the minute in the default time zone.
                if (d.getMinutes() > 0)
                    return format1.format(d);
                else
                    return format2.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Formats an epoch-millisecond string with the output pattern, and returns null for empty
     * input. Long.parseLong is not inside a try, so a non-numeric string throws
     * NumberFormatException to the caller.
     */
    @Nullable
    public static String getFormattedMillis(String millis, String outputPattern, Locale locale) {

        if(!TextUtils.isEmpty(millis)){

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(millis));

            return new SimpleDateFormat(outputPattern, locale).format(calendar.getTime());
        }

        return null;
    }

    @Nullable
    public static String getFormattedMillis(String millis, String outputPattern) {
        // KOREA-locale shorthand for the three-argument overload.
        return DateUtil.getFormattedMillis(millis, outputPattern, Locale.KOREA);
    }

    public static String getTodayYYYYMMDD(String divider) {
        // The divider becomes part of the SimpleDateFormat pattern, so "." gives yyyy.MM.dd and
        // "-" gives yyyy-MM-dd.
        String format = "yyyy" + divider + "MM" + divider + "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Fills data[0] to data[3] with the days, hours, minutes and seconds of the span, and returns
     * the same array. Returns null when data is null or has fewer than four slots. For example,
     * 200 000 000 ms fills 2, 7, 33 and 20.
     */
    public static int[] milisecToDate(long time, int[] data){
        if (data == null || data.length < 4){
            return null;
        }
        int day = (int) TimeUnit.MILLISECONDS.toDays(time);
        int hour = (int) (TimeUnit.MILLISECONDS.toHours(time) - 24L*day);
        // Each part subtracts the whole larger units, which acts like a modulo, so for
        // non-negative spans minutes and seconds stay within 0 to 59.
        int min = (int) (TimeUnit.MILLISECONDS.toMinutes(time) - (60*TimeUnit.MILLISECONDS.toHours(time)));
        int sec = (int) (TimeUnit.MILLISECONDS.toSeconds(time) - (60*TimeUnit.MILLISECONDS.toMinutes(time)));
        data[0] = day;
        data[1] = hour;
        data[2] = min;
        data[3] = sec;

        return data;
    }

    public static String getTodayUsingDot() {
        return getTodayYYYYMMDD(".");
    }

    public static String getTodayUsingDash() {
        return getTodayYYYYMMDD("-");
    }

    public static String getTodayUsingKorean() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns the current time in the same yyyyMMddHHmmss shape that the parsing helpers accept,
     * so its output can be passed back to them.
     */
    public static String getTodayWithTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
