/*
 * Provides string predicates for form input. Most of them trim the string first, then match a
 * regular expression or compare a length. startsWithSpace, containsSpace and
 * hasLengthWithoutSpacesAtMost work on the raw text.
 */
package app.ui;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
/**
 * Functions to do validation purposes to check each string type such is Turkish Person name,
 * is Alphanumeric text... etc.
 */

public abstract class ValidationsKt {
    public static final boolean hasDigit(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // This check and the two case checks use ASCII ranges only, so Turkish letters such as ç
        // or Ç count as neither case.
        return Pattern.matches("(.*\\d.*)", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean hasLowerCase(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Pattern.matches("(.*[a-z].*)", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean hasLengthWithoutSpacesAtMost(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        StringBuilder builder = new StringBuilder();
        int length = str.length();
        // The loop keeps only space characters, so the result is whether the number of spaces is
        // at most i. For example, "a b c" with i of 1 has 2 spaces and gives false.
        for (int i2 = 0; i2 < length; i2++) {
            char it = str.charAt(i2);
            if (it == ' ') {
                builder.append(it);
            }
        }
        CharSequence filter = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filter, "filterTo(StringBuilder(), predicate).toString()");
        if (filter.length() <= i) {
            return true;
        }
        return false;
    }

    public static final boolean isTurkishPersonName(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Accepts one or more words of at least two letters, ASCII or Turkish, separated by single
        // whitespace, e.g. "Ali Can" but not "A Can".
        return Pattern.matches("^[A-Za-zÇĞİÖÜŞçğıöüş]{2,}+(\\s[A-Za-zÇĞİÖÜŞçğıöüş]{2,}+)*$", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean hasSpecialCharacter(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Only the listed punctuation counts; @, % and & do not.
        return Pattern.matches("(.*[.!#$()*+\\-<=>?_{}~].*)", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean hasUpperCase(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Pattern.matches("(.*[A-Z].*)", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean hasLengthBetween(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Both bounds are inclusive and apply to the trimmed length.
        int length = StringsKt.trim((CharSequence) str).toString().length();
        if (i <= length && length <= i2) {
            return true;
        }
        return false;
    }

    public static final boolean isNumeric(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // An empty or all-whitespace string matches, since * allows zero digits.
        return Pattern.matches("(^[0-9]*$)", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean isAddressText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Pattern.matches("^[\\sa-zA-ZÇĞİÖÜŞçğıöüş0-9\\.n°/:.\\-]*$", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean isAlphanumericText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Pattern.matches("^[\\sa-zA-ZÇĞİÖÜŞçğıöüş0-9\\.]*$", StringsKt.trim((CharSequence) str).toString());
    }

    public static final boolean startsWithSpace(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return str.startsWith(" ");
    }

    public static final boolean containsSpace(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return StringsKt.contains((CharSequence) str, (CharSequence) " ", false);
    }

    public static final boolean isPlateNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The city code runs from 01 to 81. It is followed by one letter with 4 or 5 digits, two
        // letters with 3 or 4, or three with 2 or 3. Each gap allows one optional space, and
        // letters must be upper case without Q, W or X, e.g. 34 AB 123.
        return Pattern.matches("^(0[1-9]|[1-7][0-9]|8[01])[ ]?(([A-PR-VYZ])[ ]?(\\d{4,5})|([A-PR-VYZ]{2})[ ]?(\\d{3,4})|([A-PR-VYZ]{3})[ ]?(\\d{2,3}))$", StringsKt.trim((CharSequence) str).toString());
    }
}
