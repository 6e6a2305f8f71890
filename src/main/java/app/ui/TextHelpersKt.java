/*
 * Small string helpers for PlateInputWatcher: a letter-set test, space removal and
 * single-character extraction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
/**
 * Functions to do text helper purposes.
 */

public abstract class TextHelpersKt {
    public static final boolean isLetters(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Matches one or more Latin letters of either case except Q, W and X; an empty string
        // gives false.
        return new Regex("^[ABCDEFGHIJKLMNOPRSTUVYZabcdefghijklmnoprstuvyz]+$").matches(str);
    }

    public static final String removeSpaces(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return StringsKt.replace(str,  " ", "", false);
    }

    public static final String charAtIndex(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Returns the character at i as a one-character string, and throws if i is outside 0 to
        // length-1.
        String substring = str.substring(i, i+ 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }
}
