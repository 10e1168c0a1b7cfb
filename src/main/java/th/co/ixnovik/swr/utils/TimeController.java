package th.co.ixnovik.swr.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers over shared static formatters; epoch arguments and results are in seconds. A null
 * language_id throws NullPointerException from the string switch.
 */
public class TimeController {

    private final static String TIME_ZONE = "Asia/Bangkok";

   private static final SimpleDateFormat simpleDateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat simpleDateFormatThai = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static final SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static final SimpleDateFormat simpleDateFormatTodayNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat simpleDateFormatTodayStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private static final SimpleDateFormat simpleDateFormatTodayEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:00");
    private static final SimpleDateFormat simpleDateFormatForRemote = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * CONDITION_TODAY_NOW gives now, CONDITION_TODAY_START the date with a fixed "00:00:00",
     * CONDITION_TODAY_END the date with "23:59:00", because digits in a pattern are literal text.
     * Any other type returns null. days shifts the date and may be negative, e.g. -1 for yesterday.
     */
    public static String getDate(int type, int days) {
        SimpleDateFormat simpleDateFormat = null;

        switch (type) {
            case GlobalValue.CONDITION_TODAY_NOW:
                simpleDateFormat = simpleDateFormatTodayNow;
                break;
            case GlobalValue.CONDITION_TODAY_START:
                simpleDateFormat = simpleDateFormatTodayStart;
                break;
            case GlobalValue.CONDITION_TODAY_END:
                simpleDateFormat = simpleDateFormatTodayEnd;
                break;
        }

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);

        return simpleDateFormat != null ? simpleDateFormat.format(c.getTime()) : null;
    }

    /**
     * date format from language_id
     *
     * @param language_id language of system setup.
     * @param unix_epoch  current date time in unixEpoch.
     * @return date string format
     */
    public static String dateFormatFromLanguageId(String language_id, long unix_epoch) {
        SimpleDateFormat dateFormat = null;
        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatDefault;
                break;
            case "th":
                dateFormat = simpleDateFormatThai;
                break;
            case "en":
                dateFormat = simpleDateFormatEnglish;
                break;
        }
        // sample  2017/04/11 00:00:00  (length 19)
        return dateFormat != null ? dateFormat.format(new Date(unix_epoch * 1000)).substring(0, 10) : null;
    }

    /**
     * time format from language_id
     *
     * @param language_id language of system setup.
     * @param unix_epoch  current date time in unixEpoch.
     * @return time string format
     */
    public static String timeFormatFromLanguageId(String language_id, long unix_epoch) {
        SimpleDateFormat dateFormat = null;
        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatDefault;
                break;
            case "th":
                dateFormat = simpleDateFormatThai;
                break;
            case "en":
                dateFormat = simpleDateFormatEnglish;
                break;
        }
        // sample  2017/04/11 00:00:00  (length 19)
        return dateFormat != null ? dateFormat.format(new Date(unix_epoch * 1000)).substring(11, 16) : null;
    }

    /**
     * get current date time.
     *
     * @return the date time string
     */
    public static String getCurrentDateTime() {
        Date dateNow = new Date();
        // The zone is set on a local copy of the default formatter, so only this call works in
        // Asia/Bangkok, while other calls in this class keep the device zone.
        SimpleDateFormat dateFormat = (SimpleDateFormat) simpleDateFormatDefault.clone();
        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        return dateFormat.format(dateNow);
    }

    /**
     * date time format from unixEpoch time by language_id
     *
     * @param language_id language of system setup.
     * @param unix_epoch  current date time in unixEpoch.
     * @return date time string format
     */
    public static String unixEpochToDateTimeByLanguageId(String language_id, long unix_epoch) {
        SimpleDateFormat dateFormat = null;

        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatDefault;
                break;
            case "th":
                dateFormat = simpleDateFormatThai;
                break;
            case "en":
                dateFormat = simpleDateFormatEnglish;
                break;
        }
        return dateFormat != null ? dateFormat.format(new Date(unix_epoch * 1000)) : null;
    }

    /**
     * date time format from unixEpoch time by language_id
     *
     * @param language_id language of system setup.
     * @param unix_epoch  current date time in unixEpoch.
     * @return date time string format
     */
    public static String unixEpochToRemote(String language_id, long unix_epoch) {
        SimpleDateFormat dateFormat = null;

        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatForRemote;
                break;
            case "en":
                dateFormat = simpleDateFormatTodayStart;
                break;
        }
        return dateFormat != null ? dateFormat.format(new Date(unix_epoch * 1000)) : null;
    }

    /**
     * convert date time to unix epoch time by language_id
     *
     * @param language_id language of system setup
     * @param dateTime    date time
     * @return unix epoch
     */
    public static long dateTimeToUnixEpochByLanguageId(String language_id, String dateTime) {
        SimpleDateFormat dateFormat;
        Date mDate = null;
        dateFormat = null;
        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatDefault;
                break;
            case "th":
                dateFormat = simpleDateFormatThai;
                break;
            case "en":
                dateFormat = simpleDateFormatEnglish;
                break;
        }
        long unixTime;

        // Empty text returns 0 before parsing; an unknown language and a parse failure also return
        // 0, so 0 cannot be told apart from the epoch itself.
        if (dateTime.equals("")) {
            return 0;
        }

        try {
            mDate = dateFormat != null ? dateFormat.parse(dateTime) : null;
            unixTime = mDate != null ? mDate.getTime() : 0;
            // Milliseconds to seconds, dropping any fraction.
            unixTime = unixTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return unixTime;
    }

    /**
     * check whether the current time is after the given date time
     *
     * @param language_id language of system setup
     * @param checkToDay  date time to compare with now
     * @return true if now is after the given date time
     */
    public static boolean CheckToDay(String language_id, String checkToDay) {
        SimpleDateFormat dateFormat = null;
        switch (language_id) {
            case "default":
                dateFormat = simpleDateFormatDefault;
                break;
            case "th":
                dateFormat = simpleDateFormatThai;
                break;
            case "en":
                dateFormat = simpleDateFormatEnglish;
                break;
        }

        Date ToDayCheck;
        boolean CheckDay;

        try {
            ToDayCheck = dateFormat != null ? dateFormat.parse(checkToDay) : null;
            Date nowDate = new Date();
            if (nowDate.after(ToDayCheck)) {
                CheckDay = true;
            } else {
                CheckDay = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (CheckDay) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * convert second to day hour minute
     *
     * @param second    time value
     * @param timeUnits time units ("day", "hour", "minute")
     * @return time string
     */
    public static String secondToDayHourMinute(long second, String timeUnits) {
        String day = String.valueOf(((second / 60) / 24) / 60);
        String hour = String.valueOf(((second / 60) / 60) % 24);
        String minutes = String.valueOf((second / 60) % 60);

        // Pads one-digit values to two, e.g. 5 becomes "05"; longer values are kept as they are.
        if (day.length() == 1) {
            day = "0" + day;
        }

        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }

        switch (timeUnits) {
            case "day":
                return day;
            case "hour":
                return hour;
            case "minute":
                return minutes;
            default:
                return null;
        }
    }

    /**
     * convert minute to day hour minute
     *
     * @param minute    time in minutes
     * @param timeUnits time units ("day", "hour", "minute")
     * @return time string
     */
    public static String convertMinuteToDayHourMinute(double minute, String timeUnits) {
        // Results are not zero-padded; minutes truncate the fraction while day and hour round it.
        String day = String.valueOf((Math.round(minute) / 24) / 60);
        String hour = String.valueOf((Math.round(minute) / 60) % 24);
        String minutes = String.valueOf(((int)minute) % 60);

        switch (timeUnits) {
            case "day":
                return day;
            case "hour":
                return hour;
            case "minute":
                return minutes;
            default:
                return null;
        }
    }

    public static  String convertSecondToDayHourMinute(long unixSeconds ,String timeUnits) {
        // Splits into whole units, e.g. 90061 s gives day 1, hour 1, minute 1; leftover seconds
        // are dropped. An unknown unit returns null.
        long day = TimeUnit.SECONDS.toDays(unixSeconds);
        long hour = TimeUnit.SECONDS.toHours(unixSeconds) - (day *24);
        long minute = TimeUnit.SECONDS.toMinutes(unixSeconds) - (TimeUnit.SECONDS.toHours(unixSeconds) *60);
        switch (timeUnits) {
            case "day":
                return String.valueOf(day);
            case "hour":
                return String.valueOf(hour);
            case "minute":
                return String.valueOf(minute);
            default:
                return null;
        }
    }

    public static String secondToHourMinuteSecond(double second, String timeUnits) {
        // Rounds to whole seconds first; hours are not capped at 24. E.g. 3725.4 gives "01", "02",
        // "05".
        String hour = String.valueOf((Math.round(second) / (60L)) / 60L);
        String minute = String.valueOf((Math.round(second) / (60L)) % 60L);
        String mSecond = String.valueOf(Math.round(second) % 60L);


        switch (timeUnits) {
            case "hour":
                return hour.length() == 1 ? String.format("%s%s", "0", hour) : hour;
            case "minute":
                return minute.length() == 1 ? String.format("%s%s", "0", minute) : minute;
            case "second":

                return mSecond.length() == 1 ? String.format("%s%s", "0", mSecond) : mSecond;
            default:
                return null;
        }
    }
}
