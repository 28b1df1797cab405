package com.solsatia.krafttopia.classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferencesHelper.init(context);
        PreferencesHelper.putLanguage("en");
    }

    private String ago(long millis) {
        String date = new SimpleDateFormat(PATTERN, Locale.US).format(System.currentTimeMillis() - millis);
        return DateUtil.getTimeAgo(context, date, PATTERN);
    }

    @Test
    public void timeAgoPicksTheBandOfTheAge() {
        assertEquals(context.getString(R.string.just_now), ago(30_000));
        assertEquals(context.getString(R.string.a_minute), ago(90_000));
        assertEquals("10 " + context.getString(R.string.minutes), ago(10 * MINUTE + 5_000));
        assertEquals(context.getString(R.string.an_hour), ago(70 * MINUTE));
        assertEquals("5 " + context.getString(R.string.hours), ago(5 * HOUR + MINUTE));
        assertEquals(context.getString(R.string.yesterday), ago(30 * HOUR));
        assertEquals("3 " + context.getString(R.string.days), ago(3 * DAY + HOUR));

        long tenDaysAgo = System.currentTimeMillis() - 10 * DAY;
        String date = new SimpleDateFormat(PATTERN, Locale.US).format(tenDaysAgo);
        assertEquals(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(tenDaysAgo), DateUtil.getTimeAgo(context, date, PATTERN));
    }

    @Test
    public void timeAgoOfAFutureDateIsNull() {
        assertNull(ago(-HOUR));
    }

    @Test
    public void dateSplitsIntoMonthAndDay() {
        assertEquals("Mar", DateUtil.formatDateToMonthAndDay("2024-03-05").first);
        assertEquals("05", DateUtil.formatDateToMonthAndDay("2024-03-05").second);
        assertEquals("", DateUtil.formatDateToMonthAndDay("soon").first);
        assertEquals("", DateUtil.formatDateToMonthAndDay("soon").second);
    }

    @Test
    public void timeTurnsToTwelveHourClock() {
        assertEquals("2:05 PM", DateUtil.formatTimeToHour("14:05:00"));
        assertEquals("", DateUtil.formatTimeToHour("noon"));
    }
}
