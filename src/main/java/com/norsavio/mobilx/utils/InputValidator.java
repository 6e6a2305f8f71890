/*
 * Checks one piece of user input against a rule chosen by its ValidationType. A caller builds the
 * validator with a type and the text, then calls isValid. isValid switches on the type and hands
 * the text to one check. Card numbers go to the Luhn check in MobileUtils, and ANY needs only
 * non-empty text.
 */
package com.norsavio.mobilx.utils;

import android.util.Patterns;

import app.ui.ValidationsKt;

public final class InputValidator {
    public static final Companion companion = new Companion();
    /**
     * Both fields are set once by the constructor and read only by isValid; neither is checked for
     * null here.
     */
    private final ValidationType type;
    private final String text;

    public static final class Companion {
        private Companion() {
        }
    }

    public enum ValidationType {
        EMAIL,
        PASSWORD,
        FULL_NAME,
        IDENTITY_NUMBER,
        VKN_IDENTITY_NUMBER,
        PHONE_NUMBER,
        CREDIT_CARD_NUMBER,
        PASSPORT,
        ANY
    }

    public InputValidator(ValidationType type, String text) {
        this.type = type;
        this.text = text;
    }

    private final boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Each of the four ValidationsKt character checks scores one point, and a length of at least 8
     * scores one more. Only a full score of 5 passes, so a seven-character input fails whatever it
     * contains.
     */
    private final boolean isPasswordValid(String password) {
        int i = 0;
        if (ValidationsKt.hasLowerCase(password)) {
            i = 1;
        }
        if (ValidationsKt.hasUpperCase(password)) {
            i++;
        }
        if (ValidationsKt.hasDigit(password)) {
            i++;
        }
        if (ValidationsKt.hasSpecialCharacter(password)) {
            i++;
        }
        if (password.length() >= 8) {
            i++;
        }
        return i == 5;
    }

    /**
     * The trimmed length must be at least 5, so "  Ann  " fails while "Ann Lee" passes.
     */
    private final boolean isFullNameValid(String fullName) {
        return fullName.length() > 0 && kotlin.text.StringsKt.trim((CharSequence) fullName).toString().length() >= 5;
    }

    // 11-digit identity number with two check digits.
    private final boolean isIdentityNumberValid(String text) {
        // Text that does not parse as a long is rejected before any charAt call.
        if (kotlin.text.StringsKt.toLongOrNull(text) == null) {
            return false;
        }
        if (text.length() != 11 || text.charAt(0) == '0') {
            return false;
        }
        // evenSum takes indices 0, 2, 4, 6 and 8, which are the 1st, 3rd, 5th, 7th and 9th digits;
        // oddSum takes indices 1, 3, 5 and 7.
        int oddSum = 0;
        int evenSum = 0;
        for (int i2 = 0; i2 < 9; i2++) {
            if (i2 % 2 == 0) {
                evenSum += Character.getNumericValue(text.charAt(i2));
            } else {
                oddSum += Character.getNumericValue(text.charAt(i2));
            }
        }
        // Java's % keeps the sign, so adding 10 before the second % 10 keeps the result in 0..9: 7
        // - 36 = -29 gives -9, then 1. For 10000000146, evenSum is 2 and oddSum is 0, so the tenth
        // digit must be 4 and the eleventh (4 + 0 + 2) % 10 = 6.
        int tenthDigit = ((((evenSum * 7) - oddSum) % 10) + 10) % 10;
        if (Character.getNumericValue(text.charAt(9)) != tenthDigit) {
            return false;
        }
        if (Character.getNumericValue(text.charAt(10)) != ((tenthDigit + oddSum + evenSum) % 10)) {
            return false;
        }
        return true;
    }

    private final boolean isPhoneValid(String phoneNumber) {
        return ValidationsKt.isNumeric(phoneNumber);
    }

    public final boolean isCreditCardValid(String text) {
        return MobileUtils.Companion2.CreditCardValidator.INSTANCE.isValid(text);
    }

    // 10-digit tax number (VKN) with its last digit as checksum.
    private final boolean isVknValid(String text) {
        // Only text of exactly 10 characters that isDigitsOnly accepts is checked; anything else,
        // including null, returns false.
        if (text != null && text.length() == 10 && isDigitsOnly(text)) {
            int last = Character.getNumericValue(text.charAt(9));
            int sum = 0;
            for (int i2 = 0; i2 < 9; i2++) {
                int position = i2 + 1;
                // Each digit is shifted down by its 1-based position modulo 10. A shifted 9 is
                // added as is, and any other value is weighted by 2^(10 - position) modulo 9. For
                // example, '3' at position 2 becomes 1 and adds 256 % 9 = 4.
                int digit = ((Character.getNumericValue(text.charAt(i2)) + 10) - position) % 10;
                sum = digit == 9 ? sum + digit : (int) (sum + digit * Math.pow(2.0d, 10 - position) % 9);
            }
            // A sum of 49 requires a last digit of 1, while a sum of 40 requires 0 because of the
            // outer % 10.
            if (last == (10 - (sum % 10)) % 10) {
                return true;
            }
        }
        return false;
    }

    // Digits only, with an optional leading minus sign.
    private final boolean isDigitsOnly(String string) {
        // An empty string returns true; isVknValid calls this only after confirming a length of
        // 10.
        int length = string.length();
        for (int i = 0; i < length; i++) {
            if ((i != 0 || string.charAt(i) != '-') && !Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isValid() {
        boolean valid;
        switch (type) {
            case EMAIL:
                valid = isEmailValid(text);
                break;
            case PASSWORD:
                valid = isPasswordValid(text);
                break;
            case FULL_NAME:
                valid = isFullNameValid(text);
                break;
            case IDENTITY_NUMBER:
                valid = isIdentityNumberValid(text);
                break;
            case VKN_IDENTITY_NUMBER:
                valid = isVknValid(text);
                break;
            case PHONE_NUMBER:
                valid = isPhoneValid(text);
                break;
            case CREDIT_CARD_NUMBER:
                valid = isCreditCardValid(text);
                break;
            case PASSPORT:
                valid = isPassportValid(text);
                break;
            case ANY:
                valid = text.length() > 0;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return valid;
    }

    public final boolean isPassportValid(String passport) {
        if (passport.length() == 0) {
            return false;
        }
        // Lengths 3 to 12 get past this gate, but the length point below needs at least 4, so
        // "AB1" still fails. The net rule is 4 to 12 characters for which both hasUpperCase and
        // hasDigit hold.
        if (!(3 <= passport.length() && passport.length() < 13)) {
            return false;
        }
        int score = ValidationsKt.hasUpperCase(passport) ? 1 : 0;
        if (ValidationsKt.hasDigit(passport)) {
            score++;
        }
        if (4 <= passport.length() && passport.length() < 13) {
            score++;
        }
        return score == 3;
    }
}
