/*
 * Holds app-wide locale tags in static fields: a fixed default, an English tag, and a current tag.
 * The current tag starts equal to the default and changes only through setCurrentLocale.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleSettings {
    private static String defaultLocale = "tr-TR";
    private static String currentLocale = "tr-TR";
    private static String englishLocale = "en-US";

    public static final String getCurrentLocale() {
        return currentLocale;
    }

    public static final String getDefaultLocale() {
        return defaultLocale;
    }

    public static final String getEnglishLocale() {
        return englishLocale;
    }

    /**
     * Null is rejected with an exception, but the string is not checked to be a valid locale tag.
     */
    public static final void setCurrentLocale(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        currentLocale = str;
    }
}
