/*
 * Static helpers for an Android app that build Calendars from 1-based year/month/day number lists,
 * format and parse date text with SimpleDateFormat, Joda-Time and Android DateUtils, and move
 * values between UTC and the device's default zone. Every field and method is static. The only
 * mutable shared state is the tip strings: initTips fills them and getDetailTime reads them, so
 * initTips must run first. getCalendar and getCalendarParams share one int-array layout (year,
 * 1-based month, day, hour, minute, second). The client* methods pair a default-zone formatter
 * with a UTC formatter; formatting with one and parsing with the other shifts an instant by the
 * zone offset.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("ALL")
public class TimeUtils {
  public static final String DATE_PICKER_DATE_FORMAT = "dd MMMM yyyy";

  /**
   * The quoted 'at' is literal text, so 14:05 on 6 June 2016 prints as "2016 06 June at 14:05".
   * getDetailTime uses this pattern when the year differs.
   */
  public static final String FORMAT = "yyyy dd MMMM 'at' HH:mm";
  /**
   * FORMAT2 is the fallback pattern whenever a client* method gets an empty pattern. It is also
   * the fixed pattern in isTimeValid, isTimeDiffDay, addSecond, convertLocalTime and the GMT/UTC
   * long converters.
   */
  public static final String FORMAT2 = "yyyy-MM-dd HH:mm:ss";
  public static final String FORMAT4 = "dd MMM yyyy, HH:mm";
  /**21 Jun 2008*/
  public static final String FORMAT5 = " d MMM yyyy";
  /**
   * getEnDate uses FORMAT6 with an English locale, giving text such as "10 Apr, 2015".
   */
  public static final String FORMAT6 = "dd MMM, yyyy";
  public static final String FORMAT3 = "dd MMMM yyyy',' HH:mm";


  public static final String FORMAT7 = "yyyy-MM-dd";
  public static final String FORMAT_YMD = "yyyyMMdd";
  public static final String FORMAT_YEAR = "yyyy";
  public static final String FORMAT_MONTH = "MM";
  public static final String FORMAT_DAY = "dd";
  public static final String FORMAT10 = "yyyy-MM-dd HH:mm:ss.SSSSSS";

  @Deprecated public static final String FORMAT8 = "YYYY-MM-dd HH:mm:ss";
  @Deprecated public static final String FORMAT9 = "YYYY-MM-dd HH:MM:SS";

  /**
   * Seconds per minute, hour and day. translateMilliToMinSec uses MIN2SEC and HOUR2SEC to split a
   * duration.
   */
  public static final int MIN2SEC = 60;
  public static final int HOUR2SEC = 60 * 60;
  public static final int DAY2SEC = 60 * 60 * 24;

  /**
   * 获取ISO8601格式的时间字符串
   */
  public static String getUTCDateTime(int... params) {
    // params follow getCalendar's layout, and fewer than three means now. Joda's toString prints
    // ISO 8601 with milliseconds and the offset of the default zone.
    return new DateTime(getCalendar(params).getTime()).toString();
  }

  /**
   * 根据当前时间格式获取相应月的第一天
   */
  public static String getFirstDayOfMonth(Integer year, Integer month, String format) {
    // The year and month are unboxed into getCalendar's int varargs, so a null Integer throws
    // NullPointerException here. The day is fixed at 1.
    Calendar calendar = getCalendar(year, month, 1);
    SimpleDateFormat dateformat = new SimpleDateFormat(format);
    return dateformat.format(calendar.getTime());
  }

  public static String getLastDayOfMonth(Integer year, Integer month, String format) {
    Calendar calendar = getCalendar(year, month, 1);
    // roll wraps inside the month without carrying into the previous month. Day 1 rolled by -1
    // becomes the last day: 2024, 2 gives Feb 29, and 2023, 2 gives Feb 28. add would give Jan 31
    // instead.
    calendar.roll(Calendar.DAY_OF_MONTH, -1);
    SimpleDateFormat dateformat = new SimpleDateFormat(format);
    return dateformat.format(calendar.getTime());
  }

  /**
   * These fields are null until initTips runs. In each array, index 0 is the plural word, used
   * when the count is above 1, and index 1 is the singular word, used when the count is exactly 1.
   */
  private static String tipsNow;
  private static String[] tipsYear;
  private static String[] tipsMonth;
  private static String[] tipsDay;
  private static String[] tipsHour;
  private static String[] tipsMinute;

  /**
   * 初始化时间转换显示的字符串资源
   * params依次为: 年(复数), 年, 月(复数), 月, 日(复数), 日, 时(复数), 时, 分(复数), 分, 刚刚
   */
  public static void initTips(String... params) {
    // Exactly eleven values are expected. With fewer, the ArrayIndexOutOfBoundsException is caught
    // and logged, arrays assigned before the failing index keep their new values, and the rest
    // keep whatever they held before.
    try {
      tipsYear = new String[] {params[0], params[1]
      };
      tipsMonth = new String[] {params[2], params[3]
      };
      tipsDay = new String[] {params[4], params[5]
      };
      tipsHour = new String[] {params[6], params[7]
      };
      tipsMinute = new String[] {params[8], params[9]
      };
      tipsNow = params[10];
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
    }
  }

  /**
   * 把时间转换成相对当前时间的描述
   */
  public static String getDetailTime(Calendar calendar, String time) {
    // Fields are compared from year down to minute, and the first field where now is larger
    // decides the result as a difference in that unit only. Example: now is 10 Mar 14:05 and the
    // input is 8 Mar 16:00 in the same year. The months are equal and day 10 > 8, so the result is
    // "2 " + tipsDay[0].
    Calendar cnow = getCalendar();
    if (cnow.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
      // Different years return a date instead of a count. Non-empty text with a "T" goes
      // through translateUTC2Time; anything else is returned unchanged.
      return isUTCTime(time) ? translateUTC2Time(time, FORMAT) : time;
    }
    if (cnow.get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
      int num = cnow.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
      // The count is only the month difference, so 31 Jan against 1 Mar in the same year gives "2"
      // plus the plural month word.
      return num + " " + (num > 1 ? tipsMonth[0] : tipsMonth[1]);
    }
    if (cnow.get(Calendar.DAY_OF_MONTH) > calendar.get(Calendar.DAY_OF_MONTH)) {
      int num = cnow.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
      return num + " " + (num > 1 ? tipsDay[0] : tipsDay[1]);
    }
    if (cnow.get(Calendar.HOUR_OF_DAY) > calendar.get(Calendar.HOUR_OF_DAY)) {
      int num = cnow.get(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY);
      // Example: the input is 13:50 and now is 14:05 on the same day, so the result is "1 " +
      // tipsHour[1], the singular form.
      return num + " " + (num > 1 ? tipsHour[0] : tipsHour[1]);
    }
    if (cnow.get(Calendar.MINUTE) > calendar.get(Calendar.MINUTE)) {
      int num = cnow.get(Calendar.MINUTE) - calendar.get(Calendar.MINUTE);
      return num + " " + (num > 1 ? tipsMinute[0] : tipsMinute[1]);
    }
    // Reached when no field from year to minute is larger on the current side. This includes equal
    // times and later input times.
    return tipsNow;
  }

  /**
   * Only lengths 3, 5 and 6 change the calendar. Any other length, or null, returns the current
   * time. Months are 1-based in params. Calendar is lenient by default, so month 13 carries into
   * January of the next year.
   */
  public static Calendar getCalendar(int... params) {
    Calendar cal = Calendar.getInstance();
    if (params != null && params.length >= 3) {
      switch (params.length) {
        case 3://yyyy,MM,dd
          // The three-argument set leaves hour, minute, second and milliseconds at the current
          // clock values.
          cal.set(params[0], params[1] - 1, params[2]);
          break;
        case 5://yyyy,MM,dd,HH,mm
          cal.set(params[0], params[1] - 1, params[2], params[3], params[4]);
          break;
        case 6://yyyy,MM,dd,HH,mm,ss
          // None of the cases clear MILLISECOND, so it keeps the current value.
          cal.set(params[0], params[1] - 1, params[2], params[3], params[4], params[5]);
          break;
      }
    }
    return cal;
  }

  /**
   * The instant is epoch milliseconds. Field reads on the returned calendar use the default zone.
   */
  public static Calendar getCalendar(long time) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(time);
    return cal;
  }

  /* 0:yyyy,1:MM,2:dd,3:HH,4:mm,5:ss */
  public static int[] getCurCalendarParams() {
    // Current time split into the six-element layout, ready to pass back into getCalendar's
    // six-value case.
    return getCalendarParams(getCalendar());
  }

  /**
   * Month is turned back to 1-based, so the result can feed getCalendar. Index 3 is
   * Calendar.HOUR_OF_DAY, which runs 0–23.
   */
  public static int[] getCalendarParams(Calendar c) {
    return new int[] {
        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
    };
  }

  public static String getCurUTCDateTime() {
    // A null format makes getDateTime print Joda's ISO 8601 form in the default zone.
    return getDateTime(getCalendar(), null);
  }

  public static String getDateTime(Calendar calendar, String format) {
    DateTime date = new DateTime(calendar.getTime());
    // A null or empty format gives ISO 8601. Otherwise the text is a Joda pattern, whose letters
    // mostly match SimpleDateFormat's.
    return TextUtils.isEmpty(format) ? date.toString() : date.toString(format);
  }

  public static String getDateTime(long time, String format) {
    DateTime date = new DateTime(getCalendar(time).getTime());
    return TextUtils.isEmpty(format) ? date.toString() : date.toString(format);
  }

  public static long getDateTime(String time, String format) {
    // Joda throws IllegalArgumentException when the text does not match. Nothing here catches it.
    // Without a zone in the pattern, the text is read in the default zone.
    DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
    DateTime dt = DateTime.parse(time, fmt);
    return dt.toDate().getTime();
  }

  public static String getCurDateTime(String format) {
    DateTime date = new DateTime(getCalendar());
    return TextUtils.isEmpty(format) ? date.toString() : date.toString(format);
  }

  public static String getCalendarDate(String pattern, int... params) {
    Date time = getCalendar(params).getTime();
    String dateString = null;
    // A bad or null pattern throws inside the try, and the method then returns null instead of
    // text.
    try {
      SimpleDateFormat f = new SimpleDateFormat(pattern);
      dateString = f.format(time);
    } catch (Exception e) {
      e.toString();
    }
    return dateString;
  }

  /**
   * @p1 context Application Context
   * @param month 取值范围是[1,12]，其它会默认为1或12
   * @param isFullName 为true时返回月份全称,否则返回简写
   * @return 该月在系统语言里的名
   */
  public static String getSystemMonthDisplayName(Context context, int month, boolean isFullName) {
    // Clamps out-of-range months to the nearest end: 0 becomes January and 15 becomes December.
    month = Math.min(Math.max(1, month), 12);
    Calendar calendar = Calendar.getInstance();
    // The day is set to 1 before the month. Otherwise, on the 31st of a month, switching to
    // February would let the lenient calendar carry the date into March.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.MONTH, month - 1);
    // The flags drop the day and the year, so only the month name is shown. FORMAT_ABBREV_ALL adds
    // the short form.
    final int MONTH_NAME_REQUEST =
        isFullName ? DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
            : DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                | DateUtils.FORMAT_ABBREV_ALL;
    return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), MONTH_NAME_REQUEST);
  }

  /**
   * @p1 context Application Context
   * @p2 isFullName 为true时返回月份全称,否则返回简写
   * @return 返回系统语言的月名，如果是英语，就是Jan, Feb... 或者 January, February等;
   * 如果系统语言是汉语，就是1月，2月...
   */
  public static List<String> getSystemMonthsDisplayNames(Context context, boolean isFullName) {
    ArrayList<String> monthsNames = new ArrayList<String>();
    // i runs from 1 to 12, so index 0 of the list holds January.
    for (int i = 1; i < 13; i++) {
      monthsNames.add(getSystemMonthDisplayName(context, i, isFullName));
    }
    return monthsNames;
  }

  public static int getMaxDayOfMonth(int year, int month) {
    Calendar c = Calendar.getInstance();
    // monthOffset is 1, so the multiplication keeps month unchanged. It is then clamped to 1..12
    // as in getSystemMonthDisplayName.
    int monthOffset = 1;
    month = month * monthOffset;
    month = Math.min(Math.max(1, month), 12);
    // Day 1 is set before year and month so today's day number cannot overflow a shorter target
    // month.
    c.set(Calendar.DAY_OF_MONTH, 1);
    c.set(Calendar.YEAR, year);
    c.set(Calendar.MONTH, month - monthOffset);
    // Examples: 2024, 2 gives 29; 2023, 2 gives 28; 2023, 4 gives 30.
    return c.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  private static boolean isUTCTime(String ts) {
    // True for any non-empty text containing a capital T. getDetailTime uses this to choose
    // whether to reformat.
    return !TextUtils.isEmpty(ts) && ts.contains("T");
  }

  public static boolean isToday(Calendar calendar) {
    // Compares year, month and day of month. Each calendar reads its fields in its own zone.
    Calendar cnow = getCalendar();
    if (cnow.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
      return false;
    }
    if (cnow.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
      return false;
    }
    return (cnow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH));
  }

  public static boolean isTimeValid(String startTime, String endTime) {
    // Both times are read as FORMAT2 in the default zone. The result is true only when the end is
    // strictly later, so equal times give false, as do unparsable or null input.
    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT2);
    try {
      Date startDate = sdf.parse(startTime);
      Date endDate = sdf.parse(endTime);
      return endDate.getTime() > startDate.getTime();
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      return false;
    }
  }

  public static int[] translateMilliToMinSec(long startTime) {
    int[] time = new int[2];
    // Hours are dropped. Example: 3,725,000 ms is 3725 s, 3725 % 3600 is 125, which gives 2
    // minutes and 5 seconds. Negative input gives negative parts, since Java's % keeps the sign.
    long total = startTime / 1000;
    time[0] = (int) ((total % HOUR2SEC) / MIN2SEC);
    time[1] = (int) ((total % MIN2SEC));
    return time;
  }

  public static String translateGMT2Time(String gmt) {
    if (TextUtils.isEmpty(gmt)) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT2);
    try {
      // The Date(String) constructor does the parsing and throws IllegalArgumentException on text
      // it cannot read. The result is formatted as FORMAT2 in the default zone.
      Date date = new Date(gmt);
      date.toLocaleString();
      return sdf.format(date);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      return "";
    }
  }

  public static String translateGMT2Time(Date date) {
    if (date == null) {
      return "";
    }
    SimpleDateFormat format = new SimpleDateFormat(FORMAT2);
    // Only the output zone is GMT. The Date itself is an absolute instant.
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    try {
      return format.format(date);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      return "";
    }
  }

  /**
   * 把UTC时间戳转换成本地时间Calendar
   *
   * @param ts yyyy-MM-ddTHH:mm:ssZ
   */
  public static Calendar translateUTC2Calendar(String ts) {
    // Joda reads the ISO text and converts it to the default zone. Malformed text throws
    // IllegalArgumentException, which is not caught here.
    Date date = new DateTime(ts).toDate();
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c;
  }

  /**
   * 把时间戳转换成本地时间Calendar
   *
   * @param ts (yyyy-MM-dd HH:mm:ss)
   */
  public static Calendar translateTime2Calendar(String ts) {
    //yyyy-MM-dd HH:mm:ss
    int year = Integer.valueOf(ts.substring(0, 4));
    // Fixed character positions: "2016-06-06 08:09:10" gives 2016, 06, 06, 08, 09 and 10. Seconds
    // take everything from index 17 on. Shorter text or non-digits throw uncaught exceptions. The
    // 1-based month suits getCalendar.
    int mon = Integer.valueOf(ts.substring(5, 7));
    int day = Integer.valueOf(ts.substring(8, 10));
    int HH = Integer.valueOf(ts.substring(11, 13));
    int mm = Integer.valueOf(ts.substring(14, 16));
    int ss = Integer.valueOf(ts.substring(17));
    return getCalendar(year, mon, day, HH, mm, ss);
  }

  /**
   * @param ts UTC时间戳 2016-05-18T05:22:45.579+0000
   * @return 转化为本地时区的时间 2016-05-18 11:38:58'
   */
  public static String translateUTC2Time(String ts, String format) {
    // On any parse or format failure, the input text is returned as it came in. On success, Joda
    // converts to the default zone before formatting.
    String time = ts;
    try {
      //ts:"2015-06-11T05:59:56.698Z"
      DateTime datetime = new DateTime(ts);
      time = datetime.toString(format);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      LogUtils.TGIE(e.toString());
    }
    return time;
  }

  /**
   * 按指定格式把时间字符串解析为Calendar,解析失败返回null
   *
   * @deprecated
   */
  @Deprecated public static Calendar parseDate(String date, String pattern) {
    // Locale.US lets English month and day names parse whatever the device language is.
    SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
    try {
      return getCalendar(formatter.parse(date).getTime());
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      return null;
    }
  }

  /**
   * @deprecated
   */
  @Deprecated public static String translateTime2FoodLogGroupTitleFormat(Context c, long time) {
    StringBuffer sb = new StringBuffer();
    // The parts are printed as day, upper-cased short month, then year, with the day not
    // zero-padded. On an English device, for example, that is "5 JUN 2016".
    int[] timeAry = getCalendarParams(getCalendar(time));
    sb.append(timeAry[2])
        .append(" ")
        .append(getSystemMonthDisplayName(c, timeAry[1], false).toUpperCase())
        .append(" ")
        .append(timeAry[0]);
    return sb.toString();
  }

  /**
   * 获取createdtime格式字符串,eg:16 April 2016, 05:52
   *
   * @deprecated
   */
  @Deprecated public static String getRecipeCreateTime(long l) {
    try {
      // FORMAT3 is applied through Joda in the default zone. The quoted comma is literal.
      DateTime dateTime = new DateTime(getCalendar(l).getTime());
      return dateTime.toString(FORMAT3);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
      return "";
    }
  }

  /**
   * 获取通知时间,时间统一转化为后台时间格式,格式：01 JUN 2016, 20:11
   *
   * @param timestamp =====》后台返回的毫秒数
   * @return 按特定格式返回指定时间戳的时间
   * @deprecated
   */
  @Deprecated public static String getNotificationTime(long timestamp, String lan) {
    // The locale comes from LanguageUtils for the lan code. Month text follows that locale, and
    // the zone is the default one.
    SimpleDateFormat formatter = new SimpleDateFormat(FORMAT4, LanguageUtils.getLocaleFormat(lan));
    formatter.setTimeZone(TimeZone.getDefault());
    Date date = new Date(timestamp);
    String time = "";
    try {
      time = formatter.format(date);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
    }
    return time;
  }

  /**
   * @param pattern 时间日期格式
   * @return 客户端utc时间
   */
  public static String clientGetUTC(String pattern, Locale locale) {
    String res;
    // An empty or null pattern falls back to FORMAT2. A null locale uses the default locale. At
    // 16:00 on a UTC+8 device, the clock part reads 08:00:00.
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter;
    if (locale != null) {
      formatter = new SimpleDateFormat(pattern, locale);
    } else {
      formatter = new SimpleDateFormat(pattern);
    }
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));//设置为utc时间
    Date curDate = new Date();//获取当前时间
    res = formatter.format(curDate);
    return res;
  }

  public static String clientGetUTC() {
    return clientGetUTC(FORMAT2);
  }

  /**
   * @param pattern 时间日期格式
   * @return 客户端utc时间
   */
  public static String clientGetUTC(String pattern) {
    return clientGetUTC(pattern, null);
  }

  /**
   * @return 客户端utc时间毫秒数
   */
  public static long clientGetUTCMilliSec() {
    // Epoch milliseconds, the same value whatever the device zone is.
    return System.currentTimeMillis();
  }

  /**
   * @param pattern 时间日期格式
   * @return 客户端gmt时间
   */
  public static String clientGetGMT(String pattern, Locale locale) {
    String res;
    SimpleDateFormat formatter;

    // Unlike clientGetUTC, there is no empty-pattern fallback, so a null pattern makes the
    // SimpleDateFormat constructor throw.
    if (locale != null) {
      formatter = new SimpleDateFormat(pattern, locale);
    } else {
      formatter = new SimpleDateFormat(pattern);
    }
    // Output is the device's local wall-clock time.
    formatter.setTimeZone(TimeZone.getDefault());
    long gmtVal = System.currentTimeMillis();
    Date curDate = new Date(gmtVal);//获取当前时间
    res = formatter.format(curDate);
    return res;
  }

  public static String clientGetGMT(String pattern) {
    return clientGetGMT(pattern, null);
  }

  public static String clientGetGMT() {
    return clientGetGMT(FORMAT2);
  }

  /**
   * @return 客户端gmt时间毫秒数
   */
  public static long clientGetGMTMillSec() {
    // Formats now as local wall-clock text and then reads that text as UTC. The result is now plus
    // the zone offset, cut to whole seconds: on UTC+8, it is eight hours (28,800,000 ms) ahead of
    // System.currentTimeMillis(). A parse failure gives 0.
    String res;
    SimpleDateFormat formatterGMT = new SimpleDateFormat(FORMAT2);
    SimpleDateFormat formatterUTC = new SimpleDateFormat(FORMAT2);
    formatterGMT.setTimeZone(TimeZone.getDefault());
    formatterUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    long gmtVal = System.currentTimeMillis();
    Date curDate = new Date(gmtVal);//获取当前时间
    res = formatterGMT.format(curDate);
    long result;
    try {
      result = formatterUTC.parse(res).getTime();
    } catch (Exception e) {
      e.printStackTrace();
      result = 0;
    }
    return result;
  }

  /**
   * 客户端UTC时间毫秒数转成UTC String
   * @padam pattern 时间日期格式
   * @param gmtVal 待转换的毫秒数
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientUTCLongToUTCString(long gmtVal, String pattern,
      Locale locale) {
    String res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter;
    if (locale != null) {
      formatter = new SimpleDateFormat(pattern, locale);
    } else {
      formatter = new SimpleDateFormat(pattern);
    }
    // Example: 1465225936000 formatted in UTC gives "2016-06-06 15:12:16".
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date curDate = new Date(gmtVal);
    res = formatter.format(curDate);
    return res;
  }

  public static String clientUTCLongToUTCString(long gmtVal, String pattern) {
    return clientUTCLongToUTCString(gmtVal, pattern, null);
  }

  /**
   * 客户端UTC时间转成UTC毫秒数
   * @padam pattern 时间日期格式
   * @param time 待解析的时间字符串
   * @return 毫秒数,解析失败返回0
   */
  public static long clientUTCStringToUTCLong(String time, String pattern) {
    long res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    // Text is read as UTC. A null time throws inside the try and returns 0.
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    //转化为毫秒级时间戳
    try {
      res = formatter.parse(time).getTime();
    } catch (Exception e) {
      e.printStackTrace();
      res = 0;
    }
    return res;
  }

  /**
   * 客户端UTC时间毫秒数转成GMT String
   * @padam pattern 时间日期格式
   * @param gmtVal 待转换的毫秒数,eg:1465225936000
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientUTCLongToGMTString(long gmtVal, String pattern,
      Locale locale) {
    String res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter;
    if (locale != null) {
      formatter = new SimpleDateFormat(pattern, locale);
    } else {
      formatter = new SimpleDateFormat(pattern);
    }
    // Default-zone output: on UTC+8, 1465225936000 gives "2016-06-06 23:12:16".
    formatter.setTimeZone(TimeZone.getDefault());
    Date curDate = new Date(gmtVal);
    res = formatter.format(curDate);
    return res;
  }

  public static String clientUTCLongToGMTString(long gmtVal, String pattern) {
    return clientUTCLongToGMTString(gmtVal, pattern, null);
  }

  /**
   * 客户端UTC时间毫秒数转成GMT时间毫秒数
   * @param gmtVal 待转换的毫秒数,eg:1465225936000
   * @return 毫秒数,解析失败返回0
   */
  public static long clientUTCLongToGMTLong(long gmtVal) {
    long res = 0;
    // Local text read back as UTC adds the zone offset. On UTC+8, 1465225936000 becomes
    // "2016-06-06 23:12:16", which parses to 1465254736000. Milliseconds below one second are
    // dropped.
    SimpleDateFormat formatter1 = new SimpleDateFormat(FORMAT2);
    SimpleDateFormat formatter2 = new SimpleDateFormat(FORMAT2);
    formatter1.setTimeZone(TimeZone.getDefault());
    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
    //从Long到GMT时间字符串
    long curDate = gmtVal;
    String s = formatter1.format(new Date(curDate));
    //从GMT时间字符里到UTC时间毫秒数
    try {
      res = formatter2.parse(s).getTime();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  /**
   * 客户端UTC时间转成GMT时间
   *
   * @param time 时间
   * @param pattern1 转换前的时间格式
   * @param pattern2 转换后的时间格式
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientUTCStringToGMTString(String time, String pattern1,
      String pattern2, Locale locale) {
    String res;
    // Both constructors sit outside the try, so a null or invalid pattern throws to the caller
    // instead of returning "". The input is read as UTC in the given locale, and the output is
    // written in the default zone and locale.
    SimpleDateFormat formatter2 = new SimpleDateFormat(pattern2);
    SimpleDateFormat formatter1;
    if (locale != null) {
      formatter1 = new SimpleDateFormat(pattern1, locale);
    } else {
      formatter1 = new SimpleDateFormat(pattern1);
    }
    formatter2.setTimeZone(TimeZone.getDefault());
    formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      Date date = formatter1.parse(time);
      res = formatter2.format(date);
    } catch (Exception e) {
      e.printStackTrace();
      res = "";
    }
    return res;
  }

  public static String clientUTCStringToGMTString(String time, String pattern1, String pattern2) {
    return clientUTCStringToGMTString(time, pattern1, pattern2, null);
  }

  /**
   * 客户端UTC时间String按本地时区解析成毫秒数
   * @padam pattern 时间日期格式
   * @param stringVal 待解析的时间字符串
   * @return 毫秒数,解析失败返回0
   */
  public static long clientUTCStringToGMTLong(String stringVal, String pattern) {
    long res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    // Despite reading a UTC string, the parse uses the default zone. The text is taken as local
    // wall-clock time.
    formatter.setTimeZone(TimeZone.getDefault());
    try {
      res = formatter.parse(stringVal).getTime();
    } catch (Exception e) {
      e.printStackTrace();
      res = 0;
    }
    return res;
  }

  /**
   * 客户端GMT时间毫秒数按UTC时区格式化成字符串
   * @padam pattern 时间日期格式
   * @param gmtVal 待转换的毫秒数
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientGMTLongToGMTString(long gmtVal, String pattern, Locale locale) {
    String res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter;
    if (locale != null) {
      formatter = new SimpleDateFormat(pattern, locale);
    } else {
      formatter = new SimpleDateFormat(pattern);
    }
    // The output is UTC, exactly as in clientUTCLongToUTCString.
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date curDate = new Date(gmtVal);
    res = formatter.format(curDate);
    return res;
  }

  public static String clientGMTLongToGMTString(long gmtVal, String pattern) {
    return clientGMTLongToGMTString(gmtVal, pattern, null);
  }

  /**
   * 客户端GMT时间String按UTC时区解析成毫秒数
   * @padam pattern 时间日期格式
   * @param stringVal 待解析的时间字符串
   * @return 毫秒数,解析失败返回0
   */
  public static long clientGMTStringToGMTLong(String stringVal, String pattern) {
    long res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    // The text is read as UTC, the same as clientUTCStringToUTCLong.
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      res = formatter.parse(stringVal).getTime();
    } catch (Exception e) {
      e.printStackTrace();
      res = 0;
    }
    return res;
  }

  /**
   * 客户端GMT String时间转成UTC毫秒数
   * @padam pattern 时间日期格式
   * @param stringVal 待解析的时间字符串
   * @return 毫秒数,解析失败返回0
   */
  public static long clientGMTStringToUTCLong(String stringVal, String pattern) {
    long res;
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    // Only ParseException is caught, so a null stringVal throws NullPointerException to the
    // caller.
    formatter.setTimeZone(TimeZone.getDefault());
    try {
      res = formatter.parse(stringVal).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      res = 0;
    }
    return res;
  }

  /**
   * 客户端GMT时间毫秒数转成UTC String
   * @padam pattern 时间日期格式
   * @param gmtVal 待转换的毫秒数,eg:1465225936000
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientGMTLongToUTCString(long gmtVal, String pattern) {
    // An empty string is the result if the middle parse fails.
    String res = "";
    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }
    SimpleDateFormat formatter1 = new SimpleDateFormat(pattern);
    SimpleDateFormat formatter2 = new SimpleDateFormat(pattern);
    formatter1.setTimeZone(TimeZone.getDefault());
    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
    //从Long到UTC时间字符串
    String s = formatter2.format(new Date(gmtVal));
    //按本地时区解析后再转成UTC时间字符串
    try {
      // The UTC text is read as local time, then formatted again in UTC, which moves it back by
      // the zone offset. On UTC+8, 1465225936000 gives "2016-06-06 15:12:16", read as local that
      // is 07:12:16 UTC, so the result is "2016-06-06 07:12:16".
      res = formatter2.format(formatter1.parse(s));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  /**
   * 客户端GMT时间毫秒数转成UTC时间毫秒数
   * @param gmtVal 待转换的毫秒数,eg:1465225936000
   * @return 毫秒数,解析失败返回0
   */
  public static long clientGMTLongToUTCLong(long gmtVal) {
    long res = 0;
    SimpleDateFormat formatter1 = new SimpleDateFormat(FORMAT2);
    SimpleDateFormat formatter2 = new SimpleDateFormat(FORMAT2);
    formatter1.setTimeZone(TimeZone.getDefault());
    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
    //从Long到UTC时间字符串
    String s = formatter2.format(new Date(gmtVal));
    //按本地时区解析为毫秒数
    try {
      // UTC text read as local subtracts the offset. On UTC+8, 1465225936000 becomes
      // 1465197136000. This is the opposite shift to clientUTCLongToGMTLong.
      res = formatter1.parse(s).getTime();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  /***
   * 客户端GMT String转成UTC时间(from pattern1 to pattern)
   * @param stringVal 待转换的时间字符串
   * @return 时间格式   例如2016-06-06 00:00:00
   */
  public static String clientGMTStringToUTCString(String stringVal, String pattern1,
      String pattern) {
    String res;
    if (TextUtils.isEmpty(pattern1)) {
      pattern1 = FORMAT2;
    }

    if (TextUtils.isEmpty(pattern)) {
      pattern = FORMAT2;
    }

    SimpleDateFormat formatter1 = new SimpleDateFormat(pattern1);
    SimpleDateFormat formatter2 = new SimpleDateFormat(pattern);
    formatter1.setTimeZone(TimeZone.getDefault());
    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));

    try {
      // The text is parsed in the default zone and printed in UTC. On UTC+8, "2016-06-06 08:00:00"
      // becomes "2016-06-06 00:00:00". Any failure gives "".
      res = formatter2.format(formatter1.parse(stringVal));
    } catch (Exception e) {
      e.printStackTrace();
      res = "";
    }
    return res;
  }

  /**
   * 判断时间距今是否小于指定天数
   */
  public static boolean isTimeDiffDay(String ts, int day) {
    if (TextUtils.isEmpty(ts)) {
      return false;
    }
    // The text is read as FORMAT2 in the default zone. Unparsable text gives false.
    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT2);
    Date joinTime;
    try {
      joinTime = sdf.parse(ts);
      Date curDate = new Date(clientGetUTCMilliSec());
      long diff = curDate.getTime() - joinTime.getTime();
      // Integer division truncates toward zero, so 2.9 days counts as 2 and passes day = 3. A
      // future time gives a negative or zero count and passes any positive day.
      if (diff / 1000 / 60 / 60 / 24 < day) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      return false;
    }
  }

  public static String convertLocalTime(String time) {
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(FORMAT2);
      formatter.setTimeZone(TimeZone.getDefault());
      SimpleDateFormat curFormater = new SimpleDateFormat(FORMAT2);
      curFormater.setTimeZone(TimeZone.getTimeZone("GMT"));
      // The text is read as GMT and printed in the default zone. On UTC+8, "2016-06-06 00:00:00"
      // becomes "2016-06-06 08:00:00". A failure returns "".
      Date curDate = curFormater.parse(time);
      return formatter.format(curDate);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 在时间字符串上增加指定秒数,解析失败返回原字符串
   */
  public static String addSecond(String time, int second) {
    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT2);
    Date date = null;
    try {
      // Only ParseException is caught here, so null text throws NullPointerException to the
      // caller.
      date = sdf.parse(time);
    } catch (ParseException e) {
      e.printStackTrace();
      return time;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Calendar.add carries into larger fields, so "2016-06-06 23:59:50" plus 15 gives "2016-06-07
    // 00:00:05". Negative seconds subtract.
    calendar.add(Calendar.SECOND, second);
    return sdf.format(calendar.getTime());
  }

  /**
   * 根据毫秒数,得到例如 10 Apr 2015 的时间格式
   *
   * @param stringVal 待转换的毫秒数
   * @return 时间格式   例如 10 Apr 2015
   *
   * @deprecated
   */
  @Deprecated public static String getDateForMMMTime(long stringVal) {
    long time = stringVal;
    Date date = new Date(time);
    // FORMAT5 begins with a space and uses an unpadded day, so the output looks like " 10 Apr
    // 2015", with the leading space kept.
    SimpleDateFormat format = new SimpleDateFormat(FORMAT5, Locale.ENGLISH);
    return format.format(date);
  }

  /**
   * @param gmt gmt时间毫秒数
   * @return 客户端gmt时间 - 长字符串
   * @deprecated
   */
  @Deprecated public static String longToString(long gmt) {
    return longToString(gmt, FORMAT2);
  }

  @Deprecated public static String longToString(long gmt, String pattern) {
    Date date;
    String res;
    try {
      // The round trip through the pattern drops any field the pattern lacks. With "yyyy-MM-dd",
      // the result is that day's date with no time.
      date = longToDate(gmt, pattern);
      res = dateToString(date, pattern);
    } catch (Exception e) {
      e.printStackTrace();
      res = "";
    }
    return res;
  }

  /**
   * 字符串转日期
   *
   * @param strDate 需要转换的字符串
   */
  @Deprecated public static Date stringToDate(String strDate, String pattern) throws ParseException {
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    return formatter.parse(strDate);
  }

  /**
   * 将GMT时间毫秒数按指定格式截断后转化为Date
   *
   * @param gmtVal 待转换的毫秒数
   * @deprecated
   */
  @Deprecated public static Date longToDate(long gmtVal, String pattern) throws ParseException {
    // Formatting and re-parsing in the default zone truncates to the pattern. With "yyyy-MM-dd",
    // any time that day becomes local midnight.
    Date dt = new Date(gmtVal);
    String dtString = dateToString(dt, pattern);
    return stringToDate(dtString, pattern);
  }

  /**
   * format with FORMAT2
   * @deprecated
   */
  @Deprecated public static long stringToLong(String strTime) {
    return stringToLong(strTime, FORMAT2);
  }

  /**
   * 将日期字符串转化为GMT时间毫秒数
   * @padam pattern 时间日期格式
   * @param strTime  待转化的日期
   * @return 毫秒数,解析失败返回0
   * @deprecated
   */
  @Deprecated public static long stringToLong(String strTime, String pattern) {
    try {
      // A parse failure throws ParseException into the catch, which logs it and returns 0.
      Date d = stringToDate(strTime, pattern);
      if (d == null) {
        return 0;
      }
      return dateToLong(d);
    } catch (Exception e) {
      LogUtils.TGIE(e.toString());
    }
    return 0;
  }

  /**
   * 日期转长整形毫秒
   *
   * @param date 需要转换的日期
   */
  @Deprecated public static long dateToLong(Date date) {
    return date.getTime();
  }

  /**
   * 时间转化为字符串
   *
   * @param date 待转时间
   * @return 时间格式   例如2016-06-06 00:00:00
   * @deprecated
   */
  @Deprecated public static String dateToString(Date date, String pattern) {
    // Uses the default zone and locale. A null date throws NullPointerException.
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    String res = formatter.format(date);
    return res;
  }

  public static String getSystemTime(String timezoneid, boolean isLocaltime) {
    Calendar cal = Calendar.getInstance();
    if (!isLocaltime) {
      // Without local time, the fields are read in whatever zone TimeZoneUtil.getTimeZone returns
      // for the id.
      cal.setTimeZone(TimeZoneUtil.getTimeZone(timezoneid));
    }
    int minute = cal.get(Calendar.MINUTE);
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    // Zero-pads both parts to two digits: 7 hours and 5 minutes gives "07:05".
    return "" + (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
  }

  /**
   * 时间转化为英文字符串  10 Apr, 2015
   *
   * @param time 格式为yyyy-MM-dd HH:mm:ss的时间
   * @deprecated
   */
  @Deprecated public static String getEnDate(String time) {
    if (TextUtils.isEmpty(time)) {
      return time;
    }
    // Input is read as FORMAT2 in the default zone. "2015-04-10 08:00:00" gives "10 Apr, 2015".
    // Empty or null input is returned unchanged, and a parse failure gives "".
    SimpleDateFormat format = new SimpleDateFormat(FORMAT6, Locale.ENGLISH);
    try {
      return format.format(stringToDate(time, FORMAT2));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * On a UTC+8 device, "2016-06-06 20:00:00" becomes "07 Jun 2016", because the GMT evening falls
   * on the next local day.
   */
  public static String setLocalTime(String strTime) {
    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT2);
    SimpleDateFormat sdf2 = new SimpleDateFormat(FORMAT2);
    SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy", Locale.UK);

    sdf.setTimeZone(TimeZone.getDefault());
    sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));

    LogUtils.Jack("TIME==" + strTime);

    Date date = null;
    try {
      // If parsing fails, "" is returned, as by the formatters above. The input is read as GMT,
      // and the output is day, English short month and year in the default zone.
      date = sdf2.parse(strTime);
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
    return sdf3.format(date).trim();
  }
}
