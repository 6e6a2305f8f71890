package app.ui;

import rh.Intrinsics;

import zh.Regex;
import zh.StringsKt;

/**
 * Functions to do text helper purposes.
 */

public abstract class TextHelpersKt {
    public static final boolean isLetters(String str) {
        Intrinsics.g(str, "<this>");
        // The whole string must come from the set, so an empty string returns false.
        return new Regex("^[ABCDEFGHIJKLMNOPRSTUVYZabcdefghijklmnoprstuvyz]+$").a(str);
    }

    public static final String removeSpaces(String str) {
        Intrinsics.g(str, "<this>");
        return StringsKt.w(str,  " ", "", false, 4, null);
    }

    public static final String charAtIndex(String str, int i) {
        Intrinsics.g(str, "<this>");
        // Returns a one-character String. i must be below str.length(), or substring throws.
        String substring = str.substring(i, i+ 1);
        Intrinsics.f(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }
}
