/*
 * Formats dates with one fixed UTC pattern and parses text by trying several ISO-8601 variants in
 * turn. A new SimpleDateFormat is built on every call.
 */
package com.valranix.appconnect.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the SDK sends and reads them: ISO-8601 in UTC with milliseconds.
 */
public final class DateTimeUtil {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final String[] PARSE_PATTERNS = {DATE_TIME_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"};

    private DateTimeUtil() {
    }

    /**
     * A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. Fixing
     * Locale.US and UTC makes the text the same regardless of device settings.
     */
    private static SimpleDateFormat formatter(final String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Returns null for null, empty or unreadable text.
     */
    public static Date parse(final String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Patterns are tried in array order and the first that parses wins. DateFormat.parse may
        // leave trailing text unread, so text with a time part that fails every earlier pattern
        // can still match the plain date pattern and lose its time.
        for (String pattern : PARSE_PATTERNS) {
            try {
                return formatter(pattern).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String format(final Date date) {
        return date == null ? null : formatter(DATE_TIME_PATTERN).format(date);
    }

    public static String formatDateOfBirth(final Date date) {
        return date == null ? null : formatter("yyyy-MM-dd").format(date);
    }

    /**
     * Epoch milliseconds are read as UTC and come out in the same text form as format.
     */
    public static String convertEpochToDate(final long epochMillis) {
        return format(new Date(epochMillis));
    }
}
