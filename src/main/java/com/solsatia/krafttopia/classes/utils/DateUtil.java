/*
 * Turns date and time strings into display text: getTimeAgo gives a relative label built from
 * localized string resources, formatDuration gives minutes and seconds, and the other two methods
 * reformat fixed-pattern inputs. Output formats use the app language from PreferencesHelper. Parse
 * failures are printed and yield null or empty strings rather than exceptions.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Context;
import android.util.Pair;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * DAY_MILLIS and WEEK_MILLIS are doubles, so divisions by them in getTimeAgo are floating
     * point and are cast back to int.
     */
    private static final double DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final double WEEK_MILLIS = 7 * DAY_MILLIS;

    /**
     * Buckets the age of date_created: under 1 min just now, under 2 min a minute, under 50 min
     * whole minutes, under 90 min an hour, under 24 h whole hours, under 48 h yesterday, under 7
     * days whole days, else day and month. For example, an age of 5 h 40 min gives 5 plus the
     * hours string, and 3.9 days gives 3 plus the days string.
     */
    public static String getTimeAgo(Context context, String date_created, String pattern) {
        SimpleDateFormat dayAndMonth = new SimpleDateFormat("dd MMM", new Locale(PreferencesHelper.getLanguage()));
        // The input is parsed with Locale.US so the pattern reads the same whatever the app
        // language; only the fallback output uses that language.
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(date_created);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long time = date.getTime();
        long currentTime = System.currentTimeMillis();
        // Timestamps given in seconds are converted to milliseconds
        if (time < 1000000000000L) {
            time *= SECOND_MILLIS;
        }
        // Future timestamps and non-positive times return null, as do unparsable strings above.
        if (time > currentTime || time <= 0) {
            return null;
        }
        final long diff = currentTime - time;
        if (diff < MINUTE_MILLIS) {
            return context.getString(R.string.just_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getString(R.string.a_minute);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " " + context.getString(R.string.minutes);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return context.getString(R.string.an_hour);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " " + context.getString(R.string.hours);
        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getString(R.string.yesterday);
        } else if (diff < WEEK_MILLIS) {
            return (int) (diff / DAY_MILLIS) + " " + context.getString(R.string.days);
        } else {
            return dayAndMonth.format(time);
        }
    }

    /**
     * Treats duration as milliseconds and does not cap minutes at 60, so 125000 gives 02:05 and
     * 3725000 gives 62:05; sub-second remainders are dropped.
     */
    public static String formatDuration(int duration) {
        int seconds = (duration / SECOND_MILLIS);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Returns month first and day second; an input not matching yyyy-MM-dd leaves both as empty
     * strings.
     */
    public static Pair<String, String> formatDateToMonthAndDay(String inputDateString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale(PreferencesHelper.getLanguage()));
        SimpleDateFormat outputMonthFormat = new SimpleDateFormat("MMM", new Locale(PreferencesHelper.getLanguage()));
        SimpleDateFormat outputDayFormat = new SimpleDateFormat("dd", new Locale(PreferencesHelper.getLanguage()));

        String formattedMonth = "";
        String formattedDay = "";
        try {
            Date postDate = inputDateFormat.parse(inputDateString);
            formattedMonth = outputMonthFormat.format(postDate);
            formattedDay = outputDayFormat.format(postDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Pair<>(formattedMonth, formattedDay);
    }

    /**
     * Converts 24-hour HH:mm:ss text to a 12-hour clock, so 14:05:00 becomes 2:05 followed by the
     * locale's PM marker; unparsable input yields an empty string.
     */
    public static String formatTimeToHour(String inputTime) {
        SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm:ss", new Locale(PreferencesHelper.getLanguage()));
        SimpleDateFormat outputTimeFormat = new SimpleDateFormat("h:mm a", new Locale(PreferencesHelper.getLanguage()));

        String formattedTime = "";
        try {
            Date postTime = inputTimeFormat.parse(inputTime);
            formattedTime = outputTimeFormat.format(postTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedTime;
    }
}
