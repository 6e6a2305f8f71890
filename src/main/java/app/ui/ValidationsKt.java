package app.ui;

import java.util.regex.Pattern;

import rh.Intrinsics;

import zh.StringsKt;

/**
 * Functions to do validation purposes to check each string type such is Turkish Person name,
 * is Alphanumeric text... etc.
 */

public abstract class ValidationsKt {
    public static final boolean hasDigit(String str) {
        Intrinsics.g(str, "<this>");
        return Pattern.matches("(.*\\d.*)", StringsKt.G0(str).toString());
    }

    public static final boolean hasLowerCase(String str) {
        Intrinsics.g(str, "<this>");
        // Only ASCII letters count, so "ç" does not make this true.
        return Pattern.matches("(.*[a-z].*)", StringsKt.G0(str).toString());
    }

    public static final boolean hasLengthWithoutSpacesAtMost(String str, int i) {
        Intrinsics.g(str, "<this>");
        StringBuilder builder = new StringBuilder();
        // Only ' ' characters are appended, so the count compared with i is the number of spaces.
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            char it = str.charAt(i2);
            if (it == ' ') {
                builder.append(it);
            }
        }
        CharSequence filter = builder.toString();
        Intrinsics.f(filter, "filterTo(StringBuilder(), predicate).toString()");
        if (filter.length() <= i) {
            return true;
        }
        return false;
    }

    public static final boolean isTurkishPersonName(String str) {
        Intrinsics.g(str, "<this>");
        // Words of two or more letters with at most one whitespace between them. "Ali Can" matches
        // and "A B" does not.
        return Pattern.matches("^[A-Za-zÇĞİÖÜŞçğıöüş]{2,}+((\\s)?([A-Za-zÇĞİÖÜŞçğıöüş]{2,})+)*$", StringsKt.G0(str).toString());
    }

    public static final boolean hasSpecialCharacter(String str) {
        Intrinsics.g(str, "<this>");
        // Only the listed symbols count, so '@' or '%' do not.
        return Pattern.matches("(.*[.!#$()*+\\-<=>?_{}~].*)", StringsKt.G0(str).toString());
    }

    public static final boolean hasUpperCase(String str) {
        Intrinsics.g(str, "<this>");
        return Pattern.matches("(.*[A-Z].*)", StringsKt.G0(str).toString());
    }

    public static final boolean hasLengthBetween(String str, int i, int i2) {
        Intrinsics.g(str, "<this>");
        int length = StringsKt.G0(str).toString().length();
        // Both bounds are inclusive.
        if (i <= length && length <= i2) {
            return true;
        }
        return false;
    }

    public static final boolean isNumeric(String str) {
        Intrinsics.g(str, "<this>");
        // The * also lets an empty string match.
        return Pattern.matches("(^[0-9]*$)", StringsKt.G0(str).toString());
    }

    public static final boolean isAddressText(String str) {
        Intrinsics.g(str, "<this>");
        // 'n' and '°' are allowed as literal characters, and an empty string matches.
        return Pattern.matches("^[\\sa-zA-ZÇĞİÖÜŞçğıöüş0-9\\.n°/:.\\-]*$", StringsKt.G0(str).toString());
    }

    public static final boolean isAlphanumericText(String str) {
        Intrinsics.g(str, "<this>");
        return Pattern.matches("^[\\sa-zA-ZÇĞİÖÜŞçğıöüş0-9\\.]*$", StringsKt.G0(str).toString());
    }

    public static final boolean containsSpace(String str) {
        Intrinsics.g(str, "<this>");
        return StringsKt.A(str,  " ", false, 2, (Object) null);
    }

    public static final boolean isPlateNumber(String str) {
        Intrinsics.g(str, "<this>");
        // City code 01 to 81, then 1 letter with 4–5 digits, 2 letters with 3–4, or 3 letters with
        // 2–3, with single optional spaces between. Uppercase only, with no Q, W or X. "34 AB 123"
        // matches.
        return Pattern.matches("^(0[1-9]|[1-7][0-9]|8[01])[ ]?(([A-PR-VYZ])[ ]?(\\d{4,5})|([A-PR-VYZ]{2})[ ]?(\\d{3,4})|([A-PR-VYZ]{3})[ ]?(\\d{2,3}))$", StringsKt.G0(str).toString());
    }
}
